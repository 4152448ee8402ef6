/*
 * Places a single marker for a Deal's dealer on a child SupportMapFragment and fixes the camera on
 * it. onCreateView looks up the child map fragment and asks for the map asynchronously. onMapReady
 * stores the map and calls showMap, which starts GoogleMapLoaderAsyncTask to build the pin off the
 * main thread and add the marker when it finishes. The lifecycle overrides forward start, resume,
 * pause and stop to the child map fragment, and onDestroyView drops the map reference. Tapping the
 * marker's info window opens the dealer address in an external map app.
 */
package br.com.melrevia.androidapp.ui.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.GooglePlayServicesHelper;
import br.com.melrevia.androidapp.util.IntentUtils;
import br.com.melrevia.androidapp.util.LogUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;

public class DealMapFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Name reported for screen tracking; among the deal fragments here, this is the only one whose
     * hasTrackScreenName returns true.
     */
    private static final String SCREEN_NAME = "Detalhe Mapa";

    /**
     * Null until onMapReady delivers the map and again after onDestroyView; showMap does nothing
     * while it is null.
     */
    private GoogleMap googleMap;

    /**
     * Set only when Play Services are available and the child fragment manager holds a fragment
     * under R.id.map; it stays null otherwise, which is why each lifecycle forward checks it.
     */
    private SupportMapFragment supportMapFragment;

    private Deal deal;

    public static DealMapFragment newInstance(Deal deal) {
        DealMapFragment fragment = new DealMapFragment();
        Bundle args = new Bundle();
        args.putParcelable("deal", deal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation comes first because setUpMapIfNeeded looks the map fragment up by R.id.map in
        // the child fragment manager.
        View view = inflater.inflate(R.layout.layout_deal_map, container, false);

        setUpMapIfNeeded();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // deal is read here, after onCreateView has already called setUpMapIfNeeded; it is only
        // used by setMapInfo, which runs only once googleMap is set.
        deal = getArguments().getParcelable("deal");

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and resume are forwarded after super, pause and stop before it, so the child map
        // starts after this fragment and stops before it.
        if (null != supportMapFragment)
            supportMapFragment.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != supportMapFragment)
            supportMapFragment.onResume();
    }

    @Override
    public void onPause() {
        if (null != supportMapFragment)
            supportMapFragment.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (null != supportMapFragment)
            supportMapFragment.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the marker when the view goes and drops the map, so a new view requests its own.
        if (googleMap != null) {
            googleMap.clear();
            googleMap = null;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before showMap because showMap and setMapInfo read the field, not this parameter.
        this.googleMap = googleMap;
        showMap();
    }

    /**
     * When googleMap is null, this checks Play Services, finds the child map fragment and requests
     * the map; the showMap call after it adds nothing unless onMapReady has already set the map.
     * Any exception is printed and swallowed, so a map failure does not stop view creation.
     */
    private void setUpMapIfNeeded() {
        try {
            if (googleMap == null) {
                if (GooglePlayServicesHelper.checkPlayServices(getActivity())) {
                    supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
                    if (supportMapFragment != null) {
                        supportMapFragment.getMapAsync(this);
                    }
                }
            }
            showMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMapInfo() {
        // The task keeps the activity and the map only through weak references; the click listener
        // captures this fragment and its deal.
        new GoogleMapLoaderAsyncTask(getActivity(), googleMap, deal, new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Opens the marker position with the dealer address through IntentUtils; if no app
                // can handle the intent, the ActivityNotFoundException becomes a short toast with
                // the install_google_maps text.
                Intent mapIntent = IntentUtils.buildMapIntent(marker.getPosition(), deal.getDealerAddress());
                try {
                    startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.install_google_maps), Toast.LENGTH_SHORT).show();
                }
            }
        }).execute();
    }

    /**
     * Does nothing while googleMap is null; each call with a map starts a new task, and each task
     * adds one more marker.
     */
    private void showMap() {
        try {
            if (googleMap != null) {
                setMapInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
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
     * Static, so it holds no implicit reference to the fragment; the activity and map may already
     * be collected when the work ends.
     */
    private static class GoogleMapLoaderAsyncTask extends AsyncTask<Void, Void, BitmapDescriptor> {
        private final WeakReference<FragmentActivity> activityReference;
        private final WeakReference<GoogleMap> googleMapReference;

        private Deal deal;
        private GoogleMap.OnInfoWindowClickListener listener;

        GoogleMapLoaderAsyncTask(FragmentActivity activity, GoogleMap map, Deal deal, GoogleMap.OnInfoWindowClickListener listener) {
            activityReference = new WeakReference<>(activity);
            googleMapReference = new WeakReference<>(map);
            this.deal = deal;
            this.listener = listener;
        }

        @Override
        protected BitmapDescriptor doInBackground(Void... voids) {
            FragmentActivity activity = activityReference.get();
            // An OutOfMemoryError while loading the drawable is logged and leaves pin null, and
            // that null is still handed to onPostExecute, as it is when the activity is already
            // gone.
            BitmapDescriptor pin = null;
            if (activity != null) {
                try {
                    pin = BitmapDescriptorFactory.fromResource(R.drawable.location_pin_orange);
                } catch (OutOfMemoryError e) {
                    LogUtil.logError(activity, e, e.getMessage());
                }
            }
            return pin;
        }

        @Override
        protected void onPostExecute(BitmapDescriptor pin) {
            FragmentActivity activity = activityReference.get();
            GoogleMap googleMap = googleMapReference.get();

            // Adds nothing if the activity was collected or is finishing, the map was collected,
            // or no listener was given.
            if (activity != null && !activity.isFinishing() && googleMap != null && listener != null) {
                final double dealLatitude = deal.getLatitude();
                final double dealLongitude = deal.getLongitude();

                googleMap.addMarker(
                        new MarkerOptions()
                                .position(new LatLng(dealLatitude, dealLongitude))
                                .title(deal.getSellerName())
                                .icon(pin)
                                .snippet(deal.getDealerAddress())).showInfoWindow();
                // Zoom level 15 centres the camera on the marker's own point, and moveCamera jumps
                // there without animation.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(dealLatitude, dealLongitude), 15));
                // Gestures and zoom buttons are turned off, so the map cannot be moved away from
                // the dealer.
                googleMap.getUiSettings().setAllGesturesEnabled(false);
                googleMap.getUiSettings().setZoomControlsEnabled(false);
                googleMap.setOnInfoWindowClickListener(listener);
            }
        }
    }
}
