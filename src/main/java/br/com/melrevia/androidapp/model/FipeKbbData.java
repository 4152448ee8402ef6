/*
 * Holds the identifiers for a vehicle lookup: make, category, model and trim ids, a model year, a
 * state id and the make name, together with a newVehicle flag. The flag is not set directly; it is
 * derived from a model year compared with the current calendar year. The class is Parcelable, and
 * its boolean is carried as an int.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class FipeKbbData implements Parcelable {

    private long makeId;
    private long categoryId;
    private long modelId;
    private long trimId;
    private long modelYear;
    private int stateId;
    private String makeName;
    private boolean newVehicle;


    public FipeKbbData() {
        super();
    }

    public long getMakeId() {
        return makeId;
    }

    public void setMakeId(long makeId) {
        this.makeId = makeId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public long getTrimId() {
        return trimId;
    }

    public void setTrimId(long trimId) {
        this.trimId = trimId;
    }

    public long getModelYear() {
        return modelYear;
    }

    public void setModelYear(long modelYear) {
        this.modelYear = modelYear;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public boolean isNewVehicle() {
        return newVehicle;
    }

    /**
     * The method takes a year rather than a boolean and leaves the modelYear field untouched, so
     * the two can disagree. The current year comes from Calendar.getInstance() (device clock,
     * default time zone). If the current year is Y, an argument of Y or Y+1 sets true and Y-1 sets
     * false.
     */
    public void setNewVehicle(int modelYear) {
        Calendar now = Calendar.getInstance();
        this.newVehicle = modelYear >= now.get(Calendar.YEAR);
    }

    /**
     * Reads five longs, an int, a string and then the flag int, in the order writeToParcel writes
     * them.
     */
    protected FipeKbbData(Parcel in) {
        makeId = in.readLong();
        categoryId = in.readLong();
        modelId = in.readLong();
        trimId = in.readLong();
        modelYear = in.readLong();
        stateId = in.readInt();
        makeName = in.readString();
        // Only 1 maps to true; any other stored int reads as false, which matches the 1/0 encoding
        // in writeToParcel.
        newVehicle = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(makeId);
        dest.writeLong(categoryId);
        dest.writeLong(modelId);
        dest.writeLong(trimId);
        dest.writeLong(modelYear);
        dest.writeInt(stateId);
        dest.writeString(makeName);
        dest.writeInt(newVehicle ? 1 : 0);
    }

    public static final Creator<FipeKbbData> CREATOR = new Creator<FipeKbbData>() {
        @Override
        public FipeKbbData createFromParcel(Parcel in) {
            return new FipeKbbData(in);
        }

        @Override
        public FipeKbbData[] newArray(int size) {
            return new FipeKbbData[size];
        }
    };
}
