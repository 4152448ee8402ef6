/*
 * Hosts the catalog search screen: a ViewPager with four tabbed pages for model, price, category
 * and style search, whose tab bar is wired to the pager once the view exists. CatalogPagerAdapter
 * builds the pages lazily on the child fragment manager, and a tracker event is sent each time the
 * view is created.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.ui.BaseFragment;

import com.google.android.material.tabs.TabLayout;

/**
 * The fragment of catalog mode
 */
public class HomeCatalogFragment extends BaseFragment {

    /**
     * With four pages, a limit of three on each side keeps every page alive from any position; for
     * example, from page 0, pages 1 to 3 are all within reach.
     */
    private static final int OFFSET_PAGES = 3;

    private ViewPager pager;
    private TabLayout tabLayout;
    private CatalogPagerAdapter pagerAdapter;

    /**
     * Only the length, 4, is read, by getCount; getItem and getPageTitle use their own switches,
     * so a new tab needs the array and both switches changed together.
     */
    private int[] tabs = new int[] {
            R.string.model,
            R.string.price,
            R.string.category,
            R.string.style
    };

    /**
     * Instantiates a new {@link HomeCatalogFragment}
     *
     * @return the instance of {@link HomeCatalogFragment}
     */
    public static HomeCatalogFragment newInstance() {
        return new HomeCatalogFragment();
    }

    /**
     * Both getters return null until onViewCreated has run.
     */
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public ViewPager getViewPager() {
        return pager;
    }

    @Override
    public String getScreenName() {
        return "Catálogo 0km";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_catalog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fires on every call to onViewCreated, not once per fragment.
        MelreViaTracker.sendAdjustEvent("ADJUST_EVENT_TOKEN");

        pager = (ViewPager) view.findViewById(R.id.pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);

        configTabs();
    }

    /**
     * Config the tabs of catalog mode.
     */
    private void configTabs() {
        // The child fragment manager makes the pages nested fragments tied to this fragment's
        // lifecycle; the tab layout takes its titles from the adapter's getPageTitle.
        pagerAdapter = new CatalogPagerAdapter(getChildFragmentManager());

        pager.setOffscreenPageLimit(OFFSET_PAGES);
        pager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(pager);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }

    public class CatalogPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Tracks the page fragments currently instantiated, keyed by position: instantiateItem
         * adds them and destroyItem removes them, so it holds only live pages.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        public CatalogPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            // Positions past 3 would return null; getCount limits the pager to 0 through 3.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = CatalogSearchModelKotlinFragment.Companion.newInstance();
                    break;
                case 1:
                    fragment = CatalogSearchPriceFragment.newInstance();
                    break;
                case 2:
                    fragment = CatalogSearchCategoryFragment.newInstance();
                    break;
                case 3:
                    fragment =  CatalogSearchStyleFragment.newInstance();
                    break;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            CharSequence title = null;
            switch (position) {
                case 0:
                    title = getString(R.string.model);
                    break;
                case 1:
                    title = getString(R.string.price);
                    break;
                case 2:
                    title = getString(R.string.category);
                    break;
                case 3:
                    title = getString(R.string.style);
                    break;
            }

            return title;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

    }
}
