/*
 * Turns the app's current location setting into a filter that holds either a "lat,lon" string or a
 * city id, with -1 markers for whichever part is unused.
 */
package br.com.melrevia.androidapp.ui.feirao.model;

import android.content.Context;

import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.model.enums.LocationMode;

import com.google.android.gms.maps.model.LatLng;

public class LocationFilter {

    public static final String LAT_LON_WITHOUT_VALUE = "-1";

    public static final int CITY_WITHOUT_VALUE = -1;

    private String latLon;

    private int cityId;

    public LocationFilter(String latLon, int cityId) {
        this.latLon = latLon;
        this.cityId = cityId;
    }

    public String getLatLon() {
        return latLon;
    }

    public int getCityId() {
        return cityId;
    }

    /**
     * Reads the mode from LocationHelper and fills only the part that mode supplies;
     * locationFilter starts null, so a mode not listed in the switch makes this method return
     * null.
     */
    public static LocationFilter getLocationFilter(Context context) {
        LocationMode locationMode = LocationHelper.getLocationMode(context);
        LocationFilter locationFilter = null;

        switch (locationMode.getLocationModeEnum()) {
            case CURRENT_LOCATION:
                LatLng currentLocation = locationMode.getCurrentLocation();
                // String concatenation of the two doubles builds the value; for example, latitude
                // -23.5 and longitude -46.6 give "-23.5,-46.6".
                String latLon =  currentLocation.latitude + "," + currentLocation.longitude;
                locationFilter = new LocationFilter(latLon, LocationFilter.CITY_WITHOUT_VALUE);
                break;
            case CITY:
                int cityId = locationMode.getCity();
                locationFilter = new LocationFilter(LocationFilter.LAT_LON_WITHOUT_VALUE, cityId);
                break;
            // STATE and COUNTRY fall through to the same filter, with both parts set to their -1
            // markers.
            case STATE:
            case COUNTRY:
                locationFilter = new LocationFilter(LocationFilter.LAT_LON_WITHOUT_VALUE, LocationFilter.CITY_WITHOUT_VALUE);
                break;
        }

        return locationFilter;
    }
}
