// Stand-in for the ad SDK's listener: the callbacks that AdMobListener implements.
package com.ewgsl.kew;

public interface AdListener {
	void a(Ad ad);
	void a(Ad ad, AdRequest.ErrorCode errorCode);
	void b(Ad ad);
	void c(Ad ad);
	void d(Ad ad);
}
