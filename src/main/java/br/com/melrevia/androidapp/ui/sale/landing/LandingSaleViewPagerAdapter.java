/*
 * Pager adapter that holds a list of page fragments built ahead of time, one per added
 * LandingSalePageItem. getItem hands back those same instances rather than creating new ones.
 * getCount and getPageName read the same list by position.
 */
package br.com.melrevia.androidapp.ui.sale.landing;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.melrevia.androidapp.model.LandingSalePageItem;

import java.util.ArrayList;
import java.util.List;

class LandingSaleViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<LandingSalePageFragment> fragmentList = new ArrayList<>();

    public LandingSaleViewPagerAdapter(FragmentManager fm) {
        // With this behavior only the fragment of the current page reaches the resumed state.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public LandingSalePageFragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * Reads the name from the cached fragment, so it works before that page has a view; positions
     * outside 0 to getCount() - 1 throw.
     */
    public String getPageName(int position) { return fragmentList.get(position).getPageName(); }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    private void addFragment(LandingSalePageFragment fragment) {
        fragmentList.add(fragment);
    }

    void addPage(LandingSalePageItem landingSalePageItem) {
        LandingSalePageFragment landingSalePageFragment = new LandingSalePageFragment();
        Bundle args = new Bundle();
        // This key must match the one read in LandingSalePageFragment.setArguments.
        args.putParcelable("landing_sale_page", landingSalePageItem);
        landingSalePageFragment.setArguments(args);
        addFragment(landingSalePageFragment);
    }
}
