/*
 * Carries a vehicle's mechanical specification as seven free-form strings: gearbox, traction,
 * steering, front and rear suspension, and front and rear brakes. Gson fills the strings from
 * Portuguese JSON keys, and a Parcel carries them between components. None of the values is
 * checked or parsed, and any of them stays null when the JSON omits its key.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Armazena os dados característicos de um veículo quanto a mecânica.
 */
public class Mechanical implements Parcelable {

    @SerializedName("cambio")
    private String gear;

    @SerializedName("tracao")
    private String traction;

    @SerializedName("direcao")
    private String steeringType;

    /**
     * The annotation value has to match the key the JSON actually sends, letter for letter, or
     * Gson leaves the field null; the same holds for the front-suspension key below.
     */
    @SerializedName("suspencaoTraseira")
    private String rearSuspension;

    @SerializedName("suspencaoDianteira")
    private String frontSuspension;

    @SerializedName("freioTraseiro")
    private String rearBrake;

    @SerializedName("freioDianteiro")
    private String frontBrake;

    /**
     * Gson uses this no-argument constructor and then sets the fields from JSON.
     */
    public Mechanical() {
    }

    public String getGear() {
        return gear;
    }

    public void setGear(String gear) {
        this.gear = gear;
    }

    public String getTraction() {
        return traction;
    }

    public void setTraction(String traction) {
        this.traction = traction;
    }

    public String getSteeringType() {
        return steeringType;
    }

    public void setSteeringType(String steeringType) {
        this.steeringType = steeringType;
    }

    public String getRearSuspension() {
        return rearSuspension;
    }

    public void setRearSuspension(String rearSuspension) {
        this.rearSuspension = rearSuspension;
    }

    public String getFrontSuspension() {
        return frontSuspension;
    }

    public void setFrontSuspension(String frontSuspension) {
        this.frontSuspension = frontSuspension;
    }

    public String getRearBrake() {
        return rearBrake;
    }

    public void setRearBrake(String rearBrake) {
        this.rearBrake = rearBrake;
    }

    public String getFrontBrake() {
        return frontBrake;
    }

    public void setFrontBrake(String frontBrake) {
        this.frontBrake = frontBrake;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven strings are written in declaration order, and writeString accepts null. A new
        // field has to be added at the same position here and in the Parcel constructor.
        dest.writeString(gear);
        dest.writeString(traction);
        dest.writeString(steeringType);
        dest.writeString(rearSuspension);
        dest.writeString(frontSuspension);
        dest.writeString(rearBrake);
        dest.writeString(frontBrake);
    }

    public static final Parcelable.Creator<Mechanical> CREATOR = new Parcelable.Creator<Mechanical>() {
        public Mechanical createFromParcel(Parcel p) {
            return new Mechanical(p);
        }

        public Mechanical[] newArray(int size) {
            return new Mechanical[size];
        }
    };

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; if one read is skipped
     * or reordered, every later field gets the wrong value.
     */
    private Mechanical(Parcel p) {
        gear = p.readString();
        traction = p.readString();
        steeringType = p.readString();
        rearSuspension = p.readString();
        frontSuspension = p.readString();
        rearBrake = p.readString();
        frontBrake = p.readString();
    }

}
