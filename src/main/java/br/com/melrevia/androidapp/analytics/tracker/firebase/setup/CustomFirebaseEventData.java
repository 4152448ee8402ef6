/*
 * Wraps an event name and a parameter Bundle that the caller has already built as EventData, and
 * returns both unchanged so a sender can log the event as is.
 */
package br.com.melrevia.androidapp.analytics.tracker.firebase.setup;

import android.os.Bundle;

import br.com.melrevia.androidapp.analytics.tracker.EventData;

/**
 * Define estructre to send EventData object to Firebase
 */
public class CustomFirebaseEventData implements EventData{

    private final String eventName;

    private final Bundle params;

    public CustomFirebaseEventData(String eventName, Bundle params) {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public Bundle getParameters() {
        return params;
    }

    @Override
    public String getName() {
        return eventName;
    }
}
