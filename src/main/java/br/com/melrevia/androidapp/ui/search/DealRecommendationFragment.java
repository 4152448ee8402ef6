/*
 * Holds a Deal read from the "deal" argument and a single recommendations text view, whose
 * typeface changeTypeface sets to Roboto Light; it reports no screen name for tracking.
 */
package br.com.melrevia.androidapp.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FontHelper;

public class DealRecommendationFragment extends BaseFragment {

    private Deal deal;

    private TextView recommendationsText;

    /**
     * Uses the same "deal" argument key as the other deal fragments, which onViewCreated reads
     * back.
     */
    public static DealRecommendationFragment newInstance(Deal deal) {
        DealRecommendationFragment fragment = new DealRecommendationFragment();
        Bundle args = new Bundle();
        args.putParcelable("deal", deal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_deal_recommendation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view is bound and the deal read before the super call, so both fields are already
        // set for anything that call reaches.
        recommendationsText = (TextView) view.findViewById(R.id.recommendationsText);

        deal = getArguments().getParcelable("deal");

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), recommendationsText, FontHelper.FontName.ROBOTO_LIGHT);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }
}
