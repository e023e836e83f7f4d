/*
 * Acts on the calling thread without going through messageHandler. The one-argument a removes
 * activity.adView from gameLayout but leaves the field set. No constructor sets activity, so it
 * must be assigned before any callback. b with an int returns true, unlike MobclixLoadListener.
 */
package com.torlevo.fishh;

import android.util.Log;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;

/**
* Logs Mobclix callbacks and removes the banner view once an ad has loaded.
*/
 class MobclixLogListener implements MobclixAdViewListener {

	MainActivity        activity;

	public String a() {return null;}
	public void a(MobclixAdView adView) {
		Log.d ("Mobclix","onSuccessfulLoad");
		if ( activity.adView != null ) {
			activity.gameLayout.removeView(activity.adView);		
		}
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
		return true;
	
	}
	
}
