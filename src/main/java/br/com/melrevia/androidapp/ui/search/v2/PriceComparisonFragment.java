/*
 * Shows up to three price comparison cards for a deal: the announced price, the "melrevia"
 * comparison titled with the app name, and the fipe table value. When the view is created it
 * builds a detached vertical container and one shared set of margin params, then requests the
 * deal's comparisons. On success the list is stored on the deal and one card is built per type
 * found, in that fixed order, before the container is added to the root layout. Nothing is shown
 * when the arguments are missing, the request fails, the deal reports no comparisons or building
 * the views throws.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.PriceComparison;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.ImageHelper;

import java.text.NumberFormat;
import java.util.List;

import retrofit2.Response;

public class PriceComparisonFragment extends BaseFragment {

    /**
     * Kept from onAttach and used to create the container and read dimension resources.
     */
    private Context mContext;

    private Deal deal;
    private LinearLayout rootLayout;
    private LinearLayout contentLayout;
    /**
     * A single MarginLayoutParams instance given to every card.
     */
    private ViewGroup.MarginLayoutParams marginLayoutParams;

    private ImageView icon;

    public static PriceComparisonFragment newInstance(Deal deal) {
        PriceComparisonFragment priceComparisonFragment = new PriceComparisonFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("deal", deal);
        priceComparisonFragment.setArguments(bundle);
        return priceComparisonFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price_comparison, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments no views are bound and no request is sent.
        if (getArguments() != null) {
            icon = (ImageView) view.findViewById(R.id.icon);

            deal = getArguments().getParcelable("deal");
            rootLayout = (LinearLayout) view.findViewById(R.id.comparison_root_layout);

            setupViews();
        }
    }

    private void setupViews() {

        // The layout has to be ready before the request, because the success callback adds the
        // cards to contentLayout.
        setupLayout();

        getPriceComparison();
    }

    private void setupLayout() {

        setupContentLayout();

        setupContentLayoutParams();
    }

    private void setupContentLayout() {
        contentLayout = new LinearLayout(mContext);
        // Context.getColor(int) needs API level 23 or higher.
        contentLayout.setBackgroundColor(mContext.getColor(R.color.white));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
    }

    private void setupContentLayoutParams() {

        // getDimension returns pixels as a float and the cast truncates; for example 18dp at
        // density 2.625 is 47.25, which becomes 47.
        int leftMargin = (int) mContext.getResources().getDimension(R.dimen.eighteen_dips);
        int topMargin = (int) mContext.getResources().getDimension(R.dimen.ten_dips);
        int rightMargin = (int) mContext.getResources().getDimension(R.dimen.eighteen_dips);
        int bottomMargin = (int) mContext.getResources().getDimension(R.dimen.ten_dips);

        // Sets up the layout params
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions are MATCH_PARENT; only the margins differ from the defaults.
        marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        marginLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
    }

    /**
     * Runs only from the success callback; the container is attached only after the cards are
     * added, and any exception leaves the screen without comparisons.
     */
    private void setupContent() {

        try {

            if (deal != null && deal.hasPriceComparison()) {

                LayoutInflater layoutInflater = getLayoutInflater();

                addDealPriceCurrentComparison(layoutInflater);

                addDealPriceMelreViaComparison(layoutInflater);

                addDealPriceFipeComparison(layoutInflater);

                // Adds the content into the root layout
                rootLayout.addView(contentLayout);
            }

        } catch (Exception ex) {
            // Errors while building the comparison views are ignored
        }
    }

    private void getPriceComparison() {

        SearchServices searchServices = RestServices.getSearchServices();

        // No request is made when the service or the deal is null, so the fragment simply stays
        // empty.
        if (searchServices != null && deal != null) {
            searchServices.getPriceComparison(deal.getDealId())
                    .enqueue(new FragmentCustomCallback<List<PriceComparison>>(this) {
                        @Override
                        public void onSuccess(List<PriceComparison> result, Response response) {
                            // Deal contains a list to store all types of comparisons
                            deal.setPriceComparison(result);

                            // Setups the views with price comparison data recovered
                            setupContent();
                        }

                        @Override
                        public void onError(ErrorResponse errorResponse) {
                            // Error handling is left entirely to FragmentCustomCallback.
                            super.onError(errorResponse);
                        }
                    });
        }
    }

    private void addDealPriceCurrentComparison(LayoutInflater layoutInflater) {

        // Shown only when the list contains the "current-vehicle" type; the price is formatted
        // without fraction digits.
        PriceComparison priceComparison = deal.getPriceComparisonByType("current-vehicle");

        if (priceComparison != null) {
            NumberFormat currencyFormat = FormatHelper.getPriceFormatInstanceWithoutFraction();

            View currentValueView = addCardItem(layoutInflater, R.layout.layout_item_current_comparison);

            ((TextView) currentValueView.findViewById(R.id.comparisonTitleText)).setText(getString(R.string.announced_value));
            ((TextView) currentValueView.findViewById(R.id.comparisonPriceText)).setText(currencyFormat.format(priceComparison.getPrice()));
            ((TextView) currentValueView.findViewById(R.id.comparisonDescriptionText)).setText(priceComparison.getRecommendationMessage());

            if (priceComparison.getIcon() != null && !priceComparison.getIcon().isEmpty() && getActivity() != null) {

                // The icon name has hyphens replaced and "_md" appended, so "x-y" is looked up as
                // "x_y_md"; the image is set only when the lookup gives a non-null, non-zero id.
                Integer resourceImageId = ImageHelper.getImage(getActivity(), priceComparison.getIcon().replaceAll("-", "_") + "_md");

                if (resourceImageId != null && resourceImageId != 0) {
                    ((ImageView) currentValueView.findViewById(R.id.comparisonTypeImage)).setImageResource(resourceImageId);
                }
            }

            contentLayout.addView(currentValueView);
        }


    }

    private void addDealPriceMelreViaComparison(LayoutInflater layoutInflater) {

        PriceComparison priceComparison = deal.getPriceComparisonByType("melrevia");

        if (priceComparison != null) {
            NumberFormat currencyFormat = FormatHelper.getPriceFormatInstanceWithoutFraction();

            // The same card layout is used for the melrevia and fipe comparisons; only the title
            // string differs.
            View melreViaValueView = addCardItem(layoutInflater, R.layout.layout_item_fipe_and_melrevia_comparison);

            ((TextView) melreViaValueView.findViewById(R.id.comparisonTitleText)).setText(getString(R.string.app_name));
            ((TextView) melreViaValueView.findViewById(R.id.comparisonPriceText)).setText(currencyFormat.format(priceComparison.getPrice()));
            ((TextView) melreViaValueView.findViewById(R.id.comparisonDescriptionText)).setText(priceComparison.getRecommendationMessage());

            contentLayout.addView(melreViaValueView);
        }
    }

    private void addDealPriceFipeComparison(LayoutInflater layoutInflater) {

        PriceComparison priceComparison = deal.getPriceComparisonByType("fipe");

        if (priceComparison != null) {
            NumberFormat currencyFormat = FormatHelper.getPriceFormatInstanceWithoutFraction();

            View fipeValueView = addCardItem(layoutInflater, R.layout.layout_item_fipe_and_melrevia_comparison);

            ((TextView) fipeValueView.findViewById(R.id.comparisonTitleText)).setText(getString(R.string.fipe_table));
            ((TextView) fipeValueView.findViewById(R.id.comparisonPriceText)).setText(currencyFormat.format(priceComparison.getPrice()));
            ((TextView) fipeValueView.findViewById(R.id.comparisonDescriptionText)).setText(priceComparison.getRecommendationMessage());

            contentLayout.addView(fipeValueView);
        }
    }

    /**
     * Inflated without a parent, so margins are applied through setLayoutParams; the card is
     * returned for the caller to add to contentLayout.
     */
    private View addCardItem(LayoutInflater layoutInflater, int resourceLayout) {
        // Inflates the view and assigns the shared margin params
        View itemView = layoutInflater.inflate(resourceLayout, null);
        itemView.setLayoutParams(marginLayoutParams);

        return itemView;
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
