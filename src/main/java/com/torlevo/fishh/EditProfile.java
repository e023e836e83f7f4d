/*
 * Lets the player change the nick shown on the leaderboard. onCreate keeps the "mGameID" extra and
 * fills the text box with the "nick" extra. The save button turns away an empty box with a toast
 * and otherwise hands the text to saveNick on a new thread. saveNick builds a setNick query from
 * MainActivity's user id and the game id, signs it with MainActivity.mPlayer and sends it to
 * MainActivity.mLeaderBoardServer. It closes the screen once an answer has been read.
 */
package com.torlevo.fishh;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fulli.dycxy.R;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class EditProfile extends Activity {

	private String gameId;
	private EditText nickEdit;

	/** Nicks travel URL-encoded both ways. */
	static String unescape(String text) throws UnsupportedEncodingException {
		return URLDecoder.decode(text, "UTF-8");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_profile);

		gameId = getIntent().getStringExtra("mGameID");
		nickEdit = findViewById(R.id.nickEdit);
		nickEdit.setText(getIntent().getStringExtra("nick"));

		Button save = findViewById(R.id.saveBtn);
		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final String nick = nickEdit.getText().toString();
				// Only a box of length zero is refused, so a nick made only of spaces is sent as
				// it is.
				if ( nick.length() == 0 ) {
					Toast.makeText(EditProfile.this, "Please enter a nick", Toast.LENGTH_SHORT).show();
					return;
				}
				// The request runs off the main thread because Android throws
				// NetworkOnMainThreadException for network calls made on it.
				new Thread(new Runnable() {
					public void run() {
						saveNick(nick);
					}
				}).start();
			}
		});
	}

	final void saveNick(String nick) {
		try {
			// The nick is URL-encoded so that spaces or an '&' stay inside the n value. The query
			// ends in "e=", so the signature appended on the next line becomes the e value, and it
			// is computed over everything before it.
			String args = "a=setNick&i=" + MainActivity.mUserID + "&gi=" + gameId
					+ "&n=" + URLEncoder.encode(nick, "UTF-8") + "&e=";
			URL url = new URL(MainActivity.mLeaderBoardServer + '?' + args + MainActivity.mPlayer.sign(args));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Reading the input stream is what sends the request; the body of the answer is not
			// used.
			conn.getInputStream().close();
			conn.disconnect();
			// This is reached only when the request succeeded; on any failure the trace is printed
			// and the screen stays open.
			finish();
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}
}
