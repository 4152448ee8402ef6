/*
 * Shows one or two deals side by side in cards, each with a make-and-model title, a price and the
 * deal's first image, and opens the deal details screen when a card is tapped. newInstance stores
 * the deals as parcelables in the fragment arguments. onViewCreated binds the views, reads the
 * deals back into fields and calls setViews, which fills the first card and either fills or hides
 * the second. A tap goes through goToDealDetails, which logs an analytics event and starts
 * DealActivity for a result with a fixed set of extras. Prices are shown through
 * formatToBrazilianCurrency, which drops the fractional digits.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.search.DealActivity;
import br.com.melrevia.androidapp.util.FormatHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.text.NumberFormat;

public class TwoDealsFragment extends BaseFragment {

    /**
     * Argument keys under which newInstance stores the two deals and onViewCreated reads them
     * back, so both sides must use the same keys.
     */
    private static final String FIRST_DEAL = "first_deal";
    private static final String SECOND_DEAL = "second_deal";
    /**
     * Index of the image shown on each card; it is also sent to DealActivity as the image_position
     * extra.
     */
    private static final int FIRST_IMAGE_POSITION = 0;

    private ImageView firstDealImage;
    private ImageView secondDealImage;
    private TextView firstDealName;
    private TextView secondDealName;
    private TextView firstDealValue;
    private TextView secondDealValue;
    private Deal firstDeal;
    private Deal secondDeal;
    private CardView cardview2;
    private View firstDealRipple;
    private View secondDealRipple;
    private TextView firstDealCurrency;
    private TextView secondDealCurrency;

    /**
     * The second deal may be null, and setViews then hides the second card; the first deal is
     * dereferenced without a check, so it has to be present.
     */
    public static TwoDealsFragment newInstance(Deal firstDeal, Deal secondDeal){
        TwoDealsFragment fragment = new TwoDealsFragment();
        Bundle args = new Bundle();
        args.putParcelable(FIRST_DEAL, firstDeal);
        args.putParcelable(SECOND_DEAL, secondDeal);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_two_deals, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        cardview2 = (CardView) view.findViewById(R.id.cardview2);
        firstDealImage = (ImageView) view.findViewById(R.id.firstImage);
        secondDealImage = (ImageView) view.findViewById(R.id.secondImage);
        firstDealName = (TextView) view.findViewById(R.id.firstTrimNameText);
        secondDealName = (TextView) view.findViewById(R.id.secondTrimNameText);
        firstDealValue = (TextView) view.findViewById(R.id.firstDealPriceText);
        secondDealValue = (TextView) view.findViewById(R.id.secondDealPriceText);
        firstDealCurrency = (TextView) view.findViewById(R.id.firstPriceCurrencyText);
        secondDealCurrency = (TextView) view.findViewById(R.id.secondPriceCurrencyText);
        firstDealRipple = view.findViewById(R.id.firstDealRipple);
        secondDealRipple = view.findViewById(R.id.secondDealRipple);
        // The arguments must have been set through newInstance; the deals are read only after
        // every view is bound, so setViews has both views and data.
        firstDeal = getArguments().getParcelable(FIRST_DEAL);
        secondDeal = getArguments().getParcelable(SECOND_DEAL);
        setViews();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Fills the views only while the fragment is attached to an activity, because that activity
     * supplies the resources and the Glide context; when it is detached nothing is filled in.
     */
    private void setViews() {
        final Activity activity = getActivity();
        if (activity != null) {

            firstDealName.setText(String
                    .format("%s %s", firstDeal.getMakeDescription(), firstDeal.getModelDescription()));
            // A price above 100 is formatted as currency; at or below it, for example 100 or 0,
            // the consult-price text is shown and the currency label is hidden so it does not sit
            // beside that text.
            if(firstDeal.getPrice() > 100){
                firstDealValue.setText(formatToBrazilianCurrency(firstDeal.getPrice()));
            }else{
                firstDealValue.setText(activity.getResources().getText(R.string.consult_price));
                firstDealCurrency.setVisibility(View.GONE);
            }

            // Loads the deal's first image as a bitmap decoded in ARGB_8888, showing the
            // no-picture drawable until it arrives; dontAnimate swaps the placeholder out without
            // a fade.
            Glide.with(activity)
                    .load("https://img0.carimages.example/dbimg/imgadicionalanuncio/2/"
                            + firstDeal.getImages().get(FIRST_IMAGE_POSITION))
                    .asBitmap().imageDecoder(new StreamBitmapDecoder(activity, DecodeFormat.PREFER_ARGB_8888))
                    .placeholder(R.drawable.no_picture).dontAnimate()
                    .into(new BitmapImageViewTarget(firstDealImage));
            firstDealRipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps that arrive after the fragment has been removed, when there is
                    // no activity to start from.
                    if(isAdded()){
                        goToDealDetails(firstDeal);
                    }
                }
            });
            // With no second deal the second card is made INVISIBLE rather than GONE, so it still
            // takes up its space in the layout.
            if(secondDeal != null){
                secondDealName.setText(String
                        .format("%s %s", secondDeal.getMakeDescription(), secondDeal.getModelDescription()));
                // Applies the same price rule as the first card.
                if(secondDeal.getPrice() > 100){
                    secondDealValue.setText(formatToBrazilianCurrency(secondDeal.getPrice()));
                }else{
                    secondDealValue.setText(activity.getResources().getText(R.string.consult_price));
                    secondDealCurrency.setVisibility(View.GONE);
                }
                Glide.with(activity)
                        .load("https://img0.carimages.example/dbimg/imgadicionalanuncio/2/"
                                + secondDeal.getImages().get(FIRST_IMAGE_POSITION))
                        .asBitmap().imageDecoder(new StreamBitmapDecoder(activity, DecodeFormat.PREFER_ARGB_8888))
                        .placeholder(R.drawable.no_picture).dontAnimate()
                        .into(new BitmapImageViewTarget(secondDealImage));
                secondDealRipple.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDealDetails(secondDeal);
                        }
                    });
                }else{
                    cardview2.setVisibility(View.INVISIBLE);
                }
            }
        }

    /**
     * Does nothing when the fragment has no activity or the deal is null; otherwise it sends the
     * analytics event first and then launches the details screen.
     */
    private void goToDealDetails(Deal deal){
        final FragmentActivity activity = getActivity();
        if(activity != null && deal != null){
            MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.MAKERS_LAUNCHES_CATALOG);
            Intent intent = new Intent(getActivity(), DealActivity.class);
            // A deal without an id is sent as -1L, so the extra is always a long.
            intent.putExtra("deal_id", deal.getDealId() != null ? deal.getDealId() : -1L);
            intent.putExtra("image_position", FIRST_IMAGE_POSITION);
            // Passes the orientation in effect at the moment of the tap.
            intent.putExtra("initial_orientation", getResources().getConfiguration().orientation);
            intent.putExtra("sop","");
            // The details screen is opened on page 1 with 20 deals per page and with the
            // last-deals-seen flag set.
            intent.putExtra("current_page", 1);
            intent.putExtra("deals_per_page", 20);
            intent.putExtra("key_from_last_deals_seen", true);
            // ReqCode.DEAL_REQ is what any result handling for this screen must match.
            startActivityForResult(intent, ReqCode.DEAL_REQ);
        }
    }

    /**
     * Formats through the shared number format with the fraction digits set to zero, so a value
     * such as 45990.7f prints with no decimal part; the grouping and the symbol depend on what
     * FormatHelper returns.
     */
    private String formatToBrazilianCurrency(float value){
        final NumberFormat formatter = FormatHelper.getNumberFormatInstance();
        formatter.setMaximumFractionDigits(0);
        return formatter.format(value);
    }

    /**
     * Returns false to the base class's screen-name hook, and getScreenName accordingly gives no
     * name.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override public String getScreenName() {
        return null;
    }
}
