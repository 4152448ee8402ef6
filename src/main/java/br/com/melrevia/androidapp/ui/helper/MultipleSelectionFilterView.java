/*
 * Shows a filter's options as a checkable list and collects the checked ones into
 * filtersOptionsSelected. loadView either builds the rows from the filter's own options or hands
 * the adapter to executeGetFilter to fill, and addFilter later writes every checked value into the
 * search options. clearFilter unchecks both the rows and the options.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.ui.adapter.CheckedItem;
import br.com.melrevia.androidapp.ui.adapter.MultipleSelectionAdapter;
import br.com.melrevia.androidapp.ui.adapter.RowType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultipleSelectionFilterView extends BaseFilterView {

    private MultipleSelectionAdapter multipleAdapter;

    public MultipleSelectionFilterView(FilterViewBuilder builder, String sop) {
        super(builder, sop);
    }

    @Override
    public View inflateView() {
        return activity.getLayoutInflater().inflate(R.layout.layout_multiple_selection, null);
    }

    @Override
    public void loadView(View view, Bundle outState, boolean clear) {

        ListView multipleSelectionList = (ListView) view.findViewById(R.id.multipleSelectionList);
        List<CheckedItem> items = new ArrayList<>();

        multipleAdapter = new MultipleSelectionAdapter(activity.getApplicationContext(), items );
        multipleSelectionList.setAdapter(multipleAdapter);

        // Unselected filters list their own options sorted; otherwise the rows are fetched with a
        // progress bar shown.
        if (!getFilter().isSelected()) {
            for(FilterOption filterOption : getFilter().getFilterOptions()) {
                items.add(new CheckedItem(RowType.ITEM, filterOption, filterOption.isSelected()));
            }

            Collections.sort(items);
            multipleAdapter.notifyDataSetChanged();
        } else {
            ProgressBar progress = (ProgressBar)view.findViewById(R.id.progress);
            executeGetFilter(multipleAdapter, progress, multipleSelectionList);
        }

        // Adds or removes the option as its box changes, so filtersOptionsSelected follows the
        // checks.
        multipleAdapter.setOnCheckChangedListener(new MultipleSelectionAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(FilterOption filterOption, boolean isChecked) {
                if (isChecked) {
                    filtersOptionsSelected.add(filterOption);
                } else {
                    filtersOptionsSelected.remove(filterOption);
                }
            }
        });

    }

    @Override
    public void setViewEnabled(boolean enable) {
        view.setEnabled(enable);
        view.findViewById(R.id.multipleSelectionList).setEnabled(enable);
    }

    /**
     * Every object must be a FilterOption, or the cast throws ClassCastException; the new list
     * replaces the filter's options.
     */
    @Override
    public void updateValues(Object[] objects) {
        List<FilterOption> items = new ArrayList<>();

        for(Object obj : objects) {
            items.add((FilterOption)obj);
        }

        getFilter().setFilterOptions(items);

        updateFilter(getFilter(), null);
    }

    @Override
    protected void addFilter(SearchOptionBuilder searchOptionBuilder) {
        // Removes the type first so earlier values do not stay; checked A and B then give one
        // entry for A and one for B.
        if (!filtersOptionsSelected.isEmpty()) {
            searchOptionBuilder.remove(getFilter().getFilterType());
            for (FilterOption filterOption : filtersOptionsSelected) {
                searchOptionBuilder.add(getFilter().getFilterType(), filterOption.getValues());
            }
        } else {
            searchOptionBuilder.remove(getFilter().getFilterType());
        }
    }

    @Override
    public boolean clearFilter() {
        // Rows are reset only when the base clear succeeds; the adapter is null before loadView
        // has run.
        if (super.clearFilter()) {
            if (multipleAdapter != null) {
                for (CheckedItem checkedItem : multipleAdapter.getItems()) {
                    checkedItem.setChecked(false);
                    ((FilterOption)checkedItem.getItem()).setSelected(false);
                }
                multipleAdapter.notifyDataSetChanged();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void setErrorView() {}
}
