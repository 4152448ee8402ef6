/*
 * Holds one filter's type, options and range data and moves them through a Parcel, with
 * writeToParcel and the protected constructor using the same seven-value order; compareTo looks
 * only at the selected flag.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A search filter with its options and, for ranges, the bounds and the chosen values. Selected
 * filters sort first.
 */
public class Filter implements Comparable<Filter>, Parcelable {

    private FilterType filterType;
    private List<FilterOption> filterOptions;
    private boolean selected;
    /**
     * minValue and maxValue are the range's bounds and the two Selected fields the chosen values;
     * all four are boxed, so a filter without a range keeps null.
     */
    private Float minValue;
    private Float maxValue;
    private Float minValueSelected;
    private Float maxValueSelected;

    public Filter() {
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public List<FilterOption> getFilterOptions() {
        return filterOptions;
    }

    public void setFilterOptions(List<FilterOption> filterOptions) {
        this.filterOptions = filterOptions;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Float getMinValue() {
        return minValue;
    }

    public void setMinValue(Float minValue) {
        this.minValue = minValue;
    }

    public Float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Float maxValue) {
        this.maxValue = maxValue;
    }

    public Float getMinValueSelected() {
        return minValueSelected;
    }

    public void setMinValueSelected(Float minValueSelected) {
        this.minValueSelected = minValueSelected;
    }

    public Float getMaxValueSelected() {
        return maxValueSelected;
    }

    public void setMaxValueSelected(Float maxValueSelected) {
        this.maxValueSelected = maxValueSelected;
    }

    @Override
    public int compareTo(Filter other) {
        // Arguments are swapped: with this selected and other not, Boolean.compare(false, true)
        // gives -1, so this sorts earlier; equal flags give 0, so a stable sort such as
        // Collections.sort keeps their previous order.
        return Boolean.compare(other.selected, selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(filterType);
        // writeValue writes the list element by element, so each FilterOption must be a type
        // Parcel can write; the filterType above goes in as a Parcelable together with its class
        // name.
        dest.writeValue(filterOptions);
        dest.writeValue(selected);
        dest.writeValue(minValue);
        dest.writeValue(maxValue);
        dest.writeValue(minValueSelected);
        dest.writeValue(maxValueSelected);
    }

    protected Filter(Parcel in) {
        filterType = (FilterType) in.readValue(Filter.class.getClassLoader());
        // The list is rebuilt by readValue, hence the unchecked cast; selected was written from a
        // primitive, so the Boolean cast below never meets null.
        filterOptions = (List<FilterOption>) in.readValue(Filter.class.getClassLoader());
        selected = (Boolean) in.readValue(Filter.class.getClassLoader());
        minValue = (Float) in.readValue(Filter.class.getClassLoader());
        maxValue = (Float) in.readValue(Filter.class.getClassLoader());
        minValueSelected = (Float) in.readValue(Filter.class.getClassLoader());
        maxValueSelected = (Float) in.readValue(Filter.class.getClassLoader());
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel source) {
            return new Filter(source);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
