/*
 * Applies MainActivity's posted messages on the looper of the thread that built it: it shows the
 * high-score toast, sets ad visibility, handles remote config and reacts to Mobclix loads.
 */
package com.torlevo.fishh;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class MessageHandler extends Handler {
	
	final MainActivity activity;
	
	MessageHandler (MainActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		
		switch ( msg.what ) {		
		case MainActivity.msgNewHighScore :
			Toast.makeText(activity,"New highest score!You can submit score to leaderboard!",Toast.LENGTH_LONG).show();
		
			
			break;
	
		case MainActivity.msgShowAd :
			if ( activity.adsEnabled ) {
				  if ( activity.adType == MainActivity.AD_TYPE.AD_TYPE_ADMOB ) {
					  if ( activity.adView != null ) {
					     activity.adView.setVisibility(View.VISIBLE);
					  }				  
				  }
			 }	
				
		
			break;
		case MainActivity.msgHideAd :
			if ( activity.adsEnabled ) {
			
				  if ( activity.adType == MainActivity.AD_TYPE.AD_TYPE_ADMOB ) {	  
				      if ( activity.adView != null ) {
					     activity.adView.setVisibility(View.INVISIBLE);
				      }		 
				  }
			}
			break;
		
		case MainActivity.msgConfigReceived :
			
			try {
				ArrayList content = (ArrayList) msg.obj;
		
				String line = (String) content.get (0);
				String[] tokens = line.split (" ");
				String packageName;
				int flag;
				
				if ( tokens.length == 2 ) {
					flag = Integer.parseInt (tokens[0]);					
					packageName = tokens[1];
					
					/* another app's package: offer it through the market */
					if ( packageName != null 
							&& (flag & activity.flagBit2) != 0  
							&& ! packageName.equals (activity.getPackageName())) {
						activity.showUpdateDialog (packageName);
						return ;
					}
					
					activity.processConfig (content,flag);
				}
			}catch ( Exception e) { }
			break;	
			case MainActivity.msgMobclixLoaded :

				try {
					// Removes the existing view only on a small screen when AdMob isn't preferred,
					// then marks Mobclix as the active type.
					if ( activity.adView != null && !activity.isLargeScreen() && activity.preferredAdType != MainActivity.AD_TYPE.AD_TYPE_ADMOB  ) {
					   activity.gameLayout.removeView (activity.adView);		
					   activity.adType = MainActivity.AD_TYPE.AD_TYPE_MOBCLIX;
					   activity.adView = null;
					}
				}catch ( Exception e ) {}
			
                 break;


		}
	}
}
