/*
 * Holds a vehicle's size, weight and capacity figures, which Gson fills from the JSON keys named
 * in @SerializedName, and passes them between Android components through Parcel. Every field is
 * boxed, so a key absent from the JSON leaves the field null instead of zero. writeToParcel writes
 * each value with a type tag, and the private constructor must read them back in the same order.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Dimensions implements Parcelable {

    public static final Creator<Dimensions> CREATOR = new Creator<Dimensions>() {
        @Override
        public Dimensions createFromParcel(Parcel in) {
            return new Dimensions(in);
        }

        @Override
        public Dimensions[] newArray(int size) {
            return new Dimensions[size];
        }
    };

    /**
     * Gson maps the quoted JSON key to this field; the Java field name can change freely, but
     * changing the annotation string breaks the mapping.
     */
    @SerializedName("altura")
    private Integer height;

    @SerializedName("largura")
    private Integer width;

    @SerializedName("comprimento")
    private Integer length;

    @SerializedName("entreEixos")
    private Integer wheelbase;

    @SerializedName("peso")
    private Integer weight;

    @SerializedName("portaMalas")
    private Integer trunk;

    /**
     * The one Float field; every other measurement is an Integer, and the parcel casts follow that
     * split.
     */
    @SerializedName("tanque")
    private Float tank;

    @SerializedName("ocupantes")
    private Integer occupants;

    @SerializedName("portas")
    private Integer doors;

    /**
     * Public no-argument constructor that Gson can use to create an instance before it sets the
     * fields.
     */
    public Dimensions() {
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public Integer getWheelbase() {
        return wheelbase;
    }

    public void setWheelbase(Integer wheelbase) {
        this.wheelbase = wheelbase;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getTrunk() {
        return trunk;
    }

    public void setTrunk(Integer trunk) {
        this.trunk = trunk;
    }

    public Float getTank() {
        return tank;
    }

    public void setTank(Float tank) {
        this.tank = tank;
    }

    public Integer getOccupants() {
        return occupants;
    }

    public void setOccupants(Integer occupants) {
        this.occupants = occupants;
    }

    public Integer getDoors() {
        return doors;
    }

    public void setDoors(Integer doors) {
        this.doors = doors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue writes each boxed value with its type, and null is allowed, so absent
     * measurements survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.height);
        dest.writeValue(this.width);
        dest.writeValue(this.length);
        dest.writeValue(this.wheelbase);
        dest.writeValue(this.weight);
        dest.writeValue(this.trunk);
        dest.writeValue(this.tank);
        dest.writeValue(this.occupants);
        dest.writeValue(this.doors);
    }

    /**
     * Reads values in the order writeToParcel wrote them; each cast must match the boxed type that
     * was written for that position.
     */
    private Dimensions(Parcel in) {
        this.height = (Integer) in.readValue(Integer.class.getClassLoader());
        this.width = (Integer) in.readValue(Integer.class.getClassLoader());
        this.length = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wheelbase = (Integer) in.readValue(Float.class.getClassLoader());
        this.weight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trunk = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tank = (Float) in.readValue(Float.class.getClassLoader());
        this.occupants = (Integer) in.readValue(Integer.class.getClassLoader());
        this.doors = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
