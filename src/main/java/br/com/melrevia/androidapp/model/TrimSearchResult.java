/*
 * Carries one model's search hit so it can travel in a Parcel: the make and model text, image
 * version, rating and its trims as CatalogTrim entries. writeToParcel and the private constructor
 * move the fields in the same order, and trims goes last as a typed array rebuilt through
 * CatalogTrim.CREATOR.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TrimSearchResult implements Parcelable{
    private long modelId;
    private String makeDescription;
    private String modelDescription;
    private int modelImageVersion;
    private float rating;
    /**
     * May be null. That survives a parcel round trip, because writeTypedArray writes -1 for a null
     * array and createTypedArray turns -1 back into null.
     */
    private CatalogTrim[] trims;

    public CatalogTrim[] getTrims() {
        return trims;
    }

    public void setTrims(CatalogTrim[] trims) {
        this.trims = trims;
    }

    public String getMakeDescription() {
        return makeDescription;
    }

    public void setMakeDescription(String makeDescription) {
        this.makeDescription = makeDescription;
    }

    public String getModelDescription() {
        return modelDescription;
    }

    public void setModelDescription(String modelDescription) {
        this.modelDescription = modelDescription;
    }

    public int getModelImageVersion() {
        return modelImageVersion;
    }

    public void setModelImageVersion(int modelImageVersion) {
        this.modelImageVersion = modelImageVersion;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.modelId);
        dest.writeString(this.makeDescription);
        dest.writeString(this.modelDescription);
        dest.writeInt(this.modelImageVersion);
        dest.writeFloat(this.rating);
        dest.writeTypedArray(this.trims, flags);
    }

    public TrimSearchResult() {
    }

    /**
     * Reads in writeToParcel's order. createTypedArray reads the stored length and calls
     * CatalogTrim.CREATOR once per element.
     */
    private TrimSearchResult(Parcel in) {
        this.modelId = in.readLong();
        this.makeDescription = in.readString();
        this.modelDescription = in.readString();
        this.modelImageVersion = in.readInt();
        this.rating = in.readFloat();
        this.trims = in.createTypedArray(CatalogTrim.CREATOR);
    }

    /**
     * Android finds this static field by name to recreate TrimSearchResult instances and arrays of
     * them.
     */
    public static final Parcelable.Creator<TrimSearchResult> CREATOR = new Parcelable.Creator<TrimSearchResult>() {
        @Override
        public TrimSearchResult createFromParcel(Parcel source) {
            return new TrimSearchResult(source);
        }

        @Override
        public TrimSearchResult[] newArray(int size) {
            return new TrimSearchResult[size];
        }
    };
}
