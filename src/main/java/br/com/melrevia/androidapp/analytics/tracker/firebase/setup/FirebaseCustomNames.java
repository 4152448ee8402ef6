/*
 * Groups custom Firebase names. Param holds parameter keys used beside FirebaseAnalytics.Param,
 * such as FLOW in purchase bundles, and Event holds custom event names.
 */
package br.com.melrevia.androidapp.analytics.tracker.firebase.setup;

public class FirebaseCustomNames {

    public class Param {
        public static final String LOCATION = "location";
        public static final String TEXT = "text";
        public static final String YEAR = "year";
        public static final String EMAIL_HASH = "email_hash";
        public static final String FLOW = "flow";
    }

    public class Event {
        public static final String FINANCING_START = "financing_start";
    }
}
