/*
 * Shows one block of price statistics, passed in as a PriceStats argument, with an optional title
 * made from the trim name and the year. All the values come from the arguments set in newInstance,
 * and onViewCreated reads them.
 */
package br.com.melrevia.androidapp.ui.fipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.PriceStats;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.widgets.FipePriceView;
import br.com.melrevia.androidapp.util.FontHelper;

public class FipePriceFragment extends BaseFragment {

    private TextView trimNameText;

    public static FipePriceFragment newInstance(int year, PriceStats priceStats, boolean showTitle) {
        FipePriceFragment fragment = new FipePriceFragment();

        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putParcelable("price_stats", priceStats);
        args.putBoolean("show_title", showTitle);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fipe_price, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        trimNameText = view.findViewById(R.id.trimNameText);

        // When the "year" key is missing, getInt returns 0.
        int year = getArguments().getInt("year");
        PriceStats priceStats = getArguments().getParcelable("price_stats");

        FipePriceView fipePriceView = view.findViewById(R.id.fipePriceView);
        fipePriceView.setPriceStats(priceStats);

        // The flag defaults to false, so the title is hidden unless it was explicitly requested.
        if (getArguments().getBoolean("show_title", false)) {
            // The title is the trim name, a space, then the year; for example, trim "T" and year Y
            // give "T Y".
            trimNameText.setText(priceStats.getTrimName() + " " + year);
        } else {
            trimNameText.setVisibility(View.GONE);
        }

        // super is called last, after the price view and title have been filled in.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void changeTypeface() {
        // trimNameText is assigned in onViewCreated, so the typeface can only be applied after
        // that has run.
        FontHelper.changeTypeface(getActivity(), trimNameText, FontHelper.FontName.ROBOTO_REGULAR);
    }
}
