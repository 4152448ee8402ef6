/*
 * Delivers an FCM token to the backend on a worker thread. registerToken packs the token and a
 * refresh flag into an intent for this service. When the flag is set, the service first stores the
 * token locally and passes it to the analytics and Facebook trackers. The server call needs a user
 * email and sets the registerGCMId preference once the server confirms.
 */
package br.com.melrevia.androidapp.app.fcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.MobilePushRegistration;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.InteractionServices;
import br.com.melrevia.androidapp.util.AppUtils;
import br.com.melrevia.data.local.PreferencesHelper;

import com.facebook.appevents.AppEventsLogger;

import retrofit2.Response;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegistrationIntentService";

    /**
     * startService can throw IllegalStateException when the app may not start background services.
     * Here it is only printed, so that token is not sent.
     */
    public static void registerToken(Context context, String fcmToken, boolean refreshAllPlayers) {
        try {
            Intent intent = new Intent(context, RegistrationIntentService.class);
            intent.putExtra("token", fcmToken);
            intent.putExtra("key_refresh_all_players", refreshAllPlayers);
            context.startService(intent);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without a token extra are ignored.
        if (intent != null && intent.hasExtra("token")) {
            String fcmToken = intent.getStringExtra("token");
            // It defaults to false, so an intent that lacks the flag only contacts the server.
            boolean refreshAllPlayers = intent.getBooleanExtra("key_refresh_all_players", false);

            if (refreshAllPlayers) {
                FcmRegistrationIdUtil.storeRegistrationId(RegistrationIntentService.this, fcmToken);
                // The id is stored before this call, so the tracker can read it from preferences.
                MelreViaTracker.setPushRegistrationId(this.getApplicationContext());
                AppEventsLogger.setPushNotificationsRegistrationId(fcmToken);
            }

            // Send the token registrationId to the 3rd party server side to persist
            sendRegistrationToServer(fcmToken);
        }
    }

    /**
     * Nothing is sent when no email is known or the service client is unavailable, and
     * registerGCMId stays as it was.
     */
    private void sendRegistrationToServer(final String token) {
        String email = getEmail();
        if (email != null) {
            final String deviceID = AppUtils.getDeviceID(this);
            MobilePushRegistration registration = new MobilePushRegistration(token, deviceID, email);
            InteractionServices interactionServices = RestServices.getInteractionServices();
            if (interactionServices != null) {
                interactionServices.registerPushDevice(registration).enqueue(new CustomCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response, Response serverResponse) {
                        // Only an explicit true marks the device as registered. A false result, a
                        // null result or an error leaves the flag untouched.
                        if (response != null && response) {
                            new PreferencesHelper(RegistrationIntentService.this).getEditPrefs()
                                    .putBoolean("registerGCMId", true)
                                    .commit();
                        }
                    }

                    @Override
                    public void onError(ErrorResponse error) {

                    }
                });
            }
        }
    }

    /**
     * The email of the in-memory user comes first, then the one saved in encrypted preferences,
     * else null. For example, no user info and a saved email gives the saved email.
     */
    private String getEmail() {
        UserInfo userInfo = AppSingleton.getInstance(this).getUserInfo();
        SharedPreferences prefs = new PreferencesHelper(this).getEncryptedPrefs();
        String savedEmail = prefs.getString("user_email_saved", null);

        String email = null;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
            email = userInfo.getEmail();
        } else if (!TextUtils.isEmpty(savedEmail)) {
            email = savedEmail;
        }
        return email;
    }
}
