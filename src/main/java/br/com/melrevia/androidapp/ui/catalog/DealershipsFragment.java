/*
 * Fetches dealerships for one make and fills a detail card for the one chosen through
 * onSelectDealership or onSelectMarker. The card's three actions open a map route, a phone call or
 * the dealer inventory screen, and each reads the current dealership from getDealership() at click
 * time. runDealerships picks an endpoint from the stored location mode's scope and mode enum. Its
 * callback retries once with a wider radius when the response body is null, and otherwise hands
 * the results to the base callback.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.model.Dealership;
import br.com.melrevia.androidapp.model.enums.LocationMode;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.ResearchServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.base.BaseDealershipsFragment;
import br.com.melrevia.androidapp.ui.search.v2.NewDealerInventoryActivity;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.IntentUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.maps.model.LatLng;

import retrofit2.Response;

public class DealershipsFragment extends BaseDealershipsFragment {

    private static final String SCREEN_NAME = "Catálogo - Mapa";

    /**
     * Card views, bound once in inflateDealershipViews; they stay null until
     * inflateDealershipLayout runs, so onShowDealershipLayout and changeTypeface must come after
     * it.
     */
    private ImageView dealershipImage;
    private TextView dealershipNameText;
    private TextView dealershipAddressText;
    private TextView dealershipCityText;
    private View routeLayoutView;
    private View callView;
    private View stockView;
    private TextView stockText;
    private TextView callText;

    @Override
    public View inflateDealershipLayout(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller places the returned view.
        View view = inflater.inflate(R.layout.layout_dealership, null, false);

        // Views must be bound before configDealershipViews, which registers listeners on
        // routeLayoutView, callView and stockView.
        inflateDealershipViews(view);
        configDealershipViews();

        return view;
    }

    private void inflateDealershipViews(View view) {
        dealershipImage = (ImageView) view.findViewById(R.id.dealershipImage);
        dealershipNameText = (TextView) view.findViewById(R.id.dealershipNameText);
        dealershipAddressText = (TextView) view.findViewById(R.id.dealershipAddressText);
        dealershipCityText = (TextView) view.findViewById(R.id.dealershipCityText);
        routeLayoutView = view.findViewById(R.id.routeLayoutView);
        callView = view.findViewById(R.id.callView);
        stockView = view.findViewById(R.id.stockView);
        stockText = (TextView) view.findViewById(R.id.stockText);
        callText = (TextView) view.findViewById(R.id.callText);
    }

    private void configDealershipViews() {

        // Each listener reads getDealership() when clicked rather than capturing a dealership, so
        // the card acts on whichever one was shown last; a null dealership makes the click do
        // nothing.
        routeLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dealership dealership = getDealership();

                if (dealership != null) {
                    // The map intent gets the dealership's coordinates plus its address, built by
                    // IntentUtils.
                    Intent intent = IntentUtils.buildMapIntent(
                            new LatLng(dealership.getLatitude(), dealership.getLongitude()),
                            dealership.getAddress()
                    );
                    startActivity(intent);
                }
            }
        });

        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dealership dealership = getDealership();

                if (dealership != null) {
                    Intent intent = IntentUtils.buildCallIntent(dealership.getPhone());
                    startActivity(intent);
                }
            }
        });

        stockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two actions, this one also needs a non-null activity, because
                // it builds an explicit Intent from it and starts it through the activity.
                Activity activity = getActivity();
                final Dealership dealership = getDealership();

                if (activity != null && dealership != null) {
                    Intent intent = new Intent(activity, NewDealerInventoryActivity.class);

                    // The inventory screen gets the dealer name and id under the "dealer_name" and
                    // "dealer_id" extras; these keys must match what NewDealerInventoryActivity
                    // reads.
                    intent.putExtra("dealer_name", dealership.getName());
                    intent.putExtra("dealer_id", dealership.getId());
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onShowDealershipLayout(Dealership dealership) {
        // The base behaviour runs first, then the card text is filled; dealership is dereferenced
        // directly, so it must not be null.
        super.onShowDealershipLayout(dealership);

        dealershipNameText.setText(dealership.getName());
        dealershipAddressText.setText(dealership.getAddress());
        dealershipCityText.setText(dealership.getCity());

        // The image load is skipped when the fragment is detached, because Glide.with takes the
        // activity; the text above is still set.
        if (getActivity() != null) {
            // The image address ends in the id and image version joined by an underscore, for
            // example id 42 with version 3 ends in 42_3, so a new version gives a new address. The
            // bitmap is decoded as ARGB_8888 and no_picture shows until it arrives.
            Glide.with(getActivity())
                    .load("https://img1.autoportal.example/dbimg/imganunciante/5/" + dealership.getId() + "_"
                            + dealership.getImageVersion())
                    .asBitmap()
                    .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                    .placeholder(R.drawable.no_picture)
                    .into(new BitmapImageViewTarget(dealershipImage));
        }

    }

    @Override
    public void changeTypeface() {
        super.changeTypeface();

        // Fonts are applied only when attached, since FontHelper takes the activity as its
        // context.
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(activity, dealershipNameText, FontHelper.FontName.ROBOTO_MEDIUM);
            FontHelper.changeTypeface(activity, dealershipAddressText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, dealershipCityText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, stockText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, callText, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }

    /**
     * List selection and marker taps both go through showDealership, so the card behaves the same
     * for either.
     */
    @Override
    public void onSelectDealership(Dealership dealership) {
        showDealership(dealership);
    }

    @Override
    public void onSelectMarker(Dealership dealership) {
        showDealership(dealership);
    }

    /**
     * runDealerships reads the make id from the "make" argument, and Bundle.getLong gives 0 when
     * that key is missing.
     */
    public static BaseDealershipsFragment newInstance(long makeId) {
        return BaseDealershipsFragment.newInstance(new DealershipsFragment(), makeId);
    }

    @Override
    public void requestDealerships() {
        // Every fresh request starts at attempt 1 with radius 100; only the callback moves it to
        // attempt 2.
        runDealerships(1, 100);
    }

    /**
     * attempt starts at 1 and radius is the search radius sent to every endpoint; at most two
     * requests are made, with radius 100 and then 500.
     */
    private void runDealerships(final int attempt, final int radius) {
        FragmentActivity activity = getActivity();
        Bundle bundle = getArguments();

        // No request is made, and no error is shown, when the fragment is detached or has no
        // arguments.
        if (activity == null || bundle == null) {
            return;
        }

        long makeId = bundle.getLong("make");

        // The stored location mode decides the endpoint: its scope selects the branch, and its
        // mode enum selects the lookup inside the STATE and CITY scopes.
        LocationMode locationMode = LocationHelper.getLocationMode(activity);

        ResearchServices researchServices = RestServices.getResearchServices();
        // Example: scope CITY with mode enum STATE matches no inner branch, so nothing is
        // requested; any scope not listed also falls through the default with no request.
        switch (locationMode.getScope()) {
            case COUNTRY:
                // Country scope passes only the make id and radius, with no location.
                researchServices.getAllDealerships(makeId, radius).enqueue(
                        new DealershipsCallback(this, radius, attempt)
                );
                break;
            case STATE:
                if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.CURRENT_LOCATION) {
                    // getCurrentLocation must be non-null here, since its latitude and longitude
                    // are read directly.
                    LatLng latLng = locationMode.getCurrentLocation();
                    researchServices.getDealershipsByLatLng(makeId, radius, latLng.latitude, latLng.longitude)
                            .enqueue(new DealershipsCallback(this, radius, attempt));
                } else if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.STATE) {
                    researchServices.getDealershipsByState(makeId, radius, locationMode.getState())
                            .enqueue(new DealershipsCallback(this, radius, attempt));
                } else if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.CITY) {
                    researchServices.getDealershipsByCity(makeId, radius, locationMode.getCity())
                            .enqueue(new DealershipsCallback(this, radius, attempt));
                } else if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.CEP) {
                    researchServices.getDealershipsByCep(makeId, radius, locationMode.getCep())
                            .enqueue(new DealershipsCallback(this, radius, attempt));
                }
                break;
            case CITY:
                if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.CURRENT_LOCATION) {
                    LatLng latLng = locationMode.getCurrentLocation();
                    researchServices.getDealershipsByLatLng(makeId, radius, latLng.latitude, latLng.longitude)
                            .enqueue(new DealershipsCallback(this, radius, attempt));
                } else if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.CITY) {
                    researchServices.getDealershipsByCity(makeId, radius, locationMode.getCity())
                            .enqueue(new DealershipsCallback(this, radius, attempt));
                } else if (locationMode.getLocationModeEnum() == LocationMode.LocationModeEnum.CEP) {
                    researchServices.getDealershipsByCep(makeId, radius, locationMode.getCep())
                            .enqueue(new DealershipsCallback(this, radius, attempt));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }

    /**
     * Carries the radius and attempt of the request it belongs to, so its onSuccess knows whether
     * a retry is allowed and with what radius.
     */
    private class DealershipsCallback extends BaseDealershipsCallback {

        private int radius;
        private int attempt;

        protected DealershipsCallback(final BaseFragment fragment, final int radius, int attempt) {
            super(fragment);
            this.radius = radius;
            this.attempt = attempt;
        }

        @Override
        public void onSuccess(final Dealership[] results, final Response response) {
            // No results: widen the search radius and retry
            if (results == null && this.attempt < 2) {
                // Only a null result retries; an empty array goes straight to super. Example:
                // attempt 1 with radius 100 becomes attempt 2 with radius 500, and attempt 2 is not
                // retried.
                this.radius += 400;
                this.attempt++;

                // The retry calls runDealerships again, which rereads the arguments and location
                // mode and enqueues a new callback with the updated values; if the fragment is
                // detached by then, no retry happens.
                runDealerships(this.attempt, this.radius);
            } else {
                // A null body on attempt 2 also lands here unchanged.
                super.onSuccess(results, response);
            }
        }
    }

}
