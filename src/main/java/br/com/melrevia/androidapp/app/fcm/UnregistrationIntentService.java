/*
 * Asks the backend to unregister the stored push id, then deletes the local copy once the server
 * reports success.
 */
package br.com.melrevia.androidapp.app.fcm;

import android.app.IntentService;
import android.content.Intent;

import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.InteractionServices;
import br.com.melrevia.data.local.PreferencesHelper;

import retrofit2.Response;

public class UnregistrationIntentService extends IntentService {

    private static final String TAG = "UnregistrationIntentService";

    public UnregistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The lock covers only reading the id and enqueuing the call, not the callback that runs
        // later.
        synchronized (TAG) {
            // The stored id itself is sent, whatever the refresh flag says.
            String registrationId = new PreferencesHelper(this).getPrefs().getString("regId", "");
            InteractionServices interactionServices = RestServices.getInteractionServices();

            interactionServices.unregisterPushDevice(registrationId).enqueue(new CustomCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean response, Response serverResponse) {
                    // The local id is removed on any success callback, whatever the Boolean says.
                    // On error it is kept.
                    FcmRegistrationIdUtil.removeRegistrationId(UnregistrationIntentService.this);
                }

                @Override
                public void onError(ErrorResponse error) {

                }
            });
        }
    }
}
