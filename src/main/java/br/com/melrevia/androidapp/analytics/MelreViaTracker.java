/*
 * Routes the app's analytics to three destinations through static methods. The Event enum pairs
 * each user action with a Category and an action string, and sendEvent turns an Event plus its
 * parameters into one Firebase custom event, and into one Adjust event when a token exists. The GA
 * methods build hit maps that start from gaHit and go through sendGAHit to the Application's
 * APP_TRACKER, so they send nothing unless the Application is a MelreViaBaseApplication.
 * User-level state (the Firebase user ID, user properties and the Adjust push token) is written to
 * the SDKs' shared instances rather than passed with each event.
 */
package br.com.melrevia.androidapp.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.app.fcm.FcmRegistrationIdUtil;
import br.com.melrevia.androidapp.analytics.tracker.firebase.FirebaseEventTracker;
import br.com.melrevia.androidapp.model.UserInfo;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app's analytics facade: each event goes to Firebase Analytics (named after the event, with
 * its category, action and labels), to Adjust when the event has an Adjust token, and GA events
 * to the application's tracker.
 */
public class MelreViaTracker {

    /**
     * Display names sent as the Firebase "category" parameter; the two Conversion values set lead
     * and financing events apart from plain App usage.
     */
    public enum Category {
        APP("App"),
        CONVERSION_LEAD("Conversion lead"),
        CONVERSION_FINANCING("Conversion financing");

        private final String name;

        Category(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Each constant's lowercased name becomes the Firebase event name, while its action string
     * goes in the "action" parameter. Several constants share one action (OPEN_SEARCH and
     * ADVANCED_SEARCH_BUTTON both use ActionTracker.ADVANCED_SEARCH), so only the event name tells
     * them apart, and renaming a constant renames the event reported.
     */
    public enum Event {
        ADD_TO_WISHLIST(Category.APP, ActionTracker.FIREBASE_ADD_TO_WISHLIST),
        ADVANCED_SEARCH_BUTTON(Category.APP, ActionTracker.ADVANCED_SEARCH),
        BUTTON_NEW_LANDING_SALE(Category.APP, ActionTracker.LANDING_SALE_BUTTON),
        CONTACT_US_MENU(Category.APP, ActionTracker.CONTACT_US),
        DEALS_EMPTY_SEARCH(Category.APP, ActionTracker.DEAL_EMPTY_SEARCH),
        DEALS_FILTER_MENU(Category.APP, ActionTracker.DEAL_FILTER_LIST),
        DEALS_FILTER_ORDER_INVENTORY(Category.APP, ActionTracker.DEAL_CHANGE_ORDER_INVENTORY),
        DEALS_FILTER_ORDER_LIST(Category.APP, ActionTracker.DEAL_CHANGE_ORDER_LIST),
        DEALS_LIST(Category.APP, ActionTracker.DEALS_LIST),
        DEAL_CHOSEN_PLAN_SALE(Category.APP, ActionTracker.DEAL_CHOSEN_PLAN),
        DEAL_CREATION_SALE(Category.APP, ActionTracker.DEAL_CREATION),
        DEAL_DETAILS_TECH_SPEC(Category.APP, ActionTracker.VIEW_MODEL),
        DEAL_PAYMENT_SALE(Category.APP, ActionTracker.DEAL_PAYMENT),
        DEAL_USER_UPDATED_SALE(Category.APP, ActionTracker.DEAL_USER_UPDATED),
        FEIRAO_DEAL_DETAIL(Category.APP, ActionTracker.FEIRAO_DEAL_DETAIL),
        FEIRAO_DEAL_LIST_BANNER(Category.APP, ActionTracker.FEIRAO_DEAL_LIST),
        FEIRAO_HOME_FILTER_CITY(Category.APP, ActionTracker.FEIRAO_HOME_CITY),
        FEIRAO_HOME_HOTSITE(Category.APP, ActionTracker.FEIRAO_HOME_HOTSITE),
        FEIRAO_OPEN_SEARCH(Category.APP, ActionTracker.FEIRAO_HOME_CONTENT),
        /**
         * The only event in the financing conversion category; it is reported as
         * financing_deal_details with category "Conversion financing".
         */
        FINANCING_DEAL_DETAILS(Category.CONVERSION_FINANCING, ActionTracker.FINANCING),
        FINANCING_SIMULATION_RESULT(Category.APP, ActionTracker.FINANCING_SIMULATION_RESULT),
        FINISH_ONBOARDING_BUTTON(Category.APP, ActionTracker.FINISH_ONBOARDING_BUTTON),
        FIPE_LAST_FIPES_SEEN(Category.APP, ActionTracker.LAST_FIPES_SEEN),
        /**
         * GENERATE_LEAD and LEAD_DEAL_DETAILS are the two events in the Conversion lead category.
         */
        GENERATE_LEAD(Category.CONVERSION_LEAD, ActionTracker.FIREBASE_GENERATED_LEAD),
        HOME_CATEGORIES(Category.APP, ActionTracker.CATEGORIES),
        HOME_CPO(Category.APP, ActionTracker.CPO),
        HOME_FINANCING_SIMULATION_BANNER(Category.APP, ActionTracker.TABBAR_FINANCING_SIMULATION),
        HOME_LAST_DEALS_SEEN(Category.APP, ActionTracker.LAST_DEALS_SEEN),
        HOME_LAST_SEARCHS(Category.APP, ActionTracker.LAST_SEARCHS_SEEN),
        HOME_MAKES(Category.APP, ActionTracker.KBB_SEE_ALL_MAKES),
        HOME_PRICES(Category.APP, ActionTracker.PRICES),
        HOME_RECOMMENDATION_MODELS(Category.APP, ActionTracker.RECOMMENDATION_MODELS),
        HOME_SEARCH_DEALERS(Category.APP, ActionTracker.SEARCH_DEALERS),
        HOME_TOP_MODELS(Category.APP, ActionTracker.TOP_MODELS),
        HOME_VOICE_SEARCH(Category.APP, ActionTracker.VOICE),
        INVALID_EMAIL(Category.APP, ActionTracker.INVALID_EMAIL_SEEN),
        KBB_FIPE_RESULT(Category.APP, ActionTracker.KBB_FIPE_RESULT),
        KBB_SEE_ALL_MAKES_PRICING_RESULT(Category.APP, ActionTracker.KBB_SEE_ALL_MAKES),
        LANDING_SALE(Category.APP, ActionTracker.LANDING_SALE),
        LEAD_DEAL_DETAILS(Category.CONVERSION_LEAD, ActionTracker.LEAD),
        LOCATION_ONBOARDING_BUTTON(Category.APP, ActionTracker.LOCATION_ONBOARDING_BUTTON),
        MAKERS_LAUNCHES_CATALOG(Category.APP, ActionTracker.MAKERS_LAUNCHES_CLIQUE),
        MENU_BUY_BUTTON(Category.APP, ActionTracker.MENU_BUY),
        MENU_CATALOG_BUTTON(Category.APP, ActionTracker.MENU_CATALOG),
        MENU_FINANCING_SIMULATION_BUTTON(Category.APP, ActionTracker.MENU_FINANCING_SIMULATION),
        MENU_FIPE_BUTTON(Category.APP, ActionTracker.MENU_FIPE),
        MENU_NEWS_BUTTON(Category.APP, ActionTracker.MENU_NEWS),
        MENU_SALE_BUTTON(Category.APP, ActionTracker.MENU_SALE),
        MODAL_LOCATION_FALSE(Category.APP, ActionTracker.MODAL_LOCATION_FALSE),
        MODAL_LOCATION_TRUE(Category.APP, ActionTracker.MODAL_LOCATION_TRUE),
        OPEN_SEARCH(Category.APP, ActionTracker.ADVANCED_SEARCH),
        SERVICE_ORDER(Category.APP, ActionTracker.CONTACT_US),
        SESSION_START_APP(Category.APP, ActionTracker.SESSION_START),
        SKIP_LANDING_SALE(Category.APP, ActionTracker.SKIP_LANDING_SALE),
        SKIP_ONBOARDING_BUTTON(Category.APP, ActionTracker.SKIP_ONBOARDING_BUTTON),
        TABBAR_CATALOG_BUTTON(Category.APP, ActionTracker.TABBAR_CATALOG),
        TABBAR_FIPE_BUTTON(Category.APP, ActionTracker.TABBAR_FIPE),
        TABBAR_SALE_BUTTON(Category.APP, ActionTracker.TABBAR_SALE),
        USER_LOGGED(Category.APP, ActionTracker.USER_LOGGED),
        VIEW_DEAL_DEAL_DETAILS(Category.APP, ActionTracker.VIEW_DEAL),
        VIEW_FINANCING_FORM_DEAL_DETAILS(Category.APP, ActionTracker.VIEW_FINANCING_FORM),
        VIEW_ITEM(Category.APP, ActionTracker.FIREBASE_VIEW_ITEM),
        VIEW_ITEM_LIST(Category.APP, ActionTracker.FIREBASE_VIEW_ITEM_LIST),
        VIEW_LEAD_FORM_DEAL_DETAILS(Category.APP, ActionTracker.VIEW_LEAD_FORM),
        VIEW_MODEL_MODEL_OVERVIEW(Category.APP, ActionTracker.VIEW_MODEL),
        VIEW_PHONE_DEALER_STOCK(Category.APP, ActionTracker.VIEW_PHONE),
        VIEW_PHONE_DEAL_DETAIlS(Category.APP, ActionTracker.VIEW_PHONE),
        VIEW_PRICING_PRICING_DETAIL(Category.APP, ActionTracker.VIEW_PRICING),
        VIEW_SEARCH_RESULTS(Category.APP, ActionTracker.FIREBASE_VIEW_SEARCH_RESULTS),
        VOUCHER_BUTTON_OPENED(Category.APP, ActionTracker.VOUCHER_BUTTON_OPENED),
        VOUCHER_DEEP_LINK_RECEIVED(Category.APP, ActionTracker.VOUCHER_DEEP_LINK_RECEIVED),
        VOUCHER_NOTIFICATION_APPEAR(Category.APP, ActionTracker.VOUCHER_NOTIFICATION_APPEAR),
        VOUCHER_NOTIFICATION_DISMISS(Category.APP, ActionTracker.VOUCHER_NOTIFICATION_DISMISS),
        VOUCHER_NOTIFICATION_OPENED(Category.APP, ActionTracker.VOUCHER_NOTIFICATION_OPENED),
        WANT_TO_ANNOUNCE_LANDING_SALE(Category.APP, ActionTracker.WANT_TO_ANNOUNCE_LANDING_SALE);

        private final Category category;
        private final String action;

        Event(Category category, String action) {
            this.category = category;
            this.action = action;
        }

        public Category getCategory() {
            return category;
        }

        public String getAction() {
            return action;
        }
    }

    /**
     * Ties the analytics user to the logged user, when there is one.
     */
    public static void identify(Context context) {
        UserInfo userInfo = AppSingleton.getInstance(context.getApplicationContext()).getUserInfo();
        // A missing user and a user with no id both give a null userId.
        String userId = userInfo != null && userInfo.getId() != null ? String.valueOf(userInfo.getId()) : null;
        // A null ID clears any user ID set earlier, so calling this again after logout stops tying
        // later events to the previous user.
        FirebaseAnalytics.getInstance(context).setUserId(userId);
    }

    public static void sendEvent(Context context, Event event) {
        // The null Map makes this call resolve to the Map overload; toBundle then yields an empty
        // Bundle, so the event carries only category and action.
        sendEvent(null, context, event);
    }

    /**
     * The labels travel as label_1, label_2… in the order given.
     */
    public static void sendEvent(Context context, Event event, Object... labels) {
        Map<String, Object> params = new HashMap<>();
        // An explicit null array means no labels, not a failure.
        if (labels != null) {
            // Numbering starts at 1: labels ("SP", 3) give label_1 = "SP" and label_2 = 3, which
            // toBundle stores as a string and a long. A null element is put in the map but dropped
            // by toBundle, so its label number is missing from the event.
            for (int i = 0; i < labels.length; i++) {
                params.put("label_" + (i + 1), labels[i]);
            }
        }
        sendEvent(params, context, event);
    }

    public static void sendEvent(Map<String, ?> params, Context context, Event event) {
        // Without a context or an event nothing is sent to Firebase or to Adjust.
        if (context == null || event == null) {
            return;
        }
        Bundle bundle = toBundle(params);
        // category and action are written after the caller's parameters, so they replace any
        // entries with those keys.
        bundle.putString("category", event.getCategory().getName());
        bundle.putString("action", event.getAction());
        FirebaseEventTracker.sendCustomEvent(context, event.name().toLowerCase(Locale.ROOT), bundle);

        // Only events for which AdjustEventTracker returns a token also reach Adjust, with no
        // callback parameters or order ID; the Firebase event goes out first either way.
        String adjustToken = AdjustEventTracker.getAdjustTokenByEvent(event);
        if (adjustToken != null) {
            sendAdjustEvent(adjustToken);
        }
    }

    public static void enableGeneralNotifications(Context context, boolean enabled) {
        // Stored as the string "true" or "false". It is a user property that later Firebase events
        // carry, not an event of its own.
        FirebaseAnalytics.getInstance(context).setUserProperty("general_notifications", String.valueOf(enabled));
    }

    /**
     * Hands the stored push token to the trackers.
     */
    public static void setPushRegistrationId(Context context) {
        String registrationId = FcmRegistrationIdUtil.getRegistrationId(context);
        // Null or empty IDs are skipped so Adjust is not handed a blank token; only Adjust
        // receives the ID here.
        if (registrationId != null && !registrationId.isEmpty()) {
            Adjust.setPushToken(registrationId, context);
        }
    }

    public static void setProfileProperties(Context context, Map<String, ?> properties) {
        // With no context or no map nothing is set; an empty map also sets nothing.
        if (context == null || properties == null) {
            return;
        }
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        for (Map.Entry<String, ?> entry : properties.entrySet()) {
            // Values become strings, so 42 gives "42". A null value is passed on as null, which
            // clears that property in Firebase Analytics.
            analytics.setUserProperty(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
    }

    public static void sendAdjustEvent(String eventToken) {
        sendAdjustEvent(eventToken, null, null);
    }

    public static void sendAdjustEvent(String eventToken, Map<String, String> params) {
        sendAdjustEvent(eventToken, params, null);
    }

    /**
     * The other two overloads land here with null for what they lack. Each map entry becomes an
     * Adjust callback parameter, and the order ID is set only when given.
     */
    public static void sendAdjustEvent(String eventToken, Map<String, String> params, String orderId) {
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                adjustEvent.addCallbackParameter(entry.getKey(), entry.getValue());
            }
        }
        if (orderId != null) {
            adjustEvent.setOrderId(orderId);
        }
        // Sent through the Adjust SDK alone; no Firebase event goes out on this path.
        Adjust.trackEvent(adjustEvent);
    }

    public static void sendEventModule(Context context, String eventName, Bundle params) {
        // Passes the name and Bundle through unchanged. Unlike sendEvent, there is no lowercasing,
        // no category or action, and no Adjust event.
        sendFirebaseEvent(context, eventName, params);
    }

    public static void sendFirebaseEvent(Context context, String eventName, Bundle params) {
        FirebaseEventTracker.sendCustomEvent(context, eventName, params);
    }

    /**
     * With sendParams the map's entries go along with the event.
     */
    public static void sendGAEvent(Activity activity, String category, String action, Map<String, ?> params, boolean sendParams) {
        if (activity == null) {
            return;
        }
        Map<String, String> hit = gaHit(category, action);
        // Entries go in after &t, &ec and &ea, so a key such as "&ea" in params replaces the
        // action; null values become the string "null".
        if (sendParams && params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                hit.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Sent to the activity's Application, and dropped when that is not a
        // MelreViaBaseApplication.
        sendGAHit(activity.getApplication(), hit);
    }

    public static void sendGAEventWithPrice(Application application, String category, String action, long value, String label) {
        Map<String, String> hit = gaHit(category, action);
        // &el and &ev are the GA event label and value fields, so value 45000 travels as "45000".
        // A null application fails the instanceof check in sendGAHit, so nothing is sent.
        hit.put("&el", label);
        hit.put("&ev", String.valueOf(value));
        sendGAHit(application, hit);
    }

    public static void sendGAPageView(Application application, String screenName) {
        // Only a MelreViaBaseApplication has the tracker; any other Application, or null, sends
        // nothing.
        if (!(application instanceof MelreViaBaseApplication)) {
            return;
        }
        Tracker tracker = ((MelreViaBaseApplication) application).getTracker(MelreViaBaseApplication.TrackerName.APP_TRACKER);
        // The screen name is set on the shared tracker, not on this hit, so it stays set for later
        // hits sent through the same tracker, including the GA events above.
        tracker.setScreenName(screenName);
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        tracker.send(hit);
    }

    public static void sendCampaignTracking(Context context, String campaignId, String label, String value, boolean isDefault) {
        if (context == null) {
            return;
        }
        // Campaign hits use the fixed category "Campaign" and the campaign ID as the action.
        // "value" and "default" are plain keys without the & prefix, and isDefault travels as
        // "true" or "false".
        Map<String, String> hit = gaHit("Campaign", campaignId);
        hit.put("&el", label);
        hit.put("value", value);
        hit.put("default", String.valueOf(isDefault));
        // The application context is cast to Application to reach the shared tracker.
        sendGAHit((Application) context.getApplicationContext(), hit);
    }

    /**
     * Returns a new mutable map on each call, so callers can add fields without affecting other
     * hits.
     */
    private static Map<String, String> gaHit(String category, String action) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "event");
        hit.put("&ec", category);
        hit.put("&ea", action);
        return hit;
    }

    private static void sendGAHit(Application application, Map<String, String> hit) {
        // instanceof is false for null, so a null application drops the hit without an error.
        if (application instanceof MelreViaBaseApplication) {
            ((MelreViaBaseApplication) application).getTracker(MelreViaBaseApplication.TrackerName.APP_TRACKER).send(hit);
        }
    }

    private static Bundle toBundle(Map<String, ?> params) {
        Bundle bundle = new Bundle();
        // A null map gives an empty Bundle, which sendEvent then fills with category and action.
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                // int values are widened to long, so 3 is stored as 3L. Every other Number
                // (Double, Float, Short, BigDecimal…) goes in as a double, so Short 5 arrives as
                // 5.0.
                if (value instanceof Long || value instanceof Integer) {
                    bundle.putLong(entry.getKey(), ((Number) value).longValue());
                } else if (value instanceof Number) {
                    bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
                } else if (value != null) {
                    bundle.putString(entry.getKey(), String.valueOf(value));
                }
            }
        }
        return bundle;
    }
}
