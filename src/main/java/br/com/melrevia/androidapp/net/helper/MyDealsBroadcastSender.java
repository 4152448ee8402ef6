/*
 * Publishes the number of the user's deals as an in-process local broadcast, so receivers
 * registered for this action can update a count.
 */
package br.com.melrevia.androidapp.net.helper;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.model.DealPF;

import java.util.List;

public class MyDealsBroadcastSender {

    public static void sendBroadcast(Context context, List<DealPF> dealPFs) {
        Intent intent = new Intent("br.com.melrevia.androidapp.MY_DEALS_COUNT_TAG");
        // The list must be non-null; an empty list sends a count of 0.
        intent.putExtra("my_deals_count", dealPFs.size());

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        localBroadcastManager.sendBroadcast(intent);
    }
}
