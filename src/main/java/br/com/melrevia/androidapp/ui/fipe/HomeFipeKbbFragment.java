/*
 * Builds the FIPE home screen. onViewCreated sets up, in order, the search view, the background,
 * the ad banner, the click listeners, a year reset and the last-seen child fragment. Starting a
 * search hides the vehicle list, shows the main layout and places a new FipeSearchVehicleFragment
 * in it; cancelling the search reverses those visibilities. Taps on the make or category areas
 * open FipeFlowActivity with a key_fipe_flow extra that picks the first step. setSearchYear and
 * clearData reach the search fragment through fipeFilterView, so they only work after
 * setupFilterView has run.
 */
package br.com.melrevia.androidapp.ui.fipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.FipeSearchVehicleView;
import br.com.melrevia.androidapp.ui.helper.SearchVehicleView;
import br.com.melrevia.androidapp.util.ImageHelper;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class HomeFipeKbbFragment extends BaseFragment implements View.OnClickListener {

    private static final String SCREEN_NAME = "FIPE";
    /**
     * Set only by newInstance and not stored in the arguments bundle, so an instance the framework
     * rebuilds through the no-argument constructor holds null here.
     */
    public NavController navController = null;

    private FipeSearchVehicleView fipeFilterView;
    private FrameLayout searchVehicleContainer;
    private ScrollView vehicleList;
    private FrameLayout contentLayout;

    public static HomeFipeKbbFragment newInstance(NavController navController) {
        HomeFipeKbbFragment fragment = new HomeFipeKbbFragment();
        fragment.navController = navController;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_fipe_kbb, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        searchVehicleContainer = view.findViewById(R.id.searchVehicleContainer);
        contentLayout = view.findViewById(R.id.mainLayout);
        vehicleList = view.findViewById(R.id.vehicleLayout);
        // The main layout starts hidden and becomes visible only in onStartSearch; onCancelSearch
        // hides it again.
        contentLayout.setVisibility(View.GONE);

        // This must follow the findViewById calls, because the search listeners and
        // addVehicleFilter use those fields. It must also precede setSearchYear, which reads
        // fipeFilterView.
        setupFilterView();
        setupBackground(view);
        setupAdView(view);
        setupListeners(view);
        setSearchYear();
        setupLastFipeSeen();
    }

    @Override
    public void onClick(View v) {
        // Only views registered in setupListeners send clicks here; any id without a case reaches
        // default and is ignored.
        switch (v.getId()) {
            case R.id.searchByMakeLayout:
                navigateToFipeMakes();
                break;
            case R.id.searchByCategoryLayout:
                navigateToFipeCategories();
                break;
            default:
                break;
        }
    }

    private void setupLastFipeSeen() {
        // ft starts as null so the finally block can tell whether beginTransaction succeeded. If
        // replace throws, the transaction is still committed, but without the child fragment.
        FragmentTransaction ft = null;
        try {
            ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.lastFipeSeenLayout, FipeContentLastFipeSeenFragment.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ft != null) {
                // commitNow runs synchronously, so the last-seen fragment is attached before
                // onViewCreated returns.
                ft.commitNow();
            }
        }
    }

    private void setupListeners(@NonNull View view) {
        view.findViewById(R.id.searchByMakeLayout).setOnClickListener(this);
        view.findViewById(R.id.searchByCategoryLayout).setOnClickListener(this);
        view.findViewById(R.id.fipeTableLayout).setOnClickListener(this);
        view.findViewById(R.id.melreviaLayout).setOnClickListener(this);
    }

    private void setupBackground(@NonNull View view) {
        ImageView bgImage = view.findViewById(R.id.backgroundImage);
        ImageHelper.setBackground(getActivity(), bgImage, R.drawable.bg_catalogo);
    }

    private void setupFilterView() {
        fipeFilterView = addVehicleFilter();
    }

    private void setupAdView(@NonNull View view) {
        FragmentActivity activity = getActivity();
        // The banner is built only while the fragment is attached to an activity; otherwise the ad
        // container stays empty.
        if (activity != null) {
            // Sized with the adaptive banner width that PublisherAdUtil computes from the
            // activity.
            AdManagerAdView premiumAdView = PublisherAdUtil.createAdView(activity, PublisherAdUtil.AdType.FIPE_HOME, PublisherAdUtil.AdDivIdType.MINI_1, PublisherAdUtil.getAdaptiveBanner(activity));
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            // The request has no extra targeting, and loading starts before the view is added to
            // the layout.
            premiumAdView.loadAd(adRequest);

            FrameLayout adView = view.findViewById(R.id.adViewLayout);
            adView.addView(premiumAdView);
        }
    }

    private void navigateToFipeMakes() {
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, FipeFlowActivity.class);
            // key_fipe_flow selects where the flow starts: MAKES or CATEGORIES.
            intent.putExtra("key_fipe_flow", FipeFlowActivity.MAKES);
            startActivity(intent);
        }
    }

    private void navigateToFipeCategories() {
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, FipeFlowActivity.class);
            intent.putExtra("key_fipe_flow", FipeFlowActivity.CATEGORIES);
            startActivity(intent);
        }
    }

    private void setSearchYear() {
        // The cast throws ClassCastException if getBaseSearchFragment returns any other fragment
        // type.
        FipeSearchVehicleFragment fipeSearchFragment = (FipeSearchVehicleFragment) fipeFilterView.getBaseSearchFragment();
        // Sets the same year value, -1, that clearData sets.
        fipeSearchFragment.setYear(-1);
    }

    /**
     * Public entry point for callers. Calling it before onViewCreated fails with a
     * NullPointerException, because fipeFilterView is still null at that point.
     */
    public void clearData() {
        fipeFilterView.hideSearchList();
        FipeSearchVehicleFragment fipeSearchFragment = (FipeSearchVehicleFragment) fipeFilterView.getBaseSearchFragment();
        fipeSearchFragment.setYear(-1);
    }

    private FipeSearchVehicleView addVehicleFilter() {
        FipeSearchVehicleView vehicleSearch = new FipeSearchVehicleView(getActivity());
        vehicleSearch.setOnSearchListener(new SearchVehicleView.OnSearchListener() {
            @Override
            public void onStartSearch() {
                // Hiding the vehicle list and showing the main layout makes room for the search
                // fragment placed by openVehicleSearch.
                vehicleList.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                openVehicleSearch();
            }

            @Override
            public void onCancelSearch() {
                vehicleList.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }

        });

        // Clearing the container first means it holds at most one search view if this method runs
        // again.
        searchVehicleContainer.removeAllViews();
        searchVehicleContainer.addView(vehicleSearch.getView());
        return vehicleSearch;
    }

    private void openVehicleSearch() {
        FipeSearchVehicleFragment fragment = new FipeSearchVehicleFragment();
        FragmentManager manager = getParentFragmentManager();
        FipeSearchVehicleFragment.newInstance();
        // replace swaps out any earlier search fragment in mainLayout, and commit schedules the
        // change instead of running it immediately.
        manager.beginTransaction().replace(R.id.mainLayout, fragment).commit();
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }
}
