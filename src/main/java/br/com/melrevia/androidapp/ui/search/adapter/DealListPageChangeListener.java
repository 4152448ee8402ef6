package br.com.melrevia.androidapp.ui.search.adapter;

import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.model.helper.DealListHolder;

/**
 * Page listener of a deal card's photo pager, bound to the card's DealListHolder so the callbacks
 * can record the page in it.
 */
public abstract class DealListPageChangeListener implements ViewPager.OnPageChangeListener {

    private final DealListHolder dealListHolder;

    public DealListPageChangeListener(DealListHolder dealListHolder) {
        this.dealListHolder = dealListHolder;
    }

    public DealListHolder getDealListHolder() {
        return dealListHolder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
