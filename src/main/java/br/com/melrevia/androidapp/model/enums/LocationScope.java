/*
 * Search scopes with int codes 2 to 4; valueOf(int) maps a code back, as an overload beside the
 * built-in valueOf(String).
 */
package br.com.melrevia.androidapp.model.enums;

/**
 * Get and present search scope
 */

public enum LocationScope {

    CITY(2),
    STATE(3),
    COUNTRY(4);

    private final int value;

    LocationScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static LocationScope valueOf(int value) {

        switch (value) {
            // Any unknown code, e.g. 0 or 9, falls through to CITY.
            default:
            case 2:
                return CITY;
            case 3:
                return STATE;
            case 4:
                return COUNTRY;
        }
    }
}
