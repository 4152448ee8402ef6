package br.com.melrevia.androidapp.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

/**
 * Small device and window helpers.
 */
public class AppUtils {

    public static void changeStatusBarColor(Window window, int color) {
        if (window != null) {
            window.setStatusBarColor(color);
        }
    }

    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isARMArchitecture() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.startsWith("arm")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the listeners of the view tree under viewId and unhooks its backgrounds from their
     * views, so a finished activity keeps no references alive. The backgrounds stay set: views
     * such as SwipeRefreshLayout's spinner still use theirs when they are detached.
     */
    public static void unbindReferences(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view != null) {
            unbindViewReferences(view);
        }
    }

    private static void unbindViewReferences(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (!(view instanceof AdapterView)) {
            view.setOnClickListener(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindViewReferences(group.getChildAt(i));
            }
        }
    }
}
