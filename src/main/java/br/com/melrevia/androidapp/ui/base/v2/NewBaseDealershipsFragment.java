/*
 * Shows dealerships both as pins on a Google map and as a RecyclerView list, with a detail panel
 * that slides over the list for the chosen one. onCreateView inflates the views and requests the
 * map asynchronously. onMapReady stores the map, shows progress and calls the subclass's
 * requestDealerships, whose BaseDealershipsCallback stores the array and calls showMap. showMap
 * builds pins, list and first camera framing only once both map and array exist. A pin or row
 * click marks that dealership, grays the other pins and calls a subclass hook; showDealership
 * zooms and slides the panel in, and a back press reverses it.
 */
package br.com.melrevia.androidapp.ui.base.v2;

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
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.PermissionHelper;
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Dealership;
import br.com.melrevia.androidapp.model.enums.LocationMode;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.catalog.adapter.v2.NewDealershipAdapter;
import br.com.melrevia.androidapp.util.GooglePlayServicesHelper;
import br.com.melrevia.androidapp.util.ItemClickSupport;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

public abstract class NewBaseDealershipsFragment extends BaseFragment implements OnMapReadyCallback {

	/**
	 * Camera animation length in milliseconds, passed to animateCamera for both zooming in and
	 * zooming out.
	 */
	private static final int DURATION = 675;
	public static final int FULL_EXPANDED = -150;

	private static final float ZOOM_OUT = 16f;
	private static final float ZOOM_IN = 16f;

	private static final String KEY_DEALERSHIPS = "key_dealerships";
	private static final String SAVED_STATE_ACTION_BAR_HIDDEN = "saved_state_action_bar_hidden";

	/**
	 * Padding in pixels around the bounds when several pins are framed at once.
	 */
	private static final int PADDING_MAP = 30;

	/**
	 * Dealership last picked by a pin or list row; it stays null until the first pick.
	 */
	private Dealership dealership;

	private GoogleMap googleMap;

	private ProgressBar progress;
	private TextView emptyDealership;
	private ConstraintLayout dealershipLayout;
	private RecyclerView dealershipRecyclerView;

	/**
	 * Null until a response arrives or saved state is restored. Its order matches the list
	 * positions that the row click handler indexes.
	 */
	private Dealership[] mDealerships;
	private NewDealershipAdapter adapter;
	/**
	 * Maps each marker to its dealership, for click lookup and recolouring. It is cleared in
	 * onDestroyView.
	 */
	private Map<Marker, Dealership> dealershipMap = new HashMap<>();
	private SupportMapFragment supportMapFragment;
	private BitmapDescriptor orangePin, grayPin;
	/**
	 * Bounds over every marker, with maxPoints as their count; configInitialZoom rebuilds both and
	 * configZoomPoints reads them.
	 */
	private LatLngBounds.Builder builder;
	private int maxPoints;
	/**
	 * True while the detail panel is meant to be on screen; onBackPressed reads it to decide
	 * whether back closes the panel.
	 */
	private boolean showDealership = false;
	private int totalHeightListView;
	private int halfHeightListView;
	private int panelHeight;
	private FrameLayout containerLayout;

	public abstract View inflateDealershipLayout(LayoutInflater inflater);

	public abstract void onSelectDealership(Dealership dealership);

	public abstract void onSelectMarker(Dealership dealership);

	public void onShowDealershipLayout(Dealership dealership) {

	}

	public abstract void requestDealerships();

	/**
	 * Stores the make and deal as arguments on the given fragment and returns that same instance.
	 */
	protected static NewBaseDealershipsFragment newInstance(NewBaseDealershipsFragment fragment, long make, Deal deal) {
		Bundle bundle = new Bundle();
		bundle.putLong("make", make);
		bundle.putParcelable("deal", deal);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.new_fragment_dealerships, container, false);

		inflateViews(rootView);
		configViews(savedInstanceState);
		setUpMapIfNeeded();

		return rootView;
	}

	public Dealership getDealership() {
		return dealership;
	}


	private void configViews(Bundle savedInstanceState) {
		dealershipLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		if (savedInstanceState != null) {
			progress.setVisibility(View.GONE);
			// getParcelableArray yields a Parcelable[] whose runtime type cannot be cast to
			// Dealership[], so each element is cast and copied.
			Parcelable[] dealerships = savedInstanceState.getParcelableArray(KEY_DEALERSHIPS);
			if (dealerships != null) {
				mDealerships = new Dealership[dealerships.length];
				int i = 0;
				for (Parcelable parcelable : dealerships) {
					mDealerships[i] = (Dealership) parcelable;
					i++;
				}
			}
			// showMap draws nothing unless the map is also ready, since it checks both the map and
			// the array.
			showMap();
		}
	}

	private void inflateViews(View rootView) {
		progress = (ProgressBar) rootView.findViewById(R.id.progress);
		dealershipLayout = (ConstraintLayout) rootView.findViewById(R.id.dealershipLayout);
		dealershipRecyclerView = (RecyclerView) rootView.findViewById(R.id.dealershipRecyclerView);
		emptyDealership = (TextView) rootView.findViewById(R.id.emptyDealership);

		FrameLayout dealershipInflateViews = rootView.findViewById(R.id.dealershipInflateLayout);
		// The subclass may return null to add no extra content to the detail panel.
		View dealershipView = inflateDealershipLayout(getLayoutInflater());
		if (dealershipView != null) {
			dealershipInflateViews.addView(dealershipView);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Lifecycle calls reach the map fragment only after setUpMapIfNeeded has found it.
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

	public void setUpMapIfNeeded() {
		// Do a null check to confirm that we have not already instantiated the
		// map.
		if (googleMap == null && GooglePlayServicesHelper.checkPlayServices(getActivity())) {
			supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

			if (supportMapFragment != null) {
				supportMapFragment.getMapAsync(this);
			}
		}
	}

	/**
	 * Needs googleMap and mDealerships non-null; showMap checks both. The bitmaps are kept, since
	 * the descriptors still use them when markers are recoloured.
	 */
	private void setMapInfo() {
		Bitmap orangeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.location_pin_orange);
		Bitmap grayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.location_pin_gray);

		orangePin = BitmapDescriptorFactory.fromBitmap(orangeBitmap);
		grayPin = BitmapDescriptorFactory.fromBitmap(grayBitmap);

		setDealershipList();

		Marker marker;
		// Every pin starts orange. Each marker is recorded in dealershipMap, which the click
		// handlers and the framing bounds rely on.
		for (Dealership dealership : mDealerships) {
			MarkerOptions options = new MarkerOptions().position(new LatLng(dealership.getLatitude(), dealership.getLongitude())).icon(orangePin);
			marker = googleMap.addMarker(options);
			dealershipMap.put(marker, dealership);
		}

		// configInitialZoom has to run after the markers exist, because it builds the bounds from
		// dealershipMap.
		configInitialZoom();
		configInitialSlidingLayout();
		enableMyLocationOnMap();

		googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				dealership = dealershipMap.get(marker);
				disableOtherMarkers(marker);
				onSelectMarker(dealership);
				// Returning true consumes the click, so the map's default behaviour of centring on
				// the pin and opening an info window does not run.
				return true;
			}
		});
	}

	private void enableMyLocationOnMap() {
		if (PermissionHelper.checkPermissionsWithAnd(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
			googleMap.setMyLocationEnabled(true);
		}
	}

	private void setDealershipList() {
		emptyListDealership();

		// The adapter gets its own copy of the list, while clicks index mDealerships by position,
		// so both must keep the same order.
		adapter = new NewDealershipAdapter(getActivity().getApplicationContext(), new ArrayList<>(Arrays.asList(mDealerships)));

		ItemClickSupport.addTo(dealershipRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
			@Override
			public void onItemClicked(RecyclerView recyclerView, int position, View v) {
				dealership = mDealerships[position];

				// The matching marker is found by dealership id. If none matches, the field is
				// still set but no pin changes and onSelectDealership is not called.
				for (Map.Entry<Marker, Dealership> entry : dealershipMap.entrySet()) {
					if (entry.getValue().getId() == dealership.getId()) {
						disableOtherMarkers(entry.getKey());
						onSelectDealership(dealership);
						break;
					}
				}
			}
		});

		dealershipRecyclerView.setAdapter(adapter);
	}

	/**
	 * The list is built only for the emptiness check. When there are no dealerships, the message
	 * is chosen from the location mode: CEP mode names the CEP, CITY mode names the city
	 * description, and any other mode shows a generic text.
	 */
	public void emptyListDealership() {
		ArrayList<Dealership> dealerships = new ArrayList<>(Arrays.asList(mDealerships));
		LocationMode locationMode = LocationHelper.getLocationMode(getActivity());

		if (dealerships.isEmpty()) {
			emptyDealership.setVisibility(View.VISIBLE);

			switch (locationMode.getLocationModeEnum()) {
				case CEP:
					String cep = locationMode.getCep();
					String textToCep = getString(R.string.no_dealership_result_found_cep, cep);
					emptyDealership.setText(textToCep);
					break;
				case CITY:
					String city = locationMode.getCityDescription();
					String textToCity = getString(R.string.no_dealership_result_found_city, city);
					emptyDealership.setText(textToCity);
					break;
				default:
					emptyDealership.setText(getString(R.string.no_dealership_result_found));
					break;
			}

		} else {
			emptyDealership.setVisibility(View.GONE);
		}
	}

	public void showMap() {
		if (googleMap != null && mDealerships != null) {
			setMapInfo();
		}
	}

	private void configInitialZoom() {
		// Example: three markers give maxPoints 3 and bounds enclosing all three positions.
		maxPoints = 0;
		builder = new LatLngBounds.Builder();

		for (Map.Entry<Marker, Dealership> entry : dealershipMap.entrySet()) {
			builder.include(entry.getKey().getPosition());
			maxPoints++;
		}
	}

	private void configInitialSlidingLayout() {
		// Framing waits for the first camera change, which comes once the map has a size that
		// newLatLngBounds with only padding relies on. The listener removes itself after one move,
		// so later pans are not reframed; with no markers it stays attached and does nothing.
		googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {

			@Override
			public void onCameraChange(CameraPosition cameraPosition) {
				if (maxPoints > 0) {
					CameraUpdate cameraUpdate = configZoomPoints();
					googleMap.moveCamera(cameraUpdate);
					googleMap.setOnCameraChangeListener(null);
				}
			}
		});
	}

	private CameraUpdate configZoomPoints() {
		// With two or more points, the bounds are fitted with 30 px padding. With one point, the
		// bounds collapse to it, so the camera centres there at zoom 16.
		return maxPoints > 1 ? CameraUpdateFactory.newLatLngBounds(builder.build(), PADDING_MAP) : CameraUpdateFactory.newLatLngZoom(builder.build().getCenter(), ZOOM_IN);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the array so recreation can restore the list without refetching; it is null if
		// nothing has loaded yet.
		outState.putParcelableArray(KEY_DEALERSHIPS, mDealerships);
	}

	public boolean isShowDealership() {
		return showDealership;
	}

	public void setShowDealership(boolean show) {
		showDealership = show;
	}

	public void showDealership(Dealership dealership) {

		// The flag is set before the zoom and slide start, so a back press during the animation
		// already closes the panel.
		showDealership = true;

		zoomOnDealership(dealership);
		showDealershipLayout(dealership);

	}

	public void showDealershipLayout(final Dealership dealership) {

		// The detail is shown before it slides in; the list is hidden only when the animation
		// ends, so it stays visible until the detail has slid in.
		dealershipLayout.setVisibility(View.VISIBLE);
		dealershipLayout.animate().alpha(1.0F).translationY(0.0F).setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				dealershipRecyclerView.setVisibility(View.GONE);
				super.onAnimationEnd(animation);
			}
		});

		onShowDealershipLayout(dealership);

	}

	public void zoomOnDealership(Dealership dealership) {
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(dealership.getLatitude(), dealership.getLongitude()), ZOOM_OUT);
		googleMap.animateCamera(cameraUpdate, DURATION, null);
	}

	public void showDealershipList() {
		zoomOut();
		hideDealerShipLayout();
	}

	private void hideDealerShipLayout() {

		// The panel slides down by its own height. The list returns and the panel is set GONE only
		// when that animation ends.
		dealershipLayout.animate().translationY(dealershipLayout.getHeight()).setInterpolator(ViewAnimator.ACCELERATE_INTERPOLATOR).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				dealershipRecyclerView.setVisibility(View.VISIBLE);
				dealershipLayout.setVisibility(View.GONE);
				super.onAnimationEnd(animation);
			}
		});
	}


	public void zoomOut() {
		// All pins turn orange again, and the bounds are rebuilt from the current markers before
		// the camera animates out.
		enableAllMarkers();
		configInitialZoom();

		CameraUpdate cameraUpdate = configZoomPoints();
		googleMap.animateCamera(cameraUpdate, DURATION, null);
	}

	private void disableOtherMarkers(Marker markerSelect) {
		// Every pin is grayed first and the selected one is then set orange, which leaves exactly
		// that one highlighted.
		Set<Marker> markers = dealershipMap.keySet();
		for (Marker marker : markers) {
			marker.setIcon(grayPin);
		}

		markerSelect.setIcon(orangePin);
	}

	public void enableAllMarkers() {
		Set<Marker> markers = dealershipMap.keySet();
		for (Marker marker : markers) {
			marker.setIcon(orangePin);
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// The progress bar stays up until the callback's switchVisibility hides it.
		this.googleMap = googleMap;
		showProgress();
		requestDealerships();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (googleMap != null) {
			googleMap.clear();
		}

		// clear() removes the markers from the map. Emptying the lookup keeps stale markers from
		// being matched, and the null map lets setUpMapIfNeeded request a map for the next view.
		dealershipMap.clear();
		// The marker map is emptied and the map reference dropped, so a new view sets up its map
		// again.
		googleMap = null;
	}

	@Override
	public boolean onBackPressed() {

		// While the detail panel is shown, back only closes it and restores the list and full
		// framing; otherwise the base class handles it.
		if (isShowDealership()) {
			setShowDealership(false);
			showDealershipList();

			return false;
		} else {
			return super.onBackPressed();
		}
	}

	private void hideProgress() {
		progress.setVisibility(View.GONE);
	}

	private void showProgress() {
		progress.setVisibility(View.VISIBLE);
	}


	/**
	 * Non-static inner class, so its results go straight into the enclosing fragment's array and
	 * views.
	 */
	public abstract class BaseDealershipsCallback extends FragmentCustomCallback<Dealership[]> {

		protected BaseDealershipsCallback(BaseFragment fragment) {
			super(fragment);
		}

		@Override
		public void onError(ErrorResponse error) {
			FragmentActivity activity = NewBaseDealershipsFragment.this.getActivity();

			// Errors are logged and shown only while the fragment is attached to an activity and
			// an error object exists.
			if (activity != null && error != null) {
				LogUtil.logError(activity, error.getMessage());
				Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onSuccess(Dealership[] result, Response response) {
			mDealerships = result;
			// After the array is stored, showMap draws only if the map is ready too; otherwise the
			// map request is retried here.
			setUpMapIfNeeded();
			showMap();
		}

		@Override
		public void switchVisibility() {
			// Besides the base behaviour, this hides the progress bar shown in onMapReady.
			super.switchVisibility();
			NewBaseDealershipsFragment.this.hideProgress();
		}
	}


}
