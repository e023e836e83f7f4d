package com.torlevo.fishh;

import com.ewgsl.kew.Ad;
import com.ewgsl.kew.AdListener;
import com.ewgsl.kew.AdRequest;

class AdMobListener implements AdListener {

	final MainActivity activity;
	public AdMobListener (MainActivity activity) {
		this.activity = activity;
		
	}

	public void a(Ad arg0) { }
	public void a(Ad arg0, AdRequest.ErrorCode arg1) {  }
	public void b(Ad arg0) { }
	public void c(Ad arg0) { }
	public void d(Ad arg0) {activity.messageHandler.sendEmptyMessage (MainActivity.msgAdmobLoaded); }

}
