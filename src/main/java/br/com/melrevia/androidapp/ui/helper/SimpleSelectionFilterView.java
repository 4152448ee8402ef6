/*
 * Shows a filter's options in a grid where one option is kept as the selection. When the filter is
 * not yet selected the grid is filled from the filter's own options; otherwise executeGetFilter
 * fills it and runs the progress bar. Checking an option replaces the selection and notifies the
 * view listener, and addFilter turns the chosen option's values into the search option.
 * clearFilter refills the grid from filtersOptionsServer.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.ui.adapter.SimpleSelectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleSelectionFilterView extends BaseFilterView {

    private SimpleSelectionAdapter simpleAdapter;

    public SimpleSelectionFilterView(FilterViewBuilder filterViewBuilder, String sop) {
        super(filterViewBuilder, sop);
    }

    @Override
    public View inflateView() {
        return activity.getLayoutInflater().inflate(R.layout.layout_simple_list_selection, null);
    }

    @Override
    public void loadView(View view, Bundle savedInstanceState, boolean clear) {
        GridView grid = (GridView) view.findViewById(R.id.simpleSelectionGrid);
        // The adapter keeps this list, so adding to it after setAdapter changes what the grid
        // shows.
        final List<FilterOption> filterOptionList = new ArrayList<>();

        simpleAdapter = new SimpleSelectionAdapter(activity, filterOptionList);
        grid.setAdapter(simpleAdapter);

        if (!filter.isSelected()) {
            for (FilterOption filterOption : filter.getFilterOptions()) {
                filterOptionList.add(filterOption);
            }

        } else {
            ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
            executeGetFilter(simpleAdapter, progress, grid);
        }

        simpleAdapter.setOnCheckedChangeListener(new SimpleSelectionAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(FilterOption filterOption) {
                // Cleared before adding so at most one option is kept at a time.
                filtersOptionsSelected.clear();
                filtersOptionsSelected.add(filterOption);

                if (onValueChangeListener != null) {
                    onValueChangeListener.onValueChanged(getFilterViewBuilder());
                }
            }
        });
    }

    @Override
    protected void setErrorView() {
        // do nothing (not use)
    }

    @Override
    public void setViewEnabled(boolean viewEnabled) {
        view.setEnabled(viewEnabled);
        view.findViewById(R.id.simpleSelectionGrid).setEnabled(viewEnabled);
    }

    @Override
    public void updateValues(Object[] values) {
        filtersOptionsSelected.clear();

        // The array's type is judged by its first element only; an empty array just clears the
        // selection.
        if (values.length > 0 && values[0] instanceof FilterOption) {
            List<FilterOption> filterOptions = new ArrayList<>();

            for (Object item : values) {
                filterOptions.add(((FilterOption) item));
            }

            filtersOptionsSelected.addAll(filterOptions);
        }

        updateFilter(filter, null);
    }

    @Override
    protected void addFilter(SearchOptionBuilder builder) {
        if (!filtersOptionsSelected.isEmpty())
            builder.add(filter.getFilterType(), filtersOptionsSelected.get(0).getValues().split("_"));
        else
            builder.remove(filter.getFilterType());
    }

    @Override
    public boolean clearFilter() {
        if (super.clearFilter()) {
            if (simpleAdapter != null) {
                List<FilterOption> filterOptionList = simpleAdapter.getFilterOptionList();
                filterOptionList.clear();

                // The adapter's own list is refilled in place and then notified, so the grid
                // redraws without a new adapter.
                for (FilterOption filterOption : filtersOptionsServer) {
                    filterOptionList.add(filterOption);
                }

                simpleAdapter.notifyDataSetChanged();
            }

            return true;
        }

        return false;
    }
}
