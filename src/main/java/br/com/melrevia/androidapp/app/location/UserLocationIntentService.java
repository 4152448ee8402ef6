/*
 * Gets the device location once per intent and records it. onHandleIntent loads the preferences
 * and starts the location client with the shared listener. When a position arrives, it is stored
 * in AppSingleton and two preference flags are written. In current-location mode, a search request
 * then runs, and its filters are broadcast so the location text can be updated.
 */
package br.com.melrevia.androidapp.app.location;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.app.location.helper.LocationManager;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.enums.LocationMode;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.android.gms.maps.model.LatLng;

import retrofit2.Response;

public class UserLocationIntentService extends IntentService {

    /**
     * It is assigned in onHandleIntent before the client starts, so the listener that writes
     * preferences can rely on it being set.
     */
    private SharedPreferences mPrefs;

    public UserLocationIntentService() {
        super("UserLocationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mPrefs = new PreferencesHelper(this).getPrefs();
        LocationManager.Builder builder = new LocationManager.Builder(this, onLocationListener);
        builder.startClient();
    }

    /**
     * The LatLng in AppSingleton replaces any earlier position, while the saved city, state and
     * CEP are only read.
     */
    private void putLocationInMemory(Location location) {
        AppSingleton.getInstance(getApplicationContext())
                .setCurrentLocation(new LatLng(location.getLatitude(), location.getLongitude()));

        SharedPreferences.Editor editor = mPrefs.edit();

        String b2wCity = mPrefs.getString("chosen_city_description", null);
        String b2wState = mPrefs.getString("chosen_state_description", null);
        String cep = mPrefs.getString("cep", null);

        // Sem cidade, estado ou cep salvos, marca no SharedPreferences que deve usar a localização atual
        if (b2wCity == null && cep == null && b2wState == null) {
            editor.putBoolean("current_location", true);
        } else {
            editor.putBoolean("current_location", false);
        }
        // apply() writes current_location and has_location together, asynchronously.
        editor.putBoolean("has_location", true).apply();
    }

    /**
     * A connection failure or timeout writes nothing and starts no search, so has_location keeps
     * its previous value.
     */
    private LocationManager.OnLocationListener onLocationListener = new LocationManager.OnLocationListener() {
        @Override
        public void onGetLocation(Location location) {
            putLocationInMemory(location);
            runSopToGetLocationDescription();
        }

        @Override
        public void onConnectionFailed() {

        }

        @Override
        public void onTimeout() {

        }
    };


    private void runSopToGetLocationDescription() {
        // The mode is read after the flags are written, so it may reflect the current_location
        // value just saved.
        LocationMode locationMode = LocationHelper.getLocationMode(this);

        switch (locationMode.getLocationModeEnum()) {
            case CURRENT_LOCATION:
                // The search options are built from the location data in context, which includes
                // the position just stored.
                String options = new SearchOptionBuilder().addLocation(this).build();

                SearchServices searchServices = RestServices.getSearchServices();
                if (searchServices != null) {
                    // The request is skipped if the search client is unavailable. Errors are
                    // ignored, so the location text stays as it was.
                    searchServices.getDeals(options, 0, 0, 1).enqueue(new CustomCallback<SearchResults>() {
                        @Override
                        public void onSuccess(SearchResults response, Response serverResponse) {
                            // Only a response that has filters triggers the broadcast.
                            if (response != null && response.getFilters() != null) {
                                LocationHelper.sendBroadcastToChangeLocationText(UserLocationIntentService.this, response);
                            }
                        }

                        @Override
                        public void onError(ErrorResponse error) {

                        }
                    });
                }
        }
    }
}
