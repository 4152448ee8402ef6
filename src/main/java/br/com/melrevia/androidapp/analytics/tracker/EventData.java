/*
 * Contract for an event: its name plus a Bundle of parameters.
 */
package br.com.melrevia.androidapp.analytics.tracker;

import android.os.Bundle;

public interface EventData {

    String getName();

    Bundle getParameters();
}
