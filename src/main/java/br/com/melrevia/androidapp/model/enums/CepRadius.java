/*
 * Search radii in kilometres, each with its display label; toString returns the label, and
 * getRadiusByValue maps a stored kilometre number back to its constant.
 */
package br.com.melrevia.androidapp.model.enums;

/**
 * Get and present in list a radius for make searches
 */

public enum CepRadius{

    RADIUS_JUST_CITY("Apenas na cidade", 0),
    RADIUS_50("50km", 50),
    RADIUS_75("75km", 75),
    RADIUS_100("100km", 100),
    RADIUS_150("150km", 150),
    RADIUS_200("200km", 200),
    RADIUS_300("300km", 300);

    private final int value;

    private final String description;

    CepRadius(String description, int value) {
        this.description = description;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan over values(); a number matching no entry, such as 60, yields RADIUS_50 rather
     * than null, while 0 yields RADIUS_JUST_CITY.
     */
    public static CepRadius getRadiusByValue(int radius) {
        for (CepRadius radiusAux:values()) {
            if (radiusAux.getValue() == radius) {
                return radiusAux;
            }
        }

        return RADIUS_50;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return description;
    }
}
