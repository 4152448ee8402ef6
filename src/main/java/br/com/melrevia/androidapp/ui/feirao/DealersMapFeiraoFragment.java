/*
 * Shows a set of dealers as markers on a Google map and as a list in a sliding panel, and lets the
 * user pick one to see its details. The dealer list comes in through the fragment arguments.
 * onCreateView binds the views, then setUpMapIfNeeded asks the child map fragment for the map.
 * Once both the map and the list exist, setMapInfo fills the list adapter, adds one marker per
 * dealer and fits the camera. Marker taps and list taps share dealershipMap and the selected
 * dealership field: picking a dealer grays the other markers, zooms in, collapses the panel and
 * slides up a detail card whose buttons act on that field. Back first clears the selection, then
 * collapses a fully expanded panel.
 */
package br.com.melrevia.androidapp.ui.feirao;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.PermissionHelper;
import br.com.melrevia.androidapp.app.geofence.database.GeopointDealer;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.feirao.adapter.DealerFeiraoAdapter;
import br.com.melrevia.androidapp.ui.search.v2.NewDealerInventoryActivity;
import br.com.melrevia.androidapp.ui.widgets.SlidingUpPanelListView;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.GooglePlayServicesHelper;
import br.com.melrevia.androidapp.util.IntentUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealersMapFeiraoFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Padding in pixels around the marker bounds when the camera is fitted to two or more dealers.
     */
    private static final int PADDING_MAP = 30;

    /**
     * Zoom level used both for a single dealer's initial view and when zooming onto a selected
     * dealer.
     */
    private static final float ZOOM_IN = 16f;

    private static final float ZOOM_OUT = 16f;

    /**
     * Length in milliseconds of every animated camera move in this fragment.
     */
    private static final int DURATION = 675;

    private static final String SCREEN_NAME = "Mapa Feir\u00e3o";

    /**
     * Compared with the sliding panel's current parallax offset in onBackPressed to tell whether
     * the panel is fully expanded.
     */
    private static final int FULL_EXPANDED = -150;

    private static final String SAVED_STATE_ACTION_BAR_HIDDEN = "saved_state_action_bar_hidden";

    // geofence
    private GeopointDealer dealership;
    /**
     * Dealers to show, read from the "key_dealers" argument or saved state; setMapInfo and the
     * list adapter both use it.
     */
    private List<GeopointDealer> mDealerships;


    //google map
    private GoogleMap googleMap;

    /**
     * Links each map marker to its dealer. Marker taps look up the dealer here, and list taps scan
     * it to find the dealer's marker. It is cleared and set to null in onDestroyView and recreated
     * in onCreateView.
     */
    private Map<Marker, GeopointDealer> dealershipMap = new HashMap<>();

    /**
     * Bounds over all marker positions, rebuilt by configInitialZoom and consumed by
     * configZoomPoints.
     */
    private LatLngBounds.Builder builder;

    /**
     * Icon for markers that are not grayed out, meaning every marker when nothing is selected or
     * only the selected one.
     */
    private BitmapDescriptor orangePin;

    /**
     * Icon given to every marker except the selected one while a dealer is shown.
     */
    private BitmapDescriptor grayPin;

    // slide panel

    private int halfHeightListView;

    /**
     * List height when the panel is sliding, equal to the container height minus panelHeight;
     * halfHeightListView is half the container height minus panelHeight, used when anchored.
     */
    private int totalHeightListView;

    /**
     * Number of markers counted into builder. 0 keeps the first-camera-change fit from running, 1
     * selects a centered zoom and more selects a bounds fit.
     */
    private int maxPoints;

    private int panelHeight;

    //------------------------------------------------------------------------
// Views
//------------------------------------------------------------------------
    private ProgressBar progress;

    private LinearLayout dealershipLayout;

    private SlidingUpPanelListView slidingLayout;

    private FrameLayout containerLayout;

    private ImageView dealershipImage;

    private TextView dealershipNameText;

    private TextView dealershipAddressText;

    private TextView dealershipCityText;

    private ListView dealerShipListView;

    private View routeLayoutView;
    private DealerFeiraoAdapter adapter;

    private View callView;

    private TextView stockText;

    private View stockView;

    private TextView callText;

    /**
     * True while the detail card for a selected dealer is shown; onBackPressed reads it to decide
     * what Back undoes.
     */
    private boolean showDealership = false;

    private SupportMapFragment supportMapFragment;

    /**
     * Copies the dealers into an ArrayList stored under "key_dealers", the same key that
     * onCreateView and onSaveInstanceState use.
     */
    public static DealersMapFeiraoFragment newInstance(List<GeopointDealer> dealerships) {
        DealersMapFeiraoFragment instanceFragment = new DealersMapFeiraoFragment();

        Bundle dealershipsBundle = new Bundle();
        dealershipsBundle.putParcelableArrayList("key_dealers",new ArrayList(dealerships));
        instanceFragment.setArguments(dealershipsBundle);

        return instanceFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dealerships, container, false);

        // Must be read before setUpMapIfNeeded, because showMap only populates the map when this
        // list is non-null.
        mDealerships =  getArguments().getParcelableArrayList("key_dealers");
        dealershipMap = new HashMap<>();


        // Views must be bound before configViews, which uses the fields set here.
        inflateViews(view);
        configViews(savedInstanceState);
        setUpMapIfNeeded();


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void changeTypeface() {
        super.changeTypeface();

        FontHelper.changeTypeface(getActivity(), dealershipNameText, FontHelper.FontName.ROBOTO_MEDIUM);
        FontHelper.changeTypeface(getActivity(), dealershipAddressText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), dealershipCityText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), stockText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), callText, FontHelper.FontName.ROBOTO_REGULAR);

    }

    @Override
    public void onStart() {
        super.onStart();

        // The child map fragment is forwarded this and the other lifecycle calls only if
        // setUpMapIfNeeded found it.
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
    public void onMapReady(GoogleMap googleMap) {
        // The same map delivered again would make setMapInfo add a second marker per dealer, so it
        // is ignored.
        if (this.googleMap == googleMap) {
            return;
        }
        this.googleMap = googleMap;

        setUpMapIfNeeded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (googleMap != null) {
            googleMap.clear();
            googleMap = null;
        }
        dealershipMap.clear();
        dealershipMap = null;
    }

    @Override
    public boolean onBackPressed() {

        // With a dealer shown, Back restores the list view and returns false after handling it
        // here. A fully expanded panel is collapsed the same way. Otherwise the base class
        // decides.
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
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Records whether the panel was expanded, and re-saves the dealer list so configViews can
        // restore it after recreation.
        outState.putBoolean(SAVED_STATE_ACTION_BAR_HIDDEN, slidingLayout.isPanelExpanded());
        if(mDealerships!=null){
            outState.putParcelableArrayList("key_dealers", new ArrayList(mDealerships));
        }
    }

    private GeopointDealer getDealership() {
        return dealership;
    }

    private void configViews(Bundle savedInstanceState) {
        dealershipLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        slidingLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A transparent fade color keeps the map under the panel from being dimmed.
        slidingLayout.setCoveredFadeColor(getResources().getColor(R.color.transparent));

        slidingLayout.setSlideInteractionWithListView(dealerShipListView);

        // After recreation, the list is taken from saved state and the panel is reopened at half
        // height without waiting for the first camera fit.
        if (savedInstanceState != null) {
            progress.setVisibility(View.GONE);
            slidingLayout.setVisibility(View.VISIBLE);
            mDealerships = savedInstanceState.getParcelableArrayList("key_dealers");
            setUpMapIfNeeded();
            slidingLayout.setAnchorPoint(0.5f);
            slidingLayout.expandPanel(0.5f);
        }

        slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // While the panel moves, the list takes the full available height so rows are not
                // cut off as it grows.
                ViewGroup.LayoutParams params = dealerShipListView.getLayoutParams();
                params.height = totalHeightListView;
                dealerShipListView.setLayoutParams(params);
            }

            @Override
            public void onPanelCollapsed(View panel) {

            }

            @Override
            public void onPanelExpanded(View panel) {

            }

            @Override
            public void onPanelAnchored(View panel) {
                // At the half-height anchor, the list shrinks back so its last rows stay above the
                // screen's lower half.
                ViewGroup.LayoutParams params = dealerShipListView.getLayoutParams();
                params.height = halfHeightListView;
                dealerShipListView.setLayoutParams(params);
            }

            @Override
            public void onPanelHidden(View panel) {

            }
        });

        dealerShipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field is set even when no marker matches. The card only opens when a marker
                // with the same dealer id is found, and the loop stops at the first match.
                dealership = (GeopointDealer) adapter.getItem(position);

                for (Map.Entry<Marker, GeopointDealer> entry : dealershipMap.entrySet()) {
                    if (entry.getValue().getDealerId() == dealership.getDealerId()) {
                        disableOtherMarkers(entry.getKey());
                        onSelectDealership(dealership);
                        break;
                    }
                }
            }
        });

        containerLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                // Removed on the first pass so the sizes below are computed once, after the
                // container has a real height.
                containerLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                // The dimension is already in pixels, like the container height, and is used as is.
                panelHeight = (int) getResources().getDimension(R.dimen.height_sliding_panel);

                // Example: a 1200-pixel container and a 100-pixel panel dimension give 500 for the
                // half height and 1100 for the full height.
                halfHeightListView = containerLayout.getHeight() / 2 - panelHeight;
                totalHeightListView = containerLayout.getHeight() - panelHeight;
                ViewGroup.LayoutParams params = dealerShipListView.getLayoutParams();
                params.height = halfHeightListView;
                dealerShipListView.setLayoutParams(params);

                // Pushing the card down by its own height hides it below the screen.
                // showDealershipLayout animates it back to 0.
                dealershipLayout.setTranslationY(dealershipLayout.getHeight());
                // Returning true lets this first draw go ahead with the new sizes.
                return true;
            }
        });

    }

    private void inflateViews(View view) {

        containerLayout = (FrameLayout) view.findViewById(R.id.containerLayout);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        slidingLayout = (SlidingUpPanelListView) view.findViewById(R.id.slidingLayout);
        dealershipLayout = (LinearLayout) view.findViewById(R.id.dealershipLayout);
        dealerShipListView = (ListView) view.findViewById(R.id.dealerShipListView);
        // The progress bar starts hidden and the panel visible here. onViewCreated hides the
        // progress bar again.
        progress.setVisibility(View.GONE);
        slidingLayout.setVisibility(View.VISIBLE);

        FrameLayout dealershipInflateLayout = (FrameLayout) view.findViewById(R.id.dealershipInflateLayout);
        // The detail card is inflated separately with no parent, has its children bound and its
        // listeners set, and only then is added to its frame.
        View dealershipView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dealership, null, false);

        inflateDealershipViews(dealershipView);
        configDealershipViews();

        if (dealershipView != null) {
            dealershipInflateLayout.addView(dealershipView);
        }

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

        // Each of the three buttons reads the currently selected dealer at click time and does
        // nothing if none has been picked.
        routeLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GeopointDealer dealership = getDealership();

                if (dealership != null) {
                    // Opens a map intent built from the dealer's coordinates and address.
                    Intent intent = IntentUtils.buildMapIntent(new LatLng(dealership.getLatitude(), dealership.getLongitude()), dealership.getAddress());
                    startActivity(intent);
                }

            }
        });

        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GeopointDealer dealership = getDealership();

                if (dealership != null) {
                    Intent intent = IntentUtils.buildCallIntent(dealership.getPhone());
                    startActivity(intent);
                }

            }
        });

        stockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GeopointDealer dealership = getDealership();

                if (dealership != null) {
                    // Opens the inventory screen for this dealer, passing its name and id as
                    // extras.
                    Intent intent = new Intent(getActivity(), NewDealerInventoryActivity.class);
                    intent.putExtra("dealer_name", dealership.getName());
                    intent.putExtra("dealer_id", dealership.getDealerId());
                    getActivity().startActivity(intent);
                }

            }
        });


    }


    /**
     * Fills the card's texts, then loads the dealer's image as an ARGB_8888 bitmap. The URL is
     * built from the dealer id and image version, and a placeholder shows until it arrives.
     */
    private void onShowDealershipLayout(GeopointDealer dealer) {

        dealershipNameText.setText(dealer.getName());
        dealershipAddressText.setText(dealer.getAddress());
        dealershipCityText.setText(dealer.getCityName());

        // Glide needs an attached activity, so the image is skipped once the fragment is detached;
        // the texts are still set.
        if (getActivity() != null) {

            Glide.with(getActivity())
                    .load("https://img1.carsite.example/dbimg/imganunciante/5/"+dealer.getDealerId()+"_"+dealer.getImageVersion())
                    .asBitmap()
                    .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                    .placeholder(R.drawable.no_picture)
                    .into(new BitmapImageViewTarget(dealershipImage));

        }
    }



    /**
     * Requests the map only once and only when Play Services are usable. The fragment is called
     * back through onMapReady. showMap runs on every call but does nothing until both the map and
     * the list exist.
     */
    private void setUpMapIfNeeded() {
        if (googleMap == null && GooglePlayServicesHelper.checkPlayServices(getActivity())) {
            supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            if (supportMapFragment != null) {
                supportMapFragment.getMapAsync(this);
            }
        }

        showMap();
    }

    private void setMapInfo() {
        // Pin bitmaps are decoded from resources here, so the icons exist before any marker is
        // added.
        Bitmap orange = BitmapFactory.decodeResource(getResources(), R.drawable.location_pin_orange);
        Bitmap gray = BitmapFactory.decodeResource(getResources(), R.drawable.location_pin_gray);
        orangePin = BitmapDescriptorFactory.fromBitmap(orange);
        grayPin = BitmapDescriptorFactory.fromBitmap(gray);

        setDealershipList();
        for (GeopointDealer dealer : mDealerships) {
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(dealer.getLatitude(), dealer.getLongitude()))
                    .icon(orangePin));
            dealershipMap.put(marker, dealer);
        }

        configInitialZoom();
        configInitialSlidingLayout();
        enableMyLocationOnMap();


        // Returning true consumes the tap, so the map's own default handling of a marker tap does
        // not run after this selection.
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

    private void enableMyLocationOnMap(){
        // My-location is enabled only when the permission helper passes for both location
        // permissions; otherwise the map works without it.
        if (PermissionHelper.checkPermissionsWithAnd(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    private void setDealershipList(){
        adapter = new DealerFeiraoAdapter(getActivity(), mDealerships, true);
        dealerShipListView.setAdapter(adapter);
    }

    private void showMap() {
        // Both are needed because markers come from mDealerships and are drawn on googleMap.
        if (googleMap != null && mDealerships != null) {
            setMapInfo();
        }
    }

    private void configInitialZoom() {
        // The count and bounds are rebuilt from the current markers each time, so zoomOut fits the
        // same set as the first view.
        maxPoints = 0;
        builder = new LatLngBounds.Builder();

        for (Map.Entry<Marker, GeopointDealer> entry : dealershipMap.entrySet()) {
            builder.include(entry.getKey().getPosition());
            maxPoints++;
        }
    }

    private void configInitialSlidingLayout() {

        // A bounds update given only padding needs a laid-out map, so the first fit waits for the
        // first camera change. The listener then removes itself so the fit happens once, and the
        // panel opens at half height. With no markers the listener stays in place.
        googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                if(maxPoints > 0) {
                    final CameraUpdate camera = configZoomPoints();
                    googleMap.moveCamera(camera);
                    googleMap.setOnCameraChangeListener(null);
                    slidingLayout.setAnchorPoint(0.5f);
                    slidingLayout.expandPanel(0.5f);
                }

            }
        });
    }


    private CameraUpdate configZoomPoints() {
        // Bounds around a single point have no size. So with one dealer, for example, the camera
        // centers on that dealer's position at ZOOM_IN instead of fitting bounds; two or more fit
        // bounds with PADDING_MAP.
        return maxPoints > 1 ?
                CameraUpdateFactory.newLatLngBounds(builder.build(), PADDING_MAP) :
                CameraUpdateFactory.newLatLngZoom(builder.build().getCenter(), ZOOM_IN);
    }

    private void onSelectDealership(GeopointDealer dealership) {
        showDealership(dealership);
    }

    private void onSelectMarker(GeopointDealer dealership) {
        showDealership(dealership);
    }

    private boolean isShowDealership() {
        return showDealership;
    }

    private void setShowDealership(boolean showDealership) {
        this.showDealership = showDealership;
    }

    private SlidingUpPanelListView getSlidingLayout() {
        return slidingLayout;
    }


// panel methods

    private void showDealership(GeopointDealer dealership) {
        // Set before the animations start, so Back during them already restores the list.
        showDealership = true;
        zoomOnDealership(dealership);
        collapsePanel();
        showDealershipLayout(dealership);
    }

    private void collapsePanel() {
        slidingLayout.collapsePanel();
    }

    private void showDealershipLayout(GeopointDealer dealership) {
        dealershipLayout.animate()
                .alpha(1)
                .translationY(0)
                .setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Sliding stays off while the card is up, so the panel cannot be dragged
                        // over it.
                        slidingLayout.setSlidingEnabled(false);
                        super.onAnimationEnd(animation);
                    }
                });

        // Texts and image are set as the animation starts.
        onShowDealershipLayout(dealership);
    }

    private void zoomOnDealership(GeopointDealer dealership) {
        CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(new LatLng(dealership.getLatitude(), dealership.getLongitude()), ZOOM_IN);
        googleMap.animateCamera(camera, DURATION, null);
    }

    private void showDealershipList() {
        zoomOut();
        hideDealerShipLayout();
    }

    private void hideDealerShipLayout() {

        // The card slides back down by its own height. Its alpha is not reset, because
        // showDealershipLayout sets it to 1 again.
        dealershipLayout.animate()
                .translationY(dealershipLayout.getHeight())
                .setInterpolator(ViewAnimator.ACCELERATE_INTERPOLATOR)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only after the card is gone is sliding re-enabled and the panel returned
                        // to the half-height anchor.
                        slidingLayout.setSlidingEnabled(true);
                        slidingLayout.expandPanel(0.5f);
                        super.onAnimationEnd(animation);
                    }
                });

    }

    private void zoomOut() {
        // Restores every pin's color, then re-fits the camera to all markers as on first load.
        enableAllMarkers();
        configInitialZoom();
        CameraUpdate camera = configZoomPoints();
        googleMap.animateCamera(camera, DURATION, null);
    }

    private void disableOtherMarkers(Marker selectMarker) {

        // Every marker turns gray first, then the selected one is set back to orange, so exactly
        // one orange pin remains.
        for(Marker marker : dealershipMap.keySet()){
            marker.setIcon(grayPin);
        }

        selectMarker.setIcon(orangePin);

    }

    private void enableAllMarkers(){
        for(Marker marker : dealershipMap.keySet()){
            marker.setIcon(orangePin);
        }
    }

    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

}
