/*
 * Shows the filter options for a home-screen deal search and then hands the chosen search options
 * (the sop string) to a deals screen. `setSOPBuilder` is the single loading path. It switches the
 * views to a loading state, stores the normalised sop, requests deals for it, and on success
 * rebuilds `categorizedFilters` and the result count on the search button. The sop and the last
 * `SearchResults` survive recreation through the saved-state bundle, so a restore can redraw
 * without a new request. The host sets both listeners, and either may be null.
 */
package br.com.melrevia.androidapp.ui.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.androidapp.ui.BaseFiltersFragment;
import br.com.melrevia.androidapp.ui.helper.FilterHelper;
import br.com.melrevia.androidapp.ui.search.filter.FiltersFragment;
import br.com.melrevia.androidapp.ui.search.v2.BaseDealsActivity;
import br.com.melrevia.androidapp.ui.search.v2.DealsActivity;
import br.com.melrevia.androidapp.ui.widgets.VerticalListView;
import br.com.melrevia.androidapp.util.Alert;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.Module;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class HomeFiltersFragment extends BaseFiltersFragment {

    /**
     * Bundle key for the whole `SearchResults` parcel, not the categorized map; the map is rebuilt
     * from the parcel on restore.
     */
    private static final String KEY_SEARCH_RESULTS = "key_categorized_filters";
    /**
     * `newInstance` writes the argument with `KEY_SOP` and `onViewCreated` reads it back with
     * `SOP_PARAM`; this only works while both constants hold the same string.
     */
    private static final String SOP_PARAM = "sop";
    private static final String KEY_SOP = "sop";

    /**
     * Last successful response; it stays null until a request succeeds, and it is saved even when
     * null.
     */
    private SearchResults searchResults;
    private Map<String, List<Filter>> categorizedFilters;
    /**
     * Normalised sop, set at the start of `setSOPBuilder` before the response arrives, so it holds
     * the pending or failed sop too.
     */
    private String sop;
    private OnHomeFiltersListener onHomeFiltersListener;
    private HomeFragment.OnSearchingLocationBySopListener onSearchingLocationBySopListener;

    private ProgressBar progressBar;
    private VerticalListView filtersList;
    private View filterButtonView;
    private Button searchButton;
    private View errorView;

    /**
     * Standard fragment factory: the sop travels in the arguments bundle so it survives recreation
     * by the framework.
     */
    public static HomeFiltersFragment newInstance(String sop) {
        Bundle args = new Bundle();
        args.putString(KEY_SOP, sop);
        HomeFiltersFragment fragment = new HomeFiltersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public HomeFiltersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_filters, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        filtersList = view.findViewById(R.id.filtersList);
        filterButtonView = view.findViewById(R.id.filterButtonView);
        errorView = view.findViewById(R.id.errorView);
        progressBar = view.findViewById(R.id.progressBar);

        Button tryAgainButton = view.findViewById(R.id.tryAgainButton);
        // Retry notifies the host first and then reloads with the stored sop. The list and button
        // shown here are hidden again at once, because `setSOPBuilder` switches to the loading
        // state.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchingLocationBySopListener != null) {
                    onSearchingLocationBySopListener.onSearchingLocationBySop();
                }
                errorView.setVisibility(View.GONE);
                filtersList.setVisibility(View.VISIBLE);
                filterButtonView.setVisibility(View.VISIBLE);
                setSOPBuilder(new SearchOptionBuilder(sop));
            }
        });

        searchButton = (Button) view.findViewById(R.id.filtersSearchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host hides the filters before navigation starts.
                hideFilters();
                setSopInPreferencesAndShowDeals();
            }
        });

        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();

        // On restore, filters are rebuilt from the saved response; if none was saved, the
        // request is sent again for the stored sop.
        if (savedInstanceState != null) {
            searchResults = savedInstanceState.getParcelable(KEY_SEARCH_RESULTS);
            sop = savedInstanceState.getString(KEY_SOP);
            if (searchResults != null) {
                categorizedFilters = FilterHelper.getCategorizedFilters(searchResults.getFilters());
                updateFilters(categorizedFilters);
            } else {
                setSOPBuilder(new SearchOptionBuilder(sop));
            }
        } else {
            // With no arguments no request is made, so the views keep their layout visibility and
            // `sop` stays null.
            if(bundle != null) {
                // This local shadows the field; the field is assigned inside `setSOPBuilder`.
                String sop = bundle.getString(SOP_PARAM);
                setSOPBuilder(new SearchOptionBuilder(sop));
            }
        }
    }

    @Override
    public SearchOptionBuilder getSOPBuilder() {
        return new SearchOptionBuilder(sop);
    }

    @Override
    public void setSOPBuilder(@NonNull SearchOptionBuilder sopBuilder) {
        // Loading state: only the progress bar is visible until a callback fires.
        errorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        filtersList.setVisibility(View.GONE);
        filterButtonView.setVisibility(View.GONE);

        // The stored and requested sop is the builder output after `removeFeiraoKey`; the success
        // listener and the saved state use this value.
        this.sop = sopBuilder.removeFeiraoKey().build();

        final SearchServices searchServices = RestServices.getSearchServices();
        // When no service is returned, no request is sent and the view stays in the loading state.
        if (searchServices != null) {
            searchServices.getDeals(this.sop, 0, 0, 1).enqueue(new FragmentCustomCallback<SearchResults>(this) {

                @Override
                public void onError(ErrorResponse errorResponse) {
                    // The response can arrive after the fragment has detached, so view updates and
                    // listener calls are skipped then.
                    if(isAdded()) {
                        errorView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        filtersList.setVisibility(View.GONE);
                        filterButtonView.setVisibility(View.GONE);

                        // `onSOPChanged` comes from the base class and may be unset.
                        if (onSOPChanged != null) {
                            onSOPChanged.onSOPError(errorResponse.getShortMessage());
                        }
                    }
                }

                @Override
                public void onSuccess(SearchResults results, Response response) {
                    if(isAdded()) {
                        errorView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        filtersList.setVisibility(View.VISIBLE);
                        filterButtonView.setVisibility(View.VISIBLE);

                        // The response is stored before categorizing so that the saved state
                        // matches the filters on screen.
                        searchResults = results;
                        categorizedFilters = FilterHelper.getCategorizedFilters(searchResults.getFilters());
                        updateFilters(categorizedFilters);
                        // The button text shows this request's total result count.
                        setNumResultsInButton(results.getNumResults());

                        if (onSOPChanged != null) {
                            // The host receives the normalised sop, not the builder input.
                            onSOPChanged.onSOPChanged(HomeFiltersFragment.this.sop);
                        }
                    }
                }
            });
        }
    }

    /**
     * The count fills the placeholder of `search_deals_button`; for example, 42 becomes the number
     * in the button label. This needs an attached context, which the `isAdded` check in the caller
     * ensures.
     */
    private void setNumResultsInButton(Integer results) {
        searchButton.setText(getString(R.string.search_deals_button, results));
    }

    @Override
    public FiltersFragment.FilterContext getFilterContext() {
        return FiltersFragment.FilterContext.DEALS;
    }

    @Override
    public void changeTypeface() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(activity, searchButton, FontHelper.FontName.ROBOTO_BOLD);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // A null `searchResults` is stored as null, and on restore that null triggers a new
        // request for the saved sop.
        outState.putParcelable(KEY_SEARCH_RESULTS, searchResults);
        outState.putString(KEY_SOP, sop);
    }

    @Override
    public String getScreenName() {
        // Together with `hasTrackScreenName` returning false, this screen reports no tracking
        // name.
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing needs confirmation, and only the positive button clears. The menu event counts
        // as handled even if the user declines.
        if (item.getItemId() == R.id.clear_menu) {
            Alert.showQuestion(getContext(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        clearAllSelectedFilters();
                    }
                }
            }, R.string.clear_filters, R.string.yes, R.string.no);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void hideFilters() {
        if (onHomeFiltersListener != null) {
            onHomeFiltersListener.onHideFilters();
        }
    }

    private void setSopInPreferencesAndShowDeals() {

        // Without an activity or a loaded configuration, the search click only hides the filters
        // and does not navigate.
        if (getActivity() != null &&  AppSingleton.getInstance(getActivity()).getConfiguration() != null) {
            Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();

            // Persisting the sop to preferences is a side effect of building this string, and it
            // happens before any branch is chosen.
            String sopAsString = getSOPBuilder().removeFeiraoKey().
                    saveSopInPreferences(getActivity()).build();

            Bundle bundle = new Bundle();
            bundle.putString(SOP_PARAM, sopAsString);

            // The new search flow is checked first. It builds its own sop from the activity plus
            // location, so `bundle` is unused in this branch.
            if (configuration.isShowNewFlowSearch()){
                SearchOptionBuilder searchOptionBuilder = new SearchOptionBuilder(requireActivity());
                searchOptionBuilder.addLocation(requireActivity());
                Module.goToSearchModule(searchOptionBuilder.build(),
                        "",
                        requireActivity());
            }else if (configuration.isNewDealFlow()) {
                BaseDealsActivity.searchDeals(getActivity(), DealsActivity.class, bundle);
            } else {
                // Legacy deals screen, from the older search package, used when neither newer flow
                // is enabled.
                br.com.melrevia.androidapp.ui.search.BaseDealsActivity.searchDeals(getActivity(),
                        br.com.melrevia.androidapp.ui.search.DealsActivity.class, bundle);
            }
        }
    }

    /**
     * Returns the live map, which is null before the first successful load or restore.
     */
    public Map<String, List<Filter>> getFiltersMap() {
        return categorizedFilters;
    }

    /**
     * Implemented by the host so that it can hide this filter panel before the deals screen opens.
     */
    interface OnHomeFiltersListener {
        void onHideFilters();
    }

    public void setOnHomeFiltersListener(@Nullable OnHomeFiltersListener onHomeFiltersListener) {
        this.onHomeFiltersListener = onHomeFiltersListener;
    }

    /**
     * Called on retry so that the host can repeat its location lookup for the sop before this
     * fragment reloads.
     */
    public void setOnSearchingLocationBySopListener(@Nullable HomeFragment.OnSearchingLocationBySopListener onSearchingLocationBySopListener) {
        this.onSearchingLocationBySopListener = onSearchingLocationBySopListener;
    }
}
