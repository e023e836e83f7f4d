/*
 * Checks what MainActivity does with the remote config answer. The first line of the answer holds
 * a flag number and a package. The later lines are key:value pairs such as title, desc, url, id,
 * versioncode, cancelable, locale and settings to store. startWith restarts the servers with those
 * lines, starts the activity, waits for the DoJob thread and returns the latest dialog, or null if
 * none was ever shown. click presses a button and returns the intent the app then started. The
 * tests cover flag 8, which opens an apps list, flag 2, which updates a named package, and flag 4,
 * which promotes a package and needs the market app.
 */
package com.torlevo.fishh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

	/**
	 * Flag 8 with the app's own package is the answer that leads to the apps list dialog.
	 */
	static final String[] APPS_LIST = {"8 com.fulli.dycxy", "title:More Games", "desc:Try these", "url:http://apps.example/list"};

	/** Starts the app with the config server giving these lines, and returns the dialog it then shows. */
	static AlertDialog startWith(String... config) throws Exception {
		StandIns.start(Arrays.asList(config));
		Robolectric.buildActivity(MainActivity.class).setup();
		StandIns.awaitConfig();
		// This returns the latest dialog overall, so a start that shows nothing still yields an
		// earlier start's dialog unless ShadowAlertDialog was reset.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Clicks the dialog's button and returns what the app starts with it. */
	static Intent click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void install(String packageName, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		// The package is added to Robolectric's package manager, so the app's lookups find it with
		// this version code.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void appsListDialogOpensAppsList() throws Exception {
		AlertDialog dialog = startWith(APPS_LIST);
		assertEquals("More Games", shadowOf(dialog).getTitle());
		assertEquals("Try these", shadowOf(dialog).getMessage());
		assertEquals("Not Now", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());

		Intent intent = click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(AppsList.class.getName(), intent.getComponent().getClassName());
		// The url value is passed on unchanged as the "url" extra that AppsList loads.
		assertEquals("http://apps.example/list", intent.getStringExtra("url"));
	}

	@Test
	public void appsListShowsTheUrlItWasGiven() throws Exception {
		Intent intent = click(startWith(APPS_LIST), AlertDialog.BUTTON_POSITIVE);
		AppsList appsList = Robolectric.buildActivity(AppsList.class, intent).setup().get();
		WebView page = (WebView) ((ViewGroup) appsList.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://apps.example/list", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void flagTwoOffersAnotherPackageAsUpdate() throws Exception {
		AlertDialog dialog = startWith("2 com.other.game", "title:More Games", "desc:Try these", "url:http://apps.example/list");
		assertEquals("Update Available", shadowOf(dialog).getTitle());
		// Flag 2 leads to a market search for the package named on the first line, not for the
		// app's own package.
		assertEquals("market://search?q=pname:com.other.game", click(dialog, AlertDialog.BUTTON_POSITIVE).getDataString());
	}

	@Test
	public void dialogWithoutCancelableHasNoNotNow() throws Exception {
		AlertDialog dialog = startWith("8 com.fulli.dycxy", "title:More Games", "desc:Try these",
				"url:http://apps.example/list", "cancelable:false");
		// With cancelable:false the Not Now button exists but is hidden.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void otherLocaleShowsNothing() throws Exception {
		// With a locale that the device does not have, no dialog is shown.
		assertNull(startWith("8 com.fulli.dycxy", "title:More Games", "desc:Try these",
				"url:http://apps.example/list", "locale:xx_XX"));
	}

	@Test
	public void flagFourWithMarketOffersMissingPackagesAndUpdates() throws Exception {
		// Flag 4 acts only when com.android.vending is installed, and the next test shows the case
		// without it.
		install("com.android.vending", 1);
		String[] promote = {"4 com.fulli.dycxy", "title:Big Game", "desc:Get it", "id:com.big.game"};
		AlertDialog dialog = startWith(promote);
		assertEquals("Big Game", shadowOf(dialog).getTitle());
		assertEquals("market://search?q=pname:com.big.game", click(dialog, AlertDialog.BUTTON_POSITIVE).getDataString());

		// The dialogs are cleared so that the null results below mean that no dialog appeared, not
		// that an old one was returned.
		ShadowAlertDialog.reset();
		install("com.big.game", 1);
		// Once com.big.game is installed, the same answer shows nothing.
		assertNull(startWith(promote));
		// When id names the app itself, versioncode 1 shows nothing, while versioncode 2 offers an
		// update.
		assertNull(startWith("4 com.fulli.dycxy", "id:com.fulli.dycxy", "versioncode:1"));
		assertEquals("Update Available",
				shadowOf(startWith("4 com.fulli.dycxy", "id:com.fulli.dycxy", "versioncode:2")).getTitle());
	}

	@Test
	public void flagFourWithoutMarketShowsNothing() throws Exception {
		assertNull(startWith("4 com.fulli.dycxy", "title:Big Game", "desc:Get it", "id:com.big.game"));
	}

	@Test
	public void settingsAreSavedAndTimeoutSkipsTheNextCheck() throws Exception {
		// adflag, timeout and showafteropens are stored under their keys with the colon kept, as
		// the reads below show.
		AlertDialog first = startWith("8 com.fulli.dycxy", "title:More Games", "desc:Try these",
				"url:http://apps.example/list", "adflag:2", "timeout:60000", "showafteropens:3");
		SharedPreferences preferences = StandIns.preferences();
		assertEquals(2, preferences.getInt("adflag:", 0));
		assertEquals(60000, preferences.getLong("timeout:", 0));
		assertEquals(3, preferences.getInt("showafteropens:", 0));

		// The timeout of 60000 makes the next start skip the check, so the latest dialog is still
		// the first one. The preferences carry over because only the servers restart.
		assertEquals(first, startWith(APPS_LIST));
	}
}
