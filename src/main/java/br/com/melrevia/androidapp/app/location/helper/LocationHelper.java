/*
 * Works out which location mode applies from saved preferences and the app-wide singleton,
 * supplies the default search radius, measures the distance between two points, and broadcasts a
 * regional filter inside the app. getLocationMode calls getDefaultLocationRadius before it reads
 * any radius. On its first run, that call clears the saved radii, so those reads then fall back to
 * the configured default. State is shared through the preferences returned by PreferencesHelper
 * and through AppSingleton.
 */
package br.com.melrevia.androidapp.app.location.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.enums.LocationMode;
import br.com.melrevia.androidapp.model.enums.LocationScope;
import br.com.melrevia.androidapp.ui.helper.FilterHelper;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Map;

public class LocationHelper {

    /**
     * Builds a new LocationMode on each call and copies only the fields that the chosen branch
     * needs; the rest keep whatever LocationMode starts with.
     */
    public static LocationMode getLocationMode(Context context) {
        final SharedPreferences prefs = new PreferencesHelper(context).getPrefs();
        final LatLng currentLocation = AppSingleton.getInstance(context.getApplicationContext()).getCurrentLocation();
        final int defaultLocationRadius = LocationHelper.getDefaultLocationRadius(context);
        LocationMode locationMode = new LocationMode();

        // Without a saved "chosen_scope", the scope falls back to CITY's int value, which is then
        // mapped back through LocationScope.valueOf.
        locationMode.setScope(LocationScope.valueOf(prefs.getInt("chosen_scope", LocationScope.CITY.getValue())));

        // Branch order sets precedence. Current location needs both the preference and a fix held
        // by the singleton. After that come a nonzero city id, a saved CEP, a saved state id,
        // COUNTRY scope, and the "has_location" flag, with UNKNOWN last. For example, with
        // chosen_city 0, a CEP saved and a state id saved, the mode is CEP and the state is
        // ignored.
        if (prefs.getBoolean("current_location", false) && currentLocation != null) {
            locationMode.setLocationModeEnum(LocationMode.LocationModeEnum.CURRENT_LOCATION);
            locationMode.setRadius(prefs.getInt("point_radius", defaultLocationRadius));
            locationMode.setCurrentLocation(currentLocation);
        } else if (prefs.getInt("chosen_city", 0) != 0) {
            // A city id of 0 means no city is saved, which is why the branch above tests against
            // 0.
            locationMode.setLocationModeEnum(LocationMode.LocationModeEnum.CITY);
            locationMode.setState(prefs.getString("chosen_state_id", ""));
            locationMode.setCity(prefs.getInt("chosen_city", 0));
            locationMode.setRadius(prefs.getInt("city_radius", defaultLocationRadius));
            locationMode.setCityDescription(prefs.getString("chosen_city_description",""));
        } else if (prefs.getString("cep",null) != null) {
            locationMode.setLocationModeEnum(LocationMode.LocationModeEnum.CEP);
            locationMode.setCep(prefs.getString("cep",null));
            locationMode.setRadius(prefs.getInt("cep_radius", defaultLocationRadius));
        } else if (prefs.getString("chosen_state_id",null) != null) {
            locationMode.setLocationModeEnum(LocationMode.LocationModeEnum.STATE);
            locationMode.setState(prefs.getString("chosen_state_id", ""));
        } else if (locationMode.getScope() == LocationScope.COUNTRY) {
            locationMode.setLocationModeEnum(LocationMode.LocationModeEnum.COUNTRY);
        } else if (prefs.getBoolean("has_location", false)) {
            locationMode.setLocationModeEnum(LocationMode.LocationModeEnum.UNKNOWN_CURRENT_LOCATION);
        } else {
            locationMode.setLocationModeEnum(LocationMode.LocationModeEnum.UNKNOWN);
        }

        return locationMode;
    }

    public static float distanceBetween(Location loc1, Location loc2) {
        // Android's Location.distanceTo gives the distance in meters, using loc2 as the target.
        return loc1.distanceTo(loc2);
    }

    /**
     * Raio padrão de alcance vindo da configuração; 50 em caso de erro.
     * Na primeira chamada limpa os raios salvos.
     */
    public static int getDefaultLocationRadius(Context context) {

        try {
            final SharedPreferences prefs = new PreferencesHelper(context).getPrefs();
            // "refresh_radius" reads as true until it is first written, so this clean-up runs once
            // per install. After it, the getInt calls in getLocationMode get defaultLocationRadius
            // until the user saves a new radius. apply() updates the in-memory preferences at once
            // and writes to disk in the background.
            if (prefs.getBoolean("refresh_radius", true)) {
                prefs.edit().remove("city_radius").remove("cep_radius").remove("point_radius").putBoolean("refresh_radius", false).apply();
            }

            AppSingleton appSingleton = AppSingleton.getInstance(context.getApplicationContext());
            return appSingleton.getConfiguration().getDefaultLocationRadius();
        } catch (Exception e) {
            return 50;
        }

    }

    /**
     * Broadcasts the first regional filter of the search results
     * so the location text can be updated.
     */
    public static void sendBroadcastToChangeLocationText(final Context context, SearchResults searchResults) {
        // Only the "regional" category of the categorized filters is used. If there is no map or
        // no such category, nothing is sent.
        Map<String, List<Filter>> filterMap = FilterHelper.getCategorizedFilters(searchResults.getFilters());
        if (filterMap != null) {
            List<Filter> filters = filterMap.get("regional");
            if (filters != null) {
                Filter filter = filters.get(0);

                // Only receivers registered with LocalBroadcastManager for this action string get
                // the intent, and they read the Filter from the "filter" extra.
                Intent intent = new Intent("br.com.melrevia.androidapp.CHANGE_LOCATION_TEXT_TAG");
                intent.putExtra("filter", filter);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }


}
