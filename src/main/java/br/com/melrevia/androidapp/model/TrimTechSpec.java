/*
 * Describes the technical sheet of one trim, mapped from JSON by SerializedName keys. It holds
 * nested Model, EnginePerformance, Dimensions and Mechanical objects, a string map of optional
 * items and a list of standard items. As a Parcelable, it writes nested objects with
 * writeParcelable, which stores each class name so readParcelable can find that class's CREATOR
 * through the given class loader. writeToParcel and the private constructor must move fields in
 * the same order.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrimTechSpec implements Parcelable {

    private int id;

    @SerializedName("nome")
    private String name;

    @SerializedName("modelo")
    private Model model;

    @SerializedName("precoSugerido")
    private float suggestedPrice;

    @SerializedName("notaGeral")
    private float overallRating;

    @SerializedName("motorPerformance")
    private EnginePerformance enginePerformance;

    @SerializedName("dimensoes")
    private Dimensions dimensions;

    @SerializedName("mecanica")
    private Mechanical mechanical;

    /**
     * Maps optional-item keys to string values, as they arrive under the JSON key opcionaisMap.
     */
    @SerializedName("opcionaisMap")
    private Map<String, String> mapOptionals;

    @SerializedName("itensDeSerie")
    private List<String> equipments;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public float getSuggestedPrice() {
        return suggestedPrice;
    }

    public void setSuggestedPrice(float suggestedPrice) {
        this.suggestedPrice = suggestedPrice;
    }

    public float getOverallRating() {
        return overallRating;
    }

    public void setOverallRating(float overallRating) {
        this.overallRating = overallRating;
    }

    public EnginePerformance getEnginePerformance() {
        return enginePerformance;
    }

    public void setEnginePerformance(EnginePerformance enginePerformance) {
        this.enginePerformance = enginePerformance;
    }

    public Dimensions getDimensions() {
        return dimensions;
    }

    public void setDimensions(Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    public Mechanical getMechanical() {
        return mechanical;
    }

    public void setMechanical(Mechanical mechanical) {
        this.mechanical = mechanical;
    }

    public Map<String, String> getMapOptionals() {
        return mapOptionals;
    }

    public void setMapOptionals(Map<String, String> mapOptionals) {
        this.mapOptionals = mapOptionals;
    }

    public List<String> getEquipments() {
        return equipments;
    }

    public void setEquipments(List<String> equipments) {
        this.equipments = equipments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeParcelable(this.model, 0);
        dest.writeFloat(this.suggestedPrice);
        dest.writeFloat(this.overallRating);
        dest.writeParcelable(this.enginePerformance, 0);
        dest.writeParcelable(this.dimensions, 0);
        dest.writeParcelable(this.mechanical, 0);
        dest.writeMap(this.mapOptionals);
        dest.writeList(this.equipments);
    }

    public TrimTechSpec() {
    }

    /**
     * Reads in writeToParcel's order. Each nested readParcelable uses that class's own loader to
     * resolve the stored class name.
     */
    private TrimTechSpec(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.model = in.readParcelable(Model.class.getClassLoader());
        this.suggestedPrice = in.readFloat();
        this.overallRating = in.readFloat();
        this.enginePerformance = in.readParcelable(EnginePerformance.class.getClassLoader());
        this.dimensions = in.readParcelable(Dimensions.class.getClassLoader());
        this.mechanical = in.readParcelable(Mechanical.class.getClassLoader());
        // The map and list are created before reading, so a map or list written as null (-1) comes
        // back empty rather than null.
        this.mapOptionals = new HashMap<String, String>();
        in.readMap(this.mapOptionals, Map.class.getClassLoader());
        this.equipments = new ArrayList<String>();
        in.readList(this.equipments, String.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrimTechSpec> CREATOR = new Parcelable.Creator<TrimTechSpec>() {
        @Override
        public TrimTechSpec createFromParcel(Parcel source) {
            return new TrimTechSpec(source);
        }

        @Override
        public TrimTechSpec[] newArray(int size) {
            return new TrimTechSpec[size];
        }
    };
}
