/*
 * Forwards tracker calls to the FirebaseAnalytics instance given at construction. sendEvent logs
 * any EventData by asking it for its name and parameters, and the user property, user id and
 * default parameter methods pass their arguments straight through.
 */
package br.com.melrevia.androidapp.analytics.tracker.firebase.setup;

import android.os.Bundle;

import br.com.melrevia.androidapp.analytics.tracker.DataSender;
import br.com.melrevia.androidapp.analytics.tracker.EventData;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Generic class to send data to Firebase analytics based on developer information
 */
public class FirebaseDataSender implements DataSender {

    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseDataSender(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void sendEvent(EventData eventData) {
        // getParameters is called on every send, so EcommerceFirebaseEventData rebuilds its bundle
        // each time an event goes out.
        firebaseAnalytics.logEvent(eventData.getName(), eventData.getParameters());
    }

    public void setUserProperty(String name, String value) {
        firebaseAnalytics.setUserProperty(name, value);
    }

    public void setUserId(String id) {
        firebaseAnalytics.setUserId(id);
    }

    public void setDefaultEventParameters(Bundle bundle) {
        firebaseAnalytics.setDefaultEventParameters(bundle);
    }
}
