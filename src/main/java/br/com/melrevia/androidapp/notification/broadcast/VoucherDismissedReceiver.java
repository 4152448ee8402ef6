/*
 * Records an analytics event when the user dismisses the voucher notification. It reads nothing
 * from the intent and passes a null first argument to the tracker.
 */
package br.com.melrevia.androidapp.notification.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.melrevia.androidapp.analytics.MelreViaTracker;

public class VoucherDismissedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MelreViaTracker.sendEvent(null, context, MelreViaTracker.Event.VOUCHER_NOTIFICATION_DISMISS);
    }
}
