/*
 * Asks GoogleApiAvailability whether Play services can run and returns true only on SUCCESS. On
 * any other result it returns false, first showing the library's error dialog if the user can
 * resolve the problem and the activity isn't finishing.
 */
package br.com.melrevia.androidapp.util;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Checks that Google Play services can run; when the user can fix it, shows the fixing dialog.
 */
public class GooglePlayServicesHelper {

    /**
     * The request code the error dialog's resolution hands back to the activity's
     * onActivityResult.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int resultCode = availability.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            // No dialog is shown for a finishing activity, since that activity is about to lose
            // its window.
            if (availability.isUserResolvableError(resultCode) && !activity.isFinishing()) {
                availability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }
}
