/*
 * Same radii, labels and lookup as CepRadius, but as a separate type; toString gives the label, so
 * anything that prints a constant shows its label.
 */
package br.com.melrevia.androidapp.model.enums;

public enum CityRadius{

    RADIUS_JUST_CITY("Apenas na cidade", 0),
    RADIUS_50("50km", 50),
    RADIUS_75("75km", 75),
    RADIUS_100("100km", 100),
    RADIUS_150("150km", 150),
    RADIUS_200("200km", 200),
    RADIUS_300("300km", 300);

    private final int value;

    private final String description;

    CityRadius(String description, int value) {
        this.description = description;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A number with no entry, e.g. 125, returns RADIUS_50; 0 returns RADIUS_JUST_CITY.
     */
    public static CityRadius getRadiusByValue(int radius) {
        for (CityRadius radiusAux:values()) {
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
