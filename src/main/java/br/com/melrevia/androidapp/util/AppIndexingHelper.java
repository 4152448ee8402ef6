/*
 * Wraps a GoogleApiClient that has the App Indexing API, and reports a view action to it. connect
 * opens the client and starts the action; disconnect ends the action and closes the client.
 * Callers should pass the same title and both URIs to each call, because each call builds its own
 * Action.
 */
package br.com.melrevia.androidapp.util;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndexingHelper {

	public GoogleApiClient mClient;

	public AppIndexingHelper(Context context) {
		mClient = new GoogleApiClient.Builder(context).addApi(AppIndex.API).build();
	}

	public void connect(String title, Uri uriApp, Uri uri) {
		mClient.connect();

		Action viewAction = Action.newAction(Action.TYPE_VIEW,
				title,
				uri,
				uriApp);

		AppIndex.AppIndexApi.start(mClient, viewAction);
	}

	public void disconnect(String title, Uri uriApp, Uri uri) {
		Action viewAction = Action.newAction(Action.TYPE_VIEW,
				title,
				uri,
				uriApp);

		AppIndex.AppIndexApi.end(mClient, viewAction);

		mClient.disconnect();
	}

}
