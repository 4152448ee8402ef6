package br.com.melrevia.androidapp.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Runs a call on the main thread once no newer call came within the delay (type-ahead): each
 * call cancels the pending one.
 */
public class Delayer<T> {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long delayTime = 500;
    private Runnable pending;

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void call(final Callable<T> callable) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = new Runnable() {
            @Override
            public void run() {
                try {
                    callable.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        handler.postDelayed(pending, delayTime);
    }
}
