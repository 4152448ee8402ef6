/*
 * Shows a bottom-sheet dialog where the user picks the search location: the current GPS position,
 * the whole country, a state or city chosen in a picker activity, or a CEP chosen in another
 * picker. The GPS, city and CEP choices each have a radius seek bar. On creation it reads the
 * search-option string and tutorial flag from its arguments, then restores the last saved choice
 * from shared preferences into resultData, radius and the radios. Clicks, picker results and
 * location callbacks all update the shared fields locationType, radius, resultData and latLng, and
 * toggle the matching radio and radius row. On apply, setLocation dispatches on locationType to
 * write preferences, rebuild the search-option string through SearchOptionBuilder, send an
 * analytics event and hand the new string to the registered listener.
 */
package br.com.melrevia.androidapp.ui.search.filter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.PermissionHelper;
import br.com.melrevia.androidapp.app.location.helper.LocationManager;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.SimpleListItem;
import br.com.melrevia.androidapp.model.enums.CepRadius;
import br.com.melrevia.androidapp.model.enums.CityRadius;
import br.com.melrevia.androidapp.model.enums.LocationScope;
import br.com.melrevia.androidapp.model.enums.PointRadius;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.ui.helper.OnResultDialogListener;
import br.com.melrevia.androidapp.ui.home.MainActivity;
import br.com.melrevia.androidapp.ui.search.filter.cep.SearchCepActivity;
import br.com.melrevia.androidapp.ui.search.filter.city.StatesActivity;
import br.com.melrevia.androidapp.ui.widgets.BaseBottomSheetDialogFragment;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.IntentUtils;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements its own click, location and seek-bar listener interfaces, so this one instance
 * receives every view click, every location callback and progress changes from all three seek
 * bars.
 */
public class SelectLocationFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener,
        LocationManager.OnLocationListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Location-type codes; CITY and STATE are also compared against the int extra under
     * KEY_RESULT_STATE_OR_CITY in the result of the StatesActivity request.
     */
    public static final int CITY = 3;
    public static final int STATE = 2;

    /**
     * The five codes 1 to 5 are distinct values of locationType, which decides what setLocation
     * saves and which radius enum onProgressChanged uses.
     */
    private static final int LOCATION = 1;
    private static final int BRASIL = 5;
    private static final int CEP = 4;
    /**
     * Analytics category and event labels passed to the tracker when the location is applied or a
     * tutorial button is pressed.
     */
    private static final String CATEGORY = "Filtro";
    private static final String ACTION_NOT_NOW = "Agora não";
    private static final String ACTION_START_SEARCH = "Iniciar Busca";
    private static final String ACTION_GPS = "GPS";
    private static final String ACTION_ALL_COUNTRY = "Brasil todo";
    private static final String ACTION_CEP = "CEP";

    /**
     * Sentinel for choices without a radius (country or state); while radius holds it, sendEvent
     * sends no km label.
     */
    private static final int NO_RADIUS = -1;
    /**
     * Fallback radius, in km as sendEvent labels it, used when no Configuration is available; city
     * selections use DEFAULT_RADIUS_CITY instead of the configured default.
     */
    private static final int DEFAULT_RADIUS = 50;
    private static final int DEFAULT_RADIUS_CITY = 50;

    /**
     * Request codes that onActivityResult uses to tell which screen returned.
     */
    private static final int REQUEST_CHECK_SETTINGS = 24;
    private static final int REQUEST_STATE_OR_CITY = 25;
    private static final int REQUEST_CEP = 26;

    /**
     * Extra names read from picker results and also written into resultData when a saved choice is
     * rebuilt from preferences, so both paths feed the same configureLocationTo* methods.
     */
    private static final String KEY_RESULT_STATE_OR_CITY = "key_state_or_city";
    private static final String KEY_RESULT_STATE_DESCRIPTION = "key_state_description";
    private static final String KEY_RESULT_CITY = "key_city_selected";
    private static final String KEY_RESULT_UF = "key_uf";
    private static final String KEY_RESULT_CEP = "cep";
    private static final String KEY_RESULT_CEP_DESCRIPTION = "cep_description";

    private TextView radiusLocationText, radiusCityText, radiusCepText, cepLabel;
    private TextView locationSelectedText, cepSelectedText, cityStateLabel;
    private SeekBar radiusLocationSeekBar, radiusCitySeekBar, radiusCepSeekBar;
    private RadioButton locationRadio, countryRadio, cityRadio, cepRadio;
    private ProgressBar locationProgress;
    private View radiusLocationLayout, radiusCityLayout, radiusCepLayout;
    private Button applyButton, applyButtonTutorial;
    private Button buttonNotNow;

    private LinearLayout layoutTutorial;

    /**
     * Onboarding mode from the arguments; it shows the tutorial buttons instead of the regular
     * apply button.
     */
    private boolean tutorial;
    /**
     * Search-option string passed in through the arguments; the add*InPreferences methods replace
     * it with a rebuilt string, which setLocation returns.
     */
    private String sop;
    /**
     * Extras describing the current state, city or CEP choice: either the picker's result intent
     * or one built from preferences. The configureLocationTo* methods read it.
     */
    private Intent resultData;
    private LocationManager locationManager;
    /**
     * Last GPS fix or the stored current location; addLocationInPreferences saves nothing while
     * this is null.
     */
    private LatLng latLng;
    private OnResultDialogListener onResultDialogListener;
    /**
     * Handed to LocationManager.Builder together with the activity.
     */
    private Handler mHandler = new Handler();

    /**
     * Radius of the current choice as an enum km value, not an index, or NO_RADIUS.
     */
    private int radius = NO_RADIUS;
    /**
     * Stays BRASIL until checkActualLocationSelected restores the saved scope.
     */
    private int locationType = BRASIL;
    /**
     * Configured default radius, read once in setupViews.
     */
    private int defaultRadius;

    /**
     * Stores both values as arguments so setupViews can read them back, including after the
     * fragment is recreated.
     */
    public static SelectLocationFragment newInstance(final String sop, boolean tutorial) {
        SelectLocationFragment selectLocationFragment = new SelectLocationFragment();
        Bundle args = new Bundle();
        args.putString("sop", sop);
        args.putBoolean("tutorial", tutorial);

        selectLocationFragment.setArguments(args);

        return selectLocationFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_location;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before listeners are attached, because setupListener uses the fields
        // that setupViews fills.
        setupViews(view);
        setupListener(view);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A single granted result, fine or coarse, is enough to start the location client; the
        // request code is not checked. If every result is denied, nothing happens. Exceptions from
        // configureLocationManager are logged instead of thrown.
        try {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    configureLocationManager();
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("Permission", "Não foi possível resgatar as permissões de localização. e:" + e.toString());
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();

        // With GPS selected, a fresh fix is requested on every resume. Applying stays blocked
        // until onGetLocation, onTimeout or onConnectionFailed re-enables the button.
        if (locationType == LOCATION) {
            applyButton.setEnabled(false);
            getLocation();

        } else {
            applyButton.setEnabled(true);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, or results without data, change nothing except re-enabling the apply
        // button below.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CHECK_SETTINGS:
                    // After the settings request returns OK, the spinner replaces the GPS radio
                    // and the location client tries again; its callbacks hide the spinner.
                    locationProgress.setVisibility(View.VISIBLE);
                    locationRadio.setVisibility(View.INVISIBLE);
                    if (locationManager != null) {
                        locationManager.retryLocationUpdates();
                    }
                    break;

                case REQUEST_STATE_OR_CITY:
                    // The picker's intent is kept so setLocation can read the chosen state or city
                    // later.
                    resultData = data;
                    // locationType is set before configSeekBar, so the progress callback that
                    // setProgress can trigger maps the position through CityRadius.
                    locationType = resultData.getIntExtra(KEY_RESULT_STATE_OR_CITY, BRASIL);
                    switch (locationType) {
                        case STATE:
                            // A state has no radius. The city radio doubles as the state radio,
                            // and every radius row is hidden.
                            setRadiusToNotUsable();
                            String state = resultData.getStringExtra(KEY_RESULT_STATE_DESCRIPTION);
                            setStateCityDescription(getString(R.string.state_of) + state);
                            checkCityRadio();
                            hideRadiusLayout(radiusLocationLayout, radiusCityLayout, radiusCepLayout);
                            removeCepDescription();
                            break;

                        case CITY:
                            // Example: radius becomes CityRadius.getRadiusByValue(50).getValue()
                            // and the city seek bar moves to that constant's ordinal. A newly
                            // picked city therefore always starts at the 50 entry, whatever the
                            // configured default.
                            radius = CityRadius.getRadiusByValue(DEFAULT_RADIUS_CITY).getValue();
                            configSeekBar(radiusCitySeekBar, CITY, CityRadius.getRadiusByValue(DEFAULT_RADIUS_CITY).ordinal());
                            SimpleListItem simpleListItem = resultData.getParcelableExtra(KEY_RESULT_CITY);
                            // The city name comes from the parcelable SimpleListItem and is
                            // appended to the city_of string.
                            setStateCityDescription(getString(R.string.city_of) + simpleListItem.getName());
                            checkCityRadio();
                            showRadiusLayout(radiusCityLayout);
                            hideRadiusLayout(radiusLocationLayout, radiusCepLayout);
                            removeCepDescription();
                            break;

                        // BRASIL also covers a result without the KEY_RESULT_STATE_OR_CITY extra,
                        // because it is the getIntExtra default.
                        case BRASIL:
                            setRadiusToNotUsable();
                            removeStateCityDescription();
                            checkCountryRadio();
                            hideRadiusLayout(radiusLocationLayout, radiusCityLayout, radiusCepLayout);
                            removeCepDescription();
                            break;
                    }
                    break;

                case REQUEST_CEP:
                    resultData = data;
                    // Set before configSeekBar so the progress callback maps the new position
                    // through CepRadius.
                    locationType = CEP;
                    // The seek bar starts at the CepRadius entry that matches the configured
                    // default radius.
                    configSeekBar(radiusCepSeekBar, CEP, CepRadius.getRadiusByValue(defaultRadius).ordinal());
                    setCepDescription(resultData.getStringExtra(KEY_RESULT_CEP), resultData.getStringExtra(KEY_RESULT_CEP_DESCRIPTION));
                    removeStateCityDescription();
                    showRadiusLayout(radiusCepLayout);
                    hideRadiusLayout(radiusLocationLayout, radiusCityLayout);
                    checkCepRadio();
                    break;
                default:
                    break;
            }
        }
        // Runs for every result, cancelled or not, while the fragment is attached, so returning
        // from any started activity unblocks applying.
        if (getActivity() != null) {
            applyButton.setEnabled(true);
        }
    }

    @Override
    public void onGetLocation(Location location) {
        try {
            locationProgress.setVisibility(View.GONE);
            locationRadio.setVisibility(View.VISIBLE);
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            removeStateCityDescription();
            removeCepDescription();
            checkLocationRadio();
            showRadiusLayout(radiusLocationLayout);
            hideRadiusLayout(radiusCepLayout, radiusCityLayout);
            // The seek bar is reset to the default only when switching into GPS; a repeated fix
            // while GPS is already selected keeps the user's chosen position.
            if (locationType != LOCATION) {
                locationType = LOCATION;
                configSeekBar(radiusLocationSeekBar, LOCATION, PointRadius.getRadiusByValue(defaultRadius).ordinal());
            }
            // Read directly from the seek bar, because setProgress fires onProgressChanged only
            // when the position changes, and on a repeated fix configSeekBar is not called at all.
            radius = PointRadius.values()[radiusLocationSeekBar.getProgress()].getValue();
            applyButton.setEnabled(true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onTimeout() {
        locationProgress.setVisibility(View.GONE);
        locationRadio.setVisibility(View.VISIBLE);
        applyButton.setEnabled(true);
        errorOnGetLocation();
    }

    @Override
    public void onConnectionFailed() {
        locationProgress.setVisibility(View.GONE);
        locationRadio.setVisibility(View.VISIBLE);
        applyButton.setEnabled(true);
        errorOnGetLocation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.applyButton:
                finishLocation();
                break;
            case R.id.applyButtonTutorial:
                // Both tutorial buttons log their own label, then save the current choice and open
                // the main screen the same way.
                MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.LOCATION_ONBOARDING_BUTTON, ACTION_START_SEARCH);
                clickButtonTutorial();
                break;
            case R.id.notNowButton:
                MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.LOCATION_ONBOARDING_BUTTON, ACTION_NOT_NOW);
                clickButtonTutorial();
                break;
            case R.id.closeDialogImage:
                // Closing dismisses without calling setLocation, so nothing is saved or returned.
                dismissAllowingStateLoss();
                break;
            case R.id.locationLayout:
                // Apply stays disabled until a location callback arrives.
                applyButton.setEnabled(false);
                getLocation();
                break;
            case R.id.cityLayout:
                // Apply is re-enabled at once; the choice itself changes only when
                // onActivityResult receives the picker's result.
                navigateToStates();
                applyButton.setEnabled(true);
                break;
            case R.id.cepLayout:
                navigateToCEP();
                applyButton.setEnabled(true);
                break;
            case R.id.countryLayout:
                // Country is chosen directly, with no picker: the radius is cleared, a warning
                // dialog is shown, and every description and radius row is hidden.
                locationType = BRASIL;
                setRadiusToNotUsable();
                showLocationAllBrazilWarning();
                checkCountryRadio();
                removeStateCityDescription();
                removeCepDescription();
                hideRadiusLayout(radiusLocationLayout, radiusCityLayout, radiusCepLayout);
                applyButton.setEnabled(true);
        }
    }

    /**
     * Copies the host activity's intent extras onto a new MainActivity intent, saves the choice
     * through finishLocation, then finishes the host and starts the main screen. finishLocation
     * runs before the host is finished.
     */
    private void clickButtonTutorial() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        IntentUtils.setExtras(getActivity().getIntent(), intent);
        finishLocation();
        getActivity().finish();
        startActivity(intent);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (locationType == LOCATION) {
            PointRadius p = PointRadius.values()[progress];
            radius = p.getValue();
            radiusLocationText.setText(p.getDescription());
        } else if (locationType == CITY) {
            CityRadius p = CityRadius.values()[progress];
            radius = p.getValue();
            radiusCityText.setText(p.getDescription());
        } else {
            CepRadius p = CepRadius.values()[progress];
            radius = p.getValue();
            radiusCepText.setText(p.getDescription());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void setupViews(View view) {
        // Without arguments or an activity, no views are bound and nothing is restored.
        if (getArguments() == null || getActivity() == null) {
            return;
        }
        sop = getArguments().getString("sop");
        tutorial = getArguments().getBoolean("tutorial");
        // Read before checkActualLocationSelected, which needs it for the seek-bar defaults.
        defaultRadius = getDefaultRadius();

        radiusLocationSeekBar = view.findViewById(R.id.radiusLocationSeekBar);
        radiusCitySeekBar = view.findViewById(R.id.radiusCitySeekBar);
        radiusCepSeekBar = view.findViewById(R.id.radiusCepSeekBar);
        locationRadio = view.findViewById(R.id.locationRadio);
        countryRadio = view.findViewById(R.id.countryRadio);
        cityRadio = view.findViewById(R.id.cityRadio);
        cepRadio = view.findViewById(R.id.cepRadio);
        locationProgress = view.findViewById(R.id.locationProgress);
        locationSelectedText = view.findViewById(R.id.locationSelectedText);
        cepSelectedText = view.findViewById(R.id.cepSelectedText);
        radiusLocationText = view.findViewById(R.id.radiusLocationText);
        radiusCityText = view.findViewById(R.id.radiusCityText);
        radiusCepText = view.findViewById(R.id.radiusCepText);
        radiusLocationLayout = view.findViewById(R.id.radiusLocationLayout);
        radiusCityLayout = view.findViewById(R.id.radiusCityLayout);
        radiusCepLayout = view.findViewById(R.id.radiusCepLayout);
        cityStateLabel = view.findViewById(R.id.cityStateLabel);
        cepLabel = view.findViewById(R.id.cepLabel);
        applyButton = view.findViewById(R.id.applyButton);
        layoutTutorial = view.findViewById(R.id.layout_tutorial);
        buttonNotNow = view.findViewById(R.id.notNowButton);
        applyButtonTutorial = view.findViewById(R.id.applyButtonTutorial);

        // In tutorial mode the close icon and the regular apply button are hidden and the tutorial
        // buttons shown. enabledApplyButton attaches its radio listeners before the saved choice
        // is restored, so checking a radio during restore can enable the tutorial button.
        if (tutorial) {
            layoutTutorial.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.INVISIBLE);
            view.findViewById(R.id.closeDialogImage).setVisibility(View.INVISIBLE);
            enabledApplyButton();
        } else {
            layoutTutorial.setVisibility(View.GONE);
            applyButton.setVisibility(View.VISIBLE);
        }

        checkActualLocationSelected();
    }

    /**
     * Sets the tutorial apply button from the radios' current state, then attaches listeners that
     * only ever enable it. Once any radio becomes checked, the button stays enabled.
     */
    private void enabledApplyButton() {
        if (locationRadio.isChecked() || cityRadio.isChecked() || cepRadio.isChecked() || countryRadio.isChecked()) {
            applyButtonTutorial.setEnabled(true);
        } else {
            applyButtonTutorial.setEnabled(false);
        }

        locationRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) applyButtonTutorial.setEnabled(true);
            }
        });

        cityRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) applyButtonTutorial.setEnabled(true);
            }
        });

        cepRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) applyButtonTutorial.setEnabled(true);
            }
        });
        countryRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) applyButtonTutorial.setEnabled(true);
            }
        });
    }

    /**
     * The fragment itself handles clicks on the four option rows, the close icon and the three
     * buttons, and progress on all three seek bars; onProgressChanged tells the seek bars apart by
     * locationType.
     */
    private void setupListener(View view) {
        View closeButton = view.findViewById(R.id.closeDialogImage);
        View locationLayout = view.findViewById(R.id.locationLayout);
        View cityLayout = view.findViewById(R.id.cityLayout);
        View countryLayout = view.findViewById(R.id.countryLayout);
        View cepLayout = view.findViewById(R.id.cepLayout);
        closeButton.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        countryLayout.setOnClickListener(this);
        cepLayout.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        applyButtonTutorial.setOnClickListener(this);
        buttonNotNow.setOnClickListener(this);
        radiusLocationSeekBar.setOnSeekBarChangeListener(this);
        radiusCepSeekBar.setOnSeekBarChangeListener(this);
        radiusCitySeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Rebuilds the saved choice from shared preferences, defaulting to COUNTRY when "chosen_scope"
     * is missing. The CITY scope covers three choices, because the GPS and CEP savers also store
     * the CITY scope value: "current_location" true means GPS, "search_result_type" equal to "cep"
     * means CEP, and anything else means a city.
     */
    private void checkActualLocationSelected() {
        PreferencesHelper preferencesHelper = new PreferencesHelper(getContext());
        SharedPreferences prefs = preferencesHelper.getPrefs();
        LocationScope locationScope = LocationScope.valueOf(prefs.getInt("chosen_scope", LocationScope.COUNTRY.getValue()));
        switch (locationScope) {
            case COUNTRY:
                locationType = BRASIL;
                setRadiusToNotUsable();
                hideRadiusLayout(radiusLocationLayout, radiusCityLayout, radiusCepLayout);
                // In tutorial mode no radio is checked for the country scope, so the tutorial
                // apply button keeps the state enabledApplyButton gave it.
                if (!tutorial) {
                    checkCountryRadio();
                }
                break;
            case CITY:
                boolean isCurrentLocation = prefs.getBoolean("current_location", false);
                if (isCurrentLocation) {
                    locationType = LOCATION;
                    // The stored point comes from the app singleton, not from preferences.
                    latLng = AppSingleton.getInstance(getActivity()).getCurrentLocation();
                    radius = prefs.getInt("point_radius", PointRadius.getRadiusByValue(defaultRadius).ordinal());
                    // The seek-bar position comes from the PointRadius constant for the saved
                    // "point_radius" value, or for the configured default when that key is absent.
                    PointRadius p = configLocationRadiusSelected(prefs);
                    configSeekBar(radiusLocationSeekBar, LOCATION, p.ordinal());
                    checkLocationRadio();
                    showRadiusLayout(radiusLocationLayout);
                    hideRadiusLayout(radiusCityLayout, radiusCepLayout);
                } else {
                    if (prefs.getString("search_result_type", "-1").equals("cep")) {
                        locationType = CEP;
                        radius = prefs.getInt("cep_radius", CepRadius.getRadiusByValue(defaultRadius).ordinal());
                        setCepDescription(prefs.getString("cep", null),
                                prefs.getString("cep_description", null));
                        // resultData is rebuilt so configureLocationToCep can re-save the same CEP
                        // if the user applies without changing anything.
                        setCepLocationInResultData(prefs);
                        configCepRadiusSelected(prefs);
                        checkCepRadio();
                        showRadiusLayout(radiusCepLayout);
                        hideRadiusLayout(radiusLocationLayout, radiusCityLayout);
                    } else {
                        locationType = CITY;
                        radius = prefs.getInt("city_radius", CityRadius.getRadiusByValue(DEFAULT_RADIUS_CITY).ordinal());
                        // The saved city id and name become the KEY_RESULT_CITY item, so
                        // configureLocationToCity can re-save them unchanged.
                        setCityLocationInResultData(prefs);
                        configCityRadiusSelected(prefs);
                        String description = prefs.getString("chosen_city_description", "");
                        setStateCityDescription(getString(R.string.city_of) + description);
                        checkCityRadio();
                        showRadiusLayout(radiusCityLayout);
                        hideRadiusLayout(radiusLocationLayout, radiusCepLayout);
                    }
                }
                break;
            case STATE:
                locationType = STATE;
                setRadiusToNotUsable();
                String description = prefs.getString("chosen_state_description", "");
                // The state id and description go into resultData under the keys that
                // configureLocationToState checks.
                setStateLocationInResultData(prefs);
                setStateCityDescription(getString(R.string.state_of) + description);
                checkCityRadio();
                hideRadiusLayout(radiusLocationLayout, radiusCityLayout, radiusCepLayout);
                break;
        }
    }

    private PointRadius configLocationRadiusSelected(SharedPreferences prefs) {
        // Maps the saved km value to its PointRadius constant and labels the GPS radius row; the
        // caller positions the seek bar with the returned constant.
        PointRadius pointRadius = PointRadius.getRadiusByValue(prefs.getInt("point_radius", defaultRadius));
        radiusLocationText.setText(pointRadius.getDescription());
        return pointRadius;
    }

    private void configCityRadiusSelected(SharedPreferences prefs) {
        // The city variant falls back to DEFAULT_RADIUS_CITY, and the CEP variant below falls back
        // to the configured default; both also move their own seek bar.
        CityRadius cityRadius = CityRadius.getRadiusByValue(prefs.getInt("city_radius", DEFAULT_RADIUS_CITY));
        radiusCityText.setText(cityRadius.getDescription());
        configSeekBar(radiusCitySeekBar, CITY, cityRadius.ordinal());
    }

    private void configCepRadiusSelected(SharedPreferences prefs) {
        CepRadius cepRadius = CepRadius.getRadiusByValue(prefs.getInt("cep_radius", defaultRadius));
        radiusCepText.setText(cepRadius.getDescription());
        configSeekBar(radiusCepSeekBar, CEP, cepRadius.ordinal());
    }

    private void setCityLocationInResultData(SharedPreferences prefs) {
        resultData = new Intent();
        // A missing city id becomes -1, and missing names become empty strings.
        SimpleListItem simpleListItem = new SimpleListItem(prefs.getInt("chosen_city", -1),
                prefs.getString("chosen_city_description", ""));
        String state = prefs.getString("chosen_state_description", "");
        resultData.putExtra(KEY_RESULT_CITY, simpleListItem);
        resultData.putExtra(KEY_RESULT_STATE_DESCRIPTION, state);
    }

    private void setCepLocationInResultData(SharedPreferences prefs) {
        resultData = new Intent();
        // The CEP and its description stay null here when they were never stored.
        String cep = prefs.getString("cep", null);
        String description = prefs.getString("cep_description", null);
        resultData.putExtra(KEY_RESULT_CEP, cep);
        resultData.putExtra(KEY_RESULT_CEP_DESCRIPTION, description);
    }

    private void setStateLocationInResultData(SharedPreferences prefs) {
        resultData = new Intent();
        String stateId = prefs.getString("chosen_state_id", "");
        String uf = prefs.getString("chosen_state_description", "");
        resultData.putExtra(KEY_RESULT_UF, stateId);
        resultData.putExtra(KEY_RESULT_STATE_DESCRIPTION, uf);
    }

    private void setStateCityDescription(String description) {
        // While a description line is shown, the city/state label loses its vertical centering;
        // removeStateCityDescription restores the centering.
        locationSelectedText.setVisibility(View.VISIBLE);
        locationSelectedText.setText(description);
        removeCenterVerticalCityStateLabel();
    }

    private void removeStateCityDescription() {
        locationSelectedText.setVisibility(View.GONE);
        addCenterVerticalCityStateLabel();
    }

    private void setCepDescription(String cep, String description) {
        cepSelectedText.setVisibility(View.VISIBLE);
        // The text is the formatted CEP, a space, then the description.
        cepSelectedText.setText(FormatHelper.formatCEP(cep) + " " + description);
        removeCenterVerticalCepLabel();
    }

    private void removeCepDescription() {
        cepSelectedText.setVisibility(View.GONE);
        addCenterVerticalCepLabel();
    }

    private void removeCenterVerticalCityStateLabel() {
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) cityStateLabel.getLayoutParams());
        // Passing 0 as the subject clears the CENTER_VERTICAL rule; the no-subject addRule form
        // sets it again.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
    }

    private void addCenterVerticalCityStateLabel() {
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) cityStateLabel.getLayoutParams());
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    private void removeCenterVerticalCepLabel() {
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) cepLabel.getLayoutParams());
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
    }

    private void addCenterVerticalCepLabel() {
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) cepLabel.getLayoutParams());
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    private void showLocationAllBrazilWarning() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Informational dialog with a single OK button. setCancelable(false) here is called on
        // this bottom-sheet fragment, not on the AlertDialog builder, so it makes the sheet itself
        // non-cancelable from then on.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(getString(R.string.title_alert_all_brazil));
        dialog.setMessage(getString(R.string.text_alert_all_brazil));
        setCancelable(false);
        dialog.setPositiveButton(getString(R.string.alert_cam_failed_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Each check*Radio method sets all four radios, leaving exactly one checked.
     */
    private void checkCountryRadio() {
        locationRadio.setChecked(false);
        cityRadio.setChecked(false);
        cepRadio.setChecked(false);
        countryRadio.setChecked(true);
    }

    private void checkCityRadio() {
        locationRadio.setChecked(false);
        countryRadio.setChecked(false);
        cepRadio.setChecked(false);
        cityRadio.setChecked(true);
    }

    private void checkLocationRadio() {
        locationRadio.setChecked(true);
        cityRadio.setChecked(false);
        countryRadio.setChecked(false);
        cepRadio.setChecked(false);
    }

    private void checkCepRadio() {
        locationRadio.setChecked(false);
        cityRadio.setChecked(false);
        countryRadio.setChecked(false);
        cepRadio.setChecked(true);
    }

    private void navigateToStates() {
        // Results come back to onActivityResult under REQUEST_STATE_OR_CITY and REQUEST_CEP
        // respectively.
        startActivityForResult(new Intent(getActivity(), StatesActivity.class), REQUEST_STATE_OR_CITY);
    }

    private void navigateToCEP() {
        startActivityForResult(new Intent(getActivity(), SearchCepActivity.class), REQUEST_CEP);
    }

    public void setOnResultDialogListener(OnResultDialogListener onResultDialogListener) {
        // Without a listener, setLocation returns early, so nothing is saved.
        this.onResultDialogListener = onResultDialogListener;
    }

    /**
     * The max is the enum size minus one, so every progress value is a valid values() index;
     * selectedRadius is an ordinal, not a km value. setProgress can trigger onProgressChanged,
     * which reads locationType.
     */
    private void configSeekBar(SeekBar seekBar, int seekType, int selectedRadius) {
        if (seekType == CITY) {
            seekBar.setMax(CityRadius.values().length - 1);
            seekBar.setProgress(selectedRadius);
        } else if (seekType == CEP) {
            seekBar.setMax(CepRadius.values().length - 1);
            seekBar.setProgress(selectedRadius);
        } else {
            seekBar.setMax(PointRadius.values().length - 1);
            seekBar.setProgress(selectedRadius);
        }
    }

    private void setRadiusToNotUsable() {
        radius = NO_RADIUS;
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        // Starts the location client when either fine or coarse location is already granted.
        // Otherwise it asks for both, and onRequestPermissionsResult resumes the flow.
        FragmentActivity context = getActivity();
        if (PermissionHelper.checkPermissionsWithOr(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            configureLocationManager();
        } else {
            requestRequiredPermissions();
        }
    }

    @SuppressLint("MissingPermission")
    private void configureLocationManager() {
        // Builds and starts the client with this fragment as its listener. The spinner replaces
        // the GPS radio only when GPS is reported enabled; otherwise the radio stays visible while
        // waiting for a callback.
        LocationManager.Builder builder = new LocationManager.Builder(getActivity(), this);
        builder.setActivity(getActivity(), mHandler);
        locationManager = builder.startClient();
        if (locationManager.isGPSEnabled()) {
            locationProgress.setVisibility(View.VISIBLE);
            locationRadio.setVisibility(View.INVISIBLE);
        }
    }

    public void requestRequiredPermissions() {
        new PermissionHelper.Builder(this)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .requestRequirePermissions();
    }

    private void errorOnGetLocation() {
        // Skipped when the fragment is detached. "has_location" is removed only when neither a
        // city name nor a CEP is stored. "current_location" is removed in every case that reaches
        // the editor, and the single apply commits both removals together.
        if (!isAdded()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PreferencesHelper preferencesHelper = new PreferencesHelper(getContext());
            SharedPreferences prefs = preferencesHelper.getPrefs();
            SharedPreferences.Editor editor = prefs.edit();
            String cityDescription = prefs.getString("chosen_city_description", null);
            String cep = prefs.getString("cep", null);
            if (cityDescription == null && cep == null) {
                editor.remove("has_location");
            }
            editor.remove("current_location").apply();
            Toast.makeText(getActivity(), R.string.location_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Accepts any number of rows, so callers hide two or three in one call.
     */
    private void hideRadiusLayout(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    private void showRadiusLayout(View view) {
        view.setVisibility(View.VISIBLE);
    }

    private void addStateInPreferences(String uf, String state) {
        // Rebuilds the search option for the state scope and stores the state as the only saved
        // place, clearing the city and CEP keys; "search_result_type" becomes "est".
        sop = new SearchOptionBuilder(sop)
                .addState(uf, LocationScope.STATE.getValue())
                .build();

        new PreferencesHelper(getContext())
                .getEditPrefs().putString("chosen_state_description", state)
                .putString("chosen_state_id", uf)
                .putString("search_result_type", "est")
                .putInt("chosen_scope", LocationScope.STATE.getValue())
                .putBoolean("current_location", false)
                .putBoolean("has_location", true)
                .remove("chosen_city")
                .remove("chosen_city_description")
                .remove("cep_description")
                .remove("cep").apply();
    }

    private void addCityInPreferences(SimpleListItem city, String state) {
        // Saves the city with the current radius (a km value from the seek bar) under the CITY
        // scope and clears the state id and CEP keys; the state description is kept for display.
        sop = new SearchOptionBuilder(sop).addCity((int) city.getId(), radius, LocationScope.CITY.getValue()).build();
        new PreferencesHelper(getContext())
                .getEditPrefs().putString("chosen_city_description", city.getName())
                .putInt("chosen_city", (int) city.getId())
                .putString("search_result_type", "cid")
                .putInt("chosen_scope", LocationScope.CITY.getValue())
                .putInt("city_radius", radius)
                .putBoolean("current_location", false)
                .putBoolean("has_location", true)
                .putString("chosen_state_description", state)
                .remove("chosen_state_id")
                .remove("cep_description")
                .remove("cep").apply();
    }

    private void addCepInPreferences(String cep, String description) {
        // The CEP is saved under the CITY scope value with "search_result_type" "cep", which is
        // how checkActualLocationSelected tells it apart from a city.
        sop = new SearchOptionBuilder(sop).addCep(cep, radius, LocationScope.CITY.getValue()).build();
        new PreferencesHelper(getContext())
                .getEditPrefs().putString("cep", cep)
                .putString("cep_description", description)
                .putString("search_result_type", "cep")
                .putInt("cep_radius", radius)
                .putInt("chosen_scope", LocationScope.CITY.getValue())
                .putBoolean("current_location", false)
                .putBoolean("has_location", true)
                .remove("chosen_city")
                .remove("chosen_state_id")
                .remove("chosen_state_description")
                .remove("chosen_city_description")
                .apply();
    }

    private void addLocationInPreferences() {
        // Saves nothing and leaves sop unchanged when there is no fix or no search-option string.
        // The point is stored in the app singleton, while preferences get only the flags and the
        // radius.
        if (latLng != null && sop != null) {
            sop = new SearchOptionBuilder(sop).addLocation(latLng, radius, LocationScope.CITY.getValue()).build();
            AppSingleton.getInstance(getActivity()).setCurrentLocation(latLng);
            new PreferencesHelper(getContext())
                    .getEditPrefs().putBoolean("current_location", true)
                    .putBoolean("has_location", true)
                    .putInt("point_radius", radius)
                    .putInt("chosen_scope", LocationScope.CITY.getValue())
                    .remove("chosen_state_id")
                    .remove("chosen_state_description")
                    .remove("cep_description")
                    .remove("cep")
                    .remove("chosen_city")
                    .remove("chosen_city_description")
                    .apply();
        }
    }

    private void addBrasilInPreferences() {
        // Of the five savers, this is the one that sets "has_location" false; it also stores the
        // all_country label string.
        sop = new SearchOptionBuilder(sop).addScope(LocationScope.COUNTRY.getValue()).build();
        new PreferencesHelper(getContext())
                .getEditPrefs().putString("all_country", getActivity().getString(R.string.all_country))
                .putBoolean("current_location", false)
                .putBoolean("has_location", false)
                .putInt("chosen_scope", LocationScope.COUNTRY.getValue())
                .remove("chosen_state_id")
                .remove("chosen_state_description")
                .remove("cep_description")
                .remove("cep")
                .remove("chosen_city")
                .remove("chosen_city_description")
                .apply();
    }

    private void finishLocation() {
        // The choice is saved before dismissal; dismissAllowingStateLoss lets the dialog close
        // even after the instance state has been saved.
        setLocation();
        dismissAllowingStateLoss();
    }

    private void sendEvent(String label) {
        // Example: a radius of 50 sends the map {"rotulo": "50km"} with the flag true; NO_RADIUS
        // sends a null map and false.
        if (getActivity() != null) {
            Map<String, String> map = null;
            if (radius != NO_RADIUS) {
                map = new HashMap<>();
                map.put("rotulo", radius + "km");
            }
            MelreViaTracker.sendGAEvent(getActivity(), CATEGORY, label, map, map != null);
        }
    }

    private void setLocation() {
        // Dispatches to the saver for locationType, then returns the search-option string to the
        // listener under "sop". The string is returned even when a saver skipped its work because
        // resultData lacked the needed extras.
        if (onResultDialogListener == null) {
            return;
        }
        switch (locationType) {
            case LOCATION:
                configureLocationToGps();
                break;
            case BRASIL:
                configureLocationToCountry();
                break;
            case STATE:
                configureLocationToState();
                break;
            case CITY:
                configureLocationToCity();
                break;
            case CEP:
                configureLocationToCep();
                break;
        }

        Intent intent = new Intent();
        intent.putExtra("sop", sop);
        onResultDialogListener.onResult(intent);
    }

    private void configureLocationToGps() {
        addLocationInPreferences();
        sendEvent(ACTION_GPS);
    }

    private void configureLocationToCountry() {
        addBrasilInPreferences();
        sendEvent(ACTION_ALL_COUNTRY);
    }

    private void configureLocationToState() {
        // The state is saved only when resultData carries both the UF and the description, as the
        // state path of checkActualLocationSelected provides; the event label is the state
        // description.
        if (resultData != null && resultData.hasExtra(KEY_RESULT_STATE_DESCRIPTION) && resultData.hasExtra(KEY_RESULT_UF)) {
            String state = resultData.getStringExtra(KEY_RESULT_STATE_DESCRIPTION);
            addStateInPreferences(resultData.getStringExtra(KEY_RESULT_UF), state);
            sendEvent(state);
        }
    }

    private void configureLocationToCity() {
        if (resultData != null && resultData.hasExtra(KEY_RESULT_STATE_DESCRIPTION) && resultData.hasExtra(KEY_RESULT_CITY)) {
            String state = resultData.getStringExtra(KEY_RESULT_STATE_DESCRIPTION);
            SimpleListItem city = resultData.getParcelableExtra(KEY_RESULT_CITY);
            addCityInPreferences(city, state);
            // The event label joins the state description and the city name with a hyphen.
            sendEvent(state + "-" + city.getName());
        }
    }

    private void configureLocationToCep() {
        // Both CEP extras must be present; the event uses the fixed CEP label, and sendEvent adds
        // the radius.
        if (resultData != null && resultData.hasExtra(KEY_RESULT_CEP) && resultData.hasExtra(KEY_RESULT_CEP_DESCRIPTION)) {
            addCepInPreferences(resultData.getStringExtra(KEY_RESULT_CEP), resultData.getStringExtra(KEY_RESULT_CEP_DESCRIPTION));
            sendEvent(ACTION_CEP);
        }
    }

    private int getDefaultRadius() {
        // Returns the configured default radius, or DEFAULT_RADIUS (50) when there is no activity
        // or no Configuration.
        int defaultRadius = DEFAULT_RADIUS;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppSingleton appSingleton = AppSingleton.getInstance(activity);
            Configuration configuration = appSingleton.getConfiguration();
            if (configuration != null) {
                defaultRadius = configuration.getDefaultLocationRadius();
            }
        }
        return defaultRadius;
    }
}
