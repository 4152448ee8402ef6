/*
 * Receives Firebase Cloud Messaging events. A new token is registered through
 * RegistrationIntentService. Incoming data messages are copied into a Bundle and routed by their
 * keys: a voucher payload is parsed, saved with an extended expiry, tracked and announced. A
 * payload with an image and a message shows an image notification. Other payloads are ignored.
 */
package br.com.melrevia.androidapp.app.fcm;

import android.graphics.Bitmap;
import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.database.FinancingVoucher;
import br.com.melrevia.androidapp.app.database.helper.FinancingVoucherHelper;
import br.com.melrevia.androidapp.net.NetworkUtils;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.NotificationHelper;
import br.com.melrevia.data.local.PreferencesHelper;

import com.adjust.sdk.Adjust;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

public class FirebaseListenerMessageService extends FirebaseMessagingService {

    private static final String KEY_VOUCHER = "voucher";
    private static final String KEY_IMAGE_URL = "image_url";
    private static final String KEY_MESSAGE = "message";
    private static final String NOTIFICATION_TITLE = "melreVia";

    /**
     * Passing true makes RegistrationIntentService also store the token locally and report it to
     * the trackers, not only to the server.
     */
    @Override
    public void onNewToken(String token) {
        try {
            Adjust.setPushToken(token, this);

            RegistrationIntentService.registerToken(this, token, true);

        } catch (Exception e) {
            // On any failure the registerGCMId flag is cleared. A successful server registration
            // later sets it back to true.
            LogUtil.logError(this, e.getMessage());
            new PreferencesHelper(this).getEditPrefs()
                    .putBoolean("registerGCMId", false)
                    .commit();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message without a data map produces nothing.
        final Map<String, String> data = remoteMessage.getData();
        if (data != null)
            checkWhatMessageWasReceived(data);
    }

    private void checkWhatMessageWasReceived(Map<String, String> data) {

        Bundle extras = toBundle(data);

        // A voucher key takes precedence. An image notification needs both the image URL and the
        // message, so an image without text is dropped.
        if (extras.containsKey(KEY_VOUCHER))
            showVoucherNotification(extras);
        else if (extras.containsKey(KEY_IMAGE_URL) && extras.containsKey(KEY_MESSAGE))
            showImageNotification(extras);

    }

    private void showImageNotification(Bundle extras) {
        // If the image cannot be fetched and the bitmap is null, no notification is shown at all.
        Bitmap imgURLBitmap = NetworkUtils.getBitmapfromUrl(extras.getString(KEY_IMAGE_URL));
        if (imgURLBitmap != null) {
            String message = extras.getString(KEY_MESSAGE);
            NotificationHelper.buildImageNotification(this, imgURLBitmap, NOTIFICATION_TITLE, message);
        }
    }

    private void showVoucherNotification(Bundle extras) {
        String voucherJson = extras.getString(KEY_VOUCHER);
        // A missing or empty voucher string skips parsing, storage, tracking and the notification
        // together.
        if (voucherJson != null && !voucherJson.isEmpty()) {
            FinancingVoucher voucher = new Gson().fromJson(voucherJson, FinancingVoucher.class);
            // The expiry is extended before saving, so the stored voucher already carries the
            // later date.
            FinancingVoucherHelper.add10DaysToExpirationDate(voucher);
            FinancingVoucherHelper.add(voucher);

            sendEvent();
            showNotification();
        }
    }

    /**
     * Every data entry is copied as a string value under the same key.
     */
    private Bundle toBundle(Map<String, String> dataMap) {
        Bundle bundle = new Bundle();
        for (String key : dataMap.keySet()) {
            bundle.putString(key, dataMap.get(key));
        }
        return bundle;
    }

    private void showNotification() {
        String message = getResources().getString(R.string.financing_voucher_approved_notification_message);
        String title = getResources().getString(R.string.financing_coupon_notification_title);
        NotificationHelper.buildVoucherNotification(this, title, message);
    }

    private void sendEvent() {
        // The event is sent without extra properties.
        Map<String, Object> properties = null;
        MelreViaTracker.sendEvent(properties, this, MelreViaTracker.Event.VOUCHER_NOTIFICATION_APPEAR);
    }
}
