/*
 * Sends the city the user chose to the analytics profile. runIdentifyUserCity starts the service,
 * which reads the current location mode and sets a city_description profile property only in city
 * mode.
 */
package br.com.melrevia.androidapp.app.location;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.model.enums.LocationMode;

import java.util.HashMap;
import java.util.Map;

public class IdentifyUserCityIntentService extends IntentService {

    public IdentifyUserCityIntentService() {
        super("IdentifyUserCityIntentService");
    }

    /**
     * If the service cannot be started, the error is printed and no property is sent.
     */
    public static void runIdentifyUserCity(Context context) {
        try {
            Intent intent = new Intent(context, IdentifyUserCityIntentService.class);
            context.startService(intent);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LocationMode locationMode = LocationHelper.getLocationMode(this);

        // Only CITY sets the property. Every other mode leaves the profile unchanged.
        switch (locationMode.getLocationModeEnum()) {
            case CITY:
                String cityDescription = locationMode.getCityDescription();
                setCityDescriptionProperty(cityDescription);
                break;
        }
    }

    private void setCityDescriptionProperty(String cityDescription) {
        // The map holds a single entry; a null description is still put and sent as it is.
        Map<String, Object> properties = new HashMap<>();
        properties.put("city_description", cityDescription);
        MelreViaTracker.setProfileProperties(this, properties);
    }
}
