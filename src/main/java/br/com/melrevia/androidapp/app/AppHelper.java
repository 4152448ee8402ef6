package br.com.melrevia.androidapp.app;

import android.app.Activity;
import android.content.SharedPreferences;

import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.data.local.PreferencesHelper;

/**
 * melreViaApp helper
 */
public class AppHelper {

    /**
     * Init application things when app starts
     *
     * @param initActivity en la clase que se inicia el app
     */
    public static void init(Activity initActivity) {
        // Services are configured before anything below runs.
        RestServices.setupServices(initActivity);

        AppSingleton appSingleton = AppSingleton.getInstance(initActivity);
        // When no user info is stored, the singleton is given its not-created state.
        if (appSingleton.getUserInfo() == null) {
            appSingleton.setUserInfoNotCreated();
        }

        // Identification runs before the session start event is sent.
        MelreViaTracker.identify(initActivity.getApplicationContext());

        MelreViaTracker.sendEvent(initActivity, MelreViaTracker.Event.SESSION_START_APP);

        enableGeneralNotifications(initActivity);
    }


    private static void enableGeneralNotifications(Activity initActivity) {
        SharedPreferences prefs = new PreferencesHelper(initActivity).getPrefs();
        // A missing flag reads as false, so the first launch, or any launch after preferences are
        // cleared, enables notifications once.
        if (!prefs.getBoolean("first_open_app", false)) {
            //Marco que fue la primera vez y habilito notificaciones
            MelreViaTracker.enableGeneralNotifications(initActivity, true);
            // Stored only after enabling, so later launches skip this block.
            prefs.edit().putBoolean("first_open_app", true).apply();
        }

    }

}
