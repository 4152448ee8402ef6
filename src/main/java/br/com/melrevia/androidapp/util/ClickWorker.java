package br.com.melrevia.androidapp.util;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewConfiguration;

/**
 * Performs a click after the pressed state has had time to show.
 */
public class ClickWorker {

    public interface OnPerformClickListener {
        void onPerformClick();
    }

    public static void performClick(final OnPerformClickListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onPerformClick();
            }
        }, ViewConfiguration.getPressedStateDuration());
    }
}
