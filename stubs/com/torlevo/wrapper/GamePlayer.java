// Stand-in for the game engine that plays raw/myassets: the engine is not rebuilt here.
// It takes the calls the app makes and logs them with Log.d under the tag "GamePlayer".
package com.torlevo.wrapper;

import android.app.Activity;
import android.util.Log;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.UUID;

public class GamePlayer {

	public boolean soundEnabled = true;

	public GamePlayer(Activity activity, GameView view) {
	}

	public static String getUniqueId() {
		return UUID.randomUUID().toString();
	}

	/** Returns non-zero when it got bytes, 0 for none. */
	public int loadGame(ByteBuffer assets, int length) {
		Log.d("GamePlayer", "loadGame " + length);
		return assets != null && length > 0 ? 1 : 0;
	}

	public void pause() {
		Log.d("GamePlayer", "pause");
	}

	public void resume() {
		Log.d("GamePlayer", "resume");
	}

	public void handleTouch(int x, int y, int type) {
		Log.d("GamePlayer", "touch " + x + " " + y + " " + type);
	}

	/** Hex MD5 of args. */
	public String sign(String args) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(args.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
