/*
 * Shows recent stored searches from LastFilterHelper.getTenFiltersToShowHome() as a horizontal
 * strip. onViewCreated only looks up views, and onResume rebuilds the click handling and list each
 * time. Tapping an entry sends an analytics event and reruns its stored search option. The
 * AppSingleton Configuration picks the route: the search module after some keys are removed and
 * location is added, or a deals screen from the v2 or the older package. With no configuration, a
 * tap does nothing.
 */
package br.com.melrevia.androidapp.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.database.LastFilter;
import br.com.melrevia.androidapp.app.database.helper.LastFilterHelper;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.LastFiltersSeenAdapter;
import br.com.melrevia.androidapp.ui.search.v2.BaseDealsActivity;
import br.com.melrevia.androidapp.ui.search.v2.DealsActivity;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.Module;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.List;

public class HomeContentLastFiltersSeenFragment extends BaseFragment {

    private RecyclerView lastFilterSeenRecycler;
    private ConstraintLayout lastFilterLayout;
    private LastFiltersSeenAdapter lastFiltersSeenAdapter;
    /**
     * Stored in onAttach and passed to each new LastFiltersSeenAdapter.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    public static HomeContentLastFiltersSeenFragment newInstance() {
        return new HomeContentLastFiltersSeenFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_content_last_filters, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on each resume, so coming back to home picks up searches saved in
        // the meantime.
        setupLastFiltersRecyclerView();
    }

    private void goToLastSearch(String sop) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Configuration configuration = AppSingleton.getInstance(activity)
                                                      .getConfiguration();

            // A null configuration ends the tap here, with no navigation.
            if (configuration != null) {
                if (configuration.isShowNewFlowSearch()) {
                    // Removes "sta", "est", "cid", "geo" and "rai" from the stored option, then
                    // applies addLocation(activity) before building the string passed to the
                    // search module.
                    String searchOption = new SearchOptionBuilder(sop)
                            .remove("sta")
                            .remove("est")
                            .remove("cid")
                            .remove("geo")
                            .remove("rai")
                            .addLocation(getActivity())
                            .build();

                    Module.goToSearchModule(searchOption, "", requireContext());
                } else {

                    // The older flow passes the stored option through SearchOptionBuilder without
                    // changes. It goes as "sop" in a bundle, with a flag marking this strip as the
                    // origin.
                    String parseSearchOption = new SearchOptionBuilder(sop).build();

                    Bundle bundle = new Bundle();
                    bundle.putString("sop", parseSearchOption);
                    bundle.putBoolean("key_from_last_filters_seen", true);
                    // isNewDealFlow chooses between the v2 DealsActivity and the one in the older
                    // search package.
                    if (configuration.isNewDealFlow()) {
                        BaseDealsActivity.searchDeals(getActivity(), DealsActivity.class, bundle);
                    } else {
                        br.com.melrevia.androidapp.ui.search.BaseDealsActivity.searchDeals(getActivity(), br.com.melrevia.androidapp.ui.search.DealsActivity.class, bundle);
                    }
                }
            }
        }
    }

    private List<LastFilter> getLastSearches() {
        return LastFilterHelper.getTenFiltersToShowHome();
    }

    private void setupLastFiltersRecyclerView() {
        lastFilterSeenRecycler.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(lastFilterSeenRecycler, false);
        // Because onResume runs repeatedly, this guard is required.
        // SnapHelper.attachToRecyclerView throws IllegalStateException if the recycler already has
        // an OnFlingListener, which the first attach installs.
        if (lastFilterSeenRecycler.getOnFlingListener() == null) {
            new GravitySnapHelper(Gravity.START).attachToRecyclerView(lastFilterSeenRecycler);
        }

        // The listener is set again on each resume. It reads the lastFiltersSeenAdapter field at
        // tap time, so it uses the adapter created below.
        ItemClickSupport.addTo(lastFilterSeenRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                LastFilter lastFilter = lastFiltersSeenAdapter.getLastFilter(position);
                // Taps whose position yields no LastFilter are ignored without tracking.
                if (lastFilter != null) {
                    MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.HOME_LAST_SEARCHS);
                    goToLastSearch(lastFilter.getSearchOption());
                }
            }
        });

        List<LastFilter> lastSearches = getLastSearches();

        // With a null or empty result, the layout's visibility and any adapter from an earlier
        // resume stay as they were.
        if (lastSearches != null && lastSearches.size() > 0) {
            // A fresh adapter is built from the newly loaded list on each resume.
            lastFiltersSeenAdapter = new LastFiltersSeenAdapter(mContext, lastSearches);
            lastFilterLayout.setVisibility(View.VISIBLE);
            lastFilterSeenRecycler.setAdapter(lastFiltersSeenAdapter);
        }
    }

    private void setupViews(View view) {
        lastFilterSeenRecycler = view.findViewById(R.id.lastFiltersSeenRecycler);
        lastFilterLayout = view.findViewById(R.id.lastFilterLayout);
    }
}
