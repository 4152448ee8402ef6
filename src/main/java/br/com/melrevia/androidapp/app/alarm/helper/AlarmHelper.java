/*
 * Schedules a one-off RTC_WAKEUP alarm that broadcasts to AlarmReceiver at a wall-clock time in
 * milliseconds, using a builder. The constructor takes a context, setTriggerTimeInMillis sets the
 * time, and schedule registers the alarm. If the time is never set, it stays 0, a moment already
 * past, so the alarm fires straight away. schedule also enables the AlarmBootReceiver component.
 */
package br.com.melrevia.androidapp.app.alarm.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import br.com.melrevia.androidapp.app.alarm.AlarmBootReceiver;
import br.com.melrevia.androidapp.app.alarm.AlarmReceiver;

public class AlarmHelper {

    public static class Builder {

        private Context mContext;
        private long mTriggerTimeInMillis;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTriggerTimeInMillis(long timeInMillis) {
            this.mTriggerTimeInMillis = timeInMillis;
            return this;
        }

        public void schedule() {
            Intent notificationIntent = new Intent(mContext, AlarmReceiver.class);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 and later require a mutability flag on every PendingIntent.
                pendingIntent = PendingIntent.getBroadcast(
                    mContext, AlarmReceiver.REQUEST_CODE, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                );
            } else {
                pendingIntent = PendingIntent.getBroadcast(
                    mContext, AlarmReceiver.REQUEST_CODE, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                );
            }

            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            // Both branches use the same request code and intent, so a later schedule call gets a
            // matching PendingIntent and replaces the earlier alarm instead of adding a second
            // one.
            alarmManager.set(AlarmManager.RTC_WAKEUP, mTriggerTimeInMillis, pendingIntent);

            // After a reboot, the AlarmManager is reset, so we must enable and set the alarm again
            // to garantee it is re-scheduled
            ComponentName receiver = new ComponentName(mContext, AlarmBootReceiver.class);
            PackageManager pm = mContext.getPackageManager();
            // DONT_KILL_APP keeps the running process alive while the component state changes.
            pm.setComponentEnabledSetting(
                    receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
