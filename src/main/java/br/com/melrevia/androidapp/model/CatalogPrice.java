/*
 * Stores two price ranges as nullable Float bounds and moves them through a Parcel: writeToParcel
 * writes the four bounds and the Parcel constructor reads them back in the same order, so any
 * bound may be missing without a placeholder number.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Price ranges of a catalogue model: new and used.
 */
public class CatalogPrice implements Parcelable {

    /**
     * Boxed Float rather than float, so an unknown bound stays null instead of defaulting to 0.
     */
    private Float brandNewMinPrice;
    private Float brandNewMaxPrice;
    private Float iCarrosMinPrice;
    private Float iCarrosMaxPrice;

    public CatalogPrice() {
    }

    public Float getBrandNewMinPrice() {
        return brandNewMinPrice;
    }

    public void setBrandNewMinPrice(Float brandNewMinPrice) {
        this.brandNewMinPrice = brandNewMinPrice;
    }

    public Float getBrandNewMaxPrice() {
        return brandNewMaxPrice;
    }

    public void setBrandNewMaxPrice(Float brandNewMaxPrice) {
        this.brandNewMaxPrice = brandNewMaxPrice;
    }

    public Float getiCarrosMinPrice() {
        return iCarrosMinPrice;
    }

    public void setICarrosMinPrice(Float iCarrosMinPrice) {
        this.iCarrosMinPrice = iCarrosMinPrice;
    }

    public Float getiCarrosMaxPrice() {
        return iCarrosMaxPrice;
    }

    public void setICarrosMaxPrice(Float iCarrosMaxPrice) {
        this.iCarrosMaxPrice = iCarrosMaxPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue also records a null bound and readValue returns null for it, so the Float
        // casts in the constructor keep missing bounds missing; the order brandNew min, brandNew
        // max, iCarros min, iCarros max must match the reads.
        dest.writeValue(brandNewMinPrice);
        dest.writeValue(brandNewMaxPrice);
        dest.writeValue(iCarrosMinPrice);
        dest.writeValue(iCarrosMaxPrice);
    }

    protected CatalogPrice(Parcel in) {
        brandNewMinPrice = (Float) in.readValue(CatalogPrice.class.getClassLoader());
        brandNewMaxPrice = (Float) in.readValue(CatalogPrice.class.getClassLoader());
        iCarrosMinPrice = (Float) in.readValue(CatalogPrice.class.getClassLoader());
        iCarrosMaxPrice = (Float) in.readValue(CatalogPrice.class.getClassLoader());
    }

    /**
     * Used by Android to rebuild a CatalogPrice from a Parcel.
     */
    public static final Creator<CatalogPrice> CREATOR = new Creator<CatalogPrice>() {
        @Override
        public CatalogPrice createFromParcel(Parcel source) {
            return new CatalogPrice(source);
        }

        @Override
        public CatalogPrice[] newArray(int size) {
            return new CatalogPrice[size];
        }
    };
}
