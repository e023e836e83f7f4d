/*
 * Opens a screen that holds nothing but a WebView, which shows the page whose URL arrives in the
 * "url" extra of the starting intent.
 */
package com.torlevo.fishh;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AppsList extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
