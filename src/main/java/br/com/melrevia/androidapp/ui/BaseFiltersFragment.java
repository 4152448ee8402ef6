/*
 * Shows a list of search filters and lets the user edit each one in a child dialog, keeping the
 * subclass's search-option builder (read by getSOPBuilder, replaced by setSOPBuilder) in step with
 * each filter's selected flag. updateFilters fills the list, and tapping a row calls editFilter.
 * editFilter opens a location bottom sheet for the "regional" category and a FilterFragment dialog
 * for any other category, both seeded with the current builder string. Both dialogs report back to
 * onResultDialogListener, which rebuilds the builder from the returned "sop" extra and refreshes
 * the rows. The filter list and selectedFilter are saved in the instance state so that a dialog
 * restored after recreation can be reconnected.
 */
package br.com.melrevia.androidapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.ui.adapter.FiltersAdapter;
import br.com.melrevia.androidapp.ui.helper.OnResultDialogListener;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.search.DealerInventoryActivity;
import br.com.melrevia.androidapp.ui.search.filter.FilterFragment;
import br.com.melrevia.androidapp.ui.search.filter.FiltersFragment;
import br.com.melrevia.androidapp.ui.search.filter.SelectLocationFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseFiltersFragment extends BaseFragment {

    /**
     * The same tag is used to show FilterFragment and to find it again in onViewCreated after
     * recreation.
     */
    private final static String FILTER_FRAGMENT = "filter_fragment";
    private final static String KEY_SELECTED_FILTER = "key_selected_filter";
    private final static String KEY_FILTERS = "key_filters";

    private ListView filtersList;
    private FiltersAdapter filtersAdapter;
    private List<Filter> filters;
    /**
     * Set by editFilter before any dialog opens; both result handlers write its selected flag and
     * options into this object.
     */
    private Filter selectedFilter;

    private FilterFragment filterFragment;

    /**
     * Clearing a row unselects its filter, redraws the list, and hands the subclass a builder with
     * that filter's type removed.
     */
    private FiltersAdapter.ActionsListener actionsListener = new FiltersAdapter.ActionsListener() {
        @Override
        public void onClearFilter(Filter filter) {
            filter.setSelected(false);
            filtersAdapter.notifyDataSetChanged();
            setSOPBuilder(getSOPBuilder().remove(filter.getFilterType()));
        }
    };

    private SelectLocationFragment selectLocationFragment;
    protected OnSOPChanged onSOPChanged;

    /**
     * A null result is ignored. Otherwise the builder is rebuilt from the "sop" extra, and the
     * filter counts as selected exactly when the builder contains its type.
     */
    private OnResultDialogListener onResultDialogListener = new OnResultDialogListener() {
        @Override
        public void onResult(Intent result) {
            if (result != null) {
                String sop = result.getStringExtra("sop");
                setSOPBuilder(new SearchOptionBuilder(sop));
                selectedFilter.setSelected(getSOPBuilder().contains(selectedFilter.getFilterType()));
                // The option list is rebuilt only for a selected filter that has options, so a
                // deselected filter keeps its old options.
                if (selectedFilter.isSelected() && selectedFilter.getFilterOptions() != null) {
                    List<FilterOption> options = new ArrayList<>();
                    String[] valuesFromSPO = getSOPBuilder().getValue(selectedFilter.getFilterType());
                    for (FilterOption filterOption : selectedFilter.getFilterOptions()) {
                        if (filterOption.isSelected()) {
                            options.add(filterOption);
                        } else {
                            // Option values are underscore-joined. For example, option "2_4" with
                            // builder values ["4"] matches on "4", so it is marked selected and
                            // kept, while "1_3" finds no match and is left out.
                            String[] optionValues = filterOption.getValues().split("_");
                            // The labelled break leaves both loops on the first match, so each
                            // option is added at most once.
                            matching:
                            for (String sopValue : valuesFromSPO) {
                                for (String optionValue : optionValues) {
                                    if (optionValue.equals(sopValue)) {
                                        filterOption.setSelected(true);
                                        options.add(filterOption);
                                        break matching;
                                    }
                                }
                            }
                        }
                    }
                    // The filter's options are replaced by only the kept ones; options that are
                    // neither selected nor matched are dropped from the filter.
                    selectedFilter.setFilterOptions(options);
                }
                filtersAdapter.notifyDataSetChanged();
            }
        }
    };

    public void setOnSOPChanged(OnSOPChanged onSOPChanged) {
        this.onSOPChanged = onSOPChanged;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        filtersList = view.findViewById(R.id.filtersList);

        // A FilterFragment found under its tag after recreation gets the result listener set
        // again, and the list is rebuilt from the saved bundle; without a saved state the list has
        // no adapter until updateFilters runs.
        filterFragment = (FilterFragment) getChildFragmentManager().findFragmentByTag(FILTER_FRAGMENT);
        if (filterFragment != null && savedInstanceState != null) {
            filterFragment.setOnDismissDialogListener(onResultDialogListener);
            selectedFilter = savedInstanceState.getParcelable(KEY_SELECTED_FILTER);
            filters = savedInstanceState.getParcelableArrayList(KEY_FILTERS);
            filtersAdapter = new FiltersAdapter(getActivity(), filtersList, filters, showFilterImage());
            filtersAdapter.setActionsListener(actionsListener);
            filtersList.setAdapter(filtersAdapter);
        }

        filtersList.setDivider(new ColorDrawable(0xFFF1F1F1));
        filtersList.setDividerHeight(1);
        filtersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions at or past the adapter's count are ignored.
                if (position < filtersAdapter.getCount()) {
                    Filter filterSelected = filtersAdapter.getItem(position);
                    editFilter(filterSelected);
                }
            }
        });
        // super runs last, so BaseFragment's changeTypeface and formatWidgets see the list already
        // set up.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Nothing changes for a null map or a detached fragment. Each map value adds only its first
     * filter, so every list in the map must be non-empty.
     */
    protected void updateFilters(Map<String, List<Filter>> mapFilters) {
        if (mapFilters != null && isAdded()) {
            filters = new ArrayList<>();
            for (List<Filter> tmpFilters : mapFilters.values()) {
                filters.add(tmpFilters.get(0));
            }
            filtersAdapter = new FiltersAdapter(getActivity(), filtersList, filters, showFilterImage());
            filtersAdapter.setActionsListener(actionsListener);
            filtersList.setAdapter(filtersAdapter);
        }
    }

    private void editFilter(Filter item) {
        selectedFilter = item;
        showDialog(selectedFilter);
    }

    /**
     * Filter images are shown only in the DEALS context.
     */
    private boolean showFilterImage() {
        return getFilterContext() == FiltersFragment.FilterContext.DEALS;
    }

    /**
     * Opens the first filter whose category is "regional"; nothing happens if the list is not
     * loaded yet or has no such filter.
     */
    public void editLocationFilter() {
        if (filters != null) {
            for (Filter filter : filters) {
                if (filter.getFilterType().getCategory().equals("regional")) {
                    editFilter(filter);
                    break;
                }
            }
        }
    }

    /**
     * The dialog receives the builder's built string, so it starts from the current search state.
     */
    private void showDialog(Filter filter) {
        try {
            if (filter.getFilterType().getCategory().equals("regional")) {
                showLocationBottomSheet();
            } else {
                filterFragment = FilterFragment.newInstance(filter, getSOPBuilder().build());
                filterFragment.setOnDismissDialogListener(onResultDialogListener);
                filterFragment.setFilterContext(getFilterContext());
                filterFragment.show(getChildFragmentManager(), FILTER_FRAGMENT);
            }
        } catch (IllegalStateException e) {
            // The dialog can't be shown in the current fragment state; ignore.
        }
    }

    /**
     * The sheet is kept in a field so that activity and permission results can be forwarded to it;
     * it shares the same result listener.
     */
    private void showLocationBottomSheet() {
        selectLocationFragment = SelectLocationFragment.newInstance(getSOPBuilder().build(), false);
        selectLocationFragment.setOnResultDialogListener(onResultDialogListener);
        selectLocationFragment.show(getChildFragmentManager(), "location_fragment");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_SELECTED_FILTER, selectedFilter);
        if (filters != null) {
            // The list is copied because putParcelableArrayList takes an ArrayList; selectedFilter
            // may be saved as null.
            outState.putParcelableArrayList(KEY_FILTERS, new ArrayList<>(filters));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A FILTER_EDIT_REQ result updates the builder and the selected flag. Unlike the dialog
        // listener, it does not rebuild the option list. selectedFilter must be set.
        if (requestCode == ReqCode.FILTER_EDIT_REQ && resultCode == Activity.RESULT_OK && data != null) {
            String sop = data.getStringExtra("sop");
            setSOPBuilder(new SearchOptionBuilder(sop));
            selectedFilter.setSelected(getSOPBuilder().contains(selectedFilter.getFilterType()));
            filtersAdapter.notifyDataSetChanged();
        }
        // Every activity result is forwarded, whatever its request code, once a location sheet has
        // been shown.
        if (selectLocationFragment != null) {
            selectLocationFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go only to the location sheet; super is not called.
        if (selectLocationFragment != null) {
            selectLocationFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The saved builder is removed from preferences first. Then every non-regional filter is
     * unselected and its type is removed from the builder, and resetSop may clear the rest before
     * the builder is handed back.
     */
    public void clearAllSelectedFilters() {
        if (filters != null) {
            SearchOptionBuilder builder = getSOPBuilder()
                    .removeSopFromPreferences(getActivity());

            for (Filter filter : filters) {
                if (!filter.getFilterType().getCategory().equals("regional")) {
                    filter.setSelected(false);
                    builder.remove(filter.getFilterType());
                }
            }
            resetSop(builder);
            setSOPBuilder(builder);
            filtersAdapter.setFilters(filters);
            filtersAdapter.notifyDataSetChanged();
        }
    }

    private void resetSop(SearchOptionBuilder builder) {
        // The builder is cleared only when the host is attached and is not a
        // DealerInventoryActivity, so in that activity regional selections survive.
        if(getActivity()!=null && !(getActivity() instanceof DealerInventoryActivity)){
           builder.clear(true);
        }
    }

    public abstract FiltersFragment.FilterContext getFilterContext();

    public abstract SearchOptionBuilder getSOPBuilder();

    public abstract void setSOPBuilder(SearchOptionBuilder sopBuilderCopy);

    /**
     * Callbacks for the SOP string; the instance lives in the protected field onSOPChanged, which
     * this class only stores.
     */
    public interface OnSOPChanged {
        void onSOPChanged(String sop);

        void onSOPError(String sop);
    }
}
