/*
 * Holds a feature toggle's section, key and boolean value, set once by the constructor; only the
 * value has a getter.
 */
package br.com.melrevia.androidapp.model;

public class FeatureToggleDefaultResponse {

    private String section;
    private boolean value;
    private String key;

    public FeatureToggleDefaultResponse(String section, boolean value, String key) {
        this.section = section;
        this.value = value;
        this.key = key;
    }

    public boolean getValue() {
        return this.value;
    }
}
