/*
 * After the wishlist changes, broadcasts its size and an added flag locally, and on an addition
 * also reports an analytics event for one deal. The event is sent before the broadcast, inside a
 * try that swallows any exception, so a tracking failure never blocks the broadcast.
 */
package br.com.melrevia.androidapp.net.helper;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.analytics.tracker.firebase.FirebaseEventTracker;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.SearchResults;

public class WishlistBroadcastSender {

    public static void sendBroadcast(Context context, SearchResults searchResults, boolean isAddedWishList) {
        // A null result or null deal list sends nothing at all, not even a zero count.
        if (searchResults == null || searchResults.getDeals() == null)
            return;

        Intent intent = new Intent("br.com.melrevia.androidapp.WISHLIST_COUNT_TAG");
        intent.putExtra("wishlist_count", searchResults.getDeals().size());
        intent.putExtra("key_add_new_wishlist", isAddedWishList);


        sendEvent(context, searchResults, isAddedWishList);

        
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        localBroadcastManager.sendBroadcast(intent);

    }

    private static void sendEvent(Context context, SearchResults searchResults, boolean isAddedWishList) {
        try {
            if(isAddedWishList && searchResults.getDeals() != null && !searchResults.getDeals().isEmpty()){
                // The last deal in the list is the one reported; an empty list sends no event.
                Deal deal = searchResults.getDeals().get(searchResults.getDeals().size() - 1);
                FirebaseEventTracker.sendAddToWishlistEvent(context, deal);
            }
        }catch (Exception e){}
    }
}
