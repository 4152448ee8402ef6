/*
 * Lists deals for a search one page at a time, with pull-to-refresh, sort changes and an optional
 * Feirao header. The search is either an option string (sop) or a free-text open search. The host
 * must be a BaseDealsActivity: onPageChange asks it to fetch a page, refreshData(SearchResults)
 * takes the returned results, and scroll and count updates go back to the host. The page, sop,
 * openSearch and order fields make up the paging state and are sent with every fetch. Once results
 * arrive for an open search, the fragment switches to the sop carried in those results.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.OptionsSort;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.helper.DealListHolder;
import br.com.melrevia.androidapp.ui.feirao.v2.HomeFeiraoActivity;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.widgets.IPageListView;
import br.com.melrevia.androidapp.ui.widgets.ScrollDetectPageListListener;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealsFragment extends BaseDealsFragment
        implements ScrollDetectPageListListener, AdapterView.OnItemClickListener {

    private static final String SOP_PARAM = "sop";
    private static final String OPEN_SEARCH_PARAM = "open_search";
    /**
     * Passed to setProgressViewEndTarget as the position where the refresh spinner stops while
     * being pulled.
     */
    private static final int SWIPE_PROGRESS_DISTANCE_FROM_TOP = 250;

    /**
     * The page last requested; 0 also tells refreshData to replace the list instead of appending
     * to it.
     */
    private int page = 0;
    private TextView lblEmptyList;
    private ProgressBar progressIndeterminate;
    private SwipeRefreshLayout swipeRefreshLayout;

    private String sop;
    private String openSearch;
    /**
     * Sort order sent with every fetch; it is read from OptionsSort when the view is created and
     * replaced by changeOrder.
     */
    private int order = 0;

    public static DealsFragment newInstance(String sop, String openSearch) {
        Bundle args = new Bundle();
        args.putString(SOP_PARAM, sop);
        args.putString(OPEN_SEARCH_PARAM, openSearch);

        DealsFragment fragment = new DealsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining keeps this instance across configuration changes, but onViewCreated still
        // rebuilds deals and requests page 0 each time the view is created.
        setRetainInstance(true);
        return inflater.inflate(R.layout.fragment_deals_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        container = view.findViewById(R.id.dealsPaneLayout);
        dealListView = (AbsListView) view.findViewById(R.id.dealList);
        progressIndeterminate = view.findViewById(R.id.progressIndeterminate);
        lblEmptyList = view.findViewById(R.id.lblEmptyList);
        swipeRefreshLayout = view.findViewById(R.id.swipeLayout);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Read before the first fetch below, so page 0 already uses the selected sort.
        order = OptionsSort.getOrder(OptionsSort.selectedValueFeature);

        IPageListView pageListView = (IPageListView) dealListView;
        pageListView.setPageListListener(this);

        // sop and openSearch must be set before getFirstPageDeals, because onPageChange sends them
        // with the request.
        if (getArguments() != null) {
            sop = getArguments().getString(SOP_PARAM);
            openSearch = getArguments().getString(OPEN_SEARCH_PARAM);
        }

        deals = new ArrayList<>();
        // Resets the list view's paging to 0; getFirstPageDeals then requests page 0 explicitly.
        pageListView.setCurrentPageWithListenerDisabled(0);
        getFirstPageDeals();

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.ids_secondary_color));

        swipeRefreshLayout.setProgressViewEndTarget(true, SWIPE_PROGRESS_DISTANCE_FROM_TOP);

        setProfileProperties();

        checkIsFeiraoMelreVia();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only deal-screen results that carry data are handled. The app-wide deal list replaces
        // this list only when the sizes differ; for example, 20 local rows against 40 stored deals
        // rebuilds the list with 40 holders.
        if (requestCode == ReqCode.DEAL_REQ && data != null) {
            List<Deal> deals = AppSingleton.getInstance(getActivity()).getDeals();
            if (deals != null && this.deals != null && deals.size() != this.deals.size()) {
                // The list view is set one page past the returned value, so a returned 2 sets page
                // 3.
                int currentPage = data.getIntExtra("current_page", 0);
                this.deals.clear();

                for (Deal deal : deals) {
                    this.deals.add(new DealListHolder(deal));
                }

                ((IPageListView) dealListView).setCurrentPage(currentPage + 1);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void changeTypeface() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(activity, lblEmptyList, FontHelper.FontName.ROBOTO_LIGHT);
        }
    }

    public void onOrderSelected(OptionsSort orderSelected) {
        changeOrder(orderSelected.getValue());
    }

    @Override
    public void onPageChange(int page) {
        // Records the page so refreshData knows whether to clear. The listener only handles
        // errors: it writes the message into the empty label and toggles visibility, which shows
        // the label only when no deals are loaded.
        this.page = page;
        BaseDealsActivity activity = getBaseDealsActivity();
        if (activity != null) {
            activity.getDeals(sop, order, this.page, openSearch, new BaseDealsActivity.OnGetDealsListener() {
                @Override
                public void onError(String error) {
                    lblEmptyList.setText(error);
                    toggleListVisibility();
                    LogUtil.logError(DealsFragment.this.getActivity(), error);
                }
            });
        }
    }

    @Override
    public void onScrollDown() {
        BaseDealsActivity activity = getBaseDealsActivity();

        if (activity != null) {
            activity.scrollButtonsToDown();
        }
    }

    @Override
    public void onScrollUp() {
        BaseDealsActivity activity = getBaseDealsActivity();

        if (activity != null) {
            activity.scrollButtonsToUp();
        }
    }

    private void getFirstPageDeals() {
        onPageChange(0);
    }

    private void checkIsFeiraoMelreVia() {
        Activity activity = getActivity();

        // Header views are a ListView feature, so the banner is added only when the list is a
        // ListView and the fragment is attached.
        if (dealListView instanceof ListView && activity != null) {
            MelreViaBaseApplication melreviaApp = (MelreViaBaseApplication) activity.getApplication();
            Configuration config = AppSingleton.getInstance(getActivity()).getConfiguration();

            // The banner appears only outside the Feirao context, only when a non-zero Feirao id
            // is set, and only when the configuration exists and enables it.
            if (!melreviaApp.isFeiraoMelreViaContext() && melreviaApp.getFeiraoId() != 0L
                    && config != null && config.isFeiraoMelreViaEnable()) {

                View viewMelrevia = LayoutInflater.from(activity)
                        .inflate(R.layout.layout_feirao_melrevia_header_v3, dealListView, false);

                // The header is wrapped so the 20-pixel bottom padding (setPadding takes pixels)
                // separates it from the first deal row.
                LinearLayout wrapper = new LinearLayout(getActivity());
                wrapper.setPadding(0, 0, 0, 20);
                wrapper.addView(viewMelrevia);

                configFeiraoMelreViaButton(viewMelrevia);

                ListView listView = (ListView) dealListView;
                listView.removeHeaderView(viewMelrevia);
                listView.addHeaderView(wrapper);
            }
        }
    }

    private void configFeiraoMelreViaButton(View view) {
        Button btnGoToFeiraoMelreVia = view.findViewById(R.id.feiraoMelreViaButton);
        btnGoToFeiraoMelreVia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(MelreViaTracker.Event.FEIRAO_DEAL_LIST_BANNER, "Banner");
                Intent feiraoMelreViaIntent = new Intent(getActivity(), HomeFeiraoActivity.class);
                startActivity(feiraoMelreViaIntent);
            }
        });
    }

    private void sendEvent(MelreViaTracker.Event event, String... args) {
        // The event is dropped while detached, since the tracker call needs an activity.
        if (getActivity() != null && isAdded()) {
            MelreViaTracker.sendEvent(getActivity(), event, args);
        }
    }

    /**
     * Seta ultima busca do usuario como propriedade de perfil.
     */
    private void setProfileProperties() {
        if (getActivity() != null && isAdded()) {
            Map<String, Object> map = new HashMap<>();

            // A null or empty open search is recorded as "empty", so the "deal_search" property is
            // set either way.
            if (openSearch != null && !openSearch.isEmpty()) {
                map.put("deal_search", openSearch);
            } else {
                map.put("deal_search", "empty");
            }

            MelreViaTracker.setProfileProperties(getActivity(), map);
        }
    }

    private void toggleListVisibility() {
        progressIndeterminate.setVisibility(View.GONE);

        // An empty result hides the list and shows the label. It also reports an empty-search
        // event with the sop, unless sop is null or contains "anu".
        if (deals == null || deals.isEmpty()) {
            dealListView.setVisibility(View.GONE);
            lblEmptyList.setVisibility(View.VISIBLE);

            if (getActivity() != null && sop != null && !sop.contains("anu")) {
                MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.DEALS_EMPTY_SEARCH, sop);
            }
        } else {
            dealListView.setVisibility(View.VISIBLE);
            lblEmptyList.setVisibility(View.GONE);
        }
    }

    public void refreshData(SearchResults searchResults) {
        final Activity activity = getActivity();
        if (isAdded() && activity != null) {
            // The first result for a free-text search supplies the sop; clearing openSearch makes
            // later fetches send that sop with a null openSearch.
            if (openSearch != null) {
                sop = searchResults.getSop();
                openSearch = null;
                setNumResults(searchResults.getNumResults(), searchResults.getSearchSummary());
            }

            // Also adopts the result's sop when the fragment started without one.
            if (sop == null) {
                sop = searchResults.getSop();
                setNumResults(searchResults.getNumResults(), searchResults.getSearchSummary());
            }

            // Page 0 replaces the list and later pages append, so the second page's deals are
            // added after the first page's.
            if (page == 0) {
                deals.clear();
            }

            AppSingleton application = AppSingleton.getInstance(activity.getApplicationContext());
            SearchResults mWishlist = application.getWishlist();

            // Each holder gets a flag that is true only when the wishlist's deals contain this
            // deal, which relies on Deal equality; when there is no wishlist, every flag is false.
            for (Deal deal : searchResults.getDeals()) {
                deals.add(new DealListHolder(deal, mWishlist != null && mWishlist.getDeals() != null
                        && mWishlist.getDeals().contains(deal)));
            }

            updateList(activity, PublisherAdUtil.getPublisherAdRequestWithFilterSegmentation(activity, searchResults), true);

            // The host's count and summary are updated for every page, not just the first.
            setNumResults(searchResults.getNumResults(), searchResults.getSearchSummary());

            toggleListVisibility();
        }
    }

    public void onSOPChanged(String updatedSop) {
        this.sop = updatedSop;
        refreshData();
    }

    public void setRefreshing(boolean refreshing) {
        // The spinner state changes only once an adapter exists, so calls made before the first
        // list update have no effect.
        if (getDealsAdapter() != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * Atualiza lista de deals com ordenacao
     */
    private void changeOrder(int order) {
        // Adapter and deals are cleared and the progress spinner is shown before the new order is
        // stored, so no rows from the old order stay visible.
        setAdapter(null);

        deals.clear();
        progressIndeterminate.setVisibility(View.VISIBLE);
        dealListView.setVisibility(View.GONE);
        lblEmptyList.setVisibility(View.GONE);
        this.order = order;
        refreshData();
    }

    private void setNumResults(int numResults, String summary) {
        // The cast throws ClassCastException if the host is not a BaseDealsActivity; a detached
        // fragment gets null and skips the update.
        BaseDealsActivity activity = (BaseDealsActivity) getActivity();

        if (activity != null) {
            activity.updateCount(numResults, summary);
        }
    }

    @Override
    public void onFavDeal(DealListHolder deal, int position) {
    }

    /**
     * Callers check for null because the fragment may already be detached when a scroll or page
     * callback arrives.
     */
    private BaseDealsActivity getBaseDealsActivity() {
        BaseDealsActivity activity = null;
        if (getActivity() != null) {
            activity = (BaseDealsActivity) getActivity();
        }
        return activity;
    }

    @Override
    protected Intent buildDealIntent(Deal deal, int position, boolean refreshDetails) {
        Intent intent = super.buildDealIntent(deal, position, refreshDetails);

        // Sends the sop and page + 1 as current_page, so current_page is 3 while page 2 is loaded,
        // along with a deals_per_page value of 20.
        intent.putExtra(SOP_PARAM, sop);
        intent.putExtra("current_page", page + 1);
        intent.putExtra("deals_per_page", 20);

        return intent;
    }
}
