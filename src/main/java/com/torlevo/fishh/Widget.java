/*
 * An app widget provider that gives every widget a button that opens MainActivity. onUpdate passes
 * the widget ids to updateWidgets, which builds one RemoteViews from the widget layout, attaches a
 * PendingIntent to widgetBtn and pushes the same views to each id. Any exception during the update
 * is swallowed, so the widgets keep their previous views.
 */
package com.torlevo.fishh;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.fulli.dycxy.R;

public class Widget extends AppWidgetProvider {
	
	
	
	/**
	 * custom method to finally update widget(s)
	 * <br><br>
	 */
	static void updateWidgets(Context context, 
			AppWidgetManager appWidgetManager, 
			int[] appWidgetIds) {

		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 
				R.layout.widget);
		// ACTION_MAIN with CATEGORY_LAUNCHER matches the way the home launcher starts the app, and
		// the no-animation flag suppresses the window transition.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(context,MainActivity.class);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		remoteViews.setOnClickPendingIntent(R.id.widgetBtn,
		PendingIntent.getActivity(context, 0, intent, Intent.FLAG_ACTIVITY_NO_ANIMATION));
		// for each and every widget for this provider
						for (int appWidgetId : appWidgetIds) {
							// update each widget one by one through its id
							appWidgetManager.updateAppWidget(appWidgetId, 
									remoteViews);
						}
	}
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		try
		{
			updateWidgets(context, appWidgetManager, appWidgetIds);

		}catch(Exception ex){
			
		}
	}
}
