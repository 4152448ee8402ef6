/*
 * Holds the minimum and maximum FipePriceRule, bound to the JSON keys in the SerializedName
 * annotations; the class is filled by its constructor or by Gson and exposes only getters.
 */
package br.com.melrevia.androidapp.model;

import com.google.gson.annotations.SerializedName;

public class PrecificationsRules {

    @SerializedName("minimo")
    FipePriceRule minimumFipePrice;

    @SerializedName("maximo")
    FipePriceRule maximumFipePrice;

    public PrecificationsRules(FipePriceRule minimumFipePrice, FipePriceRule maximumFipePrice) {
        this.minimumFipePrice = minimumFipePrice;
        this.maximumFipePrice = maximumFipePrice;
    }

    public FipePriceRule getMinimumFipePrice() {
        return minimumFipePrice;
    }

    public FipePriceRule getMaximumFipePrice() {
        return maximumFipePrice;
    }
}
