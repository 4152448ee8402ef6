/*
 * Shows a two-thumb range bar with from and to text fields for a numeric filter and keeps the
 * filter's selected minimum and maximum in step with it. loadView finds the widgets, places the
 * thumbs from any saved selection and hooks up a RangeBarFilterController. Each change then goes
 * through applyValues into the filter and on to the change listener. addFilter turns the selected
 * pair into search option strings, or removes the option when either end is unset.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;

import com.edmodo.rangebar.RangeBar;

public class MultipleRangeFilterView extends BaseFilterView {

    private TextView fromText;
    private TextView toText;
    private EditText fromEditText;
    private EditText toEditText;
    private RangeBar rangeBar;

    /**
     * Links the range bar to the two edit texts and reports each change through its
     * ValueChangeListener.
     */
    private RangeBarFilterController rangeBarFilterController;

    public MultipleRangeFilterView(FilterViewBuilder builder, String sop) {
        super(builder, sop);
    }

    @Override
    public View inflateView() {
        return activity.getLayoutInflater().inflate(R.layout.layout_multiple_range_bar, null);
    }

    @Override
    public void loadView(View view, Bundle outState, boolean clear) {

        fromText = (TextView) view.findViewById(R.id.fromText);
        toText = (TextView) view.findViewById(R.id.toText);
        fromEditText = (EditText) view.findViewById(R.id.fromEditText);
        toEditText = (EditText) view.findViewById(R.id.toEditText);
        rangeBar = (RangeBar) view.findViewById(R.id.multipleRange);

        // For model year, both fields take at most four characters.
        if (getFilter().getFilterType().getId().equals(FilterKeys.KEY_MODEL_YEAR)) {
            InputFilter[] filtersArray = new InputFilter[1];
            filtersArray[0] = new InputFilter.LengthFilter(4);
            fromEditText.setFilters(filtersArray);
            toEditText.setFilters(filtersArray);
        }

        // Start at the filter's full bounds; the change listener later overwrites them with the
        // chosen values.
        minValue = getFilter().getMinValue();
        maxValue = getFilter().getMaxValue();

        // A saved selection counts only when it is set and lies inside the bounds, else the bound
        // is used: with bounds 1990 to 2020, a saved minimum of 1985 gives 1990 and 2005 gives
        // 2005.
        float min = ((getFilter().getMinValueSelected() != null) && (getFilter().getMinValueSelected() > minValue)) ? getFilter().getMinValueSelected() : minValue;
        float max = ((getFilter().getMaxValueSelected() != null) && (getFilter().getMaxValueSelected() < maxValue)) ? getFilter().getMaxValueSelected() : maxValue;
        rangeBarFilterController = new RangeBarFilterController(rangeBar, fromEditText, toEditText, getFilter());
        // With no saved selection, the thumbs go to the first tick (0) and the last tick
        // (tickCount - 1).
        rangeBar.setThumbIndices(
                (getFilter().getMinValueSelected() != null) ? rangeBarFilterController.getRangeBarController().getIndexByValue(min) : 0,
                (getFilter().getMaxValueSelected() != null) ? rangeBarFilterController.getRangeBarController().getIndexByValue(max) : rangeBarFilterController.getRangeBarController().getTickCount() - 1);

        rangeBarFilterController.setValueChangeListener(new RangeBarFilterController.ValueChangeListener() {
            @Override
            public void onValueChange(float min, float max) {
                minValue = min;
                maxValue = max;
                applyValues(minValue, maxValue);
            }
        });

        changeTypefaceTextView(fromText);
        changeTypefaceTextView(toText);
        changeTypefaceTextView(fromEditText);
        changeTypefaceTextView(toEditText);

        configRangeBar();

    }

    /**
     * Writes both ends into the filter before notifying, so the listener reads the new values from
     * the builder's filter.
     */
    private void applyValues(float minValue, float maxValue) {
        filter.setMinValueSelected(minValue);
        filter.setMaxValueSelected(maxValue);
        if(onValueChangeListener != null) {
            onValueChangeListener.onValueChanged(filterViewBuilder);
        }
    }

    @Override
    protected void setErrorView() {}

    @Override
    public void setViewEnabled(boolean enable) {
        view.setEnabled(enable);
        view.findViewById(R.id.multipleRange).setEnabled(enable);
        view.findViewById(R.id.clearButton).setEnabled(enable);
    }

    /**
     * Takes either a FilterOption whose values read "min_max", such as "2000_2010", giving 2000.0
     * and 2010.0, or two objects whose text parses as floats. At least two parts are needed, and
     * Float.valueOf throws NumberFormatException on text that is not a number.
     */
    @Override
    public void updateValues(Object[] objects) {

        if (objects[0] instanceof FilterOption) {
            objects = ((FilterOption)objects[0]).getValues().split("_");
        }

        getFilter().setMinValueSelected(Float.valueOf(objects[0].toString()));
        getFilter().setMaxValueSelected(Float.valueOf(objects[1].toString()));

        updateFilter(getFilter(), null);
    }

    /**
     * A dot becomes "p" and a trailing "p0" is dropped, so 150000.0 gives "150000" and 1.5 gives
     * "1p5".
     */
    @Override
    protected void addFilter(SearchOptionBuilder searchOptionBuilder) {

        if ((getFilter().getMinValueSelected() != null) && (getFilter().getMaxValueSelected() != null)) {
            String stringMinValue = String.valueOf(getFilter().getMinValueSelected()).replace(".", "p");
            String stringMaxValue = String.valueOf(getFilter().getMaxValueSelected()).replace(".", "p");

            stringMinValue = stringMinValue.endsWith("p0") ? stringMinValue.replace("p0", "") : stringMinValue;
            stringMaxValue = stringMaxValue.endsWith("p0") ? stringMaxValue.replace("p0", "") : stringMaxValue;
            searchOptionBuilder.add(getFilter().getFilterType(), stringMinValue, stringMaxValue);
        } else {
            searchOptionBuilder.remove(getFilter().getFilterType());
        }
    }

    /**
     * Does nothing when no activity is held, since colors come from its resources.
     */
    private void configRangeBar() {
       if (activity != null) {
           rangeBar.setThumbColorNormal(activity.getResources().getColor(R.color.ids_secondary_color));
           rangeBar.setThumbColorPressed(activity.getResources().getColor(R.color.ids_secondary_color));
           rangeBar.setBarColor(activity.getResources().getColor(R.color.background_range_bar));
           rangeBar.setConnectingLineColor(activity.getResources().getColor(R.color.ids_secondary_color));
           rangeBar.setConnectingLineWeight(2);
           rangeBar.setTickHeight(1);
           rangeBar.setBarWeight(3);
       }
    }
}
