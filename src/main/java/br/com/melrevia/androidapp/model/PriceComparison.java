/*
 * Holds one price comparison: its type, a price, a recommendation message and an icon value, all
 * nullable, and flattens them into an Android Parcel. writeToParcel and the Parcel constructor
 * handle the four fields in the same order and must be changed together.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a deal's price compares with the market, for one comparison type.
 */
public class PriceComparison implements Parcelable {

    private String type;
    /**
     * Boxed, so a comparison without a price keeps null, including after a Parcel round trip.
     */
    private Float price;
    private String recommendationMessage;
    private String icon;

    public PriceComparison() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public String getRecommendationMessage() {
        return recommendationMessage;
    }

    public void setRecommendationMessage(String recommendationMessage) {
        this.recommendationMessage = recommendationMessage;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        // writeValue stores the Float with a type tag or records null, which the Float cast in the
        // Parcel constructor reads back unchanged.
        dest.writeValue(price);
        dest.writeValue(recommendationMessage);
        dest.writeValue(icon);
    }

    protected PriceComparison(Parcel in) {
        // Must read in the write order: type, price, recommendationMessage, icon.
        type = (String) in.readValue(PriceComparison.class.getClassLoader());
        price = (Float) in.readValue(PriceComparison.class.getClassLoader());
        recommendationMessage = (String) in.readValue(PriceComparison.class.getClassLoader());
        icon = (String) in.readValue(PriceComparison.class.getClassLoader());
    }

    /**
     * Parcel's entry point for rebuilding instances and arrays of this type.
     */
    public static final Creator<PriceComparison> CREATOR = new Creator<PriceComparison>() {
        @Override
        public PriceComparison createFromParcel(Parcel source) {
            return new PriceComparison(source);
        }

        @Override
        public PriceComparison[] newArray(int size) {
            return new PriceComparison[size];
        }
    };
}
