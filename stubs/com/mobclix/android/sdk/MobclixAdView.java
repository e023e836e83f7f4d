// Stand-in for the Mobclix ad view; ads are not rebuilt here.
package com.mobclix.android.sdk;

public class MobclixAdView {
}
