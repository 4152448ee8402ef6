/*
 * Writes to Logcat tagged with the simple class name of the given context, such as "MainActivity",
 * or with a fixed tag when the context is null. String.valueOf turns a null message into the text
 * "null", so Log never gets null.
 */
package br.com.melrevia.androidapp.util;

import android.content.Context;
import android.util.Log;

/**
 * Logs under the calling context's class name.
 */
public class LogUtil {

    private static String tag(Context context) {
        return context != null ? context.getClass().getSimpleName() : "MelreVia";
    }

    public static void logError(Context context, String message) {
        Log.e(tag(context), String.valueOf(message));
    }

    public static void logError(Context context, Throwable throwable, String message) {
        Log.e(tag(context), String.valueOf(message), throwable);
    }

    public static void logInfo(Context context, String message) {
        Log.i(tag(context), String.valueOf(message));
    }
}
