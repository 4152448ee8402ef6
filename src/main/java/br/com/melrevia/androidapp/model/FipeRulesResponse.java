/*
 * Wraps one string that Gson reads from the JSON key "value"; it has no setter.
 */
package br.com.melrevia.androidapp.model;

import com.google.gson.annotations.SerializedName;

public class FipeRulesResponse {

    @SerializedName("value")
    String value;

    public FipeRulesResponse(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
