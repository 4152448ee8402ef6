/*
 * Starts AlarmFeiraoService when the alarm broadcast arrives, using startWakefulService, which
 * holds a wake lock until the service completes the intent.
 */
package br.com.melrevia.androidapp.app.alarm;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class AlarmReceiver extends WakefulBroadcastReceiver {

    public static final int REQUEST_CODE = 12345;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent i = new Intent(context, AlarmFeiraoService.class);
            startWakefulService(context, i);
        } catch (IllegalStateException e) {
            // A refused service start is only logged, and the broadcast ends without starting the
            // service.
            e.printStackTrace();
        }
    }
}
