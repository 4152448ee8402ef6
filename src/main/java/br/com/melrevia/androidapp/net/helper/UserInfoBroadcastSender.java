/*
 * Announces through a local broadcast that user info is available, carrying whether an error was
 * shown. Before that, when the stored user has an email, it asks FcmRegistrationIdUtil to get and
 * save its token.
 */
package br.com.melrevia.androidapp.net.helper;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.fcm.FcmRegistrationIdUtil;

public class UserInfoBroadcastSender {
	public static void sendBroadcast(Context context, boolean hasShowError) {
		Intent intent = new Intent("br.com.melrevia.androidapp.GET_USER_INFO_TAG");
		intent.putExtra("has_show_error", hasShowError);
		getGcmRegistrationId(context);

		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
		localBroadcastManager.sendBroadcast(intent);
	}

	private static void getGcmRegistrationId(Context context){
		// Both the user info and its email must be non-null; otherwise no token request is made.
		if(AppSingleton.getInstance(context).getUserInfo() != null
				&& AppSingleton.getInstance(context).getUserInfo().getEmail() != null ){
			FcmRegistrationIdUtil.getAndSaveFcmToken(context, false);
		}

	}
}
