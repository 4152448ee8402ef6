package br.com.melrevia.androidapp.notification.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.melrevia.androidapp.analytics.AdjustEventTracker;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;

/**
 * Handles a tap on a plain notification: counts the open and starts the app at its launcher.
 */
public class DefaultNotificationOpenedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MelreViaTracker.sendAdjustEvent(AdjustEventTracker.NOTIFICATION_OPEN);
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }
    }
}
