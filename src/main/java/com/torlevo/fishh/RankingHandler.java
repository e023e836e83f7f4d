/*
 * A Handler that acts only on message code 8, by making the Ranking activity's rankLayout visible
 * when it exists. All other codes and any exception are ignored.
 */
package com.torlevo.fishh;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RankingHandler extends Handler 
{

	final Ranking ranking;

	RankingHandler(Ranking ranking)
	{
		// With no arguments, the Handler binds to the Looper of the constructing thread, which is
		// where handleMessage then runs.
		super();
		this.ranking = ranking;
	}

	@Override
	public void handleMessage(Message msg)
	{
		try
		{
			switch(msg.what)
			{

			case 8:
				if(ranking.rankLayout != null)
					ranking.rankLayout.setVisibility(View.VISIBLE);
				break;


			default:
				break;
			}
			
		}
		catch(Exception ex){}
	}

}
