/*
 * Holds string keys for Firebase events; LOCATION, TEXT, YEAR and EMAIL_HASH have the same text as
 * FirebaseCustomNames.Param.
 */
package br.com.melrevia.androidapp.analytics.tracker.firebase.setup;

public class FirebaseConstantValues {

    public static final String LOCATION = "location";
    public static final String TEXT = "text";
    public static final String YEAR = "year";
    public static final String FINANCING_FLOW = "financing";
    public static final String EMAIL_HASH = "email_hash";
}
