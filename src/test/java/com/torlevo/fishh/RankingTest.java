/*
 * Checks the Ranking leaderboard screen and EditProfile against the leaderboard that GameServers
 * keeps in memory. Each test starts from new servers, so user numbering restarts and the first
 * user to ask is named player1. openRanking stores a high score, starts MainActivity, opens
 * Ranking through the Submit Score menu item and waits for its progress dialog to close. refresh
 * repeats that wait after each new request, because Ranking fetches on another thread and answers
 * through the main looper. The table helpers read rows of TableLayoutRankList, where row 0 is the
 * header and each later row is one rank.
 */
package com.torlevo.fishh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fulli.dycxy.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

	/**
	 * The URL is kept so that the test which points the app elsewhere can restore the static
	 * field; otherwise later tests in the same JVM would still use the other URL.
	 */
	static final String LEADERBOARD = MainActivity.mLeaderBoardServer;

	@Before
	public void servers() throws Exception {
		StandIns.start(Collections.emptyList());
	}

	@After
	public void leaderboard() {
		MainActivity.mLeaderBoardServer = LEADERBOARD;
	}

	/** Starts the game with this high score and opens the leaderboard from its menu. */
	static Ranking openRanking(String highScore) throws Exception {
		StandIns.preferences().edit().putString("highScore", highScore).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(MainActivity.MENU_ID_SUBMIT);
		Ranking ranking = Robolectric.buildActivity(Ranking.class, shadowOf(main).getNextStartedActivity()).setup().get();
		await(ranking);
		return ranking;
	}

	static void await(Ranking ranking) throws Exception {
		// StandIns.await gives up after about 15 s without failing, so a dialog that never closed
		// is caught by the assertions that follow.
		StandIns.await(() -> !ranking.progressDialog.isShowing());
	}

	static void refresh(Ranking ranking) throws Exception {
		shadowOf(ranking).clickMenuItem(R.id.refresh);
		await(ranking);
	}

	/** Another player posts a score, as the app does. */
	static void otherPlayer(String id, double score) throws Exception {
		// The request goes through the proxy that StandIns.start set, so the same server the app
		// uses records it. The score is a double, so 300 is sent as "300.0", and no signature is
		// sent in e.
		try (InputStream in = new URL(LEADERBOARD + "?a=getScore&i=" + id + "&gi=com.fulli.dycxy&s=" + score + "&e=").openStream()) {
			in.readAllBytes();
		}
	}

	static TableLayout table(Ranking ranking) {
		return ranking.findViewById(R.id.TableLayoutRankList);
	}

	static TextView cellView(Ranking ranking, int row, int column) {
		return (TextView) ((TableRow) table(ranking).getChildAt(row)).getChildAt(column);
	}

	static String cell(Ranking ranking, int row, int column) {
		return cellView(ranking, row, column).getText().toString();
	}

	@Test
	public void leaderboardShowsTheSubmittedScore() throws Exception {
		Ranking ranking = openRanking("120");
		assertEquals("Leaderboard", ranking.title.getText().toString());
		assertEquals("     player1,your best record is 120.0", ranking.bestRecordView.getText().toString());
		// There are two rows, the header and the single entry, and the user's own row is drawn
		// red.
		assertEquals(2, table(ranking).getChildCount());
		assertEquals("Nick", cell(ranking, 0, 1));
		assertEquals("player1", cell(ranking, 1, 1));
		assertEquals("120.0", cell(ranking, 1, 2));
		assertEquals(0xffcc0000, cellView(ranking, 1, 1).getCurrentTextColor());
		assertNull(ShadowToast.getLatestToast());

		// A player scoring 300 now ranks first as player2, and that row is drawn black because it
		// is not the user's.
		otherPlayer("other", 300);
		refresh(ranking);
		assertEquals(3, table(ranking).getChildCount());
		assertEquals("player2", cell(ranking, 1, 1));
		assertEquals(0xff000000, cellView(ranking, 1, 1).getCurrentTextColor());
	}

	@Test
	public void userOutsideTheTopTenIsToldTheScoreNeeded() throws Exception {
		// Ten other players score 101 to 110 and fill the top ten before the user arrives with 50.
		for (int i = 1; i <= 10; i++)
			otherPlayer("other" + i, 100 + i);
		Ranking ranking = openRanking("50");
		// There are eleven rows, the header and ten ranks, and none of them is the user's.
		assertEquals(11, table(ranking).getChildCount());
		// The toast quotes the tenth score, 101.0, as the least the user needs.
		assertEquals("you need at least 101.0 to show your socre on the leaderboard!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void badAnswerLeavesTheTableAndShowsNoToast() throws Exception {
		// Pointing the leaderboard URL at the config path makes Ranking read whatever lines
		// StandIns.config writes, so each answer can be shaped by hand.
		MainActivity.mLeaderBoardServer = "http://config.example/game-api.php";
		// The answer gives nick, best score, in-top flag and tenth score, with no start line and
		// no rows, so the table stays empty without even a header.
		StandIns.config("me", "5", "0", "0");
		Ranking ranking = openRanking("5");
		assertEquals(0, table(ranking).getChildCount());

		// A start line and one row, tab-separated as rank, nick, score and date, produce the
		// header plus that row.
		StandIns.config("me", "5", "1", "0", "start", "1\tme\t5\tday");
		refresh(ranking);
		assertEquals(2, table(ranking).getChildCount());

		// This answer has the word "first" where the rank number goes; the table keeps its two
		// earlier rows and no toast is shown.
		StandIns.config("me", "5", "0", "0", "start", "first\tme\t5\tday");
		refresh(ranking);
		assertEquals(2, table(ranking).getChildCount());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void editProfileChangesTheNick() throws Exception {
		Ranking ranking = openRanking("120");
		// Button01 opens EditProfile with the game id and the current nick.
		ranking.findViewById(R.id.Button01).performClick();
		Intent intent = shadowOf(ranking).getNextStartedActivity();
		assertEquals(EditProfile.class.getName(), intent.getComponent().getClassName());
		assertEquals("com.fulli.dycxy", intent.getStringExtra("mGameID"));

		EditProfile editProfile = Robolectric.buildActivity(EditProfile.class, intent).setup().get();
		EditText nick = editProfile.findViewById(R.id.nickEdit);
		assertEquals("player1", nick.getText().toString());
		// The nick contains spaces and an '&', and it survives only if both sides URL-encode and
		// decode it.
		nick.setText("Big Fish & Co");
		editProfile.findViewById(R.id.saveBtn).performClick();
		// Saving runs on its own thread, so the test waits for finish() instead of checking at
		// once.
		StandIns.await(editProfile::isFinishing);
		assertTrue(editProfile.isFinishing());

		refresh(ranking);
		// After the refresh the new nick appears both in the table and in the best-record line.
		assertEquals("Big Fish & Co", cell(ranking, 1, 1));
		assertEquals("     Big Fish & Co,your best record is 120.0", ranking.bestRecordView.getText().toString());
	}

	@Test
	public void editProfileFromTheMenuSendsNoEmptyNick() throws Exception {
		Ranking ranking = openRanking("120");
		shadowOf(ranking).clickMenuItem(R.id.editProfile);
		Intent intent = shadowOf(ranking).getNextStartedActivity();
		// The menu path passes on the nick that the screen shows, which is player1 here.
		assertEquals("player1", intent.getStringExtra("nick"));

		EditProfile editProfile = Robolectric.buildActivity(EditProfile.class, intent).setup().get();
		((EditText) editProfile.findViewById(R.id.nickEdit)).setText("");
		editProfile.findViewById(R.id.saveBtn).performClick();
		assertEquals("Please enter a nick", ShadowToast.getTextOfLatestToast());
		// Nothing is sent for an empty nick, and the screen stays open.
		assertFalse(editProfile.isFinishing());
	}
}
