/*
 * Lets the user pick a dealership for a lead. requestDealerships queries the search service with
 * the deal id, a location-based search option and the financing flag, and hands the response to
 * the base class through DealershipsCallback. A dealership picked from the list or a map marker
 * fills the detail card. Continue returns that dealership's id and name to the calling activity
 * and finishes it.
 */
package br.com.melrevia.androidapp.ui.search;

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
import br.com.melrevia.androidapp.ui.base.BaseDealershipsFragment;
import br.com.melrevia.androidapp.util.FontHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class LeadDealershipFragment extends BaseDealershipsFragment {

    private static final String DEAL_ID = "deal_id";
    private static final String FINANCING = "financing";

    private ImageView dealershipImage;
    private TextView dealershipNameText;
    private TextView dealershipAddressText;
    private TextView dealershipCityText;
    private Button continueButton;

    /**
     * The arguments are read back in requestDealerships.
     */
    public static LeadDealershipFragment newInstance(long dealId, boolean financing) {
        Bundle args = new Bundle();
        args.putLong(DEAL_ID, dealId);
        args.putBoolean(FINANCING, financing);

        LeadDealershipFragment fragment = new LeadDealershipFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View inflateDealershipLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the view is returned unattached.
        View view = inflater.inflate(R.layout.layout_lead_dealership, null, false);
        // Views are bound before the listener is set, because configDealershipViews uses
        // continueButton.
        inflateDealershipViews(view);
        configDealershipViews();
        return view;
    }

    private void inflateDealershipViews(View view) {
        dealershipImage = (ImageView) view.findViewById(R.id.dealershipImage);
        dealershipNameText = (TextView) view.findViewById(R.id.dealershipNameText);
        dealershipAddressText = (TextView) view.findViewById(R.id.dealershipAddressText);
        dealershipCityText = (TextView) view.findViewById(R.id.dealershipCityText);
        continueButton = (Button) view.findViewById(R.id.continueButton);
    }

    private void configDealershipViews() {
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No current dealership means the click does nothing.
                Dealership dealership = getDealership();
                if (dealership != null) {
                    resolveIntent(dealership);
                }
            }
        });
    }

    @Override
    public void onShowDealershipLayout(Dealership dealership) {
        // The base class handles the dealership first, then the card texts are filled.
        super.onShowDealershipLayout(dealership);

        dealershipNameText.setText(dealership.getName());
        dealershipAddressText.setText(dealership.getAddress());
        dealershipCityText.setText(dealership.getCity());


        // The image loads only while attached. Its address ends in the id and image version joined
        // by an underscore, for example 42_3 for id 42 and version 3. no_picture shows while it
        // loads.
        if(getActivity() != null) {
            Glide.with(getActivity())
                    .load("https://img1.autosite.example/dbimg/imganunciante/5/" +  dealership.getId() + "_" + dealership.getImageVersion())
                    .asBitmap()
                    .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                    .placeholder(R.drawable.no_picture)
                    .dontAnimate()
                    .into(new BitmapImageViewTarget(dealershipImage));
        }
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public void changeTypeface() {
        super.changeTypeface();

        FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(activity, dealershipNameText, FontHelper.FontName.ROBOTO_MEDIUM);
            FontHelper.changeTypeface(activity, dealershipAddressText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, dealershipCityText, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }

    /**
     * List selection and marker selection both go through showDealership.
     */
    @Override
    public void onSelectDealership(Dealership dealership) {
        showDealership(dealership);
    }

    /**
     * Sends RESULT_OK with the dealership_id and dealership_name extras, then finishes the
     * activity. Nothing happens once the fragment is detached.
     */
    private void resolveIntent(Dealership dealership) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("dealership_id", dealership.getId());
            intent.putExtra("dealership_name", dealership.getName());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onSelectMarker(Dealership dealership) {
        showDealership(dealership);
    }

    @Override
    public void requestDealerships() {
        // Asynchronous: enqueue returns at once and DealershipsCallback receives the response. The
        // arguments must be present.
        RestServices.getSearchServices().getAMDealers(
                getArguments().getLong(DEAL_ID),
                new SearchOptionBuilder().addLocation(getActivity()).build(),
                getArguments().getBoolean(FINANCING))
                .enqueue(new DealershipsCallback(this));
    }

    /**
     * Adds nothing to BaseDealershipsCallback beyond binding it to this fragment.
     */
    class DealershipsCallback extends BaseDealershipsCallback {

        DealershipsCallback(BaseFragment fragment) {
            super(fragment);
        }

    }
}
