/*
 * Holds a trim's id, name, the id of the model it belongs to and an optional price, and carries
 * them through a Parcel in the order id, name, modelId, price.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A trim found by the catalogue search.
 */
public class CatalogTrim implements Parcelable {

    private long id;
    private String name;
    private long modelId;
    /**
     * Nullable, so a trim without a price keeps null instead of 0.
     */
    private Float price;

    public CatalogTrim() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two long ids are boxed to Long by writeValue and the price may be written as null;
        // the constructor must read the four values in this same order.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(modelId);
        dest.writeValue(price);
    }

    protected CatalogTrim(Parcel in) {
        id = (Long) in.readValue(CatalogTrim.class.getClassLoader());
        name = (String) in.readValue(CatalogTrim.class.getClassLoader());
        modelId = (Long) in.readValue(CatalogTrim.class.getClassLoader());
        price = (Float) in.readValue(CatalogTrim.class.getClassLoader());
    }

    /**
     * Lets Android rebuild trims from a Parcel.
     */
    public static final Creator<CatalogTrim> CREATOR = new Creator<CatalogTrim>() {
        @Override
        public CatalogTrim createFromParcel(Parcel source) {
            return new CatalogTrim(source);
        }

        @Override
        public CatalogTrim[] newArray(int size) {
            return new CatalogTrim[size];
        }
    };
}
