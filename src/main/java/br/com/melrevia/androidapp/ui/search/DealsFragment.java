/*
 * Shows search results as a paged list of deals with pull-to-refresh, backed by the hosting
 * BaseDealsActivity. onViewCreated reads the sop and openSearch arguments, resets the list and
 * asks the activity for page 0. Each later page change asks for that page with the current sop,
 * sort order and search text. refreshData(SearchResults) turns the returned deals into
 * DealListHolder rows, marks those found in the wishlist, and updates the result count and the
 * visibility of the list and empty label. Sort or sop changes reset state and refresh, and
 * deal-detail intents carry sop and page so onActivityResult can rebuild the list from
 * AppSingleton.
 */
package br.com.melrevia.androidapp.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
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
import br.com.melrevia.androidapp.ui.feirao.HomeFeiraoActivity;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.widgets.IPageListView;
import br.com.melrevia.androidapp.ui.widgets.PageListListener;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealsFragment extends BaseDealsFragment implements PageListListener, AdapterView.OnItemClickListener {

    /**
     * Argument keys shared by newInstance and onViewCreated.
     */
    private final static String SOP_PARAM = "sop";
    private final static String OPEN_SEARCH_PARAM = "open_search";

    private String sop;
    private String openSearch;
    /**
     * Zero-based index of the last requested page. onPageChange sets it,
     * refreshData(SearchResults) clears the list only when it is 0, and buildDealIntent sends it
     * one-based.
     */
    private int page = 0;
    /**
     * Sort code from OptionsSort. onViewCreated takes it from the current global selection and
     * changeOrder replaces it.
     */
    private int order = 0;

    private TextView lblEmptyList;
    private ProgressBar progressIndeterminate;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Either value may be null. A non-null openSearch makes the first result set supply sop, and
     * openSearch is then cleared in refreshData(SearchResults).
     */
    public static DealsFragment newInstance(String sop, String openSearch) {
        Bundle args = new Bundle();
        args.putString(SOP_PARAM, sop);
        args.putString(OPEN_SEARCH_PARAM, openSearch);

        DealsFragment f = new DealsFragment();
        f.setArguments(args);

        return f;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment instance is kept across configuration changes, so sop, openSearch, page and
        // order keep their values. The view is still rebuilt, and onViewCreated then replaces the
        // list and fetches page 0 again.
        setRetainInstance(true);

        return inflater.inflate(R.layout.fragment_deals, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.container     = view.findViewById(R.id.dealsPaneLayout);

        dealListView        = (AbsListView) view.findViewById(R.id.dealList);
        progressIndeterminate = (ProgressBar) view.findViewById(R.id.progressIndeterminate);
        lblEmptyList        = (TextView) view.findViewById(R.id.lblEmptyList);
        // Looked up in the activity, not in this fragment's view, so the activity layout must
        // contain it.
        animateImage        = (ImageView) getActivity().findViewById(R.id.animateImage);
        swipeRefreshLayout =  (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Read on every view creation, so a rebuilt view follows the sort option selected at that
        // moment.
        this.order = OptionsSort.getOrder(OptionsSort.selectedValueFeature);

        // The list view from the layout must implement IPageListView, or this cast throws.
        IPageListView pageList = (IPageListView) dealListView;
        pageList.setPageListListener(this);

        // Without arguments, sop and openSearch keep whatever values the retained instance already
        // holds.
        if (getArguments() != null) {
            sop = getArguments().getString(SOP_PARAM);
            openSearch = getArguments().getString(OPEN_SEARCH_PARAM);
        }

        deals = new ArrayList<>();

        // Resets paging without calling onPageChange. The first page is then requested directly
        // through getFirstPageDeals.
        pageList.setCurrentPageWithListenerDisabled(0);
        getFirstPageDeals();

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.ids_secondary_color));

        // The header height is only known after layout, so the transition offset is set just
        // before the first draw. The listener removes itself only once both the view and the
        // activity exist, so it retries on later draws otherwise. Returning true lets each draw go
        // ahead.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                final View fragmentView = DealsFragment.this.getView();
                final FragmentActivity activity = DealsFragment.this.getActivity();

                if (fragmentView != null && activity != null) {
                    fragmentView.getViewTreeObserver().removeOnPreDrawListener(this);

                    // Assumes the host is a BaseDealsActivity, as onPageChange and setNumResults
                    // also do.
                    BaseDealsActivity dealActivity = (BaseDealsActivity) activity;
                    DealsFragment.this.transitionAnimator.setOffset(0, dealActivity.getHeaderHeight(), 0, 0);
                }

                return true;
            }
        });

        setProfileProperties();
        checkIsFeiraoMelreVia();

        // Runs after container, dealListView and deals, which this class shares with its base
        // class, have been assigned.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of DEAL_REQ. When the shared AppSingleton list size differs from this list,
        // the holders are rebuilt from it. The returned current_page is then advanced by one
        // before it is applied.
        if (requestCode == ReqCode.DEAL_REQ && data != null) {
            List<Deal> dealList = AppSingleton.getInstance(getActivity()).getDeals();
            // Only a size difference triggers a rebuild, so a same-size list with different
            // contents is kept as it is. Example: buildDealIntent sent current_page 2 for page 1;
            // if 2 comes back, setCurrentPage receives 3.
            if(dealList != null && deals != null && dealList.size() != deals.size()) {
                int page = data.getIntExtra("current_page", 0);
                deals.clear();
                for(Deal deal : dealList) {
                    deals.add(new DealListHolder(deal));
                }
                IPageListView pageList = (IPageListView) dealListView;

                pageList.setCurrentPage(page + 1);
            }
        }
        // Reached for every request code, not only DEAL_REQ.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void changeTypeface() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(activity, lblEmptyList, FontHelper.FontName.ROBOTO_LIGHT);
        }
    }

    public void onOrderSelected(OptionsSort selectedSort) {
        changeOrder(selectedSort.getValue());
    }

    /**
     * The page is stored before the request so refreshData(SearchResults) sees it. Only errors are
     * handled here: the message goes into the empty label, and toggleListVisibility shows that
     * label only if no deals are held. With no activity, the page is still recorded but nothing is
     * requested.
     */
    @Override
    public void onPageChange(int page) {
        this.page = page;
        if (getActivity() != null) {
            ((BaseDealsActivity) getActivity()).getDeals(sop, order, this.page, openSearch, new BaseDealsActivity.OnGetDealsListener() {
                @Override
                public void onError(String error) {
                    lblEmptyList.setText(error);
                    toggleListVisibility();
                    LogUtil.logError(getActivity(), error);
                }
            });
        }
    }

    private void getFirstPageDeals() {
        onPageChange(0);
    }

    /**
     * Adds a banner header card only when the list is a ListView (header views need one), the
     * activity exists, the application is not already in that context, its feirao id is non-zero,
     * and the configuration exists and enables the feature.
     */
    private void checkIsFeiraoMelreVia() {
        final Activity activity = getActivity();
        MelreViaBaseApplication application;
        Configuration configuration = null;
        if (dealListView instanceof ListView && activity != null) {
            application = ((MelreViaBaseApplication)activity.getApplication());
            configuration = AppSingleton.getInstance(getActivity()).getConfiguration();

            if (!application.isFeiraoMelreViaContext() && application.getFeiraoId() != 0 && configuration != null) {
                if (configuration.isFeiraoMelreViaEnable()) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.layout_feirao_melrevia_card_header, dealListView, false);
                    configFeiraoMelreViaButton(view);
                    ListView listView = (ListView) this.dealListView;
                    listView.removeHeaderView(view);
                    listView.addHeaderView(view);
                }
            }

        }
    }

    /**
     * A click sends a tracker event and then opens HomeFeiraoActivity.
     */
    private void configFeiraoMelreViaButton(View view) {
        Button feiraoMelreViaButton = (Button) view.findViewById(R.id.feiraoMelreViaButton);
        feiraoMelreViaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(MelreViaTracker.Event.FEIRAO_DEAL_LIST_BANNER, "Banner");
                Intent intent = new Intent(getActivity(), HomeFeiraoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Does nothing once the fragment is detached, so late callbacks send no events.
     */
    private void sendEvent(MelreViaTracker.Event event, String... optionalQueryParameters) {
        if (getActivity() != null && isAdded()) {
            MelreViaTracker.sendEvent(getActivity(), event, optionalQueryParameters);
        }
    }

    /**
     * Sets the profile property deal_search to the search text, or to the literal "empty" when the
     * text is null or an empty string.
     */
    private void setProfileProperties() {
        Map<String, Object> profileMap;
        if (getActivity() != null && isAdded()) {
            profileMap = new HashMap<>();
            if (this.openSearch != null && !this.openSearch.isEmpty()) {
                profileMap.put("deal_search", this.openSearch);
            }
            else {
                profileMap.put("deal_search", "empty");
            }
            MelreViaTracker.setProfileProperties(getActivity(), profileMap);
        }
    }

    /**
     * Always hides the spinner. It then shows the list or the empty label, treating a null deal
     * list like an empty one.
     */
    private void toggleListVisibility() {
        progressIndeterminate.setVisibility(View.GONE);

        if (deals == null || deals.isEmpty()) {
            dealListView.setVisibility(View.GONE);
            lblEmptyList.setVisibility(View.VISIBLE);
        } else {
            dealListView.setVisibility(View.VISIBLE);
            lblEmptyList.setVisibility(View.GONE);
        }
    }

    /**
     * Only sop changes here. The current page value is left as it is.
     */
    public void onSOPChanged(String sop) {
        this.sop = sop;
        refreshData();
    }

    /**
     * The refresh indicator is only touched once an adapter exists.
     */
    public void setRefreshing(boolean refresh) {
        if (getDealsAdapter() != null) {
            swipeRefreshLayout.setRefreshing(refresh);
        }
    }

    /**
     * Detaches the adapter and clears the rows first, so rows in the old order are not shown while
     * the new ones load. The spinner stays the only visible element until toggleListVisibility
     * runs. page is not changed here.
     */
    private void changeOrder(int order) {
        setAdapter(null);
        deals.clear();

        progressIndeterminate.setVisibility(View.VISIBLE);
        dealListView.setVisibility(View.GONE);
        lblEmptyList.setVisibility(View.GONE);

        this.order = order;

        refreshData();
    }

    private void setNumResults(int numResults, String summary) {
        BaseDealsActivity activity = (BaseDealsActivity) getActivity();
        if (activity != null) {
            activity.updateCount(numResults, summary);
        }
    }

    /**
     * Ignored once the fragment is detached. For an open search, openSearch is cleared and sop
     * comes from the results; if sop is still null, the results supply it too. Page 0 replaces the
     * rows and later pages append them. Example: 20 deals on page 0 give 20 rows, and 20 more on
     * page 1 give 40.
     */
    public void refreshData(SearchResults searchResults) {
        Activity activity = getActivity();
        SearchResults wishlist;

        if (!isAdded() || activity == null) {
            return;
        }

        if (openSearch != null) {
            openSearch = null;
            sop = searchResults.getSop();

            setNumResults(searchResults.getNumResults(), searchResults.getSearchSummary());
        }

        if (sop == null) {
            sop = searchResults.getSop();
            setNumResults(searchResults.getNumResults(), searchResults.getSearchSummary());
        }

        if (page == 0) {
            deals.clear();
        }

        wishlist = AppSingleton.getInstance(activity.getApplicationContext()).getWishlist();
        for (Deal deal : searchResults.getDeals()) {
            // The wishlist match uses contains, so it follows Deal's equals. A missing wishlist or
            // deal list marks nothing.
            deals.add(new DealListHolder(deal, wishlist != null && wishlist.getDeals() != null && wishlist.getDeals().contains(deal)));
        }

        // The ad request is built from these results for segmentation.
        updateList(activity, PublisherAdUtil.getPublisherAdRequestWithFilterSegmentation(activity, searchResults), true);

        setNumResults(searchResults.getNumResults(), searchResults.getSearchSummary());
        toggleListVisibility();
    }

    /**
     * Example: page 0 is sent as current_page 1, together with the sop and a fixed page size of
     * 20.
     */
    @Override
    protected Intent buildDealIntent(List<Deal> deals, int position, int option) {
        Intent intent = super.buildDealIntent(deals, position, option);

        intent.putExtra("sop", sop);
        intent.putExtra("current_page", page + 1);
        intent.putExtra("deals_per_page", 20);
        return intent;
    }

    @Override
    public void onFavDeal(DealListHolder dealHolder, int count) {

    }
}
