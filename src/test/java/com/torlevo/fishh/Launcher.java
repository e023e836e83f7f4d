/*
 * Runs the app once so that a person can look at it, not to check it. It starts the StandIns
 * servers with stubs/config.txt as the config answer, builds MainActivity and waits for its config
 * thread. It then prints whether the activity is finishing, the class of the game view and its
 * holder, and the title, message and two buttons of the last dialog. Nothing is asserted, so only
 * an exception makes it fail.
 */
package com.torlevo.fishh;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.fulli.dycxy.R;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app with Robolectric as its host: mvn -B test -Dtest=Launcher */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		// The path is resolved against the working directory, so the test has to run from the
		// project root.
		StandIns.start(Files.readAllLines(Paths.get("stubs/config.txt")));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		StandIns.awaitConfig();

		System.out.println("MainActivity " + (activity.isFinishing() ? "finished" : "running"));
		// The first child of relativeLayout holds the game view as its own first child, and both
		// casts depend on that layout.
		View game = ((ViewGroup) activity.findViewById(R.id.relativeLayout)).getChildAt(0);
		System.out.println("game view: " + ((ViewGroup) game).getChildAt(0).getClass().getSimpleName()
				+ " in " + game.getClass().getSimpleName());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println(dialog == null ? "no dialog" : "dialog: " + shadowOf(dialog).getTitle()
				+ " / " + shadowOf(dialog).getMessage() + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
				+ "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
	}
}
