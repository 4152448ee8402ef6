/*
 * Shop search radii in kilometres, each with a display label that toString returns;
 * getRadiusByValue turns a stored kilometre number back into its constant.
 */
package br.com.melrevia.androidapp.model.enums;

/**
 * Get and present an radius of points for shops
 */

public enum PointRadius{

    RADIUS_JUST_CITY("Apenas na cidade", 0),
    RADIUS_50("50km", 50),
    RADIUS_75("75km", 75),
    RADIUS_100("100km", 100),
    RADIUS_150("150km", 150),
    RADIUS_200("200km", 200),
    RADIUS_300("300km", 300);

    private final int value;

    private final String description;

    PointRadius(String description, int value) {
        this.description = description;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Linear scan; an unlisted number such as 250 returns RADIUS_50, and 0 returns
     * RADIUS_JUST_CITY.
     */
    public static PointRadius getRadiusByValue(int radius) {
        for (PointRadius radiusAux:values()) {
            if (radiusAux.getValue() == radius) {
                return radiusAux;
            }
        }

        return RADIUS_50;
    }

    @Override
    public String toString() {
        return description;
    }
}
