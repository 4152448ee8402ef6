/*
 * Mutable holder for the user's chosen search area: a mode from the nested enum, a scope, and the
 * CEP, city, radius, state or map coordinates that go with it. Setters store values unchecked and
 * no field depends on another, so nothing here keeps the mode and the filled fields in step.
 */
package br.com.melrevia.androidapp.model.enums;

import com.google.android.gms.maps.model.LatLng;

/**
 * Determines the type of search, whether in the city, state or country
 */

public class LocationMode {

    private LocationModeEnum locationModeEnum;
    private LatLng currentLocation;
    private LocationScope scope;
    private String cep;
    /**
     * City is an int id with its label kept apart in cityDescription; they stay 0 and null until
     * set, as radius stays 0.
     */
    private int city;
    private String cityDescription;
    private int radius;
    private String state;

    public LatLng getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getCityDescription() {
        return cityDescription;
    }

    public void setCityDescription(String cityDescription) {
        this.cityDescription = cityDescription;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public LocationModeEnum getLocationModeEnum() {
        return locationModeEnum;
    }

    public LocationScope getScope() {
        return scope;
    }

    public void setScope(LocationScope scope) {
        this.scope = scope;
    }

    public void setLocationModeEnum(LocationModeEnum locationModeEnum) {
        this.locationModeEnum = locationModeEnum;
    }

    /**
     * Nested modes, not linked to LocationScope by any code here; a LocationMode holds a null mode
     * until setLocationModeEnum is called.
     */
    public enum LocationModeEnum {UNKNOWN_CURRENT_LOCATION, CURRENT_LOCATION, CITY, STATE, CEP, COUNTRY, UNKNOWN};
}
