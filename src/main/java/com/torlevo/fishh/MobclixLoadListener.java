/*
 * Receives MobclixAdView callbacks. Only the one-argument a reaches the activity, by posting
 * msgMobclixLoaded, and MessageHandler then decides whether to drop the banner. a() returns null,
 * b() returns an empty string and b with an int returns false.
 */
package com.torlevo.fishh;

import android.util.Log;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;

/**
* Logs Mobclix callbacks and notifies the activity's handler once an ad has loaded.
*/
class MobclixLoadListener implements MobclixAdViewListener {

	
	final MainActivity activity;

	MobclixLoadListener (MainActivity activity) {
		this.activity = activity;
	}

	
	public String a() {return null;}
	public void a(MobclixAdView adView) {

		Log.d ("Mobclix","onSuccessfulLoad");
		activity.messageHandler.sendEmptyMessage (MainActivity.msgMobclixLoaded);
	}

	public void a(MobclixAdView adView, String action) {
		
	}

	public void a(MobclixAdView adView, int errorCode) {
		Log.d ("Mobclix","ADFail" );
		
	}

	public String b() { return "" ;}
	public void b(MobclixAdView adView) {
		Log.d ("Mobclix","onAdClick:" + (activity.adView != null));

	}

	public boolean b(MobclixAdView adView, int errorCode) {
		Log.d ("Mobclix","onOpenAllocationLoad");
		return false;
	
	}
	
}
