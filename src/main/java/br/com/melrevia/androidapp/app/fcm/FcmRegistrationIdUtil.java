/*
 * Keeps the FCM registration id in the app's shared preferences and fetches the current Firebase
 * token so it can be registered. Stored ids are read through a one-shot refresh flag, and fetched
 * tokens are handed to RegistrationIntentService.
 */
package br.com.melrevia.androidapp.app.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class FcmRegistrationIdUtil {

    /**
     * Returns "" whenever a refresh is pending or nothing is stored, so callers treat that as "not
     * registered".
     */
    public static String getRegistrationId(Context context) {
        final SharedPreferences prefs = new PreferencesHelper(context).getPrefs();
        // The flag defaults to true, so the first read on a fresh install reports no id. Clearing
        // it means the next read returns the stored id. For example, a stored "abc" yields "",
        // then "abc".
        boolean refreshRegistration = prefs.getBoolean("refresh_fcm_token", true);
        String registrationId = prefs.getString("regId", "");
        if (registrationId.isEmpty() || refreshRegistration) {
            LogUtil.logInfo(context, "Registration not found.");
            prefs.edit().putBoolean("refresh_fcm_token", false).apply();
            return "";
        }
        return registrationId;
    }

    /**
     * commit() writes synchronously, so the id is on disk before the caller continues.
     */
    public static void storeRegistrationId(Context context, String regId) {
        new PreferencesHelper(context).getEditPrefs()
                .putString("regId", regId)
                .commit();
    }

    public static void removeRegistrationId(Context context) {
        new PreferencesHelper(context).getEditPrefs().remove("regId").commit();
    }

    /**
     * The result arrives later through the listener; a failed task only logs, and exceptions from
     * starting the request are dropped.
     */
    public static void getAndSaveFcmToken(final Context context, final boolean refreshAllPlayers) {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        Log.e("FCM_TOKEN", "Não foi possível resgatar o token");
                        return;
                    }
                    String fcmToken = task.getResult();
                    RegistrationIntentService.registerToken(context, fcmToken, refreshAllPlayers);
                }
            });
        } catch (Exception ignored) {
        }
    }
}
