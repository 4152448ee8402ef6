/*
 * Runs an abstract screen that shows a paged list of deals, with a filters panel that slides in, a
 * sort bottom sheet and a new-search panel. The static searchDeals entry point starts a subclass
 * only once a location mode is known; otherwise it shows a location dialog and tries again after
 * it closes. onCreate attaches or reuses a DealsFragment and a FiltersFragment and wires the
 * filters' SOP changes into the deals fragment. getDeals picks one of several request shapes and
 * enqueues a DealsCallback, which feeds results to the button, both fragments and the last-filter
 * store. The isFilterShown and isNewSearchDealsShown flags drive the menu, back and home handling,
 * and they survive recreation through the saved state.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.database.helper.LastFilterHelper;
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.OptionsSort;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.enums.LocationMode;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFiltersFragment;
import br.com.melrevia.androidapp.ui.LocationFragment;
import br.com.melrevia.androidapp.ui.helper.OnResultDialogListener;
import br.com.melrevia.androidapp.ui.home.HomeSearchVehicleFragment;
import br.com.melrevia.androidapp.ui.search.filter.FiltersFragment;
import br.com.melrevia.androidapp.ui.search.order.OnOrderSelectedListener;
import br.com.melrevia.androidapp.ui.search.order.OrderDealsBottomSheet;
import br.com.melrevia.androidapp.ui.search.v2.adapter.DealsTipsAdapter;
import br.com.melrevia.androidapp.util.AppUtils;
import br.com.melrevia.androidapp.util.FilterUtils;
import br.com.melrevia.androidapp.util.FormatHelper;

import java.util.List;

import retrofit2.Response;

/**
 * Base Deal Activity
 */
public abstract class BaseDealsActivity extends BaseActivity {

    /**
     * Page size sent with every deals request made in this class.
     */
    public static final int DEALS_PER_PAGE = 20;

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate when the activity is
     * recreated.
     */
    private static final String SAVED_FILTERS_STATE = "filters_state";
    private static final String NEW_SEARCH_DEALS_STATE = "new_search_deals_state";
    private static final String HAS_ALREADY_SEND_EVENT_STATE = "has_already_send_event_state";

    private static final String SAVED_COUNT = "count";
    private static final String SAVED_SEARCH_SUMMARY = "search_summary";

    protected DealsFragment dealsFragment;
    protected FiltersFragment filtersFragment;

    /**
     * Listener from the most recent getDeals call. Each call overwrites it, and callbacks read it
     * only when they fire, so an error from an earlier request still in flight reaches the latest
     * listener.
     */
    private OnGetDealsListener getDealsListener;

    private Button filterButton;
    protected FrameLayout filters;
    protected FrameLayout newSearchDealsLayout;
    protected TextView orderText;
    protected TextView filterText;
    private View mainContainer;
    private View filterButtonView;
    protected View buttonsLayout;

    /**
     * searchSummary and count are saved across recreation; searchSummaryTitle is rebuilt from
     * count by updateCount.
     */
    private String searchSummary;
    private String searchSummaryTitle;
    private int count;

    /**
     * These flags choose the menu in onPrepareOptionsMenu and the behaviour of back and home, so
     * they must change together with the panels' visibility.
     */
    protected boolean isFilterShown = false;
    protected boolean isNewSearchDealsShown = false;

    private boolean hasAlreadySendEvent = false;

    /**
     * A null activity is ignored. With an UNKNOWN location mode, nothing starts until the location
     * dialog closes with a known mode.
     */
    public static void searchDeals(Activity activity, Class<? extends BaseDealsActivity> dealsClass, Bundle extras) {
        if (activity != null) {
            LocationMode locationMode = LocationHelper.getLocationMode(activity);

            if (locationMode.getLocationModeEnum() != LocationMode.LocationModeEnum.UNKNOWN) {
                Intent intent = new Intent(activity, dealsClass);
                intent.putExtras(extras);
                activity.startActivity(intent);
            } else {
                requestLocation(activity, dealsClass, extras);
            }
        }
    }

    /**
     * Casts the activity to AppCompatActivity to reach the support fragment manager, so callers
     * must pass one. If the dialog closes and the mode is still UNKNOWN, the search is dropped.
     */
    private static void requestLocation(final Activity activity, final Class<? extends BaseDealsActivity> dealsClass,
                                        final Bundle extras) {

        LocationFragment locationFragment = LocationFragment.newInstance();
        locationFragment.setOnDismissDialogListener(new OnResultDialogListener() {
            @Override
            public void onResult(Intent data) {
                LocationMode locationMode = LocationHelper.getLocationMode(activity);

                if (locationMode.getLocationModeEnum() != LocationMode.LocationModeEnum.UNKNOWN) {
                    // Calls back into searchDeals, which reads the mode again and now finds it
                    // known, so it starts the deals activity.
                    searchDeals(activity, dealsClass, extras);
                }
            }
        });

        locationFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "location_fragment");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getString(R.string.deals));

        // The SOP and open-search values come from the subclass and seed any fragments that have
        // to be created below.
        String sop = getSOP();
        String openSearch = getOpenSearch();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager has already restored these fragments, so the
        // lookups find them and new instances are built only on a fresh start, which keeps their
        // state.
        Fragment contentFragment = fragmentManager.findFragmentById(R.id.contentLayout);
        Fragment filtersFragment = fragmentManager.findFragmentById(R.id.filters);
        View showOrderButton = findViewById(R.id.showOrderButton);
        View showFiltersButton = findViewById(R.id.showFiltersButton);
        filters = (FrameLayout) findViewById(R.id.filters);
        mainContainer = findViewById(R.id.mainContainer);
        filterButtonView = findViewById(R.id.filterButtonView);
        buttonsLayout = findViewById(R.id.buttonsLayout);
        filterButton = (Button) findViewById(R.id.filterButton);
        newSearchDealsLayout = (FrameLayout) findViewById(R.id.newSearchDealsLayout);
        orderText = (TextView) findViewById(R.id.orderText);
        filterText = (TextView) findViewById(R.id.filterText);
        searchSummaryTitle = getString(R.string.deals);

        // Restores the count, summary and panel flags. If the filters were open, showFilters runs
        // its slide-in again and restores the filter title and the hidden buttons.
        if (savedInstanceState != null) {
            updateCount(savedInstanceState.getInt(SAVED_COUNT),
                    savedInstanceState.getString(SAVED_SEARCH_SUMMARY));
            isFilterShown = savedInstanceState.getBoolean(SAVED_FILTERS_STATE);
            isNewSearchDealsShown = savedInstanceState.getBoolean(NEW_SEARCH_DEALS_STATE);
            hasAlreadySendEvent = savedInstanceState.getBoolean(HAS_ALREADY_SEND_EVENT_STATE);

            if (isFilterShown) {
                showFilters();
            }
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (contentFragment == null) {
            // Stores the new instance in the field and schedules it in one step, so dealsFragment
            // is usable before the transaction commits.
            fragmentTransaction.replace(R.id.contentLayout, dealsFragment = DealsFragment.newInstance(sop, openSearch));
        } else {
            dealsFragment = (DealsFragment) contentFragment;
        }

        if (filtersFragment == null) {
            fragmentTransaction.replace(R.id.filters,
                    this.filtersFragment = FiltersFragment.newInstance(sop, FiltersFragment.FilterContext.DEALS));
        } else {
            this.filtersFragment = (FiltersFragment) filtersFragment;
        }

        // commit runs asynchronously, so the fragments may not be attached yet when onCreate
        // returns, although the fields already point at them.
        fragmentTransaction.commit();

        // Set on both new and restored filter fragments, so SOP changes from the panel always
        // reach the dealsFragment held by this activity instance.
        this.filtersFragment.setOnSOPChanged(new BaseFiltersFragment.OnSOPChanged() {
            @Override
            public void onSOPChanged(String sop) {
                dealsFragment.onSOPChanged(sop);
            }

            @Override
            public void onSOPError(String error) {

            }
        });

        // The filter button and the show-filters button both toggle the same panel.
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilters();
            }
        });

        showFiltersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilters();
            }
        });

        showOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrderDealsBottomSheet();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the deals fragment can handle requests it started through the
        // activity.
        dealsFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {

        // Forwards lifecycle to the tips adapter only when that adapter type is in use; a null
        // adapter fails instanceof and is skipped.
        if (dealsFragment.getAdapter() instanceof DealsTipsAdapter) {
            try {
                ((DealsTipsAdapter) dealsFragment.getAdapter()).onDestroy();
            } catch (NullPointerException e) {
            }
        }

        // Releases view references under mainContainer before the superclass tears the activity
        // down.
        AppUtils.unbindReferences(this, R.id.mainContainer);

        super.onDestroy();
    }

    @Override
    protected void onPause() {

        if (dealsFragment.getAdapter() instanceof DealsTipsAdapter) {
            try {
                ((DealsTipsAdapter) dealsFragment.getAdapter()).onPause();
            } catch (NullPointerException e) {
            }
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (dealsFragment.getAdapter() instanceof DealsTipsAdapter) {
            try {
                ((DealsTipsAdapter) dealsFragment.getAdapter()).onResume();
            } catch (NullPointerException e) {
            }
        }
    }

    public abstract String getOpenSearch();

    public abstract String getSOP();

    public abstract boolean hasNewSearchDealsButton();

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(SAVED_COUNT, count);
        outState.putString(SAVED_SEARCH_SUMMARY, searchSummary);
        outState.putBoolean(SAVED_FILTERS_STATE, isFilterShown);
        outState.putBoolean(NEW_SEARCH_DEALS_STATE, isNewSearchDealsShown);
        outState.putBoolean(HAS_ALREADY_SEND_EVENT_STATE, hasAlreadySendEvent);
    }

    /**
     * Both branches set the title to the deals_total text for count; only the subtitle differs. A
     * non-empty summary is shown as is; otherwise the plural deals_count text is chosen by count,
     * for example the singular form for 1, with the number formatted by FormatHelper.
     */
    public void updateCount(int count, String searchSummary) {
        this.count = count;
        this.searchSummary = searchSummary;

        if (searchSummary != null && searchSummary.length() > 0) {
            searchSummaryTitle = getResources().getString(R.string.deals_total, count);
            setDealsTitle();
            setSubtitle(searchSummary);
        } else {
            searchSummaryTitle = getResources().getString(R.string.deals_total, count);
            setDealsTitle();
            setSubtitle(getResources().getQuantityString(R.plurals.deals_count, count, FormatHelper.formatNumber(count)));
        }
    }

    /**
     * Puts the result count from the latest successful response into the filter button label.
     */
    private void setNumResultsInButton(Integer numResults) {
        filterButton.setText(getString(R.string.search_deals_button, numResults));
    }

    /**
     * Rebuilt on every invalidate. With filters open the filter menu is shown; with only the
     * new-search panel open the menu stays empty; with neither, new_deals_menu provides the
     * new-search entry.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();

        if (isFilterShown || isNewSearchDealsShown) {
            if (isFilterShown) {
                getMenuInflater().inflate(R.menu.advanced_search_filter_menu, menu);
            }
        } else {
            getMenuInflater().inflate(R.menu.new_deals_menu, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The new-search entry opens its panel and falls through to return false. Home is handled here
     * only while filters are open, where it closes them; otherwise the superclass handles it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.new_search_menu:
                showNewSearchDealsLayout();
                break;
            case android.R.id.home:
                if (!isFilterShown) return super.onOptionsItemSelected(item);

                toggleFilters();

                return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {

        // Counts the platform fragment manager's back stack, not the support one. A non-zero count
        // only shows the buttons again, with nothing popped or finished here; otherwise an open
        // filters panel is closed, and with it closed the activity finishes.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            buttonsLayout.setVisibility(View.VISIBLE);
        } else if (!isFilterShown) {
            finish();
        } else {
            toggleFilters();
        }
    }

    /**
     * Hides the deals fragment instead of removing it, so its list state is kept under the search
     * panel. The menu refresh empties the menu while this panel is shown, and
     * commitAllowingStateLoss avoids an exception if state was already saved.
     */
    private void showNewSearchDealsLayout() {
        isNewSearchDealsShown = true;
        newSearchDealsLayout.setVisibility(View.VISIBLE);
        buttonsLayout.setVisibility(View.GONE);
        invalidateOptionsMenu();

        HomeSearchVehicleFragment searchVehicleFragment = HomeSearchVehicleFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .hide(dealsFragment)
                .replace(R.id.newSearchDealsLayout, searchVehicleFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commitAllowingStateLoss();
    }

    public void toggleFilters() {
        if (!isFilterShown) {
            showFilters();
        } else {
            hideFilters();
        }
    }

    /**
     * Translation 0 returns the buttons to their resting position; scrollButtonsToDown moves them
     * up by their own height, out of view.
     */
    public void scrollButtonsToUp() {
        buttonsLayout.animate()
                .translationY(0);
    }

    public void scrollButtonsToDown() {
        buttonsLayout.animate()
                .translationY(-buttonsLayout.getHeight());
    }

    private void showOrderDealsBottomSheet() {
        OrderDealsBottomSheet orderDealsBottomSheet = OrderDealsBottomSheet.newInstance();
        orderDealsBottomSheet.setOnOrderSelectedListener(new OnOrderSelectedListener() {
            @Override
            public void onOrderSelected(OptionsSort optionsSort) {
                dealsFragment.onOrderSelected(optionsSort);
            }
        });

        orderDealsBottomSheet.show(getSupportFragmentManager(), "order_deals_fragment");
    }

    /**
     * Reverses showFilters: buttons back, panel slides out, flag cleared and menu rebuilt.
     */
    protected void hideFilters() {
        buttonsLayout.setVisibility(View.VISIBLE);
        ViewAnimator.slideOutToBottom(this, mainContainer, filters);
        filterButtonView.setVisibility(View.INVISIBLE);
        isFilterShown = false;

        // Outside the context checked by isMelreViaFeiraoContext, the title goes back to the deal
        // total.
        if (!isMelreViaFeiraoContext()) {
            setDealsTitle();
        }

        supportInvalidateOptionsMenu();
    }

    public void setDealsTitle() {
        setTitle(searchSummaryTitle);
    }

    /**
     * The buttons hide and the title changes at once, but the menu is refreshed only when the
     * slide ends. The end handler pins translation, alpha and visibility to their final values so
     * the panel rests fully shown.
     */
    protected void showFilters() {
        buttonsLayout.setVisibility(View.GONE);
        ViewAnimator.slideInToTop(this, mainContainer, filters, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                supportInvalidateOptionsMenu();

                filters.setTranslationY(0);
                filters.setAlpha(1);
                filters.setVisibility(View.VISIBLE);
            }
        });
        filterButtonView.setVisibility(View.VISIBLE);
        isFilterShown = true;
        getSupportActionBar().setTitle(getString(R.string.filter_title));
    }

    /**
     * Same height that scrollButtonsToDown uses for the offset.
     */
    public int getHeaderHeight() {
        return buttonsLayout.getHeight();
    }

    /**
     * Takes a zero-based page and requests page + 1; for example page 0 becomes 1, which
     * DealsCallback treats as the first page. Refreshing is switched on here and off only in
     * DealsCallback.
     */
    public void getDeals(String sop, int order, int page, String advancedSearch, OnGetDealsListener callback) {
        this.getDealsListener = callback;

        dealsFragment.setRefreshing(true);

        page = page + 1;

        SearchServices searchServices = RestServices.getSearchServices();

        // A DLDealsActivity with no SOP builds its request from a VIEW intent's link, or else runs
        // the location-only default search. Otherwise the request carries advancedSearch only when
        // it is non-null.
        if(sop == null && this instanceof DLDealsActivity) {
            Intent intent = getIntent();
            if(Intent.ACTION_VIEW.equals(intent.getAction())) {
                buildDeepLinkRest(order, page, advancedSearch, intent);
            } else {
                defaultSearch(order, page);
            }

        } else if (advancedSearch == null && searchServices != null) {
            searchServices.getDeals(sop, order, DEALS_PER_PAGE, page).enqueue(new DealsCallback(page));
        } else if(searchServices != null) {
            searchServices.getDeals(sop, order, DEALS_PER_PAGE, page, advancedSearch)
                    .enqueue(new DealsCallback(page));
        }
    }

    /**
     * Builds the SOP from the device location alone.
     */
    private void defaultSearch(int order, int page) {
        SearchServices searchServices = RestServices.getSearchServices();
        if (searchServices != null) {
            searchServices.getDeals(new SearchOptionBuilder().addLocation(this).build(), order, DEALS_PER_PAGE, page).enqueue(new DealsCallback(page));
        }
    }

    /**
     * Routes by link path: an ache/listaanuncios path with a sop query parameter is parsed into
     * options; the same path without one falls back to the default search; any other path is sent
     * as host plus path segments.
     */
    private void buildDeepLinkRest(int order, int page, String advancedSearch, Intent intent) {
        if(intent.getData().getPath() != null && intent.getData().getPath().contains("ache/listaanuncios") && containsSOPQueryParam()) {
            buildSOPQueryParam(order, page);
        } else if(intent.getData().getPath().contains("ache/listaanuncios")) {
            defaultSearch(order, page);
        } else {
            buildURIParams(order, page, advancedSearch, intent);
        }
    }

    /**
     * True only when the link has at least one sop query value.
     */
    private boolean containsSOPQueryParam() {
        Uri uri = getIntent().getData();
        return uri != null && uri.getQueryParameters("sop") != null && !uri.getQueryParameters("sop").isEmpty();

    }

    /**
     * Sends the host as the province and the path segments joined with "|"; for example segments
     * a, b, c give "a|b|c". With no segments, substring(0, -1) throws and parameters stays empty.
     * The link is passed to setDeduplication before the request is made.
     */
    private void buildURIParams(int order, int page, String advancedSearch, Intent intent) {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String province = uri.getHost();
            List<String> pathSegments = uri.getPathSegments();
            StringBuilder parametersBuilder = new StringBuilder();
            for (String pathSegment : pathSegments) {
                parametersBuilder.append(pathSegment).append("|");
            }
            String parameters = "";
            try {
                parameters = parametersBuilder.substring(0, parametersBuilder.length() - 1);
            } catch (Exception ignoredException) {
            }

            AppSingleton.getInstance(this).setDeduplication(intent.getData());

            SearchServices searchServices = RestServices.getSearchServices();

            if (searchServices != null) {
                searchServices.getDeals(province, parameters, order,
                        DEALS_PER_PAGE, page, advancedSearch).enqueue(new DealsCallback(page));
            }
        }
    }

    /**
     * Reads the first sop value and cuts it at its last underscore, then splits on "_-" and adds
     * each part's first two "_" pieces as key and value with ".1" removed. For example
     * "a_1_-b_2.1_9" becomes "a_1_-b_2.1", giving a=1 and b=2. A part without an underscore throws
     * inside the try and is skipped.
     */
    private void buildSOPQueryParam(int order, int page) {
        SearchOptionBuilder searchOptionBuilder = new SearchOptionBuilder().addLocation(this);
        Uri uri = getIntent().getData();

        if (uri != null) {
            String customQueryParam = uri.getQueryParameters("sop").get(0);
            int firstIndexOfLastUnderscore = customQueryParam.lastIndexOf('_');

            if (firstIndexOfLastUnderscore >= 0) {
                customQueryParam = customQueryParam.substring(0, firstIndexOfLastUnderscore);
            }
            String[] comparators = customQueryParam.split("_-");

            for (String comparator : comparators) {
                try {
                    String[] values = comparator.split("_");
                    searchOptionBuilder.add(values[0], values[1].replace(".1", "").trim());
                } catch (Exception ignored) {

                }
            }

            SearchServices searchServices = RestServices.getSearchServices();

            if (searchServices != null) {
                searchServices.getDeals(searchOptionBuilder.build(), order,
                        DEALS_PER_PAGE, page)
                        .enqueue(new DealsCallback(page));
            }
        }
    }

    /**
     * Carries the one-based page it was created for; the first-page flag is fixed at construction.
     */
    private class DealsCallback extends CustomCallback<SearchResults> {

        private int currentPage;
        private boolean changeNewSearchDealsButtonVisibility;

        DealsCallback(int currentPage) {
            this.currentPage = currentPage;
            this.changeNewSearchDealsButtonVisibility = currentPage == 1;
        }

        /**
         * Stops the refresh indicator and passes the message on only when both the message and the
         * listener are present.
         */
        @Override
        public void onError(ErrorResponse data) {
            dealsFragment.setRefreshing(false);

            if(data.getMessage() != null && getDealsListener != null) {
                getDealsListener.onError(data.getMessage());
            }
        }

        /**
         * A null result only stops refreshing. Otherwise the button count, the first-page tracking
         * event, the deals list and the filter panel are updated in that order before the filter
         * history step.
         */
        @Override
        public void onSuccess(SearchResults searchResults, Response response) {
            dealsFragment.setRefreshing(false);

            if (searchResults != null) {
                setNumResultsInButton(searchResults.getNumResults());
                sendEventIdsByDealsList(searchResults.getDeals());
                dealsFragment.refreshData(searchResults);
                filtersFragment.updateFilters(searchResults.getFilters(), searchResults.getSop());

                // salvando filtros dos resultados de busca apenas quando existir mais de um filtro selecionado
                // e o sop nao contiver "fvi"
                if (!searchResults.getSop().contains("fvi") && searchResults.getFilters() != null) {
                    StringBuilder filterText = new StringBuilder();
                    // Counts every selected filter, even one whose text is empty. With two
                    // selected filters valued v1 and v2, the text "v1\nv2\n" is stored with the
                    // response's SOP.
                    int qtyFilters = 0;

                    for (Filter filter : searchResults.getFilters()) {
                        if (filter.isSelected()) {
                            appendValuesToBuilder(filterText, filter);
                            qtyFilters++;
                        }
                    }

                    if (qtyFilters > 1) {
                        LastFilterHelper.add(filterText.toString(), searchResults.getSop());
                    }
                }
            }
        }

        /**
         * Skips filters with no display value, and ends each value with a newline so stored
         * entries list one value per line.
         */
        private void appendValuesToBuilder(StringBuilder builder, Filter filter) {
            String value = FilterUtils.getValueFromFilter(BaseDealsActivity.this, filter);

            if (!value.isEmpty()) {
                builder.append(value).append("\n");
            }
        }

        /**
         * True only for the first page and only when the subclass reports a new-search button.
         */
        private boolean canShowNewSearchButton() {
            return changeNewSearchDealsButtonVisibility && hasNewSearchDealsButton();
        }

        /**
         * Sent only for page 1 and only while a listener is set. Deal ids are joined with commas
         * under "ids", for example deals 10 and 11 give "10,11". Any exception, such as from a
         * null list, is printed and does not stop the rest of onSuccess.
         */
        private void sendEventIdsByDealsList(List<Deal> deals) {
            try {
                if(getDealsListener != null && currentPage == 1) {
                    StringBuilder idsDeals = new StringBuilder();
                    for (Deal deal : deals) {
                        if(idsDeals.length() > 0) {
                            idsDeals.append(",");
                        }
                        idsDeals.append(deal.getDealId());
                    }

                    ArrayMap<String, String> sendValues = new ArrayMap<>();
                    sendValues.put("ids", idsDeals.toString());
                    MelreViaTracker.sendAdjustEvent("5kuyd8", sendValues);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the search-results view event with the given identifier, tagged with this activity.
     */
    private void sendEvent(String eventIdentifier) {
        MelreViaTracker.sendEvent(BaseDealsActivity.this, MelreViaTracker.Event.VIEW_SEARCH_RESULTS, eventIdentifier);
    }


    /**
     * Reports only failures; successful results reach the list through dealsFragment.refreshData.
     */
    public interface OnGetDealsListener {
        void onError(String message);
    }
}
