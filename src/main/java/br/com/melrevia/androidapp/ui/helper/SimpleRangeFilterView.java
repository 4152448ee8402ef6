/*
 * Shows a filter as a single slider with a typed value and stores the chosen value as the filter's
 * selected maximum. loadView wires a SeekBarFilterController and copies every reported value into
 * the filter before notifying the view listener. addFilter turns that maximum into a whole-number
 * search option, or removes the option when none is set.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;

public class SimpleRangeFilterView extends BaseFilterView{

    public SimpleRangeFilterView(FilterViewBuilder filterViewBuilder, String sop) {
        super(filterViewBuilder, sop);
    }

    @Override
    public View inflateView() {
        return activity.getLayoutInflater().inflate(R.layout.layout_simple_range_bar, null);
    }

    @Override
    public void loadView(View view, Bundle savedInstanceState, boolean clear) {
        EditText valueText = (EditText) view.findViewById(R.id.valueText);
        SeekBar simpleRange = (SeekBar) view.findViewById(R.id.simpleRange);

        // Without a stored selection the slider starts at the filter's max value.
        float valueSelected = (float) (filter.getMaxValueSelected() != null? filter.getMaxValueSelected() : filter.getMaxValue());

        SeekBarFilterController seekBarFilterController = new SeekBarFilterController(simpleRange, valueText, filter, valueSelected);
        seekBarFilterController.setValueChangeListener(new SeekBarFilterController.ValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Saved into the filter first so the listener sees the new value when it rebuilds
                // the search.
                filter.setMaxValueSelected(value);

                if(onValueChangeListener != null) {
                    onValueChangeListener.onValueChanged(filterViewBuilder);
                }
            }
        });
        changeTypefaceTextView(valueText);
    }

    @Override
    protected void setErrorView() {
        // do nothing (not use)
    }

    @Override
    public void setViewEnabled(boolean viewEnabled) {
        view.setEnabled(viewEnabled);

        View simpleRange = view.findViewById(R.id.simpleRange);
        simpleRange.setEnabled(viewEnabled);

        View clearButton = view.findViewById(R.id.clearButton);
        clearButton.setEnabled(viewEnabled);
    }

    @Override
    public void updateValues(Object[] values) {
        // Only the first entry is used; its string form must parse as a float.
        filter.setMaxValueSelected(Float.valueOf(values[0].toString()));
        updateFilter(filter, null);
    }

    @Override
    protected void addFilter(SearchOptionBuilder builder) {
        if (filter.getMaxValueSelected() != null) {
            // Truncated toward zero, so 12500.9 is sent as "12500".
            int value = (int) filter.getMaxValueSelected().floatValue();
            builder.add(filter.getFilterType(), String.valueOf(value));
        } else {
            builder.remove(filter.getFilterType());
        }
    }

    @Override
    public boolean clearFilter() {
        // The selection is nulled only when the base class reports that it cleared something.
        if (super.clearFilter()) {
            filter.setMaxValueSelected(null);
            return true;
        }

        return false;
    }
}
