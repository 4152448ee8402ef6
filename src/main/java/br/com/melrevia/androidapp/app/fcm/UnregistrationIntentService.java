package br.com.melrevia.androidapp.app.fcm;

import android.app.IntentService;
import android.content.Intent;

import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.InteractionServices;

import retrofit2.Response;

public class UnregistrationIntentService extends IntentService {

    private static final String TAG = "UnregistrationIntentService";

    public UnregistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Locking on the constant serializes handling, but only up to the enqueue. The network
        // calls themselves may overlap.
        synchronized (TAG) {
            // If the refresh flag is still set, this returns "" and clears the flag, and "" is the
            // id sent.
            String registrationId = FcmRegistrationIdUtil.getRegistrationId(this);
            InteractionServices interactionServices = RestServices.getInteractionServices();

            interactionServices.unregisterPushDevice(registrationId).enqueue(new CustomCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean response, Response serverResponse) {
                    // The stored id is removed on any success callback, whatever Boolean the
                    // server returned.
                    FcmRegistrationIdUtil.removeRegistrationId(UnregistrationIntentService.this);
                }

                @Override
                public void onError(ErrorResponse error) {

                }
            });
        }
    }
}
