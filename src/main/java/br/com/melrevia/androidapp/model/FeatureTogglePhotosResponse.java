package br.com.melrevia.androidapp.model;

/**
 * The photo-limit feature toggle; value holds the number.
 */
public class FeatureTogglePhotosResponse {

    private String value;

    public FeatureTogglePhotosResponse() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
