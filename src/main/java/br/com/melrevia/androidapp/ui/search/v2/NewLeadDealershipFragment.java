/*
 * Lets the user pick a dealership for a lead and hands the choice back to the calling activity.
 * requestDealerships queries the search service with the deal id, the current location options and
 * the financing flag, and passes the results to the base class through its callback. Picking a
 * dealership from the list or from a map marker calls showDealership, and onShowDealershipLayout
 * then fills in the name, address and city and loads the dealership image. The continue button
 * finishes the activity with RESULT_OK and the selected dealership's id and name.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Dealership;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.base.v2.NewBaseDealershipsFragment;
import br.com.melrevia.androidapp.util.FontHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class NewLeadDealershipFragment extends NewBaseDealershipsFragment {

    /**
     * Argument keys shared by newInstance and requestDealerships.
     */
    private static final String DEAL_ID = "deal_id";
    private static final String FINANCING = "financing";

    private ImageView dealershipImage;
    private TextView dealershipNameText;
    private TextView dealershipAddressText;
    private TextView dealershipCityText;
    private Button continueButton;

    public static NewLeadDealershipFragment newInstance(long dealId, boolean financing) {
        Bundle bundle = new Bundle();
        bundle.putLong(DEAL_ID, dealId);
        bundle.putBoolean(FINANCING, financing);
        NewLeadDealershipFragment newLeadDealershipFragment = new NewLeadDealershipFragment();
        newLeadDealershipFragment.setArguments(bundle);
        return newLeadDealershipFragment;
    }

    /**
     * Inflated without a parent, so the XML root's layout params are left to whoever adds the
     * view; the views are bound before returning, so the fields are set before any dealership is
     * shown.
     */
    @Override
    public View inflateDealershipLayout(LayoutInflater layoutInflater) {
        View dealershipLayout = layoutInflater.inflate(R.layout.layout_lead_dealership, null, false);
        inflateDealershipViews(dealershipLayout);
        configDealershipViews();

        return dealershipLayout;
    }

    private void inflateDealershipViews(View dealershipLayout) {
        dealershipImage = (ImageView) dealershipLayout.findViewById(R.id.dealershipImage);
        dealershipNameText = (TextView) dealershipLayout.findViewById(R.id.dealershipNameText);
        dealershipAddressText = (TextView) dealershipLayout.findViewById(R.id.dealershipAddressText);
        dealershipCityText = (TextView) dealershipLayout.findViewById(R.id.dealershipCityText);
        continueButton = (Button) dealershipLayout.findViewById(R.id.continueButton);
    }

    private void configDealershipViews() {

        // A tap does nothing while getDealership returns null, that is, before any dealership has
        // been shown.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dealership dealership = getDealership();
                if (dealership != null) {
                    resolveIntent(dealership);
                }
            }
        });
    }

    @Override
    public void onShowDealershipLayout(Dealership dealership) {
        super.onShowDealershipLayout(dealership);

        dealershipNameText.setText(dealership.getName());
        dealershipAddressText.setText(dealership.getAddress());
        dealershipCityText.setText(dealership.getCity());

        // Image loading is skipped while detached; the URL combines the dealership id and image
        // version, so a new version produces a different URL.
        if (getActivity() != null) {
            String dealershipUrl = "https://img.dealer-images.example/dbimg/imganunciante/5/" + dealership.getId() + "_" + dealership.getImageVersion();
            // Decoded as an ARGB_8888 bitmap, with the no_picture drawable shown while loading and
            // no fade-in animation.
            Glide.with(getActivity())
                    .load(dealershipUrl)
                    .asBitmap()
                    .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                    .placeholder(R.drawable.no_picture)
                    .dontAnimate()
                    .into(new BitmapImageViewTarget(dealershipImage));
        }
    }

    @Override
    public void changeTypeface() {
        super.changeTypeface();
        FragmentActivity activity = getActivity();
        // Typefaces are applied only while an activity is attached.
        if (activity != null) {
            FontHelper.changeTypeface(activity, dealershipNameText, FontHelper.FontName.ROBOTO_MEDIUM);
            FontHelper.changeTypeface(activity, dealershipAddressText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, dealershipCityText, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }

    @Override
    public void onSelectDealership(Dealership dealership) {
        showDealership(dealership);
    }

    /**
     * The caller reads the choice from the "dealership_id" and "dealership_name" result extras;
     * nothing happens if the fragment is already detached.
     */
    private void resolveIntent(Dealership dealership) {

        final Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("dealership_id", dealership.getId());
            intent.putExtra("dealership_name", dealership.getName());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onSelectMarker(Dealership dealership) {
        showDealership(dealership);
    }

    /**
     * Called by the base class; the results go to the base class through DealershipsCallback.
     */
    @Override
    public void requestDealerships() {
        RestServices
                .getSearchServices()
                .getAMDealers(
                        getArguments().getLong(DEAL_ID), new SearchOptionBuilder().addLocation(getActivity()).build(),
                        getArguments().getBoolean(FINANCING)
                ).enqueue(new DealershipsCallback(this));
    }

    /**
     * A null name together with hasTrackScreenName returning false keeps this screen out of screen
     * tracking.
     */
    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    /**
     * Adds nothing to the base callback, which gets this fragment as its owner.
     */
    class DealershipsCallback extends NewBaseDealershipsFragment.BaseDealershipsCallback {

        DealershipsCallback(BaseFragment fragment) {
            super(fragment);
        }
    }
}
