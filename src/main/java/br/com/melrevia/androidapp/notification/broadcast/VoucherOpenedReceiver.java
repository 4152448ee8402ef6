/*
 * Handles a tap on the voucher notification. It first logs the opened event, then launches the
 * financing voucher screen.
 */
package br.com.melrevia.androidapp.notification.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.ui.financing.FinancingVoucherActivity;

public class VoucherOpenedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        sendEvent(context);
        Intent voucherIntent = new Intent(context, FinancingVoucherActivity.class);
        // A broadcast receiver's context is not an activity, so starting an activity from it
        // requires FLAG_ACTIVITY_NEW_TASK. Without the flag, startActivity throws.
        voucherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(voucherIntent);
    }

    private void sendEvent(Context context) {
        MelreViaTracker.sendEvent(null, context, MelreViaTracker.Event.VOUCHER_NOTIFICATION_OPENED);
    }
}
