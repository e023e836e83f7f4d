/*
 * Shows a game leaderboard fetched from a web server. onCreate reads the game id and high score
 * from the launching intent and takes the server address, player and user id from MainActivity,
 * then starts MyRankTask under a progress dialog; the refresh menu item repeats this. The task
 * runs loadRanking off the UI thread, which parses the response into the fields nick, bestScore,
 * minScore, inTopList and rankPage. onPostExecute then runs on the UI thread, rebuilds the table
 * from rankPage with showRankTable, fills in the best-record text and may show a toast. These
 * fields are the only channel between the two threads.
 */
package com.torlevo.fishh;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.fulli.dycxy.R;
import com.torlevo.wrapper.GamePlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.TimeZone;

public class Ranking extends Activity {
	private Menu menu; 
	private Context context;
	private int pageNumber = 1;
	private boolean showRanking = false;
	ProgressDialog progressDialog=null;
	private int count = 0;
	String gameId;
	String nick;
	private Double bestScore = Double.valueOf(0);
	/**
	 * Filled from the fourth response line and quoted in the toast when the user is not in the top
	 * list.
	 */
	Double minScore = Double.valueOf(0);
	/**
	 * Set true only when the third response line parses to 1 and a first row was read.
	 */
	boolean inTopList=false;
	private String leaderboardServer;
	private GamePlayer player;
	private String userId;
	/**
	 * Made visible by RankingHandler on message 8, and only when non-null.
	 */
	LinearLayout rankLayout;
	TextView title,bestRecordView;
	/**
	 * Stays null until loadRanking has read a whole page; showRankTable and the toast both test it
	 * for null.
	 */
	RankPage rankPage = null;
	 private String highScoreText;
	 /**
	  * Parsed from the intent extra and sent as the s parameter; stays 0 when the extra is missing
	  * or not a number.
	  */
	 double highScore=0 ;

	/**
	 * Holds the rows of one response, numbered from the rank of its first row.
	 */
	class RankPage
	{
		ArrayList items;
		private long firstRank;
		private long lastRank;

		public RankPage(long rank)
		{
			firstRank = rank;

			items = new ArrayList();
		}

		public int getCount()
		{
			return items.size();
		}

		/**
		 * An out-of-range index throws inside the try and yields null, and showRankTable skips
		 * null entries.
		 */
		public RankItem getItem(int index)
		{
			RankItem item = null;

			try 
			{
				item = (RankItem)items.get(index);
			}
			catch(Exception ex){}

			return item;
		}

		/**
		 * Null items are ignored. lastRank assumes consecutive ranks: with firstRank 11 and three
		 * items it becomes 13, whatever ranks the rows carry.
		 */
		public void addItem(RankItem item)
		{
			if(item != null)
			{
				items.add(item);
				lastRank = firstRank + items.size() - 1;
			}
		}
	}

	/**
	 * One table row; score and date are kept as the server's strings.
	 */
	class RankItem
	{
		public long rank;
		public String nick;
		public String score;
		public String date;

		public RankItem(long rank, String nick, String score, String date)
		{
			this.rank = rank;
			this.nick = nick;
			this.score = score;
			this.date = date;
		}
	}

	/**
	 * Created in a field initializer, so it is bound to the thread that constructs the activity.
	 */
	private final Handler handler = new RankingHandler(this);	
				
	/**
	 * Runs on the worker thread. The response lines are, in order: nick, best score, an in-top
	 * flag, the minimum score, the literal "start", then tab-separated rows of rank, nick, score
	 * and date. If any line is missing, parsing stops with rankPage null. Fields set before the
	 * stop keep their new values.
	 */
	final void loadRanking()
	{
		if(player != null)
		{
			// Cleared first so that a failed read leaves it null, which makes showRankTable leave
			// the table as it was and suppresses the toast; when player is null the old page is
			// kept.
			rankPage = null;	
			
			try 
			{
		    	URL u  = new URL(buildRankUrl(highScore));

		    	// Open a HTTP connection to the URL
		        HttpURLConnection conn = (HttpURLConnection) u.openConnection();

		        // Allow Inputs
		        conn.setDoInput(true);
		        
		        // A timeout of 10 s for connecting and 10 s for reading; expiry throws and is
		        // caught by the outer catch.
		        conn.setConnectTimeout(10000);
		        conn.setReadTimeout(10000);

		        // Set HTTP method to GET
		        conn.setRequestMethod("GET");		     

		        // Set header values
		        conn.setRequestProperty("accept", "*/*");
			 
				// An error status or timeout throws here, before the inner try, and is handled by
				// the outer catch.
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		
				// Read the response line by line
				try 
				{
					String line;
					if((line = reader.readLine()) != null) 
					{
						// The first line is always the nick, unescape it!
						nick = EditProfile.unescape(line);
						
						// Read the top score as well
						if((line = reader.readLine()) != null) 
						{
							// A non-numeric line throws NumberFormatException, which ends up in
							// the inner catch.
							bestScore = Double.parseDouble(line);
							
							// Read the in top indicator and the top score needed if applicable
							if((line = reader.readLine()) != null) 
							{
								int inTop = Integer.parseInt(line);
								
								if((line = reader.readLine()) != null)
								{
									minScore = Double.parseDouble(line);
									
									// Rows are read only when the fifth line is exactly "start".
									if((line = reader.readLine()) != null && line.equals("start"))	
									{
										if((line = reader.readLine()) != null)	
										{
											line = EditProfile.unescape(line);
											
											// Rank Nick Score Date are seperated by a tab character
											String[] lineData = line.split("\t");
											// The first row needs at least four fields, and score
											// and date come from the last two. For example,
											// "3\tab\tcd\t150\tx" gives nick "ab", score "150" and
											// date "x".
											if(lineData != null && lineData.length >= 4)
											{
												// Integer.parseInt is used, so a rank beyond the int
												// range throws even though ranks are stored as long.
												long rank = Integer.parseInt(lineData[0]);
	
												if(inTop == 1)
													inTopList = true;
												
												RankPage page = new RankPage(rank);
												
												// Add the first item, we know this isn't the header item
												page.addItem(new RankItem(rank, lineData[1], lineData[lineData.length - 2], lineData[lineData.length - 1]));			

												// Add following items
												while((line = reader.readLine()) != null)	
												{
													line = EditProfile.unescape(line);
													
													// Rank Nick Score Date are seperated by a tab character
													lineData = line.split("\t");
													// Later rows need exactly four fields; any other row
													// is skipped without error.
													if(lineData != null && lineData.length == 4)
													{
														rank = Integer.parseInt(lineData[0]);
		
														// Add the item											
														page.addItem(new RankItem(rank, lineData[1], lineData[lineData.length - 2], lineData[lineData.length - 1]));								
													}
												}

												// The page is published only once it has been read completely
												rankPage = page;
											}
										}
									}
								}
							}
						}
					}
				} 
			 
				catch(Exception ex) 
				{
					// A parse error here drops the page being built, so rankPage stays null.
					ex.printStackTrace();
				}	
				finally
				{
					// Runs whether parsing succeeded or not.
					reader.close();
					conn.disconnect();
				}
			}
			catch (Exception ex) 
			{
		    	ex.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Runs on the UI thread. It rebuilds the table as a header row plus one row per item and
	 * colours the user's own rows with the highlight colour. Any exception leaves the table half
	 * built and is swallowed.
	 */
	final void showRankTable()
	{
		try{
			if(rankPage != null)
			{
		
		TableLayout tl = findViewById(R.id.TableLayoutRankList);
		       // Clearing first stops a refresh from appending rows to the old ones.
		       tl.removeAllViewsInLayout();

		TableRow trHeader = new TableRow(this);

		TextView rankTextView = new TextView(this);
		rankTextView.setTextSize(15);
		rankTextView.setTextColor(Color.BLACK);
		rankTextView.setText("   Rank");
		trHeader.addView(rankTextView);

		TextView nickTextView = new TextView(this);
		nickTextView.setTextSize(15);
		nickTextView.setTextColor(Color.BLACK);
		nickTextView.setText("Nick");
		trHeader.addView(nickTextView);

		TextView scoreTextView = new TextView(this);
		scoreTextView.setTextSize(15);
		scoreTextView.setTextColor(Color.BLACK);
		scoreTextView.setText("Score");
		trHeader.addView(scoreTextView);

		TextView dateTextView = new TextView(this);
		dateTextView.setTextSize(15);
		dateTextView.setTextColor(Color.BLACK);
		dateTextView.setText("   Date");
		trHeader.addView(dateTextView);
		
			   tl.setStretchAllColumns(true);
		       tl.addView(trHeader,  new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
		                                    LayoutParams.FILL_PARENT));
		
		for(int i=0;i<rankPage.getCount();i++)
		{
			int color =Color.BLACK;
			
			// check if the user is in this list
			RankItem r= rankPage.getItem(i);
			
			if(r != null)
			{
				// Matching is by the nick from the first response line, so every row with that
				// nick is highlighted; a null nick matches nothing.
				if(r.nick.equals(nick))
				{
					color = 0xffcc0000;
				}
				else
				{
					color = Color.BLACK;
				}
				
				
						TextView rankText = new TextView(this);
						rankText.setTextSize(15);
						rankText.setTextColor(color);
						rankText.setText("     "+r.rank);

						TextView nickText = new TextView(this);
						nickText.setTextSize(15);
						nickText.setTextColor(color);
						nickText.setText(r.nick);

						TextView scoreText = new TextView(this);
						scoreText.setTextSize(15);
						scoreText.setTextColor(color);
						scoreText.setText(r.score);

						TextView dateText = new TextView(this);
						dateText.setTextSize(15);
						dateText.setTextColor(color);
						dateText.setText(r.date);

						TableRow tr = new TableRow(this);

				        tr.addView(rankText);
				        tr.addView(nickText);
				        tr.addView(scoreText);
				        tr.addView(dateText);

				        // add the TableRow to the TableLayout
						
				        tl.addView(tr, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					                                    LayoutParams.FILL_PARENT));

			}
		}
		
			}
		}catch(Exception e)
		{
			
		}

	
	}

	
	/**
	 * Returns "" while nick is null. If the nick arrived but the score line did not, bestScore
	 * keeps its initial 0 and the text ends in 0.0.
	 */
	String getBestRecordText()
	{
		String text = "";
		
		if(nick != null && bestScore != null)
			text = "     "+nick+",your best record is "+bestScore;

		return text;
	}
	
	/**
	 * With user "u", game "g", score 1500.0 and an offset of one hour, args is
	 * "a=getScore&i=u&gi=g&s=1500.0&tz=1&e=". The result of player.sign(args) is appended directly
	 * after e=. The raw offset leaves out daylight saving, and integer division truncates:
	 * UTC+5:30 gives 19800000/3600000 = 5.
	 */
	String buildRankUrl(Double score)
	{
		// Get the default timezone offset in hours
		int tz = TimeZone.getDefault().getRawOffset() / 3600000;

		String args = "a=getScore&i=" + userId + "&gi=" + gameId + "&s=" + score + "&tz=" + tz + "&e=";
		
		return leaderboardServer + '?' + args + player.sign(args);
	}
	
   /** Called when the activity is first created. */
   @Override
   public void onCreate(Bundle savedInstanceState) 
   {
       super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
		                 WindowManager.LayoutParams.FLAG_FULLSCREEN); 
       setContentView(R.layout.ranking);
       context=this;
       Intent intent = getIntent();  
       highScoreText = intent.getStringExtra("mThisGameHighScore");
       gameId = intent.getStringExtra("mGameID");  
       
       try
       {
    	   if(highScoreText != null) 
    		   highScore = Double.parseDouble(highScoreText);
    	   
       }catch(Exception ex){}
       
       // These are read once at creation, and loadRanking does nothing at all when player is null.
       leaderboardServer = MainActivity.mLeaderBoardServer;
       player =  MainActivity.mPlayer;
       userId =MainActivity.mUserID;
       
     // Create a new task to retrieve the text for the page 
      MyRankTask task = new MyRankTask(); 
      // Shown before execute; onPostExecute dismisses it.
      progressDialog = ProgressDialog.show(context,"Please Wait","Be patient! Retrieving data ...");	   
  	  task.execute(); 
	   	
      // The views are looked up after the task has started. This works because onPostExecute runs
      // on the UI thread, and it cannot run before onCreate returns.
      Button editProfileButton = findViewById(R.id.Button01);
      title = findViewById(R.id.TextViewTitle);
      bestRecordView = findViewById(R.id.bestRecord);
       bestRecordView.setText("");
      // Passes the current nick, which stays null until a load has read the first response line.
      editProfileButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					Intent intent = new Intent();
					intent.setClass(Ranking.this, EditProfile.class);
					intent.putExtra("nick", nick);
					intent.putExtra("mGameID",gameId);
					 
					startActivity(intent);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
     
      
   }
   
   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      this.menu = menu;  
      MenuInflater inflater = getMenuInflater();
      inflater.inflate(R.menu.rankmenu, menu); 
      return true; 
   }
   
   @Override
   public void onDestroy() {
      super.onDestroy();
      Log.d("GameRank", "onDestroy");
   }


   /**
    * Releasing any key dismisses the dialog; the task keeps running and onPostExecute dismisses it
    * again.
    */
   @Override
   public boolean onKeyUp(int keyCode, KeyEvent msg) {
	    if(progressDialog!=null)
	    {
	    	progressDialog.dismiss();
	    }
	      return super.onKeyUp(keyCode, msg);
	   }
   
   
   @Override
   public boolean onOptionsItemSelected(MenuItem item) { 
	   boolean result = false;
	   
	      switch(item.getItemId()) { 
	         // Starts a new task and replaces progressDialog with a new dialog; the old task is
	         // not cancelled.
	         case R.id.refresh:        	 
	        	 Log.d("GameRank", "refresh");
	      	    MyRankTask task = new MyRankTask();
	        	progressDialog = ProgressDialog.show(context,"Please Wait","Be patient! Retrieving data ...");

	    		task.execute(); 
	    		result = false;
	            break; 

	         case R.id.editProfile: 
	        	 Log.d("GameRank", "editProfile");
	        	 try {
						Intent intent = new Intent();
						intent.setClass(Ranking.this, EditProfile.class);
						intent.putExtra("nick", nick);
						intent.putExtra("mGameID",gameId);
						 
						startActivity(intent);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
	        	 
	        	 result = false;
	            break; 
	      } 
	  	
	   return result; 
	   }
   
   
   @Override
   public void onPause() {
      super.onPause();
      Log.d("GameRank", "onPause");
   }
   @Override
   public void onRestart() {
      super.onRestart();
      Log.d("GameRank", "onRestart");
   }
   @Override
   protected void onRestoreInstanceState(Bundle savedInstanceState) {  
      super.onRestoreInstanceState(savedInstanceState);
   }
   
   @Override
   public void onResume() {
      super.onResume();
      Log.d("GameRank", "onResume");
   }
   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);   
   }  
   @Override 
   protected void onStop() {   
	   // Only the dialog is cancelled when the activity stops; a running task still finishes and
	   // calls onPostExecute.
	   if (progressDialog != null) {
	         progressDialog.cancel();
	      }
      super.onStop();
   }   
   
   
   /**
    * Takes no parameters, and the Integer result is always 0.
    */
   class MyRankTask extends AsyncTask<String[], Void, Integer> {
		@Override
		protected Integer doInBackground(String[]... params) {
			loadRanking();
			return 0;
		}

		@Override
		protected void onPostExecute(Integer taskResult) {
			showRankTable();
			
			title.setText("Leaderboard");
			progressDialog.dismiss();
			bestRecordView.setText(getBestRecordText());
			// The toast appears only when a page loaded and the in-top flag was not 1.
			if(!inTopList && rankPage!=null)
				  Toast.makeText(Ranking.this,"you need at least "+minScore+" to show your socre on the leaderboard!",Toast.LENGTH_LONG).show();
		}
	}
   
	}
