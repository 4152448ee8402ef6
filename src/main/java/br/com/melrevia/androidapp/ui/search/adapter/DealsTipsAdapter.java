/*
 * Wraps a deals adapter for a ListView and mixes extra rows in among the deals. Any position where
 * position + 1 is a multiple of 6 is an extra row: position 5 holds a card that opens the
 * financing simulation screen, and the others hold ad banners. Extra rows are built on demand and
 * cached in tips by position, while every other call is forwarded to the delegate at a shifted
 * position. The host must call onPause, onResume and onDestroy so the cached ads follow its
 * lifecycle.
 */
package br.com.melrevia.androidapp.ui.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.adapter.DealsAdapter;
import br.com.melrevia.androidapp.ui.financing.HomeFinancingSimulationActivity;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class DealsTipsAdapter extends BaseAdapter {

    /**
     * Marks every sixth position (5, 11, 17, ...) as an extra row.
     */
    private static final int VALUE_TO_SHOW_BANNER = 6;
    /**
     * Used as the financing card's position and as the step in the count and delegate-position
     * formulas.
     */
    private static final int VALUE_TO_SHOW_DEAL = 5;
    /**
     * Positions 11, 23, 35 and so on get the adaptive banner size, and the other ad positions get
     * a medium rectangle.
     */
    private static final int FIRST_BANNER_TO_SHOW = 12;

    private Context context;
    private DealsAdapter delegate;
    /**
     * Cache of built extra rows keyed by adapter position; getView reuses it and the lifecycle
     * methods walk it.
     */
    private SparseArray<View> tips = new SparseArray<>();
    private AdManagerAdRequest adRequest;

    public DealsTipsAdapter(Context context, DealsAdapter delegate, AdManagerAdRequest adRequest) {
        this.context = context;
        this.delegate = delegate;
        this.adRequest = adRequest;
    }

    @Override
    public int getCount() {
        // Adds one row per five deals, e.g. 12 deals give 12 + 12 / 5 = 14 rows.
        return delegate.getCount() + (delegate.getCount() / VALUE_TO_SHOW_DEAL);
    }

    @Override
    public Object getItem(int position) {
        // Extra rows have no backing item, so callers get null for them.
        if (isAdItem(position)) {
            return null;
        }
        return delegate.getItem(getOffsetPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Position 5 also passes isAdItem and so shares the extra-row view type; this check runs
        // first so that position gets the financing card rather than an ad.
        if (position == VALUE_TO_SHOW_DEAL) {

            // A cached row is reused only when ListView hands back a convert view; when it hands
            // back none, the row is rebuilt.
            if (tips.get(position) == null || convertView == null) {

                View tip = createFinancingSimulationView(parent);
                tips.put(position, tip);
            }

            return tips.get(position);
        }

        if (isAdItem(position)) {

            if (tips.get(position) == null || convertView == null) {

                // The ad being replaced is destroyed before the new row is cached, so its ad
                // resources are released.
                AdManagerAdView oldAdView = tips.get(position) != null ? getAdView(tips.get(position)) : null;
                if (oldAdView != null) {
                    oldAdView.destroy();
                }

                View tip;

                if (isFirstBannerToShow(position)) {
                    tip = createAdView(PublisherAdUtil.getAdaptiveBanner(context));

                } else {
                    tip = createAdView(PublisherAdUtil.getAdaptiveMediumRectangle(context));
                }

                tips.put(position, tip);
            }

            return tips.get(position);
        }
        else {
            // Shifts the position past the extra rows before it, e.g. position 7 maps to deal 7 -
            // 7 / 6 = 6.
            return delegate.getView(getOffsetPosition(position), convertView, parent);
        }
    }

    @Override
    public int getViewTypeCount() {        // Add 1 for tips
        return delegate.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdItem(position)) {                          // The tips view type
            // The delegate's type ids run from 0 to its count minus one, so its count is a free id
            // for extra rows.
            return delegate.getViewTypeCount();
        }
        else {
            return delegate.getItemViewType(getOffsetPosition(position));
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isAdItem(position) && delegate.isEnabled(getOffsetPosition(position));      // Ad items are never enabled
    }

    private View createAdView(AdSize adSize) {

        FrameLayout frame = new FrameLayout(context);
        AdManagerAdView adView = PublisherAdUtil.createAdView(context, PublisherAdUtil.AdType.LIST_DEAL, PublisherAdUtil.AdDivIdType.EMPTY, adSize);

        int defaultGap = (int) context.getResources().getDimension(R.dimen.default_gap);

        // A null adRequest falls back to a default request built on the spot.
        if (adRequest != null) {
            adView.loadAd(adRequest);
        } else {
            adView.loadAd(new AdManagerAdRequest.Builder()
                    .build());
        }

        // Top padding of default_gap separates the banner from the row above.
        frame.setPadding(0, defaultGap, 0, 0);
        frame.addView(adView);

        return frame;
    }

    private View createFinancingSimulationView(ViewGroup parent) {

        View financingView = LayoutInflater.from(context).inflate(R.layout.item_financing_simulation_card, parent, false);

        TextView simulatingText = ((TextView) financingView.findViewById(R.id.simulatingText));
        TextView simulatingMessageText = ((TextView) financingView.findViewById(R.id.simulatingMessageText));

        FontHelper.changeTypeface(context, simulatingText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, simulatingMessageText, FontHelper.FontName.ROBOTO_REGULAR);

        financingView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeFinancingSimulationActivity.class);
                context.startActivity(intent);
            }
        });
        return financingView;
    }

    public boolean isAdItem(int position) {
        return ((position + 1) % VALUE_TO_SHOW_BANNER) == 0;
    }

    private boolean isFirstBannerToShow(int position) {
        return ((position + 1) % FIRST_BANNER_TO_SHOW) == 0;
    }


    private int getOffsetPosition(int position) {
        return position - (position / VALUE_TO_SHOW_BANNER);
    }

    public int getPositionFromDelegate(int positionFromDelegate) {
        // Maps a delegate position to a row position using the five-deal step, e.g. deal 10 gives
        // 10 + 10 / 5 = 12.
        return positionFromDelegate + (positionFromDelegate / VALUE_TO_SHOW_DEAL);
    }

    /**
     * Destroys every cached ad and empties the cache, so later getView calls build fresh rows.
     */
    public void onDestroy() {
        final int tipsSize = tips.size();
        for (int i = 0; i < tipsSize; i++) {
            AdManagerAdView adView = getAdView(tips.valueAt(i));
            if (adView != null) {
                adView.destroy();
            }
        }

        tips.clear();
    }

    private AdManagerAdView getAdView(View tip) {

        // Expects each cached row's root to be a ViewGroup. Returns null unless its first child is
        // an ad view, which is the layout createAdView builds.
        ViewGroup viewGroupTip = (ViewGroup) tip;

        if (viewGroupTip.getChildAt(0) instanceof AdManagerAdView) {
            return (AdManagerAdView) viewGroupTip.getChildAt(0);
        }

        return null;
    }

    /**
     * Pauses every cached ad, and onResume below resumes them the same way.
     */
    public void onPause() {
        final int tipsSize = tips.size();
        for (int i = 0; i < tipsSize; i++) {
            AdManagerAdView adView = getAdView(tips.valueAt(i));
            if (adView != null) {
                adView.pause();
            }
        }
    }

    public void onResume() {
        final int tipsSize = tips.size();
        for (int i = 0; i < tipsSize; i++) {
            AdManagerAdView adView = getAdView(tips.valueAt(i));
            if (adView != null) {
                adView.resume();
            }
        }
    }

    public BaseAdapter getDelegate() {
        return delegate;
    }

    public void updateAdRequest(AdManagerAdRequest request) {
        // Only ads built after this call use the new request; cached ads keep the request they
        // were loaded with.
        adRequest = request;
    }
}
