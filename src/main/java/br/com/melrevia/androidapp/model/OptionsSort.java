/*
 * Defines the sort choices for a listing and keeps the current choice in static state that every
 * caller in the process shares. getOptionsSortDefault builds eight options, each with a display
 * label, a numeric value and a type code. setDefaultValues records the value of the "FEATURE"
 * option, and getSelectedOrder falls back to that value until a choice has been stored. getOrder
 * stores its argument on the first call made while nothing is chosen.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OptionsSort implements Parcelable {
    private int value;
    private String name;
    private String type;
    /**
     * -1 means that no order has been chosen yet; the field is static, so all instances and
     * callers share one choice.
     */
    private static int selectedValue = -1;
    /**
     * This field is public, so it can be written directly as well as through
     * setSelectedValueFeature; it is 0 until one of them sets it.
     */
    public static int selectedValueFeature;

    private OptionsSort(String name, int value, String type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    /**
     * Builds a new list on every call. The values do not follow label order: "Menor Preço" carries
     * 27 and "Maior Preço" carries 26.
     */
    public static List<OptionsSort> getOptionsSortDefault() {
        List<OptionsSort> list = new ArrayList<>();
        list.add(new OptionsSort(
                "Destaque",
                0,
                "FEATURE"));
        list.add(new OptionsSort(
                "Menor Pre\u00e7o",
                27,
                "PRICEASC"));
        list.add(new OptionsSort(
                "Maior Pre\u00e7o",
                26,
                "PRICEDESC"));
        list.add(new OptionsSort(
                "Menor km",
                32,
                "KMDDESC"));
        list.add(new OptionsSort(
                "Maior km",
                33,
                "KMASC"));
        list.add(new OptionsSort(
                "Ano (mais novos primeiro)",
                25,
                "YEAR"));
        list.add(new OptionsSort(
                "De A \u00e0 Z",
                28,
                "MAKEMODEL"));
        list.add(new OptionsSort(
                "Mais pr\u00f3ximos",
                29,
                "DISTANCE"));
        return list;
    }

    /**
     * While selectedValue is -1, the call stores idDefault and returns it; after that the argument
     * is ignored. For example, getOrder(0) followed by getOrder(25) returns 0 both times, unless
     * setSelectedOrder(-1) is called in between.
     */
    public static int getOrder(int idDefault) {
        if (selectedValue == -1) {
            setSelectedOrder(idDefault);
            return idDefault;
        } else {
            return selectedValue;
        }
    }

    public static int getSelectedOrder() {
        // Unlike getOrder, this stores nothing; before any choice it returns selectedValueFeature,
        // which is 0 after setDefaultValues runs on the default list.
        return selectedValue == -1 ? selectedValueFeature : selectedValue;
    }

    public static void setSelectedOrder(int id) {
        selectedValue = id;
    }

    /**
     * If the list holds several "FEATURE" entries the last one wins, and if it holds none
     * selectedValueFeature stays unchanged.
     */
    public static void setDefaultValues(List<OptionsSort> listOptions) {
        for (OptionsSort opt : listOptions) {
            if ("FEATURE".equals(opt.getType())) {
                OptionsSort.setSelectedValueFeature(opt.getValue());
            }
        }
    }

    public static void setSelectedValueFeature(int value) {
        OptionsSort.selectedValueFeature = value;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
        dest.writeString(name);
        dest.writeString(type);
    }

    /**
     * Reads value, name and type in the order writeToParcel wrote them; the static selection is
     * not part of the parcel.
     */
    protected OptionsSort(Parcel in) {
        value = in.readInt();
        name = in.readString();
        type = in.readString();
    }

    public static final Parcelable.Creator<OptionsSort> CREATOR = new Parcelable.Creator<OptionsSort>() {
        @Override
        public OptionsSort createFromParcel(Parcel in) {
            return new OptionsSort(in);
        }

        @Override
        public OptionsSort[] newArray(int size) {
            return new OptionsSort[size];
        }
    };
}
