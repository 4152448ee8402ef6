/*
 * Holds the location filter as fields shared by every step. loadView binds the views, fills the
 * state from a clear reset, a saved bundle or preferences, wires the scope toggles, radius spinner
 * and search labels, and renders it with showValues. Tapping a search label registers a one-shot
 * local broadcast receiver and opens the picker, whose answer goes through updateSearchResult.
 * verifyUpdatedLocation checks that a city or state scope has a pick before addFilter sends the
 * choice to the builder and persists it; the getters expose the same fields.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.enums.CityRadius;
import br.com.melrevia.androidapp.model.enums.LocationScope;
import br.com.melrevia.androidapp.model.enums.SearchType;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.ui.search.filter.SearchCityFilterActivity;
import br.com.melrevia.data.local.PreferencesHelper;

/**
 * Filter view of the search location: the scope (city, state or the whole country), the city or
 * state picked in SearchCityFilterActivity and the radius around the city. It starts from the
 * location saved in preferences (the keys SelectLocationFragment writes) or from the state saved by
 * FilterFragment, and save writes the choice into the sop and back into preferences.
 */
public class LocationFilterView extends BaseFilterView {

    private ToggleButton cityToggle;
    private ToggleButton stateToggle;
    private ToggleButton countryToggle;
    private TextView searchCityText;
    private TextView filterValueText;
    private View cityLabelLayout;
    private View spinnerLayout;
    private Spinner raySpinner;

    /**
     * Whole country until loadView restores a scope or a toggle changes it.
     */
    private LocationScope scope = LocationScope.COUNTRY;
    /**
     * Set from preferences or the bundle and cleared by any pick. It lets a city scope pass
     * verifyUpdatedLocation without an id or CEP.
     */
    private boolean hasMyLocation;
    /**
     * True once a city or state is picked. Switching to city or state drops it, and addFilter
     * persists it as has_location.
     */
    private boolean updatedLocation;
    private String cityText;
    private String stateText;
    private String cep;
    /**
     * 0 means no city id; verifyUpdatedLocation and addFilter test for a value above 0.
     */
    private int cityId;
    /**
     * Not reset by a clear; preferences replace it only when city_radius is stored.
     */
    private int radius = CityRadius.RADIUS_50.getValue();
    private SearchResult selectedSearchResult;

    /**
     * One-shot: it unregisters itself on the first broadcast, so only a search started by
     * searchLocation gets an answer. A broadcast without search_result changes nothing.
     */
    private final BroadcastReceiver locationChosenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(this);
            SearchResult searchResult = intent.getParcelableExtra("search_result");
            if (searchResult != null) {
                updateSearchResult(searchResult.getName(), searchResult.getId(), searchResult.getType());
                showValues();
            }
        }
    };

    public LocationFilterView(Activity activity) {
        super(activity);
    }

    public LocationFilterView(FilterViewBuilder filterViewBuilder, String sop) {
        super(filterViewBuilder, sop);
    }

    @Override
    public View inflateView() {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied
        // here.
        return activity.getLayoutInflater().inflate(R.layout.layout_location_filter, null);
    }

    @Override
    public void loadView(View view, Bundle bundle, boolean clear) {
        cityToggle = view.findViewById(R.id.cityToggle);
        stateToggle = view.findViewById(R.id.stateToggle);
        countryToggle = view.findViewById(R.id.countryToggle);
        searchCityText = view.findViewById(R.id.searchCityText);
        cityLabelLayout = view.findViewById(R.id.cityLabelLayout);
        filterValueText = cityLabelLayout.findViewById(R.id.filterValueText);
        spinnerLayout = view.findViewById(R.id.spinnerLayout);
        raySpinner = view.findViewById(R.id.raySpinner);

        // A clear resets every location field except radius.
        if (clear) {
            scope = LocationScope.COUNTRY;
            updatedLocation = false;
            hasMyLocation = false;
            cityText = stateText = cep = null;
            cityId = 0;
            selectedSearchResult = null;
        } else if (bundle != null && bundle.containsKey("key_chosen_location")) {
            hasMyLocation = bundle.getBoolean("key_has_my_location");
            updatedLocation = bundle.getBoolean("key_chosen_location");
            cityText = bundle.getString("key_city_text");
            stateText = bundle.getString("key_state_text");
            cep = bundle.getString("key_cep");
            cityId = bundle.getInt("key_city_id");
            selectedSearchResult = bundle.getParcelable("key_selected_search_result");
            scope = selectedSearchResult != null && "est".equals(selectedSearchResult.getType())
                    ? LocationScope.STATE : (updatedLocation ? LocationScope.CITY : LocationScope.COUNTRY);
        } else {
            loadFromPreferences();
        }

        final ArrayAdapter<CityRadius> adapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_dropdown_item, CityRadius.values());
        raySpinner.setAdapter(adapter);
        // Relies on the adapter holding CityRadius.values() in declaration order, so the ordinal
        // equals the spinner position.
        raySpinner.setSelection(CityRadius.getRadiusByValue(radius).ordinal());
        raySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                radius = adapter.getItem(position).getValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        cityToggle.setOnClickListener(v -> changeScope(LocationScope.CITY));
        stateToggle.setOnClickListener(v -> changeScope(LocationScope.STATE));
        countryToggle.setOnClickListener(v -> changeScope(LocationScope.COUNTRY));
        searchCityText.setOnClickListener(v -> searchLocation());
        cityLabelLayout.setOnClickListener(v -> searchLocation());
        showValues();
    }

    private void loadFromPreferences() {
        SharedPreferences prefs = new PreferencesHelper(activity).getPrefs();
        // With no stored keys, this yields the whole country with no pick.
        scope = LocationScope.valueOf(prefs.getInt("chosen_scope", LocationScope.COUNTRY.getValue()));
        hasMyLocation = prefs.getBoolean("current_location", false);
        updatedLocation = prefs.getBoolean("has_location", false);
        cityText = prefs.getString("chosen_city_description", null);
        cityId = prefs.getInt("chosen_city", 0);
        stateText = prefs.getString("chosen_state_description", null);
        cep = prefs.getString("cep", null);
        radius = prefs.getInt("city_radius", radius);
        String uf = prefs.getString("chosen_state_id", null);
        // A result is rebuilt only for a state with a stored id or a city with an id above 0. A
        // CEP-only city leaves selectedSearchResult as it was.
        if (scope == LocationScope.STATE && uf != null) {
            selectedSearchResult = newSearchResult(stateText, uf, "est");
        } else if (scope == LocationScope.CITY && cityId > 0) {
            selectedSearchResult = newSearchResult(cityText, String.valueOf(cityId), "cid");
        }
    }

    private void changeScope(LocationScope newScope) {
        // Switching to city or state drops the pick, so verifyUpdatedLocation fails until a new
        // one is made. Switching to country keeps the pick, and the texts, CEP and city id stay in
        // every case. Tapping the current scope only refreshes and notifies.
        if (scope != newScope) {
            scope = newScope;
            // a city does not stand for a state, nor a state for a city
            if (newScope != LocationScope.COUNTRY) {
                selectedSearchResult = null;
                updatedLocation = false;
            }
        }
        showValues();
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChanged(filterViewBuilder);
        }
    }

    private void searchLocation() {
        // Unregistering first means repeated taps leave a single registration, so one answer is
        // handled once.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(locationChosenReceiver);
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(
                locationChosenReceiver, new IntentFilter("br.com.melrevia.androidapp.CHANGE_VILTER_VALUES_TAG"));
        // Every scope but STATE opens the city search.
        boolean city = scope != LocationScope.STATE;
        Intent intent = new Intent(activity, SearchCityFilterActivity.class);
        intent.putExtra("search_city_title", activity.getString(city ? R.string.city_title : R.string.state_title));
        intent.putExtra("search_city_hint", activity.getString(city ? R.string.search_city_hint : R.string.search_state_hint));
        intent.putExtra("key_search_extra", city ? SearchType.CITY : SearchType.STATE);
        intent.putExtra("sop", sop);
        intent.putExtra("show_my_location_button", false);
        activity.startActivity(intent);
    }

    private void showValues() {
        cityToggle.setChecked(scope == LocationScope.CITY);
        stateToggle.setChecked(scope == LocationScope.STATE);
        countryToggle.setChecked(scope == LocationScope.COUNTRY);
        boolean chooses = scope != LocationScope.COUNTRY;
        searchCityText.setVisibility(chooses ? View.VISIBLE : View.GONE);
        searchCityText.setText(scope == LocationScope.STATE ? R.string.search_state_hint : R.string.search_city_hint);
        spinnerLayout.setVisibility(scope == LocationScope.CITY ? View.VISIBLE : View.GONE);
        // A city with a CEP but no id shows the CEP; otherwise it shows the city name. Country
        // shows nothing.
        String chosen = scope == LocationScope.CITY ? (cep != null && cityId == 0 ? cep : cityText)
                : scope == LocationScope.STATE ? stateText : null;
        // The label appears only for city or state scope, after a pick, when there is text to
        // show.
        boolean showChosen = chooses && updatedLocation && chosen != null;
        cityLabelLayout.setVisibility(showChosen ? View.VISIBLE : View.GONE);
        if (showChosen) {
            filterValueText.setText(chosen);
        }
    }

    /**
     * Takes a city ("cid") or a state ("est") as the chosen location.
     */
    public void updateSearchResult(String name, String id, String type) {
        // Any pick replaces the user's location and the CEP, and a type other than "est" counts as
        // a city. This method neither redraws nor notifies; the receiver calls showValues.
        selectedSearchResult = newSearchResult(name, id, type);
        updatedLocation = true;
        hasMyLocation = false;
        cep = null;
        if ("est".equals(type)) {
            scope = LocationScope.STATE;
            stateText = name;
        } else {
            scope = LocationScope.CITY;
            cityText = name;
            try {
                // A non-numeric id gives cityId 0, so verifyUpdatedLocation then rejects the city
                // scope. For example, "42" gives 42 and "abc" gives 0.
                cityId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                cityId = 0;
            }
        }
    }

    private static SearchResult newSearchResult(String name, String id, String type) {
        SearchResult searchResult = new SearchResult();
        searchResult.setName(name);
        searchResult.setId(id);
        searchResult.setType(type);
        return searchResult;
    }

    /**
     * A city or a state scope needs a chosen city (or CEP, or the user's location) or state.
     */
    public boolean verifyUpdatedLocation() {
        boolean valid;
        switch (scope) {
            case CITY:
                // For example, right after switching to city scope updatedLocation is false, so
                // this check fails and the city error is set.
                valid = updatedLocation && (cityId > 0 || cep != null || hasMyLocation);
                break;
            case STATE:
                // A state passes only if the pick is a result typed "est"; the state text alone is
                // not enough.
                valid = updatedLocation && getStateUf() != null;
                break;
            default:
                valid = true;
        }
        if (!valid) {
            setErrorMessage(activity.getString(scope == LocationScope.STATE ? R.string.choose_state_error : R.string.choose_city_error));
        }
        return valid;
    }

    private String getStateUf() {
        // A city result yields null, so state scope needs a state pick.
        if (selectedSearchResult != null && "est".equals(selectedSearchResult.getType())) {
            return selectedSearchResult.getId();
        }
        return null;
    }

    @Override
    protected void addFilter(SearchOptionBuilder builder) {
        // This method both fills the builder and persists the choice, which loadFromPreferences
        // later reads back. All edits go out in one apply at the end.
        SharedPreferences.Editor editor = new PreferencesHelper(activity).getEditPrefs();
        // Written for every scope before the branch below; later puts to the same key in this
        // editor override it.
        editor.putInt("chosen_scope", scope.getValue()).putBoolean("has_location", updatedLocation);
        switch (scope) {
            case CITY:
                if (cityId > 0) {
                    builder.addCity(cityId, radius, scope.getValue());
                    editor.putString("search_result_type", "cid").putInt("chosen_city", cityId)
                            .putString("chosen_city_description", cityText).putInt("city_radius", radius)
                            .putBoolean("current_location", false).remove("chosen_state_id").remove("cep").remove("cep_description");
                } else if (cep != null) {
                    builder.addCep(cep, radius, scope.getValue());
                }
                break;
            case STATE:
                String uf = getStateUf();
                // Without a state id, nothing is added to the builder for this scope.
                if (uf != null) {
                    builder.addState(uf, scope.getValue());
                    editor.putString("search_result_type", "est").putString("chosen_state_id", uf)
                            .putString("chosen_state_description", stateText).putBoolean("current_location", false)
                            .remove("chosen_city").remove("chosen_city_description").remove("cep").remove("cep_description");
                }
                break;
            default:
                builder.addScope(scope.getValue());
                // has_location is put again as false here, and the editor keeps the last value for
                // a key. So the country scope always saves false, whatever updatedLocation was.
                editor.putString("all_country", activity.getString(R.string.all_country))
                        .putBoolean("has_location", false).putBoolean("current_location", false)
                        .remove("chosen_state_id").remove("chosen_state_description").remove("cep")
                        .remove("cep_description").remove("chosen_city").remove("chosen_city_description");
        }
        // apply writes asynchronously, but later reads of these preferences in the same process
        // already see the new values.
        editor.apply();
    }

    @Override
    protected void setErrorView() {
        /*the error is shown by the caller, in a toast*/
    }

    @Override
    public void setViewEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void updateValues(Object[] arrayValues) {
        /*do not do anything*/
    }

    public LocationScope getScope() {
        return scope;
    }

    public boolean hasMyLocation() {
        return hasMyLocation;
    }

    public boolean isUpdatedLocation() {
        return updatedLocation;
    }

    public String getCityText() {
        return cityText;
    }

    public String getStateText() {
        return stateText;
    }

    public String getCep() {
        return cep;
    }

    public int getCityId() {
        return cityId;
    }

    public Parcelable getSelectedSearchResult() {
        return selectedSearchResult;
    }
}
