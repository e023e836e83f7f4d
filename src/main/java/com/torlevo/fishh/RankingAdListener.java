/*
 * A listener for a Mobclix ad view that keeps the Ranking activity it was created for. Its String
 * methods return empty strings, and the two-argument b returns true.
 */
package com.torlevo.fishh;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;

/*
* Listener for the ad view; every callback is a no-op.
*/
	class RankingAdListener implements MobclixAdViewListener {

		final Ranking ranking;
		RankingAdListener(Ranking ranking)
		{
		    this.ranking = ranking;
		}
		
		public String a() 
		{
			return "";
		}

		public String b() 
		{
			return "";
		}

		public void a(MobclixAdView adView) 
		{
		}
	
		public void b(MobclixAdView adView) 
		{
		}

	public boolean b(MobclixAdView adView, int errorCode) 
	{
		return true;
	}

	public void a(MobclixAdView adView, String action) 
	{
	}

	public void a(MobclixAdView adView, int errorCode) 
	{
	}
	}
