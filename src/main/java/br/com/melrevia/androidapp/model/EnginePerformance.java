/*
 * Describes an engine and its power supply along with a list of PerformanceData entries. Gson
 * fills it from the JSON keys named in @SerializedName, and Parcel passes it between Android
 * components. The list is written with writeTypedList and read with readTypedList using
 * PerformanceData.CREATOR, so PerformanceData must itself be Parcelable. Both parcel methods must
 * keep the same field order.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EnginePerformance implements Parcelable {

    public static final Creator<EnginePerformance> CREATOR = new Creator<EnginePerformance>() {
        @Override
        public EnginePerformance createFromParcel(Parcel in) {
            return new EnginePerformance(in);
        }

        @Override
        public EnginePerformance[] newArray(int size) {
            return new EnginePerformance[size];
        }
    };

    @SerializedName("motor")
    private String engine;

    @SerializedName("alimentacao")
    private String motorPowerSupply;

    @SerializedName("listDadosPerformance")
    private List<PerformanceData> performanceDatas;

    public EnginePerformance() {
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getMotorPowerSupply() {
        return motorPowerSupply;
    }

    public void setMotorPowerSupply(String motorPowerSupply) {
        this.motorPowerSupply = motorPowerSupply;
    }

    public List<PerformanceData> getPerformanceDatas() {
        return performanceDatas;
    }

    public void setPerformanceDatas(List<PerformanceData> performanceDatas) {
        this.performanceDatas = performanceDatas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.engine);
        dest.writeString(this.motorPowerSupply);
        // writeTypedList writes the element count and then each element's own data without class
        // names, so reading depends on PerformanceData.CREATOR.
        dest.writeTypedList(this.performanceDatas);
    }

    private EnginePerformance(Parcel in) {
        this.engine = in.readString();
        this.motorPowerSupply = in.readString();
        // readTypedList fills a list it is given, so an empty ArrayList is allocated before the
        // call.
        this.performanceDatas = new ArrayList<PerformanceData>();
        in.readTypedList(performanceDatas, PerformanceData.CREATOR);
    }
}
