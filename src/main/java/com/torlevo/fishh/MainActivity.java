/*
 * Runs the game and its ad and remote-config logic. onCreate builds a screen-sized bitmap and
 * GameView, wraps them in the static GamePlayer, reads ad flags from the package's private
 * SharedPreferences and starts a background config fetch. onStart loads the asset file into memory
 * and hands it to the player, and finishes the activity if loading fails. Worker-thread results
 * reach the main thread as messages on messageHandler, which calls back into processConfig,
 * showUpdateDialog and the ad fields here. Lifecycle callbacks, touches and the back key drive the
 * player through pause, resume and handleTouch.
 */
package com.torlevo.fishh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.crforme.myinterface.mcinterface;
import com.fulli.dycxy.R;
import com.torlevo.wrapper.GamePlayer;
import com.torlevo.wrapper.GameView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends Activity {

	static public String mUserID = null;
	private GameView gameView;

	AbsoluteLayout gameLayout;
	
	/**
	 * 0 means the game is not loaded. onStart loads only while it is 0 and finishes the activity
	 * if it stays 0, and onTouchEvent ignores touches while it is 0.
	 */
	private int loadState;
	private int screenWidth;
	private int screenHeight;


	/**
	 * Inserts the view at index 0 of R.id.relativeLayout, so it fills the parent and is drawn
	 * beneath the siblings declared in the layout. It needs setContentView(R.layout.main) to have
	 * run first, or the lookup finds no layout.
	 */
	private void addContentView (View view) {

		RelativeLayout layout = findViewById(R.id.relativeLayout);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);

		layout.addView (view,0,layoutParams);

	}
   private void setmenulogo() 
   {
	   new mcinterface ().setmyinterfaceP3( this, 2);
	   
   }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics screenSize = this.getResources().getDisplayMetrics();
		screenWidth = screenSize.widthPixels;
		screenHeight = screenSize.heightPixels;
	
		// RGB_565 takes 2 bytes per pixel, so a 1080x1920 screen needs 1080*1920*2 = 4,147,200
		// bytes.
		Bitmap outputFrame = Bitmap.createBitmap (screenWidth,
				                                  screenHeight,
				                                  Bitmap.Config.RGB_565 );
		gameView = new GameView (this,screenWidth,screenHeight,outputFrame,4);

		// mPlayer is static and assigned only here. onStart, onPause, onResume and onKeyDown all
		// dereference it, so they depend on onCreate having run.
		mPlayer = new GamePlayer (this,gameView);
		
		loadState = 0;
		gameLayout = new AbsoluteLayout (this);    	
		gameLayout.addView(gameView);
		
		mUserID = GamePlayer.getUniqueId ();
		Log.d ("GamePlayer", "generate uuid:" + mUserID);
		
		// The fetch runs on another thread and its result is handled through messageHandler after
		// onCreate returns. An adflag it stores therefore affects the next onCreate, not this one.
		scheduleConfigCheck ();
	        
		SharedPreferences preference = this.getSharedPreferences(getPackageName(),Context.MODE_PRIVATE);

		try {

			// adFlag bit 0 makes AdMob preferred, flagBit2 turns ads off, and flagBit4 sets
			// usLocaleFlag only on a US-locale device. For example, 5 (binary 101) gives AdMob
			// preferred with ads still on, and usLocaleFlag true in the US and false elsewhere. 0
			// leaves every field at its default, and a corrupt stored value is swallowed by the
			// catch.
			int adFlag = preference.getInt (adFlagKey, 0);
			if ( (adFlag & 1) != 0 ) {
				preferredAdType = AD_TYPE.AD_TYPE_ADMOB;
			} 
	
			if ( (adFlag & flagBit2) != 0 ) {			
				adsEnabled = false;
			}

			if ( ((adFlag & flagBit4) != 0) && isUSLocale (this) ) {
				usLocaleFlag = true;
			} else if ( adFlag != 0 ) {
				usLocaleFlag = false;
			}


		} catch ( Exception e ) { }
	
		try {		
			if ( isLargeScreen () || preferredAdType == AD_TYPE.AD_TYPE_ADMOB ) {
				this.initAdsPrimary ();
				this.initAdsSecondary ();
			} else {
				this.initAdsSecondary ();
				this.initAdsPrimary ();
			}
		} catch ( Exception e ) { }
		
		// Must come before addContentView, which looks up a view inside this layout.
		this.setContentView (R.layout.main);
		
		
		 		this.addContentView (gameLayout);

				 setmenulogo();
       
	}

	/**
	 * The type of adType (what MessageHandler acts on) and of preferredAdType (from adflag).
	 */
	enum AD_TYPE {
		AD_TYPE_NONE,
		AD_TYPE_ADMOB,
		AD_TYPE_MOBCLIX,
		AD_TYPE_PONTIFLEX
	}
	
	/**
	 * Set by onPause and cleared by onResume. The back dialog's dismiss listener reads it so that
	 * it doesn't resume a player the lifecycle has paused.
	 */
	boolean paused = false; 


	/**
	 * assetBytes is the backing array of assetBuffer. loadGameAssets fills both, and onStart drops
	 * both once loadGame has returned.
	 */
	ByteBuffer        assetBuffer = null;
	byte []           assetBytes = null;
	
	public MainActivity () {
	}

	static public GamePlayer  mPlayer = null;
	

	/**
	 * Acts only when the config gave a url. The AppsList activity gets it as the "url" extra, and
	 * it opens only after the user confirms in showDialog.
	 */
	private void launchAppsList(dialogData dialog) {
		if ( dialog.url != null ) {				
			Intent intent = new Intent (this,AppsList.class);
			intent.putExtra ("url",dialog.url);
		
			showDialog (dialog,intent);
		}	

	}
	
	/**
	 * Does nothing unless the title, message and intent are all present. OK starts the intent, and
	 * any failure to start it (such as no activity handling it) is swallowed. The "Not Now" button
	 * exists only when the dialog is cancelable, and the icon only when it is set.
	 */
	private void showDialog (final dialogData dialog,final Intent intent) {

		if ( dialog.title != null && dialog.message != null && intent != null ) {

			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setTitle(dialog.title)
			.setMessage (dialog.message)
			.setPositiveButton("OK",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface  di, int which) {
					try {
						startActivity (intent);						
					} catch ( Exception e ) { }
	
				}
			});

			if ( dialog.cancelable ) {
				alertBuilder.setNegativeButton ("Not Now" , new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface  di, int which) {		
					}
				});
			}



			if ( dialog.icon != null ) {
				alertBuilder.setIcon(dialog.icon);
			}

			alertBuilder.show();
		}

	}
	
	
	/**
	 * Item ids for onCreateOptionsMenu, matched in onOptionsItemSelected.
	 */
	public final static int MENU_ID_FEEDBACK = Menu.FIRST + 1;
	public final static int MENU_ID_SUBMIT = Menu.FIRST + 2;
	public final static int MENU_ID_QUIT = Menu.FIRST + 3;
	public final static int MENU_ID_REGISTER = Menu.FIRST + 4;



	public static String mLeaderBoardServer = "http://leaderboard.example/clock";


	/**
	 * Carries the fields parsed in processConfig to showDialog, openMarketForPackage and
	 * launchAppsList.
	 */
	static class dialogData {

		String title;
		String message;
		String packageName;
		String url;
		boolean cancelable;
		Drawable icon;
		
		final MainActivity activity;
		dialogData (MainActivity activity) {
			this.activity = activity;
		}
	}

	
	public     String                  pendingText      = null;

	
	
	void processConfig (  ArrayList content , int flag ) {
		
		SharedPreferences preference = this.getSharedPreferences(getPackageName(),Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preference.edit ();


		String title = null;
		String message = null;
		String packageName = null;
		String url = null;
		String locale = null;
		String when = null;
		Boolean cancelable = true;
		
		int showAfterOpens = 1;
		int versionCode = 0;
		long timeOut    = 0;
		
		for ( int index = 1; index < content.size(); ++index ) {
			
			String line = (String) content.get (index);
			if ( line == null ) continue;

			
			// Each line is tested against the prefixes in this order, and only the first match
			// applies; lines with no known prefix are ignored. A number that fails to parse, such
			// as "timeout:abc", is printed and that key is not stored. For a repeated key, the
			// last line wins.
			if ( line.startsWith (adFlagKey) ) {
				try {
					int adFlag   = Integer.parseInt (line.substring (adFlagKey.length()));
					editor.putInt (adFlagKey, adFlag);
				}catch ( NumberFormatException e) {
					e.printStackTrace();
				}
			} else if ( line.startsWith (titleKey) ) {
				title = line.substring (titleKey.length());
			} else if ( line.startsWith (descKey) ) {
				message = line.substring (descKey.length());
			} else if ( line.startsWith (idKey) ) {
				packageName = line.substring (idKey.length());
			} else if ( line.startsWith (timeoutKey) ) {				
				try {
					// Milliseconds, because scheduleConfigCheck adds it to currentTimeMillis. For
					// example, timeout:86400000 suppresses refetching for a day after the last
					// check.
					timeOut   = Long.parseLong (line.substring (timeoutKey.length()));
					editor.putLong (timeoutKey, timeOut);
				}catch ( NumberFormatException e) {
					e.printStackTrace();
				}
			} else if ( line.startsWith (whenKey) ) {
				when  = line.substring (whenKey.length());
			} else if ( line.startsWith (localeKey) ) {
				locale  = line.substring (localeKey.length());
			} else if ( line.startsWith (versionCodeKey) ) {
				try {
					versionCode = Integer.parseInt (line.substring (versionCodeKey.length()));
				}catch ( NumberFormatException e) {
					e.printStackTrace();
				}
			} else if ( line.startsWith (urlKey) ) {
				url = line.substring (urlKey.length());	
			} else if ( line.startsWith (cancelableKey) ) {
				// Only "false" (in any case) turns it off. Once it is false, a later cancelable
				// line can't set it back.
				if ( "false".equalsIgnoreCase (line.substring (cancelableKey.length())) ) {
					cancelable = false;
				}
			} else if ( line.startsWith (showAfterOpensKey) ) {
				try {
					showAfterOpens = Integer.parseInt (line.substring (showAfterOpensKey.length()));
					editor.putInt (showAfterOpensKey, showAfterOpens);
				}catch ( NumberFormatException e) {
					e.printStackTrace();
				}

			} else if ( line.startsWith (iconKey) ) {
				String iconUrl = line.substring (iconKey.length());
			}


		}
		// Committed before the locale test, so the stored keys apply even when this device's
		// locale skips the dialog.
		editor.commit ();
		String  currentLocale = Locale.getDefault().toString();
		// Compared with Locale.getDefault().toString(), such as "en_US". A missing or empty locale
		// matches every device.
		if ( locale != null && locale.length() != 0 && !locale.equals (currentLocale) ) {
			return ;
		}
		

		

		final dialogData dialog = new dialogData (this);
		dialog.cancelable = cancelable;
		
		dialog.message = message;
		dialog.packageName = packageName;
		dialog.url = url;
		dialog.title = title;


		// The market branch needs flagBit4, a package name and the Play Store package. If any of
		// these fails, control falls through to the flagBit8 test. So flag 12 (4|8) on a device
		// without the store opens the apps list.
		if ( (flag & flagBit4) != 0 && packageName != null && isPackageInstalled ( "com.android.vending" ) ) {   /* google market */
		
				if ( ! packageName.equals (this.getPackageName()) ) {
					if ( ! isPackageInstalled (packageName) )	 {						
						openMarketForPackage (dialog);
					}        				   
				} else if ( versionCode > 0 ) {
					PackageManager pm = this.getPackageManager();
					try {
						PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
						// For example, with installed versionCode 5 and config versioncode:7, the
						// update dialog appears. A versioncode of 0, missing or unparsable never
						// prompts.
						if ( packageInfo.versionCode < versionCode ) {
							showUpdateDialog (getPackageName());
						}
					} catch ( Exception e ) { }
				}
		} else if ( (flag & flagBit8) != 0 ){  /* apps list */				
			launchAppsList (dialog);
		}
	}
	
	/**
	 * getPackageInfo throws when the package is absent, and any exception counts as not installed.
	 */
	private boolean isPackageInstalled (String packageName) {
		
		PackageManager pm = this.getPackageManager();
		try {
			pm.getPackageInfo(packageName, 0);
			
			return true;
		} catch( Exception e) {}	
		return false;		
	
	}
	
	/**
	 * Builds a market: search URI for the package and shows it through showDialog, so it appears
	 * only if the config also gave a title and a message.
	 */
	private void openMarketForPackage (final dialogData dialog) {
		
		final String packageName = dialog.packageName;
		if ( packageName != null ) {
			Uri uri = Uri.parse("market://search?q=pname:" + packageName );
        	Intent intent = new Intent (Intent.ACTION_VIEW,uri);
        	showDialog (dialog,intent);
        }	
	}

	/**
	 * Shows fixed text. Update opens the market search for packageName, any failure to start it is
	 * swallowed, and "Not Now" just dismisses.
	 */
	void showUpdateDialog ( final String packageName) {
		
	     new AlertDialog.Builder(this)
	     .setTitle("Update Available")
	     .setMessage("New version available,do you want to update?")
	     .setPositiveButton("Update" , new DialogInterface.OnClickListener() {
	     @Override
	         public void onClick(DialogInterface  di , int which) {
	        	 try {
	        	 Uri uri = Uri.parse("market://search?q=pname:" + packageName );
	         	 Intent intent = new Intent (Intent.ACTION_VIEW,uri);
	         	 startActivity (intent);
	        	 }catch ( Exception e) {
	        	   }
	         }
	     })
	     .setNegativeButton ("Not Now" , new DialogInterface.OnClickListener() {
	     @Override
	         public void onClick(DialogInterface  di , int which) {		
	         }
	     })
	    .show();
	}



	
	/**
	 * Blocking network call, run from the "DoJob" thread. It reads the whole response as UTF-8
	 * lines and posts them as msgConfigReceived only if there is at least one line. A null gameId,
	 * a timeout (10 s for connect and read) or any I/O error posts nothing.
	 */
	final void fetchRemoteConfig (String gameId) {
		if ( gameId != null ) {
	
			try {
	
				String urlString = "http://config.example/game-api.php?action=geturl&extra=studio&gameid=" + gameId;
				URL realUrl = new URL(urlString);
				HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
				conn.setDoInput(true);
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setRequestMethod("GET");
				conn.setRequestProperty("accept", "*/*");


				BufferedReader      reader;
				reader = new BufferedReader(new InputStreamReader(conn.getInputStream(),"utf-8"));

				try {
					String line = reader.readLine ();
				    ArrayList content = new ArrayList ();
					while ( line != null ) {
						content.add (line);
						line = reader.readLine ();
					}
					
					if ( content.size () > 0 ) {
						Message msg = this.messageHandler.obtainMessage (msgConfigReceived, content);
						this.messageHandler.sendMessage (msg) ;
					}

					
				} catch ( Exception e ) {	
					e.printStackTrace ();
				} finally {
					// Runs whether or not reading succeeded.
					conn.disconnect ();
				}

			} catch ( Exception e ) {
				e.printStackTrace ();
			}

	
		}
	}
	
	/**
	 * Message.what codes that MessageHandler switches on. showAds and hideAds post msgShowAd and
	 * msgHideAd, fetchRemoteConfig posts msgConfigReceived, and the ad listeners post
	 * msgMobclixLoaded and msgAdmobLoaded.
	 */
	public static final int msgNewHighScore   = 65536 + 1;
	public static final int msgShowAd         = 65536 + 2;
	public static final int msgHideAd         = 65536 + 3;
	public static final int msgSpare40        = 65536 + 4;
	public static final int msgConfigReceived = 65536 + 5;
	
	public static final int msgMobclixLoaded = 65536 + 6;
	public static final int msgAdmobLoaded = 65536 + 7;
	public static final int msgSpare44 = 65536 + 8;
	
	
	/**
	 * Prefixes of config lines. adflag, timeout and showafteropens are also used as
	 * SharedPreferences keys, so each stored name includes its colon, for example "timeout:".
	 */
	final String flagKey = "flag";
	final String titleKey = "title:";
	final String descKey = "desc:";
	final String idKey = "id:";
	final String timeoutKey = "timeout:";
	final String whenKey = "when:";
	final String localeKey = "locale:";
	final String versionCodeKey = "versioncode:";
	final String urlKey = "url:";
	final String cancelableKey = "cancelable:";
	final String showAfterOpensKey = "showafteropens:";
	final String iconKey = "icon:";
	
	final String adFlagKey = "adflag:";
	
	/**
	 * The meaning depends on which value is tested. In the stored adflag, flagBit2 disables ads
	 * and flagBit4 gates usLocaleFlag. In the config header flag, flagBit2 triggers the
	 * other-package update dialog, flagBit4 the market/update path and flagBit8 the apps list.
	 */
	final int flagBit2         = 0x02;
	final int flagBit4         = 0x04;
	final int flagBit8         = 0x08;
	
	private void initAdsPrimary () {
		
	
	}

	
	private void initAdsSecondary () {
		

	        
	}

	/**
	 * Read by MessageHandler for show and hide, and set to AD_TYPE_MOBCLIX when it removes the
	 * view after a Mobclix load.
	 */
	AD_TYPE adType = AD_TYPE.AD_TYPE_NONE;
	
	/**
	 * May be null, and every handler path checks it before use.
	 */
	View adView;


	
	/**
	 * Counts raw pixels in the current orientation, so a 720x1280 screen is large because its
	 * height is at least 1000.
	 */
	final boolean isLargeScreen () {
		
		if ( screenWidth >= 1000 || screenHeight >= 1000 )
			return true;
		return false;
	}
	
	final String lastConfigCheckKey = "LastCheckConfigTime";
	final String lastFullAdsCheckKey = "LastCheckFullAdsDate";
	
	/**
	 * Throttles the fetch. It returns early when a stored timeout is above 0 and the last check
	 * was less than that many milliseconds ago. For example, with timeout 3600000 and a check 30
	 * minutes ago, nothing is fetched. With the default timeout of 0, every launch fetches. The
	 * check time is saved before the thread starts, so a failed fetch still counts as a check.
	 */
	private void scheduleConfigCheck () {
		

		try {
			SharedPreferences preference = this.getSharedPreferences(getPackageName(),Context.MODE_PRIVATE);

	
			long timeout = preference.getLong  (timeoutKey, 0);
			
			if ( timeout > 0 ) {
				long lastCheckTime = preference.getLong (lastConfigCheckKey,  0);
				if ( lastCheckTime > 0 && lastCheckTime + timeout > System.currentTimeMillis() ) {
					return ;
				}
			}
			SharedPreferences.Editor editor = preference.edit ();
			editor.putLong (lastConfigCheckKey, System.currentTimeMillis () );
			editor.commit ();

		} catch ( Exception e) {
			e.printStackTrace ();
		}
		
		Thread thread = new Thread (null,new Runnable() {
			@Override
			public void run() {
			    try {
	
			    	fetchRemoteConfig ("eatfish");
				
			       } catch ( Exception e ) {
			       	e.printStackTrace ();
			       }
			    }
			}, "DoJob");
		    thread.start ();
		
	}
	
	/**
	 * Created during construction on the main thread, so messages posted from the worker thread
	 * are handled on the main thread, where the dialogs and views are built.
	 */
	Handler    messageHandler = new MessageHandler (this);
	
	/**
	 * Reads raw/myassets into a heap ByteBuffer sized by available() and returns that size. On a
	 * missing stream, a short read or an error it clears both fields, calls finish and returns 0.
	 */
	int loadGameAssets () {
		
		AssetManager am = getAssets();
		
		String[] files = null;
		try {
			files = am.list ("raw");
		} catch ( IOException e ) {
			
		}
		Log.d ("Fils",files.length + "::" + files);
		
		InputStream stream = null;
		try {
			stream = am.open ("raw/myassets");
		} catch ( IOException e ) {
			
		}
		
		int result = 0;
		if ( stream != null ) {
			try {
				int assetsLen = stream.available ();
				result = assetsLen;
				assetBuffer = ByteBuffer.allocate (assetsLen);
			    assetBytes  = assetBuffer.array ();
				int count = 0;
				int read;
				// read may return fewer bytes than requested, so this loops until the buffer is
				// full or the stream ends. For example, a 100000-byte asset read in 8192-byte
				// chunks takes 13 reads.
				while ( count < assetsLen && ( read = stream.read (assetBytes, count, assetsLen - count) ) != -1 ) {
					count += read;
				}
				// A stream that ends early, for example after 90000 of 100000 bytes, discards the
				// whole buffer.
				if ( count != assetsLen ) {
					Log.d ("READ","read:" + count);
					assetBuffer = null;
					assetBytes = null;
				}
			} catch ( Exception e ) {
				assetBuffer = null;
				assetBytes = null;
			}
			try {
				stream.close ();
			} catch ( IOException e ) {
				
			}
			
		} else {
			assetBuffer = null;
			assetBytes = null;
		}

		if ( assetBytes == null ) {
			finish ();
			return 0;
		}
		return result;
	}
	
	boolean   usLocaleFlag = false; 
	
	boolean adsEnabled = true;
	
	/**
	 * Starts Ranking with the package name as the game id and the stored "highScore" string, which
	 * is null if none has been saved. Failures are printed.
	 */
	public void openRanking() {
		try {		
         
    		Intent intent = new Intent();
    		
    		SharedPreferences preference = MainActivity.this.getSharedPreferences(getPackageName(),Context.MODE_PRIVATE);
    		String highScore = preference.getString ("highScore", null);	
    		
    		intent.setClass(MainActivity.this,Ranking.class);
    		intent.putExtra("mGameID",getPackageName());
    		intent.putExtra("mThisGameHighScore",highScore);
    		startActivity(intent);		
			
		}catch ( Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Defaults to Mobclix, and onCreate switches it to AdMob when adflag bit 0 is set.
	 */
	AD_TYPE preferredAdType = AD_TYPE.AD_TYPE_MOBCLIX;
	
	/**
	 * Each link is null-checked in turn, and only an ISO3 country of "USA" returns true.
	 */
	public static boolean isUSLocale (Context context) {	
		return context != null && context.getResources() != null && context.getResources().getConfiguration() != null
			 && context.getResources().getConfiguration().locale != null
			 && context.getResources().getConfiguration().locale.getISO3Country().equals("USA");
	}
	
	
	/**
	 * Posts instead of touching the view directly, so it can be called from any thread and the
	 * visibility change happens on the handler's thread.
	 */
	public void showAds () {
		
		messageHandler.sendEmptyMessage (msgShowAd);
	}
	
	public void hideAds () {
		
		
		messageHandler.sendEmptyMessage (msgHideAd);
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Menu.NONE is 0, so the three items get order 0, 1 and 2.
		int index = Menu.NONE;
		
		menu.add (Menu.NONE,MENU_ID_FEEDBACK,index++ ,getString(R.string.string_id_feedback));
		menu.add (Menu.NONE,MENU_ID_SUBMIT,index++ ,getString(R.string.string_id_submit));
		menu.add (Menu.NONE,MENU_ID_QUIT,index++ ,getString(R.string.string_id_quit));
		

		
		return true;
	
	}

	@Override
	public void onDestroy () {
		super.onDestroy ();
	}


	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {

		boolean result;
		// Back shows the Submit/Exit/cancel dialog and pauses the player, and the dismiss listener
		// resumes it unless onPause ran in between. super.onKeyDown is not called for back, so the
		// default back handling isn't started here.
		if ( keyCode==KeyEvent.KEYCODE_BACK ) {



			AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)  
                    .setTitle("   Submit Score?  ")
                    .setPositiveButton("Submit",new DialogInterface.OnClickListener()  {  
  
                        @Override  
                        public void onClick(DialogInterface dialog,int which)  
                        {  
                       
                            openRanking();	
                        }  
                    })  
              .setNeutralButton("Exit", new DialogInterface.OnClickListener() {
           
				public void onClick(DialogInterface dialog, int which) {

					// Ends the process at once, and no further lifecycle callbacks run.
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			})
	
                   
                    .setNegativeButton("cancel",new DialogInterface.OnClickListener()  
                    {  
  
                        @Override  
                        public void onClick(DialogInterface dialog,  
                                int which)  
                        {  
                        }  
                    }).create();  
         	alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				public void onDismiss(DialogInterface dialog) {
					 if ( MainActivity.mPlayer != null && !paused ) {
	        		          MainActivity.mPlayer.resume ();
							}
				}
         		
         	});        
         
         	alertDialog.show();	

        // Paused after show; any way of closing the dialog runs the dismiss listener, which
        // resumes.
        mPlayer.pause ();   
        
			result = false;
		} else if ( keyCode == KeyEvent.KEYCODE_MENU ) {
		    result = super.onKeyDown(keyCode, event);
		} else {
			
			result = super.onKeyDown(keyCode, event);
		}

		return result;	
	}
	
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		return super.onKeyUp(keyCode, event);
	}
	


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 switch ( item.getItemId() ) {
		 
		 case MENU_ID_FEEDBACK:
			try {
				String mailto = "mailto:feedback@mail.example";
				String subject = getString (R.string.app_name);
				
				Intent emailintent = new Intent(Intent.ACTION_SENDTO);
			    emailintent.setData(Uri.parse(mailto));
			    emailintent.putExtra (Intent.EXTRA_SUBJECT,subject);	    	
			    startActivity (emailintent);
			} catch ( Exception e ) {
				
			}
		
          
		    break;
		 case MENU_ID_SUBMIT:
		

			 
			 openRanking();

		    break;
		 case MENU_ID_QUIT:
			 android.os.Process.killProcess(android.os.Process.myPid());
		    break;
		 }
	


		 
		
		// Returns false for every item, including the ones handled above.
		return false;
	}
	

	@Override
	public void onPause() {
		super.onPause();

		mPlayer.pause();

		
		paused = true;

		
	}
	
	
	@Override
	public void onRestart () {
		super.onRestart ();
		
	
	}

	
	@Override
	public void onResume () {
		super.onResume();
		
		mPlayer.resume();

		
		paused = false;
	
	
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart runs on every return to the foreground, but the asset load happens only until
		// loadGame gives a nonzero state. The player's return value becomes loadState, and 0
		// finishes the activity.
		if ( loadState == 0 ) {
			int assetsLen = 0;
			if (assetBytes == null) {
				assetsLen = loadGameAssets();
			}
			loadState = mPlayer.loadGame( assetBuffer,assetsLen);
		}

		// The buffer is dropped after the load attempt, whether it succeeded or not, so the asset
		// bytes are held only for the loadGame call.
		if ( assetBuffer != null ) {
			assetBuffer = null;
			assetBytes = null;
		}

		if ( loadState == 0 ) {
			finish ();
		} else {
			try {
				SharedPreferences preference = this.getSharedPreferences(getPackageName(),Context.MODE_PRIVATE);
				// Re-read on every start, so a changed "sound" preference takes effect when the
				// activity comes back. The default is true.
				mPlayer.soundEnabled = preference.getBoolean ("sound", true);
			}catch ( Exception e ) {}

		}
	}   

	
	public void onStop() {
		super.onStop();

		
	}

	/**
	 * Down, up and move go to the player as codes 32, 33 and 34, with coordinates truncated to
	 * int. Other actions, such as cancel, fall through to super.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (loadState != 0) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mPlayer.handleTouch((int) event.getX(), (int) event.getY(), 32);
				return true;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				mPlayer.handleTouch((int) event.getX(), (int) event.getY(), 33);
				return true;
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				mPlayer.handleTouch((int) event.getX(), (int) event.getY(), 34);
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

}
