/*
 * Static entry points that wrap app data in EventData objects and send them through
 * FirebaseAnalytics. Each public method does nothing when the context is null. Otherwise it builds
 * a CustomFirebaseEventData or an EcommerceFirebaseEventData and hands it, with the app's
 * FirebaseAnalytics instance, to sendEvent. The purchase, view-item and wishlist methods differ
 * only in the extra deal data they pass and in the Firebase standard event name given to the
 * ecommerce data.
 */
package br.com.melrevia.androidapp.analytics.tracker.firebase;

import android.content.Context;
import android.os.Bundle;

import br.com.melrevia.androidapp.analytics.tracker.EventData;
import br.com.melrevia.androidapp.analytics.tracker.firebase.setup.CustomFirebaseEventData;
import br.com.melrevia.androidapp.analytics.tracker.firebase.setup.EcommerceFirebaseEventData;
import br.com.melrevia.androidapp.analytics.tracker.firebase.setup.FirebaseDataSender;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Lead;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEventTracker {

    public static void sendCustomEvent(Context context, String eventName, Bundle bundle) {
        if (context != null) {
            EventData data = new CustomFirebaseEventData(eventName, bundle);
            sendEvent(FirebaseAnalytics.getInstance(context), data);
        }
    }

    /**
     * Only the purchase event passes the lead and the three flags, forwarded unchanged into the
     * event data; the other ecommerce methods use the two-argument constructor.
     */
    public static void sendPurchaseEvent(Context context, Deal deal, Lead lead,
                                         boolean withFinancing, boolean fromListDeal, boolean fromNewFlowSearch) {
        if (context != null) {
            EventData data = new EcommerceFirebaseEventData(deal, lead,
                    withFinancing, fromListDeal, fromNewFlowSearch, FirebaseAnalytics.Event.PURCHASE);
            sendEvent(FirebaseAnalytics.getInstance(context), data);
        }
    }

    public static void sendViewItemEvent(Context context, Deal deal) {
        if (context != null) {
            EventData data = new EcommerceFirebaseEventData(deal, FirebaseAnalytics.Event.VIEW_ITEM);
            sendEvent(FirebaseAnalytics.getInstance(context), data);
        }
    }

    public static void sendAddToWishlistEvent(Context context, Deal deal) {
        if (context != null) {
            EventData data = new EcommerceFirebaseEventData(deal, FirebaseAnalytics.Event.ADD_TO_WISHLIST);
            sendEvent(FirebaseAnalytics.getInstance(context), data);
        }
    }

    /**
     * A new FirebaseDataSender is made for every event, so nothing carries over between calls,
     * while FirebaseAnalytics.getInstance returns the same shared instance each time.
     */
    private static void sendEvent(FirebaseAnalytics instance, EventData data) {
        FirebaseDataSender sender = new FirebaseDataSender(instance);
        sender.sendEvent(data);
    }

}
