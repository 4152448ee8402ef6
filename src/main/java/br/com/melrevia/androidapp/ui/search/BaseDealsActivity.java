/*
 * Base screen for deal searches: it hosts a DealsFragment list and a FiltersFragment panel,
 * fetches result pages through SearchServices and routes each response back into both fragments.
 * Subclasses supply the SOP, the open-search text and whether the new-search button exists.
 * getDeals picks one request form (deep link, location-only default, or SOP with or without open
 * search) and enqueues a DealsCallback, which refreshes the list, the filter panel and the button
 * count, or forwards an error to the listener stored by the last getDeals call. The flags
 * isFilterShown and isNewSearchDealsShown drive the menu contents and back/home handling, and
 * survive recreation through the saved-state bundle. The static searchDeals entry point opens the
 * screen only once a location mode is known.
 */
package br.com.melrevia.androidapp.ui.search;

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
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.Deal;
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
import br.com.melrevia.androidapp.ui.search.adapter.DealsTipsAdapter;
import br.com.melrevia.androidapp.ui.search.filter.FiltersFragment;
import br.com.melrevia.androidapp.ui.search.order.OnOrderSelectedListener;
import br.com.melrevia.androidapp.ui.search.order.OrderDealsBottomSheet;
import br.com.melrevia.androidapp.util.AppUtils;

import java.util.List;

import retrofit2.Response;

abstract public class BaseDealsActivity extends BaseActivity {
    /**
     * Page size passed with every deals request built in this class.
     */
    public static final int DEALS_PER_PAGE = 20;
    /**
     * Bundle keys shared by onSaveInstanceState (write) and onCreate (read), so renaming one side
     * alone loses that piece of state on recreation.
     */
    private static final String SAVED_COUNT = "count";
    private static final String SAVED_SEARCH_SUMMARY = "search_summary";
    private static final String SAVED_FILTERS_STATE = "filters_state";
    private static final String NEW_SEARCH_DEALS_STATE = "new_search_deals_state";
    private static final String HAS_ALREADY_SEND_EVENT_STATE = "has_already_send_event_state";

    protected DealsFragment dealsFragment;
    protected FiltersFragment filtersFragment;
    protected FrameLayout filters;
    protected TextView dealsResultText;
    protected boolean isFilterShown = false;
    protected boolean isNewSearchDealsShown = false;
    protected View newSearchButton;
    protected FrameLayout newSearchDealsLayout;
    private Button filterButton;
    private View filterButtonView;
    private View headerView;
    private View mainContainer;
    /**
     * Replaced on every getDeals call, so DealsCallback reports errors to whichever listener was
     * set last; being non-null also gates the first-page id analytics event.
     */
    private OnGetDealsListener getDealsListener;
    /**
     * Set only through updateCount and carried across recreation together with searchSummary.
     */
    private int count;
    private String searchSummary;
    private boolean hasAlreadySendEvent = false;

    /**
     * Starts the given deals activity with args as extras when the location mode is anything but
     * UNKNOWN; otherwise the location dialog is shown first. A null activity does nothing.
     */
    public static void searchDeals(final Activity activity, final Class<? extends BaseDealsActivity> baseDealsActivityClass, final Bundle args) {
        if (activity != null) {
            if (LocationHelper.getLocationMode(activity).getLocationModeEnum() != LocationMode.LocationModeEnum.UNKNOWN) {
                Intent intent = new Intent(activity, baseDealsActivityClass);
                intent.putExtras(args);
                activity.startActivity(intent);
            } else {
                requestLocation(activity, baseDealsActivityClass, args);
            }
        }
    }

    /**
     * When LocationFragment reports a result, the mode is checked again and searchDeals is retried
     * only if a location is now known, so a still-unknown mode drops the request. The cast
     * requires the caller to be an AppCompatActivity.
     */
    private static void requestLocation(final Activity activity, final Class<? extends BaseDealsActivity> baseDealsActivityClass, final Bundle args) {
        LocationFragment locationFragment = LocationFragment.newInstance();
        locationFragment.setOnDismissDialogListener(new OnResultDialogListener() {
            @Override
            public void onResult(Intent data) {
                if (LocationHelper.getLocationMode(activity).getLocationModeEnum() != LocationMode.LocationModeEnum.UNKNOWN) {
                    searchDeals(activity, baseDealsActivityClass, args);
                }
            }
        });
        locationFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "location_fragment");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getString(R.string.deals));
        String sop = getSOP();
        String openSearch = getOpenSearch();
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager already holds both fragments; finding them here
        // lets them be reused instead of replaced, keeping their state.
        Fragment mainFragment = fm.findFragmentById(R.id.contentLayout);
        Fragment filterFragment = fm.findFragmentById(R.id.filters);
        filters = (FrameLayout) findViewById(R.id.filters);
        dealsResultText = (TextView) findViewById(R.id.dealsResultText);
        mainContainer = findViewById(R.id.mainContainer);
        newSearchButton = findViewById(R.id.newSearchButton);
        filterButtonView = findViewById(R.id.filterButtonView);
        headerView = findViewById(R.id.headerView);
        filterButton = (Button) findViewById(R.id.filterButton);
        newSearchDealsLayout = (FrameLayout) findViewById(R.id.newSearchDealsLayout);

        // The click can only run after onCreate returns, by which point filtersFragment has been
        // assigned below.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtersFragment.editLocationFilter();
            }
        });

        // The panel is replayed through showFilters so the view, title and flag agree again;
        // showNewSearchDealsButton then shows the FAB only if the panel is closed.
        if (savedInstanceState != null) {
            updateCount(savedInstanceState.getInt(SAVED_COUNT), savedInstanceState.getString(SAVED_SEARCH_SUMMARY));
            isFilterShown = savedInstanceState.getBoolean(SAVED_FILTERS_STATE);
            isNewSearchDealsShown = savedInstanceState.getBoolean(NEW_SEARCH_DEALS_STATE);
            hasAlreadySendEvent = savedInstanceState.getBoolean(HAS_ALREADY_SEND_EVENT_STATE);
            if (isFilterShown) {
                showFilters();
            }
            showNewSearchDealsButton();
        }

        // Both replaces share one transaction committed once; when both fragments were restored
        // the transaction is empty.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mainFragment == null) {
            mainFragment = DealsFragment.newInstance(sop, openSearch);
            transaction.replace(R.id.contentLayout, mainFragment);
        }
        dealsFragment = (DealsFragment) mainFragment;

        if (filterFragment == null) {
            filterFragment = FiltersFragment.newInstance(sop, FiltersFragment.FilterContext.DEALS);
            transaction.replace(R.id.filters, filterFragment);
        }
        filtersFragment = (FiltersFragment) filterFragment;

        transaction.commit();

        // SOP changes made in the filter panel are forwarded to the deals list; an SOP error
        // causes no action here.
        filtersFragment.setOnSOPChanged(new BaseFiltersFragment.OnSOPChanged() {
            @Override
            public void onSOPError(String sop) {
            }

            @Override
            public void onSOPChanged(String sop) {
                dealsFragment.onSOPChanged(sop);
            }
        });

        newSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNewSearchDealsLayout();
            }
        });
        // The FAB call follows the toggle so it reads the updated flag and shows the button only
        // when the panel has just closed.
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilters();
                showNewSearchDealsButton();
            }
        });

        configMelreViaFeiraoContext(headerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the deals fragment, whatever the request code.
        dealsFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Adapter lifecycle is forwarded only for a DealsTipsAdapter; a NullPointerException from
        // it is swallowed so teardown still reaches unbindReferences and super.onDestroy.
        if (dealsFragment.getAdapter() instanceof DealsTipsAdapter) {
            try {
                ((DealsTipsAdapter) dealsFragment.getAdapter()).onDestroy();
            } catch (NullPointerException e) {

            }
        }
        AppUtils.unbindReferences(this, R.id.mainContainer);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Same forwarding as onDestroy, done before super.onPause; onResume below forwards after
        // super.onResume.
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
     * Only stores the values for saved state; nothing on screen changes here.
     */
    public void updateCount(int count, String searchSummary) {
        this.count = count;
        this.searchSummary = searchSummary;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt on every invalidate: filters open gives the filter menu, the
        // new-search layout open with filters closed gives an empty menu, and otherwise the deals
        // menu.
        menu.clear();
        if (isFilterShown || isNewSearchDealsShown) {
            if (isFilterShown) {
                getMenuInflater().inflate(R.menu.advanced_search_filter_menu, menu);
            }
        } else {
            getMenuInflater().inflate(R.menu.deals_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes an open filter panel and consumes the event instead of the default up
        // navigation.
        switch (item.getItemId()) {
            case R.id.filter_menu:
                toggleFilters();
                break;
            case android.R.id.home:
                if (isFilterShown) {
                    toggleFilters();
                    return true;
                } else {
                    return super.onOptionsItemSelected(item);
                }
            case R.id.sort_menu:
                showOrderDealsBottomSheet();
                break;
        }

        return false;
    }

    /**
     * Back with the panel open only closes it; otherwise the activity finishes, even while the
     * new-search layout is showing.
     */
    @Override
    public void onBackPressed() {
        if (!isFilterShown) {
            finish();
        } else {
            toggleFilters();
        }
    }

    /**
     * The flag is set before invalidating so the rebuilt menu comes out empty. The deals list is
     * hidden, not removed, and a fresh HomeSearchVehicleFragment fills newSearchDealsLayout.
     * commitAllowingStateLoss lets this commit even after state was saved, in which case the
     * change is not restored.
     */
    private void showNewSearchDealsLayout() {
        isNewSearchDealsShown = true;
        newSearchDealsLayout.setVisibility(View.VISIBLE);
        newSearchButton.setVisibility(View.GONE);
        invalidateOptionsMenu();
        HomeSearchVehicleFragment fragment = HomeSearchVehicleFragment.newInstance();
        getSupportFragmentManager().beginTransaction().hide(dealsFragment).replace(R.id.newSearchDealsLayout, fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commitAllowingStateLoss();
    }

    /**
     * Read once in onCreate and passed to a newly created DealsFragment; getSOP also seeds a new
     * FiltersFragment.
     */
    abstract public String getOpenSearch();

    abstract public String getSOP();

    /**
     * Checked by DealsCallback for page-1 requests to decide whether to hide and re-show the FAB.
     */
    abstract public boolean hasNewSearchDealsButton();

    public void toggleFilters() {
        if (!isFilterShown) {
            showFilters();
        } else {
            hideFilters();
        }
    }

    private void showOrderDealsBottomSheet() {
        OrderDealsBottomSheet bottomSheet = OrderDealsBottomSheet.newInstance();
        bottomSheet.setOnOrderSelectedListener(new OnOrderSelectedListener() {
            @Override
            public void onOrderSelected(OptionsSort optionsSort) {
                dealsFragment.onOrderSelected(optionsSort);
            }
        });
        bottomSheet.show(getSupportFragmentManager(), "order_deals_fragment");
    }

    /**
     * The new-search button is visible again before the panel slides out, and the menu is
     * invalidated so onPrepareOptionsMenu sees the cleared flag.
     */
    protected void hideFilters() {
        newSearchButton.setVisibility(View.VISIBLE);
        ViewAnimator.slideOutToBottom(this, mainContainer, filters);
        filterButtonView.setVisibility(View.INVISIBLE);
        isFilterShown = false;
        // In the MelreViaFeirao context the title set for that context is left in place.
        if (!isMelreViaFeiraoContext()) {
            getSupportActionBar().setTitle(getString(R.string.deals));
        }
        supportInvalidateOptionsMenu();
    }

    /**
     * The menu is invalidated only when the slide-in ends; the end handler also sets the panel's
     * final position, opacity and visibility so it ends fully shown.
     */
    protected void showFilters() {
        newSearchButton.setVisibility(View.GONE);
        ViewAnimator.slideInToTop(this, mainContainer, filters, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                supportInvalidateOptionsMenu();
                filters.setTranslationY(0);
                filters.setAlpha(1.0f);
                filters.setVisibility(View.VISIBLE);
            }
        });
        filterButtonView.setVisibility(View.VISIBLE);
        isFilterShown = true;
        getSupportActionBar().setTitle(getString(R.string.filter_title));
    }

    /**
     * Returns 0 until the header has been laid out, as View.getHeight does.
     */
    public int getHeaderHeight() {
        return headerView.getHeight();
    }

    /**
     * pageNumber is the last page loaded, so the request asks for pageNumber + 1; for example, 0
     * requests page 1, which DealsCallback treats as a fresh search. A null sop in a
     * DLDealsActivity is resolved from the launching intent (a deep link for ACTION_VIEW,
     * otherwise a location-only search). Any other case sends sop, adding openSearch when it is
     * non-null. When getSearchServices returns null, no request is enqueued.
     */
    public void getDeals(final String sop, final int order, int pageNumber, final String openSearch, OnGetDealsListener getDealsListener) {
        this.getDealsListener = getDealsListener;
        dealsResultText.setText(getString(R.string.searching_deals));
        dealsFragment.setRefreshing(true);
        final int nextPageNumber = pageNumber + 1;
        final SearchServices services = RestServices.getSearchServices();

        if (sop == null && this instanceof DLDealsActivity) {
            final Intent intent = getIntent();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                buildDeepLinkRest(order, nextPageNumber, openSearch, intent);
            } else {
                defaultSearch(order, nextPageNumber);
            }
        } else if (openSearch == null && services != null) {
            services.getDeals(sop, order, DEALS_PER_PAGE, nextPageNumber).enqueue(new DealsCallback(nextPageNumber));
        } else if (services != null) {
            services.getDeals(sop, order, DEALS_PER_PAGE, nextPageNumber, openSearch).enqueue(new DealsCallback(nextPageNumber));
        }
    }

    /**
     * The query holds only the device location from SearchOptionBuilder, with no other filter.
     */
    private void defaultSearch(int order, int nextPageNumber) {
        SearchServices services = RestServices.getSearchServices();
        if (services != null) {
            String queryParam = new SearchOptionBuilder().addLocation(this).build();
            services.getDeals(queryParam, order, DEALS_PER_PAGE, nextPageNumber).enqueue(new DealsCallback(nextPageNumber));
        }
    }

    /**
     * Paths containing "ache/listaanuncios" with an sop query parameter are parsed as SOP; the
     * same path without one falls back to the location-only search; any other path is sent as host
     * plus path segments.
     */
    private void buildDeepLinkRest(int order, int nextPageNumber, String openSearch, Intent intent) {
        if (intent.getData().getPath() != null && intent.getData().getPath().contains("ache/listaanuncios") && containsSOPQueryParam()) {
            buildSOPQueryParam(order, nextPageNumber);
        } else if (intent.getData().getPath().contains("ache/listaanuncios")) {
            defaultSearch(order, nextPageNumber);
        } else {
            buildURIParams(order, nextPageNumber, openSearch, intent);
        }
    }

    /**
     * True only for a data URI carrying at least one sop query value.
     */
    private boolean containsSOPQueryParam() {
        Uri deepLinkUri = getIntent().getData();
        if (deepLinkUri != null) {
            return deepLinkUri.getQueryParameters("sop") != null && !deepLinkUri.getQueryParameters("sop").isEmpty();
        }
        return false;
    }

    /**
     * The URI host is sent as the city and the path segments are joined with "|": segments [a, b]
     * build "a|b|", and the substring drops the trailing pipe to give "a|b". With no segments the
     * substring index is -1 and throws; the exception is caught and sopPortions stays "".
     */
    private void buildURIParams(int order, int nextPageNumber, String openSearch, Intent intent) {
        Uri deepLinkUri = getIntent().getData();
        if (deepLinkUri != null) {
            String city = deepLinkUri.getHost();
            List<String> uriPathSegments = deepLinkUri.getPathSegments();
            StringBuilder stringBuilder = new StringBuilder();
            for (String path : uriPathSegments) {
                stringBuilder.append(path);
                stringBuilder.append("|");
            }
            String sopPortions = "";
            try {
                sopPortions = stringBuilder.substring(0, stringBuilder.length() - 1);
            } catch (Exception e) {

            }
            AppSingleton.getInstance(this).setDeduplication(intent.getData());
            SearchServices services = RestServices.getSearchServices();
            if (services != null) {
                services.getDeals(city, sopPortions, order, DEALS_PER_PAGE, nextPageNumber, openSearch)
                        .enqueue(new DealsCallback(nextPageNumber));
            }
        }
    }

    /**
     * Only the first sop value is used. Everything from its last '_' is cut, the rest is split on
     * "_-", and each piece is split on "_" into key and value, with ".1" removed from the value.
     * For example "k1_v1_-k2_v2.1_z" becomes "k1_v1_-k2_v2.1", which adds (k1, v1) and (k2, v2). A
     * piece without a value throws on param[1] and is skipped, so "k1_v1" is cut to "k1" and adds
     * nothing. Location is added before the pairs.
     */
    private void buildSOPQueryParam(int order, int nextPageNumber) {
        String sop = "";
        SearchOptionBuilder builder = new SearchOptionBuilder().addLocation(this);
        Uri deepLinkUri = getIntent().getData();
        if (deepLinkUri != null) {
            sop = deepLinkUri.getQueryParameters("sop").get(0);

            int cutBefore = sop.lastIndexOf('_');
            if (cutBefore >= 0) {
                sop = sop.substring(0, cutBefore);
            }
            String[] split = sop.split("_-");
            for (String spl : split) {
                try {
                    String[] param = spl.split("_");
                    builder.add(param[0], param[1].replace(".1", "").trim());
                } catch (Exception e) {

                }
            }

            SearchServices services = RestServices.getSearchServices();
            if (services != null) {
                services.getDeals(builder.build(), order, DEALS_PER_PAGE, nextPageNumber)
                        .enqueue(new DealsCallback(nextPageNumber));
            }
        }
    }

    private void sendEvent(String sop) {
        MelreViaTracker.sendEvent(this, MelreViaTracker.Event.VIEW_SEARCH_RESULTS, sop);
    }

    /**
     * The null check covers a call before onCreate has found the view.
     */
    private void hideNewSearchDealsButton() {
        if (newSearchButton != null) {
            ViewAnimator.hideFAB(newSearchButton);
        }
    }

    private void setNumResultsInButton(Integer numResults) {
        // Fills the result count into the button label through a formatted string resource.
        filterButton.setText(getString(R.string.search_deals_button, numResults));
    }

    /**
     * Never shows the FAB while the filter panel is open.
     */
    protected void showNewSearchDealsButton() {
        if (newSearchButton != null && !isFilterShown) {
            ViewAnimator.showFAB(newSearchButton);
        }
    }

    public interface OnGetDealsListener {
        void onError(String message);
    }

    /**
     * One instance per request, holding the requested page. Only a page-1 request, on a subclass
     * that has the button, hides the FAB when the callback is created (as the request is enqueued)
     * and shows it again on success.
     */
    private class DealsCallback extends CustomCallback<SearchResults> {
        private boolean changeNewSearchDealsButtonVisibility;
        private int currentPage;

        DealsCallback(int currentPage) {
            this.currentPage = currentPage;
            changeNewSearchDealsButtonVisibility = currentPage == 1;
            if (canShowNewSearchButton()) {
                hideNewSearchDealsButton();
            }
        }

        @Override
        public void onSuccess(SearchResults searchResults, Response response) {
            dealsFragment.setRefreshing(false);
            if (canShowNewSearchButton()) {
                showNewSearchDealsButton();
            }
            if (searchResults != null) {
                setNumResultsInButton(searchResults.getNumResults());
                sendEventIdsByDealsList(searchResults.getDeals());
                dealsFragment.refreshData(searchResults);
                filtersFragment.updateFilters(searchResults.getFilters(), searchResults.getSop());
            }
        }

        private boolean canShowNewSearchButton() {
            return changeNewSearchDealsButtonVisibility && hasNewSearchDealsButton();
        }

        @Override
        public void onError(ErrorResponse errorResponse) {
            dealsFragment.setRefreshing(false);
            // The message is forwarded only when both the message and the current listener are
            // non-null.
            if (errorResponse.getMessage() != null && getDealsListener != null) {
                getDealsListener.onError(errorResponse.getMessage());
            }
        }

        /**
         * Runs only for page 1 with a listener set. Ids are comma-joined, so deals 5, 9 and 12
         * give "5,9,12", sent as the "ids" parameter. Any exception, such as a null deals list, is
         * printed and swallowed so onSuccess still refreshes the list and filters.
         */
        private void sendEventIdsByDealsList(List<Deal> deals) {
            try {
                if (getDealsListener != null && currentPage == 1) {
                    StringBuilder builder = new StringBuilder();
                    for (Deal deal : deals) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }

                        builder.append(deal.getDealId());
                    }

                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("ids", builder.toString());
                    MelreViaTracker.sendAdjustEvent("ADJUST_EVENT_TOKEN", params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
