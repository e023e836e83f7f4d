// Stand-in for the game engine's view: it only draws the frame bitmap that the engine would fill.
package com.torlevo.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class GameView extends View {

	private final Bitmap frame;

	public GameView(Context context, int width, int height, Bitmap frame, int mode) {
		super(context);
		this.frame = frame;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(frame, 0, 0, null);
	}
}
