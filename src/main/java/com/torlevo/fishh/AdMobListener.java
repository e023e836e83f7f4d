/*
 * Receives ad callbacks for the activity. Only d forwards anything: it posts msgAdmobLoaded to the
 * activity's messageHandler, and the other callbacks do nothing.
 */
package com.torlevo.fishh;

import com.ewgsl.kew.Ad;
import com.ewgsl.kew.AdListener;
import com.ewgsl.kew.AdRequest;

class AdMobListener implements AdListener {

	final MainActivity activity;
	public AdMobListener (MainActivity activity) {
		this.activity = activity;
		
	}

	public void a(Ad ad) { }
	public void a(Ad ad, AdRequest.ErrorCode errorCode) {  }
	public void b(Ad ad) { }
	public void c(Ad ad) { }
	public void d(Ad ad) {activity.messageHandler.sendEmptyMessage (MainActivity.msgAdmobLoaded); }

}
