/*
 * Checks the home-screen widget. Two instances of Widget are created with the widget layout
 * through Robolectric's widget manager. A click on each instance's widgetBtn must start
 * MainActivity with the MAIN action and LAUNCHER category. Each click's intent is taken off the
 * recorded list before the next click, so every instance is checked on its own.
 */
package com.torlevo.fishh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.fulli.dycxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	@Test
	public void widgetButtonStartsTheGameAsTheLauncherDoes() {
		AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
		int[] ids = shadowOf(manager).createWidgets(Widget.class, R.layout.widget, 2);
		for (int id : ids) {
			shadowOf(manager).getViewFor(id).findViewById(R.id.widgetBtn).performClick();
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_MAIN, intent.getAction());
			assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
			assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		}
	}
}
