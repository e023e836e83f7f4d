/*
 * Checks MainActivity under Robolectric. The engine it drives is GamePlayer, which logs each call
 * with Log.d under the tag "GamePlayer", so the tests count those lines to see what the activity
 * asked of the engine. Each test gets new servers from StandIns with an empty config answer and
 * builds the activity with setup(), which runs create, start and resume. It then works the
 * activity through touches, the lifecycle, the options menu, the back-key dialog or its message
 * handler. It checks the intents started, the dialogs and toasts shown, and whether the process
 * was killed.
 */
package com.torlevo.fishh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.fulli.dycxy.R;
import com.torlevo.wrapper.GameView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void servers() throws Exception {
		// With an empty list the config file is empty, so the config server answers with an empty
		// body.
		StandIns.start(Collections.emptyList());
	}

	/** How often the engine logged the message. */
	static long logged(String message) {
		// Only whole-message matches count: "pause" and "resume" are complete messages, while
		// touch messages also carry their coordinates and type.
		return ShadowLog.getLogsForTag("GamePlayer").stream().filter(log -> log.msg.equals(message)).count();
	}

	static void touch(MainActivity activity, int action) {
		// The event is at x 100, y 300, with down and event times of 0, and the touch assertions
		// below look for these coordinates.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 300, 0));
	}

	@Test
	public void gameScreenPlaysTheAssets() throws Exception {
		// Sound is turned off in the preferences before the activity starts, so the soundEnabled
		// check below shows that the setting is read at start.
		StandIns.preferences().edit().putBoolean("sound", false).commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();

		assertFalse(activity.isFinishing());
		// The logged length has to equal the size of the asset file on disk, so the engine must be
		// handed the whole file.
		assertEquals(1, logged("loadGame " + Files.size(Paths.get("src/main/assets/raw/myassets"))));
		ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.relativeLayout)).getChildAt(0);
		assertTrue(game.getChildAt(0) instanceof GameView);
		assertFalse(MainActivity.mPlayer.soundEnabled);

		touch(activity, MotionEvent.ACTION_DOWN);
		touch(activity, MotionEvent.ACTION_MOVE);
		touch(activity, MotionEvent.ACTION_UP);
		// Down, move and up reach the engine as types 32, 34 and 33, and each arrives exactly
		// once.
		assertEquals(1, logged("touch 100 300 32"));
		assertEquals(1, logged("touch 100 300 34"));
		assertEquals(1, logged("touch 100 300 33"));

		controller.pause();
		assertEquals(1, logged("pause"));
		controller.resume();
		// Two resumes are counted: one from setup() and one from this call.
		assertEquals(2, logged("resume"));
	}

	@Test
	public void optionsMenuGivesFeedbackSubmitAndQuit() {
		// The high score is stored as a string, and the same "120" must reach the Ranking intent.
		StandIns.preferences().edit().putString("highScore", "120").commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Feedback", menu.getItem(0).getTitle());
		assertEquals("Submit Score", menu.getItem(1).getTitle());
		assertEquals("Quit", menu.getItem(2).getTitle());

		shadowOf(activity).clickMenuItem(MainActivity.MENU_ID_FEEDBACK);
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:feedback@mail.example", mail.getDataString());
		assertEquals("Fish Game", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		shadowOf(activity).clickMenuItem(MainActivity.MENU_ID_SUBMIT);
		Intent ranking = shadowOf(activity).getNextStartedActivity();
		assertEquals(Ranking.class.getName(), ranking.getComponent().getClassName());
		assertEquals("com.fulli.dycxy", ranking.getStringExtra("mGameID"));
		assertEquals("120", ranking.getStringExtra("mThisGameHighScore"));

		shadowOf(activity).clickMenuItem(MainActivity.MENU_ID_QUIT);
		// Quit kills the app's own process rather than only finishing the activity, and
		// ShadowProcess records the kill instead of carrying it out.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void backKeyPausesAndAsksToSubmit() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The title is matched together with its leading and trailing spaces.
		assertEquals("   Submit Score?  ", shadowOf(dialog).getTitle());
		assertEquals("cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// The back key pauses the engine as soon as the dialog opens.
		assertEquals(1, logged("pause"));

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs whatever the click posted, before the started activity and
		// the second resume are checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(Ranking.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(2, logged("resume"));
	}

	@Test
	public void backDialogExitsAndResumesOnlyARunningActivity() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Pausing before the neutral click leaves the activity not running. The click then kills
		// the process without resuming the engine, so only the resume from setup() is counted.
		controller.pause();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertEquals(1, logged("resume"));
	}

	@Test
	public void newHighScoreShowsItsToast() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(ShadowToast.getLatestToast());
		// The message goes straight to the activity's handler and is delivered only once the
		// looper is idled.
		activity.messageHandler.sendEmptyMessage(MainActivity.msgNewHighScore);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("New highest score!You can submit score to leaderboard!", ShadowToast.getTextOfLatestToast());
	}
}
