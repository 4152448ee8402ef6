/*
 * Holds a vehicle's performance figures, filled by Gson from the JSON keys given in the
 * SerializedName annotations, and passes them between Android components as a Parcelable.
 * writeToParcel and the private Parcel constructor must handle the fields in the same order,
 * because a Parcel is read back strictly in sequence. Every number uses a wrapper type, so a
 * figure missing from the JSON stays null, and writeValue and readValue carry that null across the
 * parcel.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.melrevia.androidapp.ui.catalog.helper.CityConsumptionCompare;
import br.com.melrevia.androidapp.ui.catalog.helper.DisplacementsCompare;
import br.com.melrevia.androidapp.ui.catalog.helper.HighwayConsumptionCompare;
import br.com.melrevia.androidapp.ui.catalog.helper.PowerCompare;
import br.com.melrevia.androidapp.ui.catalog.helper.Time0To100Compare;
import br.com.melrevia.androidapp.ui.catalog.helper.TopSpeedCompare;
import br.com.melrevia.androidapp.ui.catalog.helper.TorqueCompare;

import com.google.gson.annotations.SerializedName;

public class PerformanceData implements Parcelable {

    /**
     * fuel is the only text field, and writeString also accepts a null value.
     */
    @SerializedName("combustivel")
    private String fuel;

    @PowerCompare
    @SerializedName("potencia")
    private Integer power;

    @DisplacementsCompare
    @SerializedName("cilindradas")
    private Integer displacements;

    @TorqueCompare
    @SerializedName("torque")
    private Float torque;

    @TopSpeedCompare
    @SerializedName("velocidadeMax")
    private Integer topSpeed;

    @Time0To100Compare
    @SerializedName("tempo0a100")
    private Float time0to100s;

    @CityConsumptionCompare
    @SerializedName("consumoCidade")
    private Float cityFuelConsumption;

    @HighwayConsumptionCompare
    @SerializedName("consumoEstrada")
    private Float highwayFuelConsumption;

    /**
     * Public no-arg constructor, which Gson uses when one is present and which also allows
     * building an instance by hand before calling the setters.
     */
    public PerformanceData() {
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public Integer getPower() {
        return power;
    }

    public void setPower(Integer power) {
        this.power = power;
    }

    public Integer getDisplacements() {
        return displacements;
    }

    public void setDisplacements(Integer displacements) {
        this.displacements = displacements;
    }

    public Float getTorque() {
        return torque;
    }

    public void setTorque(Float torque) {
        this.torque = torque;
    }

    public Integer getTopSpeed() {
        return topSpeed;
    }

    public void setTopSpeed(Integer topSpeed) {
        this.topSpeed = topSpeed;
    }

    public Float getTime0to100s() {
        return time0to100s;
    }

    public void setTime0to100s(Float time0to100s) {
        this.time0to100s = time0to100s;
    }

    public Float getCityFuelConsumption() {
        return cityFuelConsumption;
    }

    public void setCityFuelConsumption(Float cityFuelConsumption) {
        this.cityFuelConsumption = cityFuelConsumption;
    }

    public Float getHighwayFuelConsumption() {
        return highwayFuelConsumption;
    }

    public void setHighwayFuelConsumption(Float highwayFuelConsumption) {
        this.highwayFuelConsumption = highwayFuelConsumption;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: the private constructor reads fuel first, then the
        // seven boxed numbers in exactly this order.
        dest.writeString(this.fuel);
        // writeValue writes a type tag before each boxed number, so a null power or torque is
        // written as a null marker and comes back as null.
        dest.writeValue(this.power);
        dest.writeValue(this.displacements);
        dest.writeValue(this.torque);
        dest.writeValue(this.topSpeed);
        dest.writeValue(this.time0to100s);
        dest.writeValue(this.cityFuelConsumption);
        dest.writeValue(this.highwayFuelConsumption);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Each readValue returns the
     * object stored under its tag, and the cast must match the wrapper type that was written, so
     * changing a field's type means changing both methods.
     */
    private PerformanceData(Parcel in) {
        this.fuel = in.readString();
        this.power = (Integer) in.readValue(Float.class.getClassLoader());
        this.displacements = (Integer) in.readValue(Float.class.getClassLoader());
        this.torque = (Float) in.readValue(Float.class.getClassLoader());
        this.topSpeed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.time0to100s = (Float) in.readValue(Float.class.getClassLoader());
        this.cityFuelConsumption = (Float) in.readValue(Float.class.getClassLoader());
        this.highwayFuelConsumption = (Float) in.readValue(Float.class.getClassLoader());
    }

    /**
     * The Android framework looks up this static CREATOR to unparcel the type; createFromParcel
     * delegates to the private constructor and newArray sizes arrays for typed-array reads.
     */
    public static final Creator<PerformanceData> CREATOR = new Creator<PerformanceData>() {
        public PerformanceData createFromParcel(Parcel source) {
            return new PerformanceData(source);
        }

        public PerformanceData[] newArray(int size) {
            return new PerformanceData[size];
        }
    };
}
