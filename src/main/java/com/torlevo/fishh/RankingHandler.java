package com.torlevo.fishh;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Built as a field initializer of Ranking on the UI thread, so messages are handled there.
 */
class RankingHandler extends Handler 
{

	final Ranking outer;

	RankingHandler(Ranking ranking)
	{
		super();
		outer = ranking;
	}

	@Override
	public void handleMessage(Message msg)
	{
		try
		{
			switch(msg.what)
			{

			// Only message 8 acts; others are ignored.
			case 8:
				if(outer.rankLayout != null)
					outer.rankLayout.setVisibility(View.VISIBLE);
				break;


			default:
				break;
			}
			
		}
		catch(Exception ex){}
	}

}
