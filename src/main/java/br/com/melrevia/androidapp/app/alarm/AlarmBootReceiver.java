package br.com.melrevia.androidapp.app.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.melrevia.androidapp.app.alarm.helper.AlarmHelper;

/**
 * A reboot clears AlarmManager: this sets the Feirão alarm again once the device has booted.
 */
public class AlarmBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new AlarmHelper.Builder(context).setTriggerTimeInMillis(System.currentTimeMillis()).schedule();
        }
    }
}
