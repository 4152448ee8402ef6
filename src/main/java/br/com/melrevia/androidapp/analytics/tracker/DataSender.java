/*
 * Contract for delivering a single EventData to some destination.
 */
package br.com.melrevia.androidapp.analytics.tracker;

public interface DataSender {

    void sendEvent(EventData data);
}
