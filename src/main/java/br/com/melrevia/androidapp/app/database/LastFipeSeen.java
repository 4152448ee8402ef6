/*
 * Holds one vehicle price lookup as a Sugar ORM table row that can also travel through an Android
 * Parcel. The row carries make, category, model, trim, year, state, price type, two prices, a date
 * and display names. The table keeps at most one row per stateId and trimId pair. The Parcel
 * constructor and writeToParcel must handle the fourteen fields in the same order with matching
 * read and write calls. equals and hashCode use those same fourteen fields and leave out the row
 * id that SugarRecord manages.
 */
package br.com.melrevia.androidapp.app.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;
import com.orm.dsl.MultiUnique;

import java.util.Objects;

/**
 * Declares a unique index across the stateId and trimId columns together, so two rows may share a
 * state or a trim but not both.
 */
@MultiUnique("stateId, trimId")
public class LastFipeSeen extends SugarRecord implements Parcelable {

    @SuppressWarnings("unused")
    public static final Creator<LastFipeSeen> CREATOR = new Creator<LastFipeSeen>() {
        @Override
        public LastFipeSeen createFromParcel(Parcel in) {
            return new LastFipeSeen(in);
        }

        @Override
        public LastFipeSeen[] newArray(int size) {
            return new LastFipeSeen[size];
        }
    };

    private Long makeId;
    private Long trimId;
    private Long categoryId;
    private Long modelId;
    private Long modelYear;
    private Integer stateId;
    private String makeName;
    /**
     * Primitive, so it is never null: it is 0 unless set, and it is written with writeInt rather
     * than writeValue.
     */
    private int priceType = 0;
    private Boolean newVehicle;
    private Float fipePrice;
    private Float melreViaPrice;
    private String modelName;
    private String date;
    private String trimName;

    /**
     * Sugar ORM builds rows read from the database through a no-argument constructor, so this one
     * must stay.
     */
    public LastFipeSeen() {
    }

    /**
     * The parameter order (makeId, categoryId, modelId, trimId, ...) differs from the field order
     * above, so callers must pass trimId fourth.
     */
    public LastFipeSeen(Long makeId, Long categoryId, Long modelId, Long trimId, Long modelYear, Integer stateId,
                        String makeName, int priceType, Boolean newVehicle, Float fipePrice, Float melreViaPrice,
                        String modelName, String date, String trimName) {
        this.makeId = makeId;
        this.categoryId = categoryId;
        this.modelId = modelId;
        this.trimId = trimId;
        this.modelYear = modelYear;
        this.stateId = stateId;
        this.makeName = makeName;
        this.priceType = priceType;
        this.newVehicle = newVehicle;
        this.fipePrice = fipePrice;
        this.melreViaPrice = melreViaPrice;
        this.modelName = modelName;
        this.date = date;
        this.trimName = trimName;
    }

    /**
     * Reads in exactly the order writeToParcel writes, where trimId is second rather than fourth
     * as in the constructor arguments. Any change on one side must be mirrored on the other, or
     * values land in the wrong fields or a cast fails.
     */
    protected LastFipeSeen(Parcel in) {
        // readValue pairs with writeValue, which stores a type tag, so a null boxed field comes
        // back as null instead of a default number.
        makeId = (Long) in.readValue(Long.class.getClassLoader());
        trimId = (Long) in.readValue(Long.class.getClassLoader());
        categoryId = (Long) in.readValue(Long.class.getClassLoader());
        modelId = (Long) in.readValue(Long.class.getClassLoader());
        modelYear = (Long) in.readValue(Long.class.getClassLoader());
        stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        makeName = in.readString();
        priceType = in.readInt();
        newVehicle = (Boolean) in.readValue(Boolean.class.getClassLoader());
        fipePrice = (Float) in.readValue(Float.class.getClassLoader());
        melreViaPrice = (Float) in.readValue(Float.class.getClassLoader());
        modelName = in.readString();
        date = in.readString();
        trimName = in.readString();
    }

    public Long getMakeId() {
        return makeId;
    }

    @SuppressWarnings("unused")
    public void setMakeId(Long makeId) {
        this.makeId = makeId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    @SuppressWarnings("unused")
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getModelId() {
        return modelId;
    }

    @SuppressWarnings("unused")
    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public Long getTrimId() {
        return trimId;
    }

    @SuppressWarnings("unused")
    public void setTrimId(Long trimId) {
        this.trimId = trimId;
    }

    public Long getModelYear() {
        return modelYear;
    }

    @SuppressWarnings("unused")
    public void setModelYear(Long modelYear) {
        this.modelYear = modelYear;
    }

    public Integer getStateId() {
        return stateId;
    }

    @SuppressWarnings("unused")
    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public String getMakeName() {
        return makeName;
    }

    @SuppressWarnings("unused")
    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public Boolean isNewVehicle() {
        return newVehicle;
    }

    @SuppressWarnings("unused")
    public void setNewVehicle(Boolean newVehicle) {
        this.newVehicle = newVehicle;
    }

    public Float getFipePrice() {
        return fipePrice;
    }

    @SuppressWarnings("unused")
    public void setFipePrice(Float fipePrice) {
        this.fipePrice = fipePrice;
    }

    public String getModelName() {
        return modelName;
    }

    @SuppressWarnings("unused")
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * This getter and the setter below read and write the melreViaPrice field, which is parceled
     * and compared under that field name.
     */
    public Float getiCarrosPrice() {
        return melreViaPrice;
    }

    @SuppressWarnings("unused")
    public void setiCarrosPrice(Float melreViaPrice) {
        this.melreViaPrice = melreViaPrice;
    }

    public String getDate() {
        return date;
    }

    @SuppressWarnings("unused")
    public void setDate(String date) {
        this.date = date;
    }

    public String getTrimName() {
        return trimName;
    }

    @SuppressWarnings("unused")
    public void setTrimName(String trimName) {
        this.trimName = trimName;
    }

    /**
     * Value equality over all fourteen stored fields. The Sugar row id is not compared, so a saved
     * and an unsaved copy with the same data are equal. Because of getClass(), a subclass instance
     * never equals an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        LastFipeSeen that = (LastFipeSeen) o;
        // True only when no field differs. Objects.equals treats two nulls as equal, and the Float
        // fields compare through Float.equals, so NaN matches NaN but 0.0f does not match -0.0f.
        return !(!Objects.equals(makeId, that.makeId) ||
                !Objects.equals(categoryId, that.categoryId) ||
                !Objects.equals(modelId, that.modelId) ||
                !Objects.equals(trimId, that.trimId) ||
                !Objects.equals(modelYear, that.modelYear) ||
                !Objects.equals(stateId, that.stateId) ||
                !Objects.equals(makeName, that.makeName) ||
                priceType != that.priceType ||
                !Objects.equals(newVehicle, that.newVehicle) ||
                !Objects.equals(fipePrice, that.fipePrice) ||
                !Objects.equals(melreViaPrice, that.melreViaPrice) ||
                !Objects.equals(modelName, that.modelName) ||
                !Objects.equals(date, that.date) ||
                !Objects.equals(trimName, that.trimName));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects share a hash code.
        return Objects.hash(makeId, categoryId, modelId, trimId, modelYear, stateId,
                makeName, priceType, newVehicle, fipePrice, melreViaPrice, modelName, date, trimName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed fields go through writeValue so that nulls survive the round trip; the String fields
     * use writeString, which also carries null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(makeId);
        dest.writeValue(trimId);
        dest.writeValue(categoryId);
        dest.writeValue(modelId);
        dest.writeValue(modelYear);
        dest.writeValue(stateId);
        dest.writeString(makeName);
        dest.writeInt(priceType);
        dest.writeValue(newVehicle);
        dest.writeValue(fipePrice);
        dest.writeValue(melreViaPrice);
        dest.writeString(modelName);
        dest.writeString(date);
        dest.writeString(trimName);
    }
}
