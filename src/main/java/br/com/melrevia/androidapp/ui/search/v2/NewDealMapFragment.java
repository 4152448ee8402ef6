/*
 * Shows one deal's location on an embedded map with a single marker. The deal arrives through the
 * fragment arguments, and the child map fragment is located and asked for its map while the view
 * is built. onMapReady stores the map and starts a background task that loads the pin icon. When
 * the task finishes it adds the marker, centers the camera, locks gestures and opens a maps app
 * when the info window is tapped. Lifecycle calls are passed on to the child map fragment, and
 * onDestroyView clears the map so a new view gets a fresh one.
 */
package br.com.melrevia.androidapp.ui.search.v2;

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

public class NewDealMapFragment extends BaseFragment implements OnMapReadyCallback {

    private static final String SCREEN_NAME = "Detalhe Mapa";

    /**
     * Set only by onMapReady and cleared in onDestroyView; showMap uses its null state to decide
     * whether a marker can be drawn yet.
     */
    private GoogleMap googleMap;
    /**
     * Child map fragment looked up by R.id.map; stays null when the Play Services check fails or
     * the fragment is not found, which is why every lifecycle method checks it before calling it.
     */
    private SupportMapFragment supportMapFragment;

    /**
     * Read from the arguments in onViewCreated, then used by the loader task for the marker and by
     * the info-window click for the address.
     */
    private Deal deal;

    /**
     * Stores the deal as a Parcelable under the key "deal", the same key onViewCreated reads back.
     */
    public static NewDealMapFragment newInstance(Deal deal) {
        NewDealMapFragment newDealMapFragment = new NewDealMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("deal", deal);
        newDealMapFragment.setArguments(bundle);
        return newDealMapFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_layout_deal_map, container, false);

        // Only asks for the map here; the map itself arrives later through onMapReady.
        setUpMapIfNeeded();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Load deal object
        deal = getArguments().getParcelable("deal");

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and resume are passed to the map after super, while pause and stop are passed
        // before super, so the map's lifecycle stays nested inside the fragment's.
        if (supportMapFragment != null) {
            supportMapFragment.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (supportMapFragment != null) {
            supportMapFragment.onResume();
        }
    }

    @Override
    public void onPause() {
        if (supportMapFragment != null) {
            supportMapFragment.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (supportMapFragment != null) {
            supportMapFragment.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Markers are removed and the googleMap field is dropped. The next onCreateView therefore
        // requests a new map for the new view.
        if (googleMap != null) {
            googleMap.clear();
            googleMap = null;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeping the map before calling showMap is required, because showMap does nothing while
        // the field is null.
        this.googleMap = googleMap;
        showMap();
    }

    /**
     * Needs the Play Services check to pass and the child fragment to exist before it can request
     * the map; any exception along the way is printed and swallowed, leaving the screen without a
     * marker.
     */
    private void setUpMapIfNeeded() {
        try {
            // Do a null check to confirm that we have not already instantiated the map.
            if (googleMap == null) {
                if (GooglePlayServicesHelper.checkPlayServices(getActivity())) {
                    supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
                    if (supportMapFragment != null) {
                        supportMapFragment.getMapAsync(this);
                    }
                }
            }
            // googleMap is null here (onDestroyView drops it), so this does nothing; onMapReady
            // draws the marker.
            showMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The task gets the current activity, map, deal and a click listener; it keeps the activity
     * and map only weakly, so it can notice when they have gone away before it draws.
     */
    private void setMapInfo() {
        GoogleMapLoaderAsyncTask googleMapLoaderAsyncTask = new GoogleMapLoaderAsyncTask(
                getActivity(),
                googleMap,
                deal,
                new GoogleMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {
                        // Builds a maps intent from the marker position and the dealer address; if
                        // no installed activity can handle it, a short toast asks the user to
                        // install the maps app.
                        Intent intent = IntentUtils.buildMapIntent(marker.getPosition(), deal.getDealerAddress());
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.install_google_maps), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
        // The icon is loaded in doInBackground off the main thread, and the marker is added in
        // onPostExecute on the main thread.
        googleMapLoaderAsyncTask.execute();
    }

    /**
     * Draws only once the map is set; exceptions while creating or starting the loader task are
     * printed and ignored.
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
     * Static, so it carries no implicit reference to the fragment; the activity and map are held
     * through weak references.
     */
    private static class GoogleMapLoaderAsyncTask extends AsyncTask<Void, Void, BitmapDescriptor> {

        private final WeakReference<FragmentActivity> activityReference;
        private final WeakReference<GoogleMap> googleMapReference;
        private Deal deal;
        private GoogleMap.OnInfoWindowClickListener listener;

        GoogleMapLoaderAsyncTask(FragmentActivity context, GoogleMap googleMap, Deal deal, GoogleMap.OnInfoWindowClickListener listener) {
            this.activityReference = new WeakReference<>(context);
            this.googleMapReference = new WeakReference<>(googleMap);
            this.deal = deal;
            this.listener = listener;
        }

        @Override
        protected BitmapDescriptor doInBackground(Void... params) {
            // Returns null when the activity is already gone or the icon cannot be decoded because
            // memory ran out; the OutOfMemoryError is logged with the activity as context.
            FragmentActivity context = activityReference.get();
            if (context != null) {
                try {
                    return BitmapDescriptorFactory.fromResource(R.drawable.location_pin_orange);
                } catch (OutOfMemoryError outOfMemoryError) {
                    LogUtil.logError(context, outOfMemoryError, outOfMemoryError.getMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(BitmapDescriptor result) {
            FragmentActivity context = activityReference.get();
            GoogleMap googleMap = googleMapReference.get();
            // All four must hold, otherwise the loaded icon is dropped and nothing is drawn; this
            // covers the screen closing while the icon was loading.
            if (context != null && !context.isFinishing() && googleMap != null && listener != null) {

                // Sets the point and properties to the google map
                double latitude = deal.getLatitude();
                double longitude = deal.getLongitude();

                // showInfoWindow opens the marker's title and address popup right away, without a
                // tap on the marker.
                googleMap.addMarker(
                        new MarkerOptions()
                                .position(new LatLng(latitude, longitude))
                                .title(deal.getSellerName())
                                .icon(result)
                                .snippet(deal.getDealerAddress()))
                        .showInfoWindow();

                // Moves the camera focus to the deal location
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));

                // Disables the google maps gestures
                googleMap.getUiSettings().setAllGesturesEnabled(false);

                // Turn off the zoom controls on the bottom-right
                googleMap.getUiSettings().setZoomControlsEnabled(false);

                // Set after the marker exists, so tapping its info window runs the fragment's
                // maps-intent listener.
                googleMap.setOnInfoWindowClickListener(listener);
            }
        }
    }
}
