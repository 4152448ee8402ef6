/*
 * Shows the technical specifications of one vehicle trim, with a spinner to switch between the
 * trims passed in as fragment arguments. When a trim is chosen, runTechSpecsWorker hides the
 * content, shows the progress bar and asks the research REST service for that trim's spec. The
 * first spec in the response is cached in trimTechSpec. loadTechSpecs then writes it into pairs of
 * label and value TextViews grouped as engine performance, dimensions and mechanical sections,
 * plus an equipment list. The cached spec and the spinner position go into the saved instance
 * state, so a recreated fragment can redraw without a new request; the setSelection flag decides
 * whether the spinner's next selection callback triggers a fetch.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.model.Dimensions;
import br.com.melrevia.androidapp.model.PerformanceData;
import br.com.melrevia.androidapp.model.Trim;
import br.com.melrevia.androidapp.model.TrimTechSpec;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.catalog.adapter.EquipmentAdapter;
import br.com.melrevia.androidapp.ui.widgets.helper.DividerItemDecoration;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Holds one field per label and per value view so that both loadTechSpecs and changeTypeface can
 * reach them after onViewCreated has bound them.
 */
public class TrimTechSpecsFragment extends BaseFragment {

    /**
     * Saved-state keys used by onSaveInstanceState and read back in onViewCreated; the two sides
     * must use the same constants.
     */
    private static final String KEY_TRIM_TECH_SPEC = "trim_tech_spec";
    private static final String KEY_SELECTED_POSITION = "selected_position";

    private RelativeLayout techSpecLayout;
    private ProgressBar progress;
    private TextView emptyText;

    private Spinner trimSpinner;
    private TextView versionPriceText;

    /**
     * Each row is a pair: the plain field is the row label and the field ending in Text receives
     * the value from loadTechSpecs.
     */
    private TextView engine;
    private TextView engineText;
    private TextView fuelInjection;
    private TextView fuelInjectionText;
    private TextView fuel;
    private TextView fuelText;
    private TextView power;
    private TextView powerText;
    private TextView displacements;
    private TextView displacementsText;
    private TextView torque;
    private TextView torqueText;
    private TextView fullSpeed;
    private TextView fullSpeedText;
    private TextView time;
    private TextView timeText;
    private TextView cityConsumption;
    private TextView cityConsumptionText;
    private TextView highwayConsumption;
    private TextView highwayConsumptionText;

    private TextView height;
    private TextView heightText;
    private TextView width;
    private TextView widthText;
    private TextView extension;
    private TextView extensionText;
    private TextView wheelBase;
    private TextView wheelBaseText;
    private TextView weight;
    private TextView weightText;
    private TextView tank;
    private TextView tankText;
    private TextView trunk;
    private TextView trunkText;
    private TextView occupants;
    private TextView occupantsText;

    private TextView gearbox;
    private TextView gearboxText;
    private TextView driveType;
    private TextView driveTypeText;
    private TextView steeringType;
    private TextView steeringTypeText;
    private TextView frontSuspension;
    private TextView frontSuspensionText;
    private TextView rearSuspension;
    private TextView rearSuspensionText;
    private TextView brake;
    private TextView brakeText;
    private RecyclerView optionalsList;

    private TextView motorPerformanceTitleText;
    private TextView dimensionsTitleText;
    private TextView mechanicalTitleText;
    private TextView optionalsTitleText;

    /**
     * Last spec received from the service, or the one restored from saved state; it stays null
     * until the first successful response.
     */
    private TrimTechSpec trimTechSpec;
    /**
     * Index into trims of the trim shown; it is saved across recreation and updated on every
     * spinner callback.
     */
    private int trimSelectedPosition;
    /**
     * When true, the next onItemSelected call is ignored for fetching and the flag is then
     * cleared. It stays true only when a cached spec was restored, so the callback for the
     * restored selection does not request the same spec again.
     */
    private boolean setSelection = true;

    private ArrayList<Trim> trims;
    /**
     * Chooses whether the suggested price row is shown (true) or hidden (false) in loadTechSpecs.
     */
    private boolean brandNewCar;

    /**
     * Packs the three inputs into the arguments Bundle under the keys that onViewCreated reads
     * back; the trims list must contain trimSelected, since its position is found with indexOf.
     */
    public static TrimTechSpecsFragment newInstance(Trim trimSelected, ArrayList<Trim> trims, boolean brandNewCar) {
        TrimTechSpecsFragment fragment = new TrimTechSpecsFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("trim_selected", trimSelected);
        bundle.putBoolean("key_brand_new_car", brandNewCar);
        bundle.putParcelableArrayList("trims", trims);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trim_tech_specs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All views are looked up here, so every field used by the other methods is null before
        // onViewCreated runs.
        techSpecLayout = (RelativeLayout) view.findViewById(R.id.techSpecLayout);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        emptyText = (TextView) view.findViewById(R.id.emptyText);

        trimSpinner = (Spinner) view.findViewById(R.id.trimSpinner);
        versionPriceText = (TextView) view.findViewById(R.id.versionPriceText);

        motorPerformanceTitleText = (TextView) view.findViewById(R.id.motorPerformanceTitleText);
        engine = (TextView) view.findViewById(R.id.engine);
        engineText = (TextView) view.findViewById(R.id.engineText);
        fuelInjection = (TextView) view.findViewById(R.id.fuelInjection);
        fuelInjectionText = (TextView) view.findViewById(R.id.fuelInjectionText);
        fuel = (TextView) view.findViewById(R.id.fuel);
        fuelText = (TextView) view.findViewById(R.id.dealFuelText);
        power = (TextView) view.findViewById(R.id.power);
        powerText = (TextView) view.findViewById(R.id.powerText);
        displacements = (TextView) view.findViewById(R.id.displacements);
        displacementsText = (TextView) view.findViewById(R.id.displacementsText);
        torque = (TextView) view.findViewById(R.id.torque);
        torqueText = (TextView) view.findViewById(R.id.torqueText);
        fullSpeed = (TextView) view.findViewById(R.id.fullSpeed);
        fullSpeedText = (TextView) view.findViewById(R.id.fullSpeedText);
        time = (TextView) view.findViewById(R.id.time);
        timeText = (TextView) view.findViewById(R.id.timeText);
        cityConsumption = (TextView) view.findViewById(R.id.cityConsumption);
        cityConsumptionText = (TextView) view.findViewById(R.id.cityConsumptionText);
        highwayConsumption = (TextView) view.findViewById(R.id.highwayConsumption);
        highwayConsumptionText = (TextView) view.findViewById(R.id.highwayConsumptionText);

        dimensionsTitleText = (TextView) view.findViewById(R.id.dimensionsTitleText);
        height = (TextView) view.findViewById(R.id.height);
        heightText = (TextView) view.findViewById(R.id.heightText);
        width = (TextView) view.findViewById(R.id.width);
        widthText = (TextView) view.findViewById(R.id.widthText);
        extension = (TextView) view.findViewById(R.id.extension);
        extensionText = (TextView) view.findViewById(R.id.extensionText);
        wheelBase = (TextView) view.findViewById(R.id.wheelBase);
        wheelBaseText = (TextView) view.findViewById(R.id.wheelBaseText);
        weight = (TextView) view.findViewById(R.id.weight);
        weightText = (TextView) view.findViewById(R.id.weightText);
        tank = (TextView) view.findViewById(R.id.tank);
        tankText = (TextView) view.findViewById(R.id.tankText);
        trunk = (TextView) view.findViewById(R.id.trunk);
        trunkText = (TextView) view.findViewById(R.id.trunkText);
        occupants = (TextView) view.findViewById(R.id.occupants);
        occupantsText = (TextView) view.findViewById(R.id.occupantsText);

        mechanicalTitleText = (TextView) view.findViewById(R.id.mechanicalTitleText);
        gearbox = (TextView) view.findViewById(R.id.gearbox);
        gearboxText = (TextView) view.findViewById(R.id.gearboxText);
        driveType = (TextView) view.findViewById(R.id.driveType);
        driveTypeText = (TextView) view.findViewById(R.id.driveTypeText);
        steeringType = (TextView) view.findViewById(R.id.steeringType);
        steeringTypeText = (TextView) view.findViewById(R.id.steeringTypeText);
        frontSuspension = (TextView) view.findViewById(R.id.frontSuspension);
        frontSuspensionText = (TextView) view.findViewById(R.id.frontSuspensionText);
        rearSuspension = (TextView) view.findViewById(R.id.rearSuspension);
        rearSuspensionText = (TextView) view.findViewById(R.id.rearSuspensionText);

        optionalsTitleText = (TextView) view.findViewById(R.id.optionalsTitleText);
        brake = (TextView) view.findViewById(R.id.brake);
        brakeText = (TextView) view.findViewById(R.id.brakeText);

        optionalsList = (RecyclerView) view.findViewById(R.id.optionalsList);
        // Nested scrolling is turned off so the equipment list does not scroll on its own and its
        // rows move with the enclosing layout.
        optionalsList.setHasFixedSize(true);
        optionalsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        optionalsList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        optionalsList.setNestedScrollingEnabled(false);

        // Reset on every view creation, because a fragment instance can get a new view while its
        // fields keep the flag value from the previous one.
        setSelection = true;

        // Arguments are read on every view creation, so the list and flag come from newInstance
        // and not from saved state.
        trims = getArguments().getParcelableArrayList("trims");
        brandNewCar = getArguments().getBoolean("key_brand_new_car");

        Trim trimSelected = getArguments().getParcelable("trim_selected");
        // indexOf relies on Trim equality; the position found here is the default, and saved state
        // may replace it below.
        trimSelectedPosition = trims.indexOf(trimSelected);

        // The spinner shows each Trim through the ArrayAdapter's default rendering of its items.
        ArrayAdapter<Trim> spinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, trims);
        trimSpinner.setAdapter(spinnerAdapter);

        // Restored state wins over the arguments: with a cached spec the screen is drawn straight
        // away, and without one the restored trim is fetched again.
        if (savedInstanceState != null) {
            trimSelectedPosition = savedInstanceState.getInt(KEY_SELECTED_POSITION);

            trimTechSpec = savedInstanceState.getParcelable(KEY_TRIM_TECH_SPEC);
            if (trimTechSpec != null) {
                // Drawing from the cache leaves setSelection true, so the spinner callback for the
                // restored position does not start a request.
                loadTechSpecs(trimTechSpec);
            } else {
                setSelection = false;
                // The saved state had no spec, for example because the fragment was recreated
                // before the first response came in, so the restored trim is requested again.
                runTechSpecsWorker(trims.get(trimSelectedPosition));
            }
        } else {
            setSelection = false;
            // First creation: the trim passed to newInstance is requested, and setSelection is
            // cleared so later spinner selections also trigger fetches.
            runTechSpecsWorker(trims.get(trimSelectedPosition));
        }

        // The position is set before the listener is attached, so this call itself invokes no
        // listener code.
        trimSpinner.setSelection(trimSelectedPosition);
        trimSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before any fetch so that onSaveInstanceState keeps the
                // latest choice even while its request is still running.
                trimSelectedPosition = position;
                if (!setSelection) {
                    runTechSpecsWorker(trims.get(position));
                }
                // Clears the flag after each callback, so at most one selection is ever skipped.
                setSelection = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The superclass is called last, after every view field is bound and the first load has
        // been decided.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getScreenName() {
        // No screen name is given here; the screen_view event for this fragment is sent in
        // onResume.
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public void onResume() {
        // Each resume logs one screen_view event with a fixed screen name, so returning to the
        // fragment logs the screen again.
        Bundle params = new Bundle();
        params.putString("screen_name", "Busca - Detalhe do anúncio - Modal ficha técnica");
        MelreViaTracker.sendEventModule(requireContext(), "screen_view", params);
        super.onResume();
    }

    @Override
    public void changeTypeface() {
        // The activity null check lets this method return without changes when the fragment is not
        // attached.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Section titles, the price and the empty message use the bold face; in each row below
            // the label is regular and the value is bold.
            FontHelper.changeTypeface(activity, emptyText, FontHelper.FontName.ROBOTO_BOLD);

            FontHelper.changeTypeface(activity, versionPriceText, FontHelper.FontName.ROBOTO_BOLD);

            FontHelper.changeTypeface(activity, motorPerformanceTitleText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, optionalsTitleText, FontHelper.FontName.ROBOTO_BOLD);

            FontHelper.changeTypeface(activity, engine, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, engineText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, fuelInjection, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, fuelInjectionText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, fuel, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, fuelText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, power, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, powerText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, displacements, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, displacementsText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, torque, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, torqueText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, fullSpeed, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, fullSpeedText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, time, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, timeText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, cityConsumption, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, cityConsumptionText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, highwayConsumption, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, highwayConsumptionText, FontHelper.FontName.ROBOTO_BOLD);

            FontHelper.changeTypeface(activity, dimensionsTitleText, FontHelper.FontName.ROBOTO_BOLD);

            FontHelper.changeTypeface(activity, height, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, heightText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, width, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, widthText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, extension, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, extensionText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, wheelBase, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, wheelBaseText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, weight, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, weightText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, tank, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, tankText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, trunk, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, trunkText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, occupants, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, occupantsText, FontHelper.FontName.ROBOTO_BOLD);

            FontHelper.changeTypeface(activity, mechanicalTitleText, FontHelper.FontName.ROBOTO_BOLD);

            FontHelper.changeTypeface(activity, gearbox, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, gearboxText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, driveType, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, driveTypeText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, steeringType, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, steeringTypeText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, frontSuspension, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, frontSuspensionText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, rearSuspension, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, rearSuspensionText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, brake, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, brakeText, FontHelper.FontName.ROBOTO_BOLD);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // trimTechSpec may still be null here if no response has arrived; onViewCreated treats
        // that as a reason to fetch again.
        outState.putParcelable(KEY_TRIM_TECH_SPEC, trimTechSpec);
        outState.putInt(KEY_SELECTED_POSITION, trimSelectedPosition);
    }

    /**
     * Fills every value view from one spec. Text fields that are null or empty and numbers that
     * are null show the not-available string. The method reads the engine performance, dimensions
     * and mechanical sections without null checks, so the spec must contain all three.
     */
    private void loadTechSpecs(TrimTechSpec trimTechSpec) {
        // Runs after onSuccess has made the price visible, so for a car that is not brand new this
        // hides it again.
        if (brandNewCar) {
            versionPriceText.setText(FormatHelper.formatPrice(trimTechSpec.getSuggestedPrice()));
        } else {
            versionPriceText.setVisibility(View.GONE);
        }

        engineText.setText(format(trimTechSpec.getEnginePerformance().getEngine()));
        fuelInjectionText.setText(format(trimTechSpec.getEnginePerformance().getMotorPowerSupply()));

        // Each performance entry becomes one part of a " / " joined string per row. For example,
        // fuels "Gasolina" and "Etanol" give "Gasolina / Etanol / ", which the trim below cuts to
        // "Gasolina / Etanol".
        if (trimTechSpec.getEnginePerformance().getPerformanceDatas().size() > 0) {
            StringBuilder textFuel = new StringBuilder();
            StringBuilder textPower = new StringBuilder();
            StringBuilder textDisplacements = new StringBuilder();
            StringBuilder textTorque = new StringBuilder();
            StringBuilder textFullSpeed = new StringBuilder();
            StringBuilder textTime = new StringBuilder();
            StringBuilder textCityConsumption = new StringBuilder();
            StringBuilder textHighwayConsumption = new StringBuilder();

            // Entries are appended in list order, so the nth part of every row refers to the same
            // performance entry.
            for (PerformanceData data : trimTechSpec.getEnginePerformance().getPerformanceDatas()) {
                textFuel.append(format(data.getFuel())).append(" / ");
                textPower.append(format(data.getPower())).append(" / ");
                textDisplacements.append(format(data.getDisplacements())).append(" / ");
                textTorque.append(format(data.getTorque())).append(" / ");
                textFullSpeed.append(format(data.getTopSpeed())).append(" / ");
                textTime.append(format(data.getTime0to100s())).append(" / ");
                textCityConsumption.append(format(data.getCityFuelConsumption())).append(" / ");
                textHighwayConsumption.append(format(data.getHighwayFuelConsumption())).append(" / ");
            }

            // Removes the last three characters, which are the final " / " separator; this is only
            // valid because the size check above ensures at least one separator was appended.
            textFuel.delete(textFuel.length() - 3, textFuel.length());
            fuelText.setText(textFuel.toString());

            textPower.delete(textPower.length() - 3, textPower.length());
            powerText.setText(textPower.toString());

            textDisplacements.delete(textDisplacements.length() - 3, textDisplacements.length());
            displacementsText.setText(textDisplacements.toString());

            textTorque.delete(textTorque.length() - 3, textTorque.length());
            torqueText.setText(textTorque.toString());

            textFullSpeed.delete(textFullSpeed.length() - 3, textFullSpeed.length());
            fullSpeedText.setText(textFullSpeed.toString());

            textTime.delete(textTime.length() - 3, textTime.length());
            timeText.setText(textTime.toString());

            textCityConsumption.delete(textCityConsumption.length() - 3, textCityConsumption.length());
            cityConsumptionText.setText(textCityConsumption.toString());

            textHighwayConsumption.delete(textHighwayConsumption.length() - 3, textHighwayConsumption.length());
            highwayConsumptionText.setText(textHighwayConsumption.toString());
        } else {
            // With no performance entries, every row built from them shows the not-available text
            // rather than keeping the values of the trim shown before.
            String textNA = getString(R.string.not_available);

            fuelText.setText(textNA);
            powerText.setText(textNA);
            displacementsText.setText(textNA);
            torqueText.setText(textNA);
            fullSpeedText.setText(textNA);
            timeText.setText(textNA);
            cityConsumptionText.setText(textNA);
            highwayConsumptionText.setText(textNA);
        }

        // Numeric dimension values go through the Number overload of format, so a null shows the
        // not-available text and any other value is rendered by FormatHelper.formatNumber.
        Dimensions dimensions = trimTechSpec.getDimensions();

        heightText.setText(format(dimensions.getHeight()));
        widthText.setText(format(dimensions.getWidth()));
        extensionText.setText(format(dimensions.getLength()));
        wheelBaseText.setText(format(dimensions.getWheelbase()));
        weightText.setText(format(dimensions.getWeight()));
        tankText.setText(format(dimensions.getTank()));
        trunkText.setText(format(dimensions.getTrunk()));
        occupantsText.setText(format(dimensions.getOccupants()));

        gearboxText.setText(format(trimTechSpec.getMechanical().getGear()));
        driveTypeText.setText(format(trimTechSpec.getMechanical().getTraction()));
        steeringTypeText.setText(format(trimTechSpec.getMechanical().getSteeringType()));
        frontSuspensionText.setText(format(trimTechSpec.getMechanical().getFrontSuspension()));
        rearSuspensionText.setText(format(trimTechSpec.getMechanical().getRearSuspension()));
        // Only the front brake value is shown in the single brake row.
        brakeText.setText(format(trimTechSpec.getMechanical().getFrontBrake()));

        // A null equipment list leaves the adapter already on the list unchanged, so the previous
        // trim's equipment can remain visible.
        loadOptionals(trimTechSpec.getEquipments());
    }

    /**
     * Returns the value unchanged unless it is null or has length zero, in which case the
     * not-available string is returned; whitespace-only text is returned as it is.
     */
    private String format(String s) {
        String textNA = getString(R.string.not_available);

        if (s == null || s.length() == 0) {
            return textNA;
        }
        return s;
    }

    /**
     * Number overload: null gives the not-available string, and any other value is formatted by
     * FormatHelper.formatNumber.
     */
    private String format(Number n) {
        String textNA = getString(R.string.not_available);

        if (n != null) {
            return FormatHelper.formatNumber(n);
        } else {
            return textNA;
        }

    }

    /**
     * A new adapter is created for each list, replacing whatever the RecyclerView showed before.
     */
    private void loadOptionals(List<String> data) {
        if (data != null) {
            EquipmentAdapter adapter = new EquipmentAdapter(data);
            optionalsList.setAdapter(adapter);
        }
    }

    /**
     * Requests the spec for one trim by its id as a string. Until a callback arrives only the
     * progress bar is visible; each callback checks that the fragment is still attached before
     * touching views.
     */
    private void runTechSpecsWorker(final Trim trim) {
        // Hides the content, the price and the empty message first, so stale values from the
        // previous trim are not shown while loading.
        techSpecLayout.setVisibility(View.GONE);
        versionPriceText.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);

        // The service returns an array of specs; only its first element is used.
        RestServices.getResearchServices().getTechSpecs(String.valueOf(trim.getId())).enqueue(new FragmentCustomCallback<TrimTechSpec[]>(this) {
            @Override
            public void onError(ErrorResponse error) {
                FragmentActivity a = TrimTechSpecsFragment.this.getActivity();
                // The response can arrive after the fragment has been detached, so views and the
                // activity are only used while it is added and has an activity.
                if (TrimTechSpecsFragment.this.isAdded() && a != null) {
                    emptyText.setVisibility(View.VISIBLE);
                    techSpecLayout.setVisibility(View.GONE);
                    versionPriceText.setVisibility(View.GONE);
                    // The error message is both displayed and logged, and the spec content stays
                    // hidden.
                    emptyText.setText(error.getMessage());
                    LogUtil.logError(a, error.getMessage());
                }
            }

            @Override
            public void onSuccess(TrimTechSpec[] result, Response response) {
                Activity a = TrimTechSpecsFragment.this.getActivity();
                if (TrimTechSpecsFragment.this.isAdded() && a != null) {
                    // The content and price are made visible before loadTechSpecs, which may hide
                    // the price again depending on brandNewCar.
                    techSpecLayout.setVisibility(View.VISIBLE);
                    versionPriceText.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);

                    // A null or empty array counts as failure: a toast is shown and the host
                    // activity is finished, closing the whole screen rather than only this
                    // fragment.
                    if (result != null && result.length > 0) {
                        // Caching the spec before drawing it means onSaveInstanceState keeps it
                        // and a recreated fragment can skip the request.
                        trimTechSpec = result[0];
                        loadTechSpecs(trimTechSpec);
                    } else {
                        Toast.makeText(a, R.string.could_not_load_tech_spec, Toast.LENGTH_LONG).show();
                        a.finish();
                    }
                }
            }

            @Override
            public void switchVisibility() {
                // Adds hiding the progress bar shown by runTechSpecsWorker to the base behaviour,
                // which runs first.
                super.switchVisibility();
                progress.setVisibility(View.GONE);
            }
        });
    }
}
