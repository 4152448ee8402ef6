/*
 * Wraps a NewsGridAdapter and puts banner ad rows at two fixed positions of the combined list.
 * Calls for every other position are forwarded to the wrapped adapter after the position is
 * shifted back. Ad containers are built once per position and kept in a SparseArray, and the host
 * must call onPause, onResume and onDestroy to pass its lifecycle on to those ads. Ad rows get
 * their own view type so they are never recycled into news rows.
 */
package br.com.melrevia.androidapp.ui.news.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import br.com.melrevia.androidapp.util.PublisherAdUtil;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class NewsTipsAdapter extends BaseAdapter {

    private static final int ONE_AD_ROW = 1;
    private static final int TWO_AD_ROWS = 2;

    /**
     * Positions in the combined list, not in the wrapped adapter. The second banner ends up after
     * eight news items.
     */
    private static final int FIRST_BANNER_POSITION = 4;
    private static final int SECOND_BANNER_POSITION = 9;

    private Context context;
    private NewsGridAdapter delegate;
    /**
     * Ad containers keyed by their combined-list position. They outlive list recycling and are the
     * only views the lifecycle methods touch.
     */
    private SparseArray<View> tips = new SparseArray<>();

    public NewsTipsAdapter(Context context, NewsGridAdapter delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        // With 4 to 8 news items only the first banner fits, and with 9 or more both do. For
        // example, 10 items make 12 rows.
        if ((delegate.getCount() >= FIRST_BANNER_POSITION) && (delegate.getCount() < SECOND_BANNER_POSITION)) {
            return delegate.getCount() + NewsTipsAdapter.ONE_AD_ROW;
        }
        if (delegate.getCount() >= SECOND_BANNER_POSITION) {
            return delegate.getCount() + NewsTipsAdapter.TWO_AD_ROWS;
        }
        return delegate.getCount();
    }

    @Override
    public Object getItem(int position) {
        if (isAdItem(position)) {
            return null;
        }
        // Ad rows have no data item, so null is returned for them.
        return delegate.getItem(getOffsetPosition(position));
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain combined positions, so they are not News ids.
        return position;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isAdItem(position)) {
			// Each ad position keeps its own container in tips. A new ad is built and loaded only
			// when none is cached.
			if (tips.get(position) == null) {
			    if (position == FIRST_BANNER_POSITION) {
                    convertView = createAdView(PublisherAdUtil.getAdaptiveBanner(context), PublisherAdUtil.AdDivIdType.MINI_1);
                } else if (position == SECOND_BANNER_POSITION) {
                    convertView = createAdView(PublisherAdUtil.getAdaptiveBanner(context), PublisherAdUtil.AdDivIdType.MINI_2);
                }
                tips.put(position, convertView);
            }
			// The cached container is returned and the recycled convertView is ignored, so each ad
			// keeps its loaded state.
			return tips.get(position);
		} else {
            return delegate.getView(getOffsetPosition(position), convertView, parent);
        }
    }

    @Override
	public int getViewTypeCount() {
        return delegate.getViewTypeCount() + 1;
    }

    @Override
	public int getItemViewType(int position) {
        if (isAdItem(position)) {
            // The delegate uses types 0 to count-1, so its count is the first free type. This
            // keeps ad containers apart from news rows.
            return delegate.getViewTypeCount();
        }
        return delegate.getItemViewType(getOffsetPosition(position));
    }

    @Override
    public boolean isEnabled(int position) {
		return delegate.isEnabled(position);
	}

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each position.
        return false;
    }

	/**
	 * Loading starts as soon as the container is built, with no padding around the ad.
	 */
	private View createAdView(AdSize size, PublisherAdUtil.AdDivIdType divId) {
		FrameLayout container = new FrameLayout(context);
		AdManagerAdView adView = PublisherAdUtil.createAdView(context, PublisherAdUtil.AdType.NEWS, divId, size);
		AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
		adView.loadAd(request);
		container.setPadding(0, 0, 0, 0);
		container.addView(adView);
		return container;
	}

    /**
     * Destroys every cached ad and clears the cache. A later getView call would build and load new
     * ads.
     */
    public void onDestroy() {
		int supportCount = tips.size();
		for (int i = 0; i < supportCount; i++) {
            AdManagerAdView adView = getAdView(tips.valueAt(i));
            if (adView != null) {
                adView.destroy();
            }
		}
		tips.clear();
	}

    /**
     * Expects the ad to be the first child of a container made by createAdView, and returns null
     * otherwise.
     */
    private AdManagerAdView getAdView(View view) {
		ViewGroup container = (ViewGroup) view;
		AdManagerAdView adView = null;
        if (container.getChildAt(0) instanceof AdManagerAdView) {
            adView = (AdManagerAdView) container.getChildAt(0);
        }
        return adView;
	}

	/**
	 * Pauses every cached ad. It should mirror the host's onPause.
	 */
	public void onPause() {
		int supportCount = tips.size();
		for (int i = 0; i < supportCount; i++) {
            AdManagerAdView adView = getAdView(tips.valueAt(i));
            if (adView != null) {
                adView.pause();
            }
		}
	}

	/**
	 * Resumes every cached ad after onPause.
	 */
	public void onResume() {
		int supportCount = tips.size();
		for (int i = 0; i < supportCount; i++) {
            AdManagerAdView adView = getAdView(tips.valueAt(i));
            if (adView != null) {
                adView.resume();
            }
		}
	}

	public BaseAdapter getDelegate() {
		return this.delegate;
	}
	
	/**
	 * Example: position 5 maps to item 4, and position 10 maps to item 8. Positions 4 and 9 are
	 * ads and are never passed here.
	 */
	private int getOffsetPosition(int position) {
		if ((position >= FIRST_BANNER_POSITION) && (position < SECOND_BANNER_POSITION)) {
            return position - NewsTipsAdapter.ONE_AD_ROW;
		}
		if (position >= SECOND_BANNER_POSITION) {
            return position - NewsTipsAdapter.TWO_AD_ROWS;
		}
        return position;
    }

	/**
	 * Ad rows depend only on the position, not on the item count. Callers therefore check getCount
	 * before asking about positions 4 and 9.
	 */
	public boolean isAdItem(int position) {
        return position == FIRST_BANNER_POSITION || position == SECOND_BANNER_POSITION;
    }
}
