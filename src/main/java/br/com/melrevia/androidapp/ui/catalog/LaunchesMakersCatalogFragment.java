/*
 * Loads a short list of deals and shows them two per page in a swipeable pager with a dot
 * indicator. Each onResume, and each press of the retry button after a one-second delay, runs
 * runLaunchesMakersWorker. It shows the progress child of the ViewSwitcher and requests page 0 of
 * up to 10 deals for a fixed filter plus location from addLocation. On success it pairs the deals
 * into TwoDeals pages for LaunchesMakersAdapter. Failures show noMakersFoundLayout, whose button
 * drives the retry, while an empty or null result hides the whole section.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.OptionsSort;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.LogUtil;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LaunchesMakersCatalogFragment extends BaseFragment {

    public static LaunchesMakersCatalogFragment newInstance() { return new LaunchesMakersCatalogFragment(); }

    private ViewPager launchesMakersPager;
    private ViewSwitcher launchesMakersPagerSwitcher;
    private RelativeLayout launchesMakersRoot;
    private View noMakersFoundLayout;
    private ProgressBar launchesMakersProgress;
    private CirclePageIndicator indicator;
    private Context mContext;

    /**
     * The request asks for 10 deals on page 0, so a full response fills five pages.
     */
    private final static int DEALS_NUMBER = 10;
    private final static int DEALS_PAGE = 0;

    /**
     * Shared by every request; addLocation(activity) is applied to it before each build.
     */
    private final SearchOptionBuilder searchOptionBuilder = new SearchOptionBuilder("tan_3.1-sta_1.1-esc_4.1");

    /**
     * Delay in milliseconds before a retry from the button runs.
     */
    private static final int DELAY_1_SECOND = 1000;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_launches_makers_catalog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews(view);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    /**
     * The worker runs on every resume, so the deals are fetched again each time the fragment
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        runLaunchesMakersWorker();
    }

    private void setupViews(final View view) {
        launchesMakersPagerSwitcher = (ViewSwitcher) view.findViewById(R.id.launchesMakersPagerSwitcher);
        launchesMakersPager = (ViewPager) view.findViewById(R.id.launchesMakersPager);
        indicator = (CirclePageIndicator) view.findViewById(R.id.indicatorLaunchesMakers);
        launchesMakersRoot = (RelativeLayout) view.findViewById(R.id.launchesMakersRoot);
        noMakersFoundLayout = view.findViewById(R.id.noMakersFoundLayout);
        launchesMakersProgress = (ProgressBar) view.findViewById(R.id.makersProgress);

        Button button = (Button) view.findViewById(R.id.loadMakersButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMakers();
            }
        });
    }

    private void runLaunchesMakersWorker() {
        // getNextView is the child not currently shown, so showNext runs only when the progress
        // bar is hidden; calling it without the check would flip back to the pager when progress
        // is already showing.
        if (launchesMakersPagerSwitcher.getNextView() instanceof ProgressBar) {
            launchesMakersPagerSwitcher.showNext();
        }

        final Activity activity = getActivity();

        // A detached fragment skips the request and hides the section.
        if (activity != null) {
            FragmentCustomCallback<SearchResults> callback = new FragmentCustomCallback<SearchResults>(this) {
                @Override
                public void onError(ErrorResponse error) {
                    LogUtil.logError(activity, error.getMessage());
                    // The error path logs, shows the retry layout and hides its progress bar,
                    // leaving the switcher on its progress child.
                    noMakersFoundLayout.setVisibility(View.VISIBLE);
                    launchesMakersProgress.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onSuccess(SearchResults searchResults, Response response) {
                    noMakersFoundLayout.setVisibility(View.INVISIBLE);

                    try {

                        // Deals are shown two per page
                        List<TwoDeals> listTwoDeals = new ArrayList<>();
                        if (searchResults != null && !searchResults.getDeals().isEmpty()) {
                            launchesMakersRoot.setVisibility(View.VISIBLE);
                            // Example: five deals give i = 0, 2, 4 and the pairs (0,1), (2,3) and
                            // (4, null), so three pages; with an odd count the last pair has a
                            // null second deal.
                            for (int i = 0; i < searchResults.getDeals().size(); i+= 2 ) {
                                Deal firstDeal = searchResults.getDeals().get(i);
                                Deal secondDeal = null;

                                if (i + 1 < searchResults.getDeals().size()) {
                                    secondDeal = searchResults.getDeals().get(i + 1);
                                }

                                listTwoDeals.add(new TwoDeals(firstDeal, secondDeal));
                            }

                            // Same guard as in the worker, the other way round: it flips to the
                            // pager only if the pager is not already shown.
                            if (launchesMakersPagerSwitcher.getNextView() instanceof ViewPager) {
                                launchesMakersPagerSwitcher.showNext();
                            }

                            FragmentManager fragmentManager = LaunchesMakersCatalogFragment.this.getChildFragmentManager();
                            // A new adapter is built on each success, replacing the pages of any
                            // earlier load.
                            LaunchesMakersAdapter adapter = new LaunchesMakersAdapter(fragmentManager, listTwoDeals);
                            launchesMakersPager.setAdapter(adapter);

                            indicator.setViewPager(launchesMakersPager);
                            // Hides the dots for a single page: two deals make one page and give
                            // false, while three make two pages and give true.
                            indicator.setVisibility(isShowIndicator(searchResults.getDeals()) ? View.VISIBLE : View.INVISIBLE);
                        } else {
                            // An empty deals list hides the whole section, and no retry layout is
                            // shown.
                            launchesMakersRoot.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // errors while filling the pager show the retry layout
                        LogUtil.logError(activity, e.getMessage());
                        noMakersFoundLayout.setVisibility(View.VISIBLE);
                        launchesMakersProgress.setVisibility(View.INVISIBLE);
                    }
                }
            };
            // The sort order comes from OptionsSort's selectedValueFeature field; the callback is
            // a FragmentCustomCallback bound to this fragment.
            RestServices.getSearchServices().getDeals(searchOptionBuilder.addLocation(activity).build(), OptionsSort.getOrder(OptionsSort.selectedValueFeature), DEALS_NUMBER, DEALS_PAGE).enqueue(callback);
        } else {
            launchesMakersRoot.setVisibility(View.GONE);
        }

    }



    private boolean isShowIndicator(List<Deal> deals) {
        return deals.size() > 2;
    }



    private void loadMakers() {
        // Hides the retry layout and shows its progress bar at once, then waits a second before
        // fetching again on the main thread.
        noMakersFoundLayout.setVisibility(View.GONE);
        launchesMakersProgress.setVisibility(View.VISIBLE);

        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runLaunchesMakersWorker();
            }
        }, DELAY_1_SECOND);
    }

    /**
     * Data for one pager page; secondDeal is null on the last page when the deal count is odd.
     */
    public class TwoDeals {

        private Deal firstDeal;
        private Deal secondDeal;
        public TwoDeals(Deal firstDeal, Deal secondDeal) {
            this.firstDeal = firstDeal;
            this.secondDeal = secondDeal;
        }

        public Deal getFirstDeal() {
            return firstDeal;
        }

        public Deal getSecondDeal() {
            return secondDeal;
        }

    }

    public class LaunchesMakersAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds the list passed in by reference; getCount and getItem read it directly, so it must
         * not change after it is handed to the pager.
         */
        private final List<TwoDeals> listTwoDeals;

        LaunchesMakersAdapter(final FragmentManager fm, List<TwoDeals> listTwoDeals) {
            super(fm);
            this.listTwoDeals = listTwoDeals;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a TwoDealsFragment built from the pair at this position, whose second
            // deal may be null.
            TwoDeals deals = listTwoDeals.get(position);
            return TwoDealsFragment.newInstance(deals.getFirstDeal(), deals.getSecondDeal());
        }

        @Override
        public int getCount() {
            return listTwoDeals.size();
        }
    }

}
