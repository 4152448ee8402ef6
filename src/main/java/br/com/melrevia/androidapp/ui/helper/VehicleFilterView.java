/*
 * Shows the vehicle models and versions the user has picked for one search filter, and writes them
 * into a search option. Tapping the add button registers a one-shot local broadcast receiver and
 * opens SearchModelFilterActivity. The picked SearchResult comes back as a broadcast and is
 * appended to selectedModels, which FilterValueAdapter reads directly. loadView fills that list
 * either from a saved bundle or by parsing the filter's current options. addFilter later turns
 * each entry into a builder entry, and removing a row can drop several entries at once, depending
 * on the row's encoded values string.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.ui.search.adapter.FilterValueAdapter;
import br.com.melrevia.androidapp.ui.search.filter.SearchModelFilterActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VehicleFilterView extends BaseFilterView {

    /**
     * Bundle key under which the picked models are read back as a parcelable ArrayList when the
     * view is reloaded.
     */
    public static final String KEY_SELECTED_MODELS = "key_selected_models";

    private Button addModelButton;
    private FilterValueAdapter adapter;
    private LinearLayout containerListViewLayout;
    /**
     * The same list instance is handed to the adapter, so every change must be followed by
     * notifyDataSetChanged; when it is replaced from a bundle, the adapter must be rebuilt too.
     */
    private List<SearchResult> selectedModels;
    private TextView addModelText;

    /**
     * Handles a single pick: it is registered in addModel just before the picker opens, and it
     * unregisters itself after the first result it receives.
     */
    private BroadcastReceiver filterChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SearchResult searchResult = intent.getParcelableExtra("search_result");
            enableListView(true);
            // Duplicate check uses List.contains, so an equal SearchResult that is already listed
            // is not added twice, though the list is still shown.
            if (!VehicleFilterView.this.selectedModels.contains(searchResult)) {
                addSelectedModel(searchResult);
            }
            // LocalBroadcastManager.getInstance returns one per-process instance whatever context
            // is passed, so this removes the registration made with the activity context in
            // addModel.
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(this);
        }
    };

    public VehicleFilterView(FilterViewBuilder filterBuilder, String sop) {
        super(filterBuilder, sop);
        this.selectedModels = new ArrayList<>();
        adapter = new FilterValueAdapter(activity, selectedModels);
    }

    @Override
    public View inflateView() {
        return activity.getLayoutInflater().inflate(R.layout.layout_vehicle_filter, null);
    }

    @Override
    public void loadView(View view, Bundle bundle, boolean clear) {
        addModelButton = view.findViewById(R.id.addModelButton);
        containerListViewLayout = view.findViewById(R.id.containerListViewLayout);
        addModelText = view.findViewById(R.id.addModelText);

        // The ListView is built in code and placed inside the container; the bottom padding with
        // clipToPadding off lets the last row scroll clear of that padding.
        ListView listView = new ListView(activity);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setDivider(null);
        listView.setAdapter(adapter);
        int padding = (int) activity.getResources().getDimension(R.dimen.padding_bottom_listview);
        listView.setPadding(0, 0, 0, padding);
        listView.setClipToPadding(false);
        containerListViewLayout.addView(listView);

        // With saved models, the list and adapter are replaced and bound to the ListView;
        // otherwise the selection is rebuilt from the filter's options.
        if (bundle != null && !bundle.getParcelableArrayList(KEY_SELECTED_MODELS).isEmpty()) {
            selectedModels = bundle.getParcelableArrayList(KEY_SELECTED_MODELS);
            adapter = new FilterValueAdapter(activity, selectedModels);
            listView.setAdapter(adapter);
            enableListView(true);
        } else {
            applyModelsFilter();
        }

        addModelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addModel();
            }
        });

        // Registered after the possible adapter swap above, so the remove listener lands on the
        // adapter that is actually shown.
        adapter.setOnRemoveModelListener(new FilterValueAdapter.OnRemoveModelListener() {
            @Override
            public void onRemoveModel(SearchResult searchResult) {
                removeSelectedModel(searchResult);
            }
        });

        changeTypefaceTextView(addModelText);
    }

    /**
     * Selection changes only through the picker broadcast and row removal, so values pushed from
     * outside are ignored.
     */
    @Override
    public void updateValues(Object[] values) {
        /*do not do anything*/
    }

    private void addModel() {
        // Registered before the picker starts so its result broadcast has a receiver waiting.
        // Any registration left from an earlier pick that returned no model is dropped first.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(filterChangedReceiver);
        LocalBroadcastManager.getInstance(activity).registerReceiver(
                filterChangedReceiver,
                new IntentFilter("br.com.melrevia.androidapp.CHANGE_VILTER_VALUES_TAG"));

        // The picker receives the current search option string under "sop".
        Intent intent = new Intent(activity, SearchModelFilterActivity.class);
        intent.putExtra("sop", sop);
        activity.startActivity(intent);
    }

    @Override
    public void setViewEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    protected void addFilter(SearchOptionBuilder builder) {
        // Entries of this filter's type are removed first so repeated calls do not pile up stale
        // models; each model is then added under its own type code and id.
        builder.remove(filter.getFilterType());
        for (SearchResult model : selectedModels) {
            builder.add(model.getType(), model.getId(), true);
        }
    }

    @Override
    public boolean clearFilter() {
        // Empties the shared list in place so the adapter keeps its reference, then returns
        // whatever the base class's clear reports.
        if (selectedModels != null) {
            selectedModels.clear();
            adapter.notifyDataSetChanged();
        }
        return super.clearFilter();
    }

    @Override
    protected void setErrorView() {
        /*do not do anything*/
    }

    private void addSelectedModel(SearchResult item) {
        selectedModels.add(item);
        adapter.notifyDataSetChanged();
        // Listeners are told only after the adapter is refreshed, so they see the new selection.
        if (onValueChangeListener != null)
            onValueChangeListener.onValueChanged(filterViewBuilder);
    }

    private void removeSelectedModel(SearchResult searchResult) {
        // A row without a values string is removed alone; otherwise each "_"-separated segment of
        // its values removes every entry that segment covers.
        if (searchResult.getValues() == null) {
            selectedModels.remove(searchResult);
        } else {
            for (String values : searchResult.getValues().split("_")) {
                // A version segment removes each "ves" entry whose id appears inside the removed
                // row's id.
                if (values.contains("versaoString")) {
                    Iterator<SearchResult> iterator = selectedModels.iterator();
                    while (iterator.hasNext()) {
                        SearchResult model = iterator.next();
                        if (model.getType().equals("ves") && searchResult.getId().contains(model.getId())) {
                            iterator.remove();
                        }
                    }
                } else if (values.contains("mar") || values.contains("ver")) {
                    // Drops a three-letter code, its opening bracket and the closing bracket, e.g.
                    // "mar[12]" gives substring(4, 6) = "12"; "ver" entries whose id appears in
                    // that text are removed, and other entries only on an exact id match.
                    String result = values.substring(4, values.length() - 1);
                    Iterator<SearchResult> iterator = selectedModels.iterator();
                    while (iterator.hasNext()) {
                        SearchResult model = iterator.next();
                        if (model.getType().equals("ver")) {
                            if (result.contains(model.getId())) {
                                iterator.remove();
                            }
                        } else {
                            if (model.getId().equals(result)) {
                                iterator.remove();
                            }
                        }
                    }
                } else {
                    // Same stripping, but the bracket may hold several ids joined by "|", e.g.
                    // "mod[3|7]" yields "3" and "7"; any entry whose id text contains either is
                    // removed.
                    String ids = values.substring(4, values.length() - 1);
                    for (String id : ids.split("\\|")) {
                        Iterator<SearchResult> iterator = selectedModels.iterator();
                        while (iterator.hasNext()) {
                            SearchResult model = iterator.next();
                            if (model.getId().contains(id)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Once nothing is left, the view falls back to the empty-state text and the plain add
        // label.
        if (adapter.getCount() == 0) {
            enableListView(false);
        }
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChanged(filterViewBuilder);
        }
    }

    private void applyModelsFilter() {
        // Runs only when the filter is selected; otherwise the selection stays as the constructor
        // left it.
        if (filter != null && filter.isSelected()) {
            List<FilterOption> filterOptionList = filter.getFilterOptions();
            selectedModels.clear();

            for (FilterOption filterOption : filterOptionList) {
                String values = filterOption.getValues();
                if ("versaoString".equals(values)) {
                    SearchResult searchResult = new SearchResult();
                    searchResult.setType("ves");
                    String description = filterOption.getDescription();
                    // Version options carry their id between the first and last double quote of
                    // the description, e.g. a description of Versão "1.6 Flex" gives the id 1.6
                    // Flex.
                    String id = description.substring(description.indexOf('"') + 1, description.lastIndexOf('"'));
                    searchResult.setId(id);
                    searchResult.setName(filterOption.getDescription());
                    searchResult.setValues(values);
                    selectedModels.add(searchResult);
                } else if (values != null && values.length() > 3) {
                    int leftIndex = values.indexOf('[');
                    int rightIndex = values.indexOf(']');
                    if (leftIndex > -1 && rightIndex > leftIndex) {
                        SearchResult searchResult = new SearchResult();
                        searchResult.setType(values.substring(0, 3));
                        String id = values.substring(leftIndex + 1, rightIndex);
                        searchResult.setId(id);
                        searchResult.setName(filterOption.getDescription());
                        searchResult.setValues(values);
                        selectedModels.add(searchResult);
                    }
                }
            }
            addModelButton.setText(activity.getString(R.string.add_once_more));
            enableListView(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches between the empty state, with hint text and the add label, and the list state, with
     * the list and the add-once-more label.
     */
    private void enableListView(boolean enabled) {
        if (enabled) {
            addModelButton.setText(activity.getString(R.string.add_once_more));
            addModelText.setVisibility(View.GONE);
            containerListViewLayout.setVisibility(View.VISIBLE);
        } else {
            addModelButton.setText(activity.getString(R.string.add));
            addModelText.setVisibility(View.VISIBLE);
            containerListViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller show up in the
     * adapter.
     */
    public List<SearchResult> getSelectedModels() {
        return selectedModels;
    }
}
