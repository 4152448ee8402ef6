/*
 * Shows a three-page swipeable introduction to selling, with previous and next buttons, a dot
 * indicator, and skip and announce buttons that both leave for HomeSaleFragment. onViewCreated
 * first builds the views and the adapter, then attaches listeners that read the adapter, so that
 * order must be kept. A page view is sent for page 0 at setup and then for each selected page. The
 * skip and announce clicks also send an event tagged with the 1-based page number.
 */
package br.com.melrevia.androidapp.ui.sale.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.model.LandingSalePageItem;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.sale.HomeSaleFragment;

import com.viewpagerindicator.CirclePageIndicator;

public class LandingSaleFragment extends BaseFragment {
    private ViewPager landingViewPager;
    private Button skipIntroButton;
    private Button nextButton;
    private Button previousButton;
    private Button landingAnnounceButton;
    private CirclePageIndicator circlePageIndicator;
    /**
     * Owns the page fragments, and its count drives the visibility and enabled state of the
     * buttons.
     */
    private LandingSaleViewPagerAdapter landingSaleViewPagerAdapter;

    public static LandingSaleFragment newInstance() {
        return new LandingSaleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_landing_sale, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupViews must run first because it creates the adapter the listeners query; reversing
        // these calls would leave landingSaleViewPagerAdapter null when the listeners run.
        setupViews(view);
        setupListeners();
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupToolbar() {
        getBaseActivity().getToolbar().setLogo(null);
        getBaseActivity().setTitle(getString(R.string.sell));
    }

    private void setupViews(View view) {
        landingViewPager = view.findViewById(R.id.landingViewPager);
        skipIntroButton = view.findViewById(R.id.skipIntroButton);
        previousButton = view.findViewById(R.id.previousButton);
        nextButton = view.findViewById(R.id.nextButton);
        circlePageIndicator = view.findViewById(R.id.indicator);
        landingAnnounceButton = view.findViewById(R.id.landingAnnounceButton);

        setupToolbar();
        setupViewPagerAdapter();
        setupCircularPageIndicator();
        sendAdjustEvent();
        // The page-change listener is attached only later in setupListeners, so the first page's
        // view is reported here directly.
        sendGAFirstPageView();
    }

    private void setupListeners() {
        landingViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int currentPosition, float positionOffset, int positionOffsetPixels) {
                // currentPosition is the page on the left of the scroll. With three pages, the
                // announce button shows and next is disabled only once page 2 is reached, and
                // previous is enabled from page 1 on.
                landingAnnounceButton.setVisibility(currentPosition == landingSaleViewPagerAdapter.getCount() - 1 ? View.VISIBLE : View.INVISIBLE);
                previousButton.setEnabled(currentPosition > 0);
                nextButton.setEnabled(currentPosition != landingSaleViewPagerAdapter.getCount() - 1);
            }

            @Override
            public void onPageSelected(int position) {
                // Reports the name stored in the selected page's LandingSalePageItem, the first
                // string passed to addPage.
                sendGAPageView(landingSaleViewPagerAdapter.getPageName(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //do nothing
            }
        });

        landingAnnounceButton.setOnClickListener(v -> {
            sendEvent(MelreViaTracker.Event.WANT_TO_ANNOUNCE_LANDING_SALE, landingViewPager.getCurrentItem());
            navigateToHomeSale();
        });

        skipIntroButton.setOnClickListener(view -> {
            sendEvent(MelreViaTracker.Event.SKIP_LANDING_SALE, landingViewPager.getCurrentItem());
            navigateToHomeSale();
        });

        nextButton.setOnClickListener(view -> {
            int currentItem = landingViewPager.getCurrentItem();
            // ViewPager clamps setCurrentItem to the last page, so a click while on the last page
            // leaves it in place.
            if (currentItem < landingSaleViewPagerAdapter.getCount()) {
                landingViewPager.setCurrentItem(currentItem + 1);
            }
        });

        previousButton.setOnClickListener(view -> {
            int currentItem = landingViewPager.getCurrentItem();
            if (currentItem > 0) {
                landingViewPager.setCurrentItem(currentItem - 1);
            }
        });
    }

    private void setupViewPagerAdapter() {
        // Page fragments are managed by this fragment's child FragmentManager.
        landingSaleViewPagerAdapter = new LandingSaleViewPagerAdapter(getChildFragmentManager());

        // Pages appear in the order added, and the first argument of each item is the name used
        // for its page view.
        landingSaleViewPagerAdapter.addPage(new LandingSalePageItem("Vender - Introdução 1",
                R.drawable.lp_vender_first_image,
                R.string.lp_vender_first_step_title,
                R.string.lp_vender_first_step_body));

        landingSaleViewPagerAdapter.addPage(new LandingSalePageItem("Vender - Introdução 2",
                R.drawable.lp_vender_second_image,
                R.string.lp_vender_second_step_title,
                R.string.lp_vender_second_step_body));

        landingSaleViewPagerAdapter.addPage(new LandingSalePageItem("Vender - Introdução 3",
                R.drawable.lp_vender_third_image,
                R.string.lp_vender_third_step_title,
                R.string.lp_vender_third_step_body));

        // Set only after all three pages are added, so the pager sees the final count.
        landingViewPager.setAdapter(landingSaleViewPagerAdapter);
    }

    private void setupCircularPageIndicator() {
        // Bound after setAdapter, so the pager already has its pages when the indicator draws its
        // dots.
        circlePageIndicator.setViewPager(landingViewPager);
    }

    private void navigateToHomeSale() {
        HomeSaleFragment homeSaleFragment = new HomeSaleFragment();
        FragmentManager fragmentManager = getBaseActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.contentLayout, homeSaleFragment, "sale_fragment");
        // popBackStack is queued ahead of the commit below, so the entry on top of the back stack
        // is removed first and the new "menu_back_stack" entry takes its place instead of stacking
        // above it.
        fragmentManager.popBackStack();
        fragmentTransaction.addToBackStack("menu_back_stack").commit();
    }

    private void sendEvent(MelreViaTracker.Event event, int position) {
        // Pager positions are 0-based, so page 0 is sent as 1 through the intro_position format
        // string.
        MelreViaTracker.sendEvent(getActivity(), event, getString(R.string.intro_position, position + 1));
    }

    private void sendAdjustEvent() {
        // Runs from setupViews, so it is sent each time this fragment's view is created.
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.LANDING_SALE);
    }

    private void sendGAFirstPageView() {
        sendGAPageView(landingSaleViewPagerAdapter.getPageName(0));
    }

    @Override
    public String getScreenName() {
        // No single screen name is tracked for this fragment; page views are sent per page through
        // sendGAPageView instead.
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }
}
