// Stand-in for the Mobclix listener: the callbacks that the project's listeners implement.
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
	String a();
	String b();
	void a(MobclixAdView adView);
	void b(MobclixAdView adView);
	void a(MobclixAdView adView, String action);
	void a(MobclixAdView adView, int errorCode);
	boolean b(MobclixAdView adView, int errorCode);
}
