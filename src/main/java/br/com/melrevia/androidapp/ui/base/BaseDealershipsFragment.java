/*
 * Shows dealerships both as map markers and in a list inside a sliding panel. A detail layout can
 * slide in for one chosen dealership, and subclasses supply that layout and the request that loads
 * the data. Once the view is built, the map is requested asynchronously. onMapReady shows the
 * progress bar and calls requestDealerships. A BaseDealershipsCallback success then stores the
 * array and calls showMap, which fills the list adapter, adds one marker per dealership and fits
 * the camera. The marker-to-dealership map and the pin icons are shared by marker clicks, list
 * clicks and zooming, and onDestroyView resets them so a new view starts over.
 */
package br.com.melrevia.androidapp.ui.base;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.PermissionHelper;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.Dealership;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.catalog.adapter.DealershipAdapter;
import br.com.melrevia.androidapp.ui.widgets.SlidingUpPanelListView;
import br.com.melrevia.androidapp.util.GooglePlayServicesHelper;
import br.com.melrevia.androidapp.util.LogUtil;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public abstract class BaseDealershipsFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Compared in onBackPressed with the panel's current parallax offset to detect that the panel
     * is fully expanded.
     */
    public static final int FULL_EXPANDED = -150;

    /**
     * Camera animation length in milliseconds, passed to animateCamera in zoomOnDealership and
     * zoomOut.
     */
    private static final int DURATION = 675;

    private static final float ZOOM_IN = 16f;

    private static final float ZOOM_OUT = 16f;

    /**
     * Pixel padding kept around the marker bounds when more than one marker is shown.
     */
    private static final int PADDING_MAP = 30;

    /**
     * Written in onSaveInstanceState from isPanelExpanded.
     */
    private static final String SAVED_STATE_ACTION_BAR_HIDDEN = "saved_state_action_bar_hidden";

    private static final String KEY_DEALERSHIPS = "key_dealerships";

    private FrameLayout containerLayout;

    private ProgressBar progress;

    private ListView dealerShipListView;

    private SlidingUpPanelListView slidingLayout;

    private LinearLayout dealershipLayout;

    private GoogleMap googleMap;

    private SupportMapFragment supportMapFragment;

    /**
     * Links each marker added in setMapInfo back to its dealership, so marker clicks, list clicks
     * and icon changes can find one from the other.
     */
    private Map<Marker, Dealership> dealershipMap = new HashMap<>();

    private DealershipAdapter adapter;

    /**
     * Set by showDealership; onBackPressed reads it to decide whether back closes the detail
     * layout.
     */
    private boolean showDealership = false;

    /**
     * Bounds of all current markers, rebuilt by configInitialZoom before each fit; maxPoints
     * counts the points included, so configZoomPoints knows whether to fit bounds or centre on one
     * point.
     */
    private LatLngBounds.Builder builder;

    private int maxPoints;

    private Dealership dealership;

    private BitmapDescriptor grayPin;

    private BitmapDescriptor orangePin;

    /**
     * Both heights are computed once in the pre-draw listener and swapped in by the panel
     * listener: full while sliding, half when anchored.
     */
    private int totalHeightListView;

    private int halfHeightListView;

    private int panelHeight;

    /**
     * Filled by a successful request or restored from saved state; showMap does nothing while it
     * is null.
     */
    private Dealership[] mDealerships;

    /**
     * Stores the make id under the "make" argument key on the given fragment and returns that same
     * instance.
     */
    protected static BaseDealershipsFragment newInstance(BaseDealershipsFragment fragment, long make) {
        Bundle b = new Bundle();
        b.putLong("make", make);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateViews must run before configViews, because configViews uses every field that
        // inflateViews assigns.
        View view = inflater.inflate(R.layout.fragment_dealerships, container, false);
        inflateViews(view);
        configViews(savedInstanceState);
        setUpMapIfNeeded();
        return view;
    }

    public Dealership getDealership() {
        return dealership;
    }

    public abstract void requestDealerships();

    private void configViews(Bundle savedInstanceState) {
        // Hardware layers on both views that are animated or slid here.
        dealershipLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        slidingLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        slidingLayout.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        slidingLayout.setSlideInteractionWithListView(dealerShipListView);
        // On restore the progress bar is skipped and the saved array is rebuilt; each saved
        // Parcelable must be a Dealership or the cast throws. showMap only draws if a map is
        // already held.
        if (savedInstanceState != null) {
            hideProgress();
            slidingLayout.setVisibility(View.VISIBLE);
            Parcelable[] parcelables = savedInstanceState.getParcelableArray(KEY_DEALERSHIPS);
            if (parcelables != null) {
                mDealerships = new Dealership[parcelables.length];
                int index = 0;
                for (Parcelable p : parcelables) {
                    mDealerships[index++] = (Dealership) p;
                }
            }
            setUpMapIfNeeded();
            showMap();
            slidingLayout.setAnchorPoint(0.5f);
            slidingLayout.expandPanel(0.5f);
        }

        slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // While the panel moves, the list is given the full height so rows are not cut off
                // as the panel grows.
                ViewGroup.LayoutParams lp = dealerShipListView.getLayoutParams();
                lp.height = totalHeightListView;
                dealerShipListView.setLayoutParams(lp);
            }

            @Override
            public void onPanelCollapsed(View panel) {

            }

            @Override
            public void onPanelExpanded(View panel) {

            }

            @Override
            public void onPanelAnchored(View panel) {
                // Back at the anchor the list is shrunk to half height, the space left above the
                // panel handle at a 0.5 anchor.
                ViewGroup.LayoutParams lp = dealerShipListView.getLayoutParams();
                lp.height = halfHeightListView;
                dealerShipListView.setLayoutParams(lp);
            }

            @Override
            public void onPanelHidden(View panel) {

            }
        });

        dealerShipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped dealership is recorded even if no marker matches, for example before
                // markers exist; in that case nothing else happens.
                dealership = (Dealership) adapter.getItem(position);
                for (Map.Entry<Marker, Dealership> entry : dealershipMap.entrySet()) {
                    // Matches by id rather than by reference, so the adapter's items need not be
                    // the same objects as the map values.
                    if (entry.getValue().getId() == dealership.getId()) {
                        disableOtherMarkers(entry.getKey());
                        onSelectDealership(dealership);
                        break;
                    }
                }
            }
        });


        // Sizes the list and hides the dealership layout once the container has been measured
        containerLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes this run once per view, on the first pass
                // after the container has its size.
                containerLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                panelHeight = getResources().getDimensionPixelSize(R.dimen.height_sliding_panel);
                // Example: a 1200 px container and a 100 px panel give 500 px for the half list
                // and 1100 px for the full list.
                halfHeightListView = containerLayout.getHeight() / 2 - panelHeight;
                totalHeightListView = containerLayout.getHeight() - panelHeight;
                ViewGroup.LayoutParams lp = dealerShipListView.getLayoutParams();
                lp.height = halfHeightListView;
                dealerShipListView.setLayoutParams(lp);
                // Moving the detail layout down by its own height places it out of view;
                // showDealershipLayout later animates it back to 0.
                dealershipLayout.setTranslationY(dealershipLayout.getHeight());
                return true;
            }
        });
    }

    public abstract View inflateDealershipLayout(LayoutInflater inflater);

    public abstract void onSelectDealership(Dealership dealership);

    public abstract void onSelectMarker(Dealership dealership);

    private void inflateViews(View view) {
        containerLayout = (FrameLayout) view.findViewById(R.id.containerLayout);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        slidingLayout = (SlidingUpPanelListView) view.findViewById(R.id.slidingLayout);
        dealershipLayout = (LinearLayout) view.findViewById(R.id.dealershipLayout);
        dealerShipListView = (ListView) view.findViewById(R.id.dealerShipListView);
        FrameLayout fl = (FrameLayout) view.findViewById(R.id.dealershipInflateLayout);
        // A subclass may return null, and then the detail container stays empty.
        View v = inflateDealershipLayout(getLayoutInflater());
        if (v != null) {
            fl.addView(v);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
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


    /**
     * Does nothing once a map is held or requested, or when Play Services is unavailable. The map
     * arrives later in onMapReady.
     */
    public void setUpMapIfNeeded() {
        if (googleMap == null && supportMapFragment == null && GooglePlayServicesHelper.checkPlayServices(getActivity())) {
            supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            if (supportMapFragment != null) {
                supportMapFragment.getMapAsync(this);
            }
        }
    }

    private void setMapInfo() {
        // The pins are decoded here, so they exist before any marker, list click or zoom uses
        // them.
        Bitmap orangeMarker = BitmapFactory.decodeResource(getResources(), R.drawable.location_pin_orange);
        Bitmap grayMarker = BitmapFactory.decodeResource(getResources(), R.drawable.location_pin_gray);
        orangePin = BitmapDescriptorFactory.fromBitmap(orangeMarker);
        grayPin = BitmapDescriptorFactory.fromBitmap(grayMarker);
        setDealershipList();
        // Every dealership gets an orange pin; gray is only used to dim the unselected ones.
        for (Dealership dealership : mDealerships) {
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(dealership.getLatitude(), dealership.getLongitude()))
                    .icon(orangePin));
            dealershipMap.put(marker, dealership);
        }
        configInitialZoom();
        configInitialSlidingLayout();
        enableMyLocationOnMap();
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                dealership = dealershipMap.get(marker);
                disableOtherMarkers(marker);
                onSelectMarker(dealership);
                return true;
            }
        });
    }

    private void enableMyLocationOnMap() {
        // My-location is turned on only if PermissionHelper reports the location permissions;
        // otherwise the map works without it.
        if (PermissionHelper.checkPermissionsWithAnd(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    private void setDealershipList() {
        adapter = new DealershipAdapter(getActivity(), new ArrayList<>(Arrays.asList(mDealerships)));
        dealerShipListView.setAdapter(adapter);
    }

    public void showMap() {
        if (googleMap != null && mDealerships != null) {
            setMapInfo();
        }
    }

    /**
     * Resets the count and bounds from the markers in dealershipMap. With no markers, maxPoints
     * stays 0 and builder has no points.
     */
    private void configInitialZoom() {
        maxPoints = 0;
        builder = new LatLngBounds.Builder();
        for (Map.Entry<Marker, Dealership> entry : dealershipMap.entrySet()) {
            builder.include(entry.getKey().getPosition());
            maxPoints++;
        }
    }

    private void configInitialSlidingLayout() {
        // Waiting for a camera change means the map has been laid out, which newLatLngBounds needs
        // when no size is given. The listener removes itself after the first fit, so later user
        // moves do not refit.
        googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (maxPoints > 0) {
                    CameraUpdate u = configZoomPoints();
                    googleMap.moveCamera(u);
                    googleMap.setOnCameraChangeListener(null);
                    slidingLayout.setAnchorPoint(0.5f);
                    slidingLayout.expandPanel(0.5f);
                }
            }
        });
    }

    /**
     * Callers must have included at least one point, since LatLngBounds.Builder.build throws on
     * none. Example: three markers fit their bounds with 30 px padding; one marker gives bounds
     * with no span, so it is centred at zoom 16 instead.
     */
    private CameraUpdate configZoomPoints() {
        CameraUpdate u;
        if (maxPoints > 1) {
            u = CameraUpdateFactory.newLatLngBounds(builder.build(), PADDING_MAP);
        } else {
            u = CameraUpdateFactory.newLatLngZoom(builder.build().getCenter(), ZOOM_IN);
        }
        return u;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVED_STATE_ACTION_BAR_HIDDEN, slidingLayout.isPanelExpanded());
        // mDealerships may be null here; configViews checks for that when restoring.
        outState.putParcelableArray(KEY_DEALERSHIPS, mDealerships);
    }

    public boolean isShowDealership() {
        return showDealership;
    }

    public void setShowDealership(boolean showDealership) {
        this.showDealership = showDealership;
    }

    public SlidingUpPanelListView getSlidingLayout() {
        return slidingLayout;
    }

    /**
     * Order: set the flag for onBackPressed, fly to the dealership, collapse the list panel, then
     * slide in its detail layout.
     */
    public void showDealership(Dealership dealership) {
        showDealership = true;
        zoomOnDealership(dealership);
        collapsePanel();
        showDealershipLayout(dealership);
    }

    public void collapsePanel() {
        slidingLayout.collapsePanel();
    }

    public void showDealershipLayout(Dealership dealership) {
        // Sliding is disabled only when the animation ends. onShowDealershipLayout runs right
        // away, without waiting for it.
        dealershipLayout.animate()
                .alpha(1)
                .translationY(0)
                .setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        slidingLayout.setSlidingEnabled(false);
                        super.onAnimationEnd(animation);
                    }
                });
        onShowDealershipLayout(dealership);
    }

    /**
     * Empty hook for subclasses, called each time the detail layout is shown.
     */
    public void onShowDealershipLayout(Dealership dealership) {

    }

    public void zoomOnDealership(Dealership dealership) {
        CameraUpdate u = CameraUpdateFactory.newLatLngZoom(new LatLng(dealership.getLatitude(),
                dealership.getLongitude()), ZOOM_IN);
        googleMap.animateCamera(u, DURATION, null);
    }

    public void showDealershipList() {
        zoomOut();
        hideDealerShipLayout();
    }

    private void hideDealerShipLayout() {
        // Moves the layout down by its height, out of view. Alpha is left as it is, so the next
        // show fades nothing.
        dealershipLayout.animate()
                .translationY(dealershipLayout.getHeight())
                .setInterpolator(ViewAnimator.ACCELERATE_INTERPOLATOR)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Panel dragging comes back only after the layout is gone, and then the
                        // panel returns to half height.
                        slidingLayout.setSlidingEnabled(true);
                        slidingLayout.expandPanel(0.5f);
                        super.onAnimationEnd(animation);
                    }
                });
    }

    /**
     * Restores all orange pins and fits the camera to every marker again, reusing the rules of
     * configZoomPoints.
     */
    public void zoomOut() {
        enableAllMarkers();
        configInitialZoom();
        CameraUpdate u = configZoomPoints();
        googleMap.animateCamera(u, DURATION, null);
    }

    private void disableOtherMarkers(Marker selectedMarker) {
        // Every pin is grayed first, so the selected marker ends up the only orange one even if it
        // was gray before.
        for (Marker marker : dealershipMap.keySet()) {
            marker.setIcon(grayPin);
        }
        selectedMarker.setIcon(orangePin);
    }

    public void enableAllMarkers() {
        for (Marker marker : dealershipMap.keySet()) {
            marker.setIcon(orangePin);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeping the map makes later setUpMapIfNeeded calls no-ops. The list panel stays hidden
        // behind the progress bar until the request reports back.
        this.googleMap = googleMap;
        showProgress();
        requestDealerships();
    }

    /**
     * Inner, not static, so its callbacks reach the fragment that created it.
     */
    public abstract class BaseDealershipsCallback extends FragmentCustomCallback<Dealership[]> {

        protected BaseDealershipsCallback(BaseFragment fragment) {
            super(fragment);
        }

        @Override
        public void onError(ErrorResponse errorResponse) {
            FragmentActivity activity = BaseDealershipsFragment.this.getActivity();
            // The error is logged and shown only while an activity is attached and the response is
            // not null.
            if (activity != null && errorResponse != null) {
                LogUtil.logError(activity, errorResponse.getMessage());
                Toast.makeText(activity, errorResponse.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(Dealership[] result, Response response) {
            // setUpMapIfNeeded does nothing while a map is held. showMap draws only once both the
            // map and this array are present.
            BaseDealershipsFragment.this.mDealerships = result;
            BaseDealershipsFragment.this.setUpMapIfNeeded();
            BaseDealershipsFragment.this.showMap();
        }

        @Override
        public void switchVisibility() {
            // Once the superclass has run, the progress bar gives way to the sliding panel.
            super.switchVisibility();
            BaseDealershipsFragment.this.hideProgress();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing removes every marker, and nulling both map references lets the next
        // onCreateView request a fresh map. The marker map is replaced, so markers from this view
        // are not kept.
        if (googleMap != null) {
            googleMap.clear();
        }
        googleMap = null;
        supportMapFragment = null;
        dealershipMap.clear();
        dealershipMap = new HashMap<>();
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open detail layout, then collapses a fully expanded panel; only if
        // neither applies is it left to the superclass.
        if (isShowDealership()) {
            setShowDealership(false);
            showDealershipList();
            return false;
        } else if (getSlidingLayout() != null && getSlidingLayout().getCurrentParalaxOffset() == FULL_EXPANDED) {
            getSlidingLayout().collapsePanel();
            return false;
        }
        return super.onBackPressed();
    }

    /**
     * The progress bar and the sliding panel are swapped: one visible, the other gone.
     */
    private void hideProgress() {
        progress.setVisibility(View.GONE);
        slidingLayout.setVisibility(View.VISIBLE);
    }

    private void showProgress() {
        progress.setVisibility(View.VISIBLE);
        slidingLayout.setVisibility(View.GONE);
    }

}
