/*
 * Wraps a DealsAdapter for a list view and splices extra rows into it: ad banners at adapter
 * positions 3, 9, 15 and 22, and a financing simulation card at position 6. getCount grows the
 * total by one row for each threshold the delegate's count reaches. getOffsetPosition maps every
 * other position back to the delegate's index, so getItem, getView and getItemViewType forward
 * real rows with that shifted index. Inserted rows are built once and cached in tips, keyed by
 * position. The host must forward onPause, onResume and onDestroy so the cached ad views are
 * paused, resumed and destroyed.
 */
package br.com.melrevia.androidapp.ui.search.v2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.financing.HomeFinancingSimulationActivity;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class DealsTipsAdapter extends BaseAdapter {

    /**
     * Adapter positions of the inserted rows; each is the delegate count needed before it plus the
     * number of rows inserted ahead of it, e.g. 9 = 7 + 2.
     */
    private static final int FIRST_BANNER_POSITION = 3;
    private static final int SIMULATION_VIEW_POSITION = 6;
    private static final int SECOND_BANNER_POSITION = 9;
    private static final int THIRD_BANNER_POSITION = 15;
    private static final int FOURTH_BANNER_POSITION = 22;
    private static final int POSITION_1 = 1;
    private static final int POSITION_2 = 2;
    private static final int POSITION_3 = 3;
    private static final int POSITION_4 = 4;
    private static final int POSITION_5 = 5;

    /**
     * Delegate counts at which the next inserted row appears: SECOND_BANNER_POSITION minus the two
     * earlier inserts gives 7, and likewise 15 - 3 = 12 and 22 - 4 = 18; the first banner's
     * threshold is POSITION_3.
     */
    private static final int SIMULATION_VIEW_COUNT = 5;
    private static final int SECOND_BANNER_COUNT = 7;
    private static final int THIRD_BANNER_COUNT = 12;
    private static final int FOURTH_BANNER_COUNT = 18;

    /**
     * Request used for ads built later; when null, createAdView loads a default empty request
     * instead.
     */
    @Nullable
    private AdManagerAdRequest adRequest;
    private Context context;
    /**
     * Cache of the inserted row views keyed by adapter position, so ad views are not rebuilt or
     * reloaded on every scroll; only onDestroy clears it.
     */
    private SparseArray<View> tips = new SparseArray<>();

    private DealsAdapter delegate;

    public DealsTipsAdapter(final Context context, @NonNull final DealsAdapter delegate, @Nullable final AdManagerAdRequest adRequest) {
        this.context = context;
        this.delegate = delegate;
        this.adRequest = adRequest;
    }

    /**
     * The extra type, numbered delegate.getViewTypeCount(), is shared by the simulation card as
     * well as the banners, since getItemViewType returns it for every inserted row.
     */
    @Override
    public int getViewTypeCount() {
        //Soma 1 para o tipo do anuncio
        return delegate.getViewTypeCount() + 1;
    }

    /**
     * Adds one row for each inserted slot whose position already falls inside the list: a delegate
     * of 2 items stays at 2, 4 items become 5 (banner at 3), 6 become 8 and 20 become 25. With
     * fewer than three delegate rows nothing is inserted.
     */
    @Override
    public int getCount() {
        if (delegate.getCount() >= POSITION_3 && delegate.getCount() < SIMULATION_VIEW_COUNT) {
            return delegate.getCount() + 1;
        } else if (delegate.getCount() >= SIMULATION_VIEW_COUNT && delegate.getCount() < SECOND_BANNER_COUNT) {
            return delegate.getCount() + 2;
        } else if (delegate.getCount() >= SECOND_BANNER_COUNT && delegate.getCount() < THIRD_BANNER_COUNT) {
            return delegate.getCount() + 3;
        } else if (delegate.getCount() >= THIRD_BANNER_COUNT && delegate.getCount() < FOURTH_BANNER_COUNT) {
            return delegate.getCount() + 4;
        } else if (delegate.getCount() >= FOURTH_BANNER_COUNT) {
            return delegate.getCount() + 5;
        } else {
            return delegate.getCount();
        }
    }

    @Override
    public Object getItem(final int position) {
        // Inserted rows have no backing data item, so null is returned for them.
        if (isAdAndSimulationItem(position)) {
            return null;
        }
        return delegate.getItem(getOffsetPosition(position));
    }

    @Override
    public long getItemId(final int position) {
        // Ids are the adapter position itself, so an item's id changes when rows are inserted
        // before it.
        return position;
    }

    /**
     * Maps an adapter position to the delegate position by subtracting
     * the ad and simulation items inserted before it.
     * <p>
     * If 3 is the Ad and position 4 is requested, it must return the Card at position 3.
     * If 3 is the Ad and position 5 is requested, it must return the Card at position 4 and so on.
     */
    private int getOffsetPosition(final int position) {
        // Each range subtracts the number of inserted slots at or before its start: position 4
        // maps to 3, 7 to 5, 10 to 7 and 23 to 18, while positions 0 to 2 pass through unchanged.
        // Inserted positions also map to some value here, but every caller checks for inserted
        // rows first.
        if (position >= POSITION_3 && (position < SIMULATION_VIEW_POSITION)) {
            return position - 1;
        } else if (position >= SIMULATION_VIEW_POSITION && (position < SECOND_BANNER_POSITION)) {
            return position - 2;
        } else if (position >= SECOND_BANNER_POSITION && (position < THIRD_BANNER_POSITION)) {
            return position - 3;
        } else if (position >= THIRD_BANNER_POSITION && (position < FOURTH_BANNER_POSITION)) {
            return position - 4;
        } else if (position >= FOURTH_BANNER_POSITION) {
            return position - 5;
        } else {
            return position;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        // The simulation card is rebuilt when nothing is cached for this slot or the list offers
        // no recycled view; otherwise the cached card is returned and convertView itself is not
        // used.
        if (position == SIMULATION_VIEW_POSITION) {
            if (tips.get(position) == null || convertView == null) {
                View simulationView = createFinancingSimulationView(parent);
                tips.put(position, simulationView);
            }
            return tips.get(position);
        } else if (isAdItem(position)) {
            View view = convertView;
            if (tips.get(position) == null || view == null) {
                // Before a replacement is built, the ad inside the previously cached frame, if
                // any, is destroyed so the old AdManagerAdView is released.
                AdManagerAdView oldAdView = tips.get(position) != null ? getAdView(tips.get(position)) : null;
                if (oldAdView != null) {
                    oldAdView.destroy();
                }
                // Each banner slot has its own ad slot id; the third uses the medium rectangle
                // size and the others the adaptive banner size.
                switch (position) {
                    case FIRST_BANNER_POSITION:
                        view = createAdView(PublisherAdUtil.getAdaptiveBanner(context), PublisherAdUtil.AdDivIdType.MINI_1);
                        break;
                    case SECOND_BANNER_POSITION:
                        view = createAdView(PublisherAdUtil.getAdaptiveBanner(context), PublisherAdUtil.AdDivIdType.MINI_2);
                        break;
                    case THIRD_BANNER_POSITION:
                        view = createAdView(PublisherAdUtil.getAdaptiveMediumRectangle(context), PublisherAdUtil.AdDivIdType.ARROBA_1);
                        break;
                    case FOURTH_BANNER_POSITION:
                        view = createAdView(PublisherAdUtil.getAdaptiveBanner(context), PublisherAdUtil.AdDivIdType.MINI_3);
                        break;
                }
                tips.put(position, view);
            }
            return tips.get(position);
        } else {
            // Ordinary rows go to the delegate with convertView and the position shifted back by
            // getOffsetPosition.
            return delegate.getView(getOffsetPosition(position), convertView, parent);
        }
    }

    /**
     * Wraps the ad in a FrameLayout whose bottom padding of big_gap spaces it from the next row;
     * getAdView relies on the ad being this frame's first child. The ad starts loading as soon as
     * it is created, using the current adRequest.
     */
    private View createAdView(AdSize adSize, PublisherAdUtil.AdDivIdType adDivIdType) {
        FrameLayout frameLayout = new FrameLayout(context);
        AdManagerAdView adView = PublisherAdUtil.createAdView(context, PublisherAdUtil.AdType.LIST_DEAL, adDivIdType, adSize);
        int bottomMargin = (int) context.getResources().getDimension(R.dimen.big_gap);
        if (adRequest != null) {
            adView.loadAd(adRequest);
        } else {
            adView.loadAd(new AdManagerAdRequest.Builder().build());
        }

        frameLayout.setPadding(0, 0, 0, bottomMargin);
        frameLayout.addView(adView);
        return frameLayout;
    }

    /**
     * Builds the simulation card in the same padded FrameLayout shape; its first child is the
     * inflated card, not an ad, so getAdView returns null for it and the lifecycle loops skip it.
     * Clicking the card starts HomeFinancingSimulationActivity from the adapter's context.
     */
    private View createFinancingSimulationView(ViewGroup parent) {
        FrameLayout frameLayout = new FrameLayout(context);
        // Inflated against parent to get layout params but not attached, since the frame adds it
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_financing_simulation_card, parent, false);
        int bottomMargin = (int) context.getResources().getDimension(R.dimen.big_gap);
        TextView simulatingText = view.findViewById(R.id.simulatingText);
        TextView simulatingMessageText = view.findViewById(R.id.simulatingMessageText);
        FontHelper.changeTypeface(context, simulatingText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, simulatingMessageText, FontHelper.FontName.ROBOTO_REGULAR);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent simulationIntent = new Intent(context, HomeFinancingSimulationActivity.class);
                context.startActivity(simulationIntent);
            }
        });

        frameLayout.setPadding(0, 0, 0, bottomMargin);
        frameLayout.addView(view);
        return frameLayout;
    }

    @Override
    public boolean isEnabled(final int position) {
        return delegate.isEnabled(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false tells the list that the enabled state must be asked for each position
        // through isEnabled.
        return false;
    }

    public boolean isAdAndSimulationItem(final int position) {
        return position == FIRST_BANNER_POSITION || position == SIMULATION_VIEW_POSITION || position == SECOND_BANNER_POSITION || position == THIRD_BANNER_POSITION || position == FOURTH_BANNER_POSITION;
    }

    public boolean isAdItem(final int position) {
        return position == FIRST_BANNER_POSITION || position == SECOND_BANNER_POSITION || position == THIRD_BANNER_POSITION || position == FOURTH_BANNER_POSITION;
    }

    @Override
    public int getItemViewType(final int position) {
        if (isAdAndSimulationItem(position)) {
            return delegate.getViewTypeCount();
        } else {
            return delegate.getItemViewType(getOffsetPosition(position));
        }
    }

    /**
     * Destroys every cached ad and empties the cache, so a later getView rebuilds and reloads the
     * inserted rows.
     */
    public void onDestroy() {
        final int viewCount = tips.size();
        for (int i = 0; i < viewCount; i++) {
            final AdManagerAdView adView = getAdView(tips.valueAt(i));
            if (adView != null) {
                adView.destroy();
            }
        }
        tips.clear();
    }

    @Nullable
    private AdManagerAdView getAdView(View child) {
        // Assumes each cached view is a ViewGroup, which holds for the FrameLayouts built here;
        // the ad is returned only when it is the first child.
        if (((ViewGroup) child).getChildAt(0) != null && ((ViewGroup) child).getChildAt(0) instanceof AdManagerAdView) {
            return (AdManagerAdView) ((ViewGroup) child).getChildAt(0);
        } else {
            return null;
        }
    }

    /**
     * Pauses each cached ad; the simulation card is skipped because getAdView yields null for it.
     */
    public void onPause() {
        final int viewCount = tips.size();
        for (int i = 0; i < viewCount; i++) {
            final AdManagerAdView adView = getAdView(tips.valueAt(i));
            if (adView != null) {
                adView.pause();
            }
        }
    }

    public void onResume() {
        final int viewCount = tips.size();
        for (int i = 0; i < viewCount; i++) {
            final AdManagerAdView adView = getAdView(tips.valueAt(i));
            if (adView != null) {
                adView.resume();
            }
        }
    }

    public BaseAdapter getDelegate() {
        return delegate;
    }

    /**
     * Only ads created after this call use the new request; cached ad views keep the request they
     * were loaded with until the cache is rebuilt.
     */
    public void updateAdRequest(@NonNull AdManagerAdRequest request) {
        this.adRequest = request;
    }
}
