/*
 * Lists dealerships for a deal's make on the base dealership screen and fills a detail card for
 * the one the user picks. The deal travels in the fragment arguments under "deal";
 * inflateDealershipLayout copies it into a field while binding the card views, and the button
 * setup, tracking and search all read that field. requestDealerships chooses a search endpoint
 * from the saved location mode, and DealershipsCallback widens the radius and repeats the search
 * once when the result is null. Picking from the list or the map stores the dealership, and both
 * card buttons pass it, with the deal, to NewLeadActivity.
 */
package br.com.melrevia.androidapp.ui.catalog.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Dealership;
import br.com.melrevia.androidapp.model.enums.LocationMode;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.ResearchServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.base.v2.NewBaseDealershipsFragment;
import br.com.melrevia.androidapp.ui.search.v2.NewLeadActivity;
import br.com.melrevia.androidapp.util.FontHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.maps.model.LatLng;

import retrofit2.Call;
import retrofit2.Response;

public class NewDealershipsFragment extends NewBaseDealershipsFragment {
    /**
     * Returned by getScreenName as the screen's tracking name.
     */
    private static final String SCREEN_NAME = "Catálogo - Mapa";

    private ImageView dealershipImage;
    private TextView dealershipNameText;
    private TextView dealershipAddressText;
    private TextView dealershipCityText;
    private TextView sendLeadButtonTitle;
    private TextView financingLabel;

    private View financingSimulationButton;
    private View sendLeadButton;

    private Deal deal;
    /**
     * Set by both selection callbacks; it stays null until the user picks a dealership, in which
     * case the buttons send a null extra.
     */
    private Dealership choosenDealership;

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    /**
     * Putting the deal in the arguments Bundle lets it survive fragment recreation, since the
     * framework restores arguments.
     */
    public static NewBaseDealershipsFragment newInstance(Deal deal) {
        NewDealershipsFragment fragment = new NewDealershipsFragment();
        Bundle b = new Bundle();
        b.putParcelable("deal", deal);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void requestDealerships() {
        // First attempt uses a radius of 100; DealershipsCallback may follow with one wider
        // attempt.
        runDealerships(1, 100);
    }

    @Override
    public View inflateDealershipLayout(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.new_layout_dealership, null, false);
        // Views and the deal must be bound first, because configDealershipViews dereferences both.
        inflateDealershipViews(view);
        configDealershipViews();
        return view;
    }

    private void inflateDealershipViews(View view) {
        // Without arguments nothing is bound, the fields stay null and the setup that follows
        // would fail on them.
        if (getArguments() != null) {
            deal = getArguments().getParcelable("deal");
            dealershipImage = (ImageView) view.findViewById(R.id.dealershipImage);
            dealershipNameText = (TextView) view.findViewById(R.id.dealershipNameText);
            dealershipAddressText = (TextView) view.findViewById(R.id.dealershipAddressText);
            dealershipCityText = (TextView) view.findViewById(R.id.dealershipCityText);
            sendLeadButtonTitle = (TextView) view.findViewById(R.id.sendLeadButtonTitle);
            financingLabel = (TextView) view.findViewById(R.id.financingLabel);
            financingSimulationButton = view.findViewById(R.id.financingSimulationButton);
            sendLeadButton = view.findViewById(R.id.sendLeadButton);
        }
    }

    private void configDealershipViews() {
        // Financing simulation is offered only when the deal both requires a CPF and offers
        // financing.
        if (canShowSimulationButton()) {
            financingSimulationButton.setVisibility(View.VISIBLE);
        } else {
            financingSimulationButton.setVisibility(View.GONE);
        }
        sendLeadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sent before the activity starts; sendEvent skips it when there is
                // no deal.
                sendEvent(MelreViaTracker.Event.VIEW_LEAD_FORM_DEAL_DETAILS);
                Intent leadActivityIntent = new Intent(getActivity(), NewLeadActivity.class);
                leadActivityIntent.putExtra("deal", deal);
                leadActivityIntent.putExtra("key_choosen_dealership", choosenDealership);
                startActivity(leadActivityIntent);
            }
        });

        financingSimulationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(MelreViaTracker.Event.VIEW_FINANCING_FORM_DEAL_DETAILS);
                Intent leadActivityIntent = new Intent(getActivity(), NewLeadActivity.class);
                leadActivityIntent.putExtra("key_choosen_dealership", choosenDealership);
                // This flag is all that separates the financing intent from the plain lead intent
                // above, which carries the same deal and dealership.
                leadActivityIntent.putExtra("key_from_financing", true);
                leadActivityIntent.putExtra("deal", deal);
                startActivity(leadActivityIntent);
            }
        });
    }

    @Override
    public void onShowDealershipLayout(Dealership dealership) {
        // The base class runs first, then the card text is overwritten with the chosen
        // dealership's details.
        super.onShowDealershipLayout(dealership);
        dealershipNameText.setText(dealership.getName());
        dealershipAddressText.setText(dealership.getAddress());
        dealershipCityText.setText(dealership.getCity());

        if (getActivity() != null) {
            // Glide needs a live activity, so the image is skipped once the fragment is detached;
            // the URL joins the dealership id and image version with an underscore, and no_picture
            // shows while the image loads.
            Glide.with(getActivity())
                    .load("https://img1.images.example/dbimg/imganunciante/5/" + dealership.getId() + "_" + dealership.getImageVersion())
                    .asBitmap()
                    .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                    .placeholder(R.drawable.no_picture)
                    .into(new BitmapImageViewTarget(dealershipImage));
        }
    }

    @Override
    public void changeTypeface() {
        super.changeTypeface();
        // Typefaces are only changed while attached, because FontHelper is given the activity as
        // its context.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(activity, dealershipNameText, FontHelper.FontName.ROBOTO_MEDIUM);
            FontHelper.changeTypeface(activity, dealershipAddressText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, dealershipCityText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, sendLeadButtonTitle, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, financingLabel, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }

    @Override
    public void onSelectDealership(Dealership dealership) {
        // Selecting from the list and tapping a map marker do the same thing, so either way the
        // buttons send the last dealership shown.
        this.choosenDealership = dealership;
        showDealership(dealership);
    }

    @Override
    public void onSelectMarker(Dealership dealership) {
        this.choosenDealership = dealership;
        showDealership(dealership);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }

    /**
     * Does nothing without a deal; otherwise it reports the event together with the deal's ids,
     * price, make, trim and seller city.
     */
    private void sendEvent(MelreViaTracker.Event event) {
        if (deal != null) {
            MelreViaTracker.sendEvent(getActivity(),
                    event,
                    deal.getDealId().toString(),
                    deal.getDealerId(),
                    deal.getRegionalGroupId(),
                    deal.getModelId(),
                    deal.getTrimId(),
                    deal.getModelYear(),
                    deal.getPrice(),
                    deal.getSellerCity(),
                    deal.getMakeDescription(),
                    deal.getTrimDescription(),
                    deal.getSellerCityDescription());
        }
    }

    /**
     * Enqueues one dealership search for the deal's make within radius, with the endpoint chosen
     * by the saved location mode; a scope and mode pair not matched below sends no request, so no
     * callback ever arrives.
     */
    private void runDealerships(int attempt, int radius) {
        FragmentActivity activity = getActivity();
        Bundle arguments = getArguments();
        if (activity != null && arguments != null) {
            // deal comes from the field set in inflateDealershipViews, so the layout must be
            // inflated before the search runs.
            long makeId = deal.getMakeId();
            LocationMode locationMode = LocationHelper.getLocationMode(activity);
            ResearchServices services = RestServices.getResearchServices();
            switch (locationMode.getScope()) {
                case CITY:
                    // City scope searches by current coordinates, city or CEP, depending on how
                    // the location was set; any other mode sends nothing.
                    if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.CURRENT_LOCATION) {
                        LatLng latLng = locationMode.getCurrentLocation();
                        Call<Dealership[]> closestDealershipsCall = services.getDealershipsByLatLng(makeId, radius, latLng.latitude, latLng.longitude);
                        closestDealershipsCall.enqueue(new DealershipsCallback(this, radius, attempt));
                    } else if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.CITY) {
                        Call<Dealership[]> closestDealershipsCall = services.getDealershipsByCity(makeId, radius, locationMode.getCity());
                        closestDealershipsCall.enqueue(new DealershipsCallback(this, radius, attempt));
                    } else if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.CEP) {
                        Call<Dealership[]> closestDealershipsCall = services.getDealershipsByCep(makeId, radius, locationMode.getCep());
                        closestDealershipsCall.enqueue(new DealershipsCallback(this, radius, attempt));
                    }
                    break;
                case STATE:
                    // State scope takes the same three inputs as city scope, plus a search by
                    // state.
                    if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.CURRENT_LOCATION) {
                        LatLng latLng = locationMode.getCurrentLocation();
                        Call<Dealership[]> closestDealershipsCall = services.getDealershipsByLatLng(makeId, radius, latLng.latitude, latLng.longitude);
                        closestDealershipsCall.enqueue(new DealershipsCallback(this, radius, attempt));
                    } else if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.STATE) {
                        Call<Dealership[]> closestDealershipsCall = services.getDealershipsByState(makeId, radius, locationMode.getState());
                        closestDealershipsCall.enqueue(new DealershipsCallback(this, radius, attempt));
                    } else if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.CITY) {
                        Call<Dealership[]> closestDealershipsCall = services.getDealershipsByCity(makeId, radius, locationMode.getCity());
                        closestDealershipsCall.enqueue(new DealershipsCallback(this, radius, attempt));
                    } else if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.CEP) {
                        Call<Dealership[]> closestDealershipsCall = services.getDealershipsByCep(makeId, radius, locationMode.getCep());
                        closestDealershipsCall.enqueue(new DealershipsCallback(this, radius, attempt));
                    }
                    break;
                case COUNTRY:
                    // Country scope ignores the location and asks for all of the make's
                    // dealerships, still passing the radius.
                    Call<Dealership[]> closestDealershipsCall = services.getAllDealerships(makeId, radius);
                    closestDealershipsCall.enqueue(new DealershipsCallback(this, radius, attempt));
                    break;
            }
        }
    }

    /**
     * Both flags are read from deal, so this relies on the deal already being bound.
     */
    private boolean canShowSimulationButton() {
        return deal.getCpfRequired() && deal.getOfferFinancing();
    }

    /**
     * Carries the radius and attempt of the request it answers, so a retry knows how far the
     * search has already gone.
     */
    private class DealershipsCallback extends BaseDealershipsCallback {

        private int radius;
        private int attempt;

        protected DealershipsCallback(BaseFragment baseFragment, int radius, int attempt) {
            super(baseFragment);
            this.radius = radius;
            this.attempt = attempt;
        }

        @Override
        public void onSuccess(Dealership[] dealerships, Response response) {
            // Nothing found: widen the search radius and retry once
            if (dealerships == null && attempt < 2) {
                // Trace: attempt 1 at radius 100 returns null, so a second request goes out at
                // radius 500 with attempt 2; if that also returns null, attempt is no longer below
                // 2 and the null reaches the base handler. An empty but non-null array is passed
                // on at once.
                radius += 400;
                attempt++;
                runDealerships(attempt, radius);
            } else {
                // The base callback handles every non-null result, and the null result of the
                // second attempt.
                super.onSuccess(dealerships, response);
            }
        }
    }
}
