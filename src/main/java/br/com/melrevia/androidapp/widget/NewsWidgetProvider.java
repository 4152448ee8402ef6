/*
 * Runs a home-screen widget that shows one news item per page, with refresh, next and previous
 * buttons. onUpdate and the custom next and previous broadcasts each start a NewsWorker for a page
 * number. The worker fetches that page off the main thread and then builds views for every widget
 * id through createNewsRemoteViews. No page is stored anywhere: the page number travels only in
 * the extras of the button intents.
 */
package br.com.melrevia.androidapp.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.News;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.news.NewsDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.signature.StringSignature;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

public class NewsWidgetProvider extends AppWidgetProvider {

	public static final String ACTION_NEXT_NEWS = "br.com.melrevia.action.NEXT_NEWS";
	public static final String ACTION_PREVIOUS_NEWS = "br.com.melrevia.action.PREVIOUS_NEWS";
	public static final String EXTRA_PAGE = "extra_page";

	/**
	 * Builds the widget layout for one news item and wires four click intents, then returns before
	 * the picture has loaded. Glide later pushes the bitmap into newsImage through the
	 * AppWidgetTarget. On page 1, next carries 2 and previous carries 0, but previous is hidden.
	 */
	public RemoteViews createNewsRemoteViews(Context context, News news, int appWidgetWidth, int appWidgetHeight, int[] appWidgetIds, int currentPage) {

		Intent newsDetailIntent = new Intent(context, NewsDetailActivity.class);
		newsDetailIntent.putExtra("news_id", news.getId());
		// Every PendingIntent here uses request code 0. The differing actions keep them distinct,
		// so FLAG_CANCEL_CURRENT on one does not replace another. From API 31 each must also declare
		// its mutability.
		PendingIntent newsDetailPendingIntent = PendingIntent.getActivity(context, 0, newsDetailIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		//Refresh button intent
		Intent intentUpdate = new Intent(context, NewsWidgetProvider.class);
		// Refresh reuses the system update action, so super.onReceive routes it to onUpdate, which
		// restarts at page 1.
		intentUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intentUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 0, intentUpdate, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		//Next button intent
		Intent nextNewsIntentUpdate = new Intent(context, NewsWidgetProvider.class);
		nextNewsIntentUpdate.setAction(ACTION_NEXT_NEWS);
		nextNewsIntentUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		nextNewsIntentUpdate.putExtra(EXTRA_PAGE, currentPage + 1);
		PendingIntent nextNewsPendingIntent = PendingIntent.getBroadcast(context, 0, nextNewsIntentUpdate, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		//Previous button intent
		Intent previousNewsIntentUpdate = new Intent(context, NewsWidgetProvider.class);
		previousNewsIntentUpdate.setAction(ACTION_PREVIOUS_NEWS);
		previousNewsIntentUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		previousNewsIntentUpdate.putExtra(EXTRA_PAGE, currentPage - 1);
		PendingIntent previousNewsPendingIntent = PendingIntent.getBroadcast(context, 0, previousNewsIntentUpdate, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_news);
		remoteViews.setTextViewText(R.id.newsTitleText, news.getTitle());
		remoteViews.setOnClickPendingIntent(R.id.contentLayout, newsDetailPendingIntent);
		remoteViews.setOnClickPendingIntent(R.id.refreshNewsButton, refreshPendingIntent);
		remoteViews.setOnClickPendingIntent(R.id.nextNewsButton, nextNewsPendingIntent);
		remoteViews.setOnClickPendingIntent(R.id.previousNewsButton, previousNewsPendingIntent);
		// Pages count from 1, so previous shows only from page 2 onward. INVISIBLE keeps the
		// button's space in the layout.
		remoteViews.setViewVisibility(R.id.previousNewsButton, currentPage > 1 ? View.VISIBLE : View.INVISIBLE);

		// The target is sized to the given width and height, and writes the bitmap into newsImage
		// for all of appWidgetIds.
		AppWidgetTarget appWidgetTarget = new AppWidgetTarget(context, remoteViews, R.id.newsImage, appWidgetWidth, appWidgetHeight, appWidgetIds) {
		};

		// Random signature with no caching so the picture is always fetched fresh
		Glide.with(context)
				.load("http://img1.carsite.example/dbimg/imgnoticia/7/" + news.getMainPicture() + "_" + news.getPictureVersion())
				.asBitmap()
				.imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.signature(new StringSignature(UUID.randomUUID().toString()))
				.into(appWidgetTarget);

		return remoteViews;
	}

	@Override
	public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
		// Resizing only calls the base class, so the widget is not rebuilt for its new size.
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The base class handles the standard widget broadcasts first, including refresh. Only the
		// two custom actions reach the page loading below.
		super.onReceive(context, intent);

		if (intent.getAction().equals(ACTION_NEXT_NEWS) || intent.getAction().equals(ACTION_PREVIOUS_NEWS)) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				int[] appWidgetIds = bundle.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
				// The page comes straight from the button's extra. For example, previous pressed
				// on page 3 loads page 2. If the extra is missing, getInt returns 0.
				new NewsWorker(context, appWidgetManager, appWidgetIds).execute(bundle.getInt(EXTRA_PAGE));
			}
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		// Every system or refresh update reloads page 1.
		new NewsWorker(context, appWidgetManager, appWidgetIds).execute(1);
	}

	/**
	 * Fetches one page of news in the background and applies its first item to each widget id.
	 * currentPage is recorded in doInBackground so that onPostExecute can pass it on to the button
	 * intents.
	 */
	public class NewsWorker extends AsyncTask<Integer, Void, News[]> {

		public Context context;
		public AppWidgetManager appWidgetManager;
		public int[] appWidgetIds;
		public int currentPage;

		public NewsWorker(Context context, AppWidgetManager appWidgetManager, int... appWidgetIds) {
			this.context = context;
			this.appWidgetManager = appWidgetManager;
			this.appWidgetIds = appWidgetIds;
		}

		@Override
		public News[] doInBackground(Integer... pages) {
			try {
				int page = pages[0];
				currentPage = page;
				
				// Segment.CARRO is sent by its ordinal, so reordering the Segment constants
				// changes the value the service receives.
				Call<News[]> newsListCall = RestServices.getNewsServices().getMainNews(Segment.CARRO.ordinal(), 1, page);

				Response<News[]> response = newsListCall.execute();
				if (response.isSuccessful()) {
					return response.body();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// An exception or an unsuccessful response both end here with an empty array.
			return new News[0];
		}

		@Override
		public void onPostExecute(News[] newsList) {
			super.onPostExecute(newsList);

			// On an empty result the widgets keep their old views. Their buttons still carry the
			// page numbers from the last successful load.
			if (newsList.length > 0) {
				for (int appWidgetId : appWidgetIds) {
					AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(appWidgetId);
					RemoteViews remoteViews;
					// On API 16 and later the minimum resize size sets the image target size; on
					// older versions the minimum widget size is used.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						remoteViews = createNewsRemoteViews(context, newsList[0], info.minResizeWidth, info.minResizeHeight, appWidgetIds, currentPage);
					} else {
						remoteViews = createNewsRemoteViews(context, newsList[0], info.minWidth, info.minHeight, appWidgetIds, currentPage);
					}

					// Each widget id gets its own views, and each one starts its own image load.
					// Every target updates all of the ids.
					appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
				}
			}
		}
	}

}
