/*
 * Shows a deal's equipment, free-text information, fuel and plate, and opens a tech-spec screen
 * for the deal's trim. The Deal travels as a parcelable argument set by newInstance. onViewCreated
 * binds the views, then setupViews reads the deal and fills them, then setupListener wires the
 * button. Equipment is rendered either as category rows built from equipment ids or as one line
 * built from plain names. The deal field is assigned in setupViews and read later by
 * navigateToTrimTechSpecs, so the click path depends on setupViews having run with arguments
 * present.
 */
package br.com.melrevia.androidapp.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Equipment;
import br.com.melrevia.androidapp.model.Trim;
import br.com.melrevia.androidapp.model.enums.EquipmentCategory;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.catalog.TrimTechSpecsActivity;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DealEquipmentFragment extends BaseFragment{

    private Deal deal;

    private LinearLayout equipmentLayout;
    private TextView dealAboutText, about, vehicleInformationText, vehicleInformation, plateText, fuelText;
    private Button techSpecButton;

    /**
     * The key "deal" must match the one setupViews reads back with getArguments().getParcelable.
     */
    public static DealEquipmentFragment newInstance(Deal deal) {

        final DealEquipmentFragment dealEquipmentFragment = new DealEquipmentFragment();

        Bundle args = new Bundle();
        args.putParcelable("deal", deal);
        dealEquipmentFragment.setArguments(args);
        return dealEquipmentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_deal_equipment, container, false);
    }

    /**
     * Views are looked up first because setupViews and setupListener write into these fields;
     * super.onViewCreated runs only after both have finished.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        equipmentLayout = (LinearLayout) view.findViewById(R.id.equipmentLayout);
        dealAboutText = (TextView) view.findViewById(R.id.dealAboutText);
        about = (TextView) view.findViewById(R.id.about);
        vehicleInformationText = (TextView) view.findViewById(R.id.vehicleInformationText);
        vehicleInformation = (TextView) view.findViewById(R.id.vehicleInformation);
        plateText = (TextView) view.findViewById(R.id.plateText);
        fuelText = (TextView) view.findViewById(R.id.fuelText);
        techSpecButton = (Button) view.findViewById(R.id.techSpecButton);

        setupViews();
        setupListener();

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Skipped entirely when getActivity() returns null, since FontHelper needs a context.
     */
    @Override
    public void changeTypeface() {
        if(getActivity() != null) {
            FontHelper.changeTypeface(getActivity(), dealAboutText, FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), about, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(getActivity(), techSpecButton, FontHelper.FontName.ROBOTO_REGULAR);

            FontHelper.changeTypeface(getActivity(), vehicleInformationText, FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), vehicleInformation, FontHelper.FontName.ROBOTO_BOLD);

            FontHelper.changeTypeface(getActivity(), plateText, FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), fuelText, FontHelper.FontName.ROBOTO_LIGHT);
        }
    }

    /**
     * Does nothing without arguments, leaving deal null and every view at its layout default.
     */
    private void setupViews() {

        if (getArguments() != null) {

            deal = getArguments().getParcelable("deal");

            // The categorized path is used only when the deal has equipment ids and AppSingleton
            // already holds equipments. With ids but no loaded equipments, it falls back to the
            // plain equipment names.
            if(deal.getEquipmentsIds() != null && !deal.getEquipmentsIds().isEmpty() && AppSingleton.getInstance(getActivity().getApplicationContext()).getEquipments() != null) {
                buildCategorizedEquipmentsLayout(deal.getEquipmentsIds());
            } else if (deal.getEquipments() != null && !deal.getEquipments().isEmpty()){
                buildEquipmentsLayout(deal.getEquipments());
            }

            // Both vehicle-information views are made visible only for non-empty deal text.
            // Otherwise their visibility stays as the layout sets it.
            if (deal.getDealText() != null && !deal.getDealText().isEmpty()) {

                vehicleInformation.setVisibility(View.VISIBLE);
                vehicleInformationText.setVisibility(View.VISIBLE);
                vehicleInformationText.setText(deal.getDealText());
            }

            fuelText.setText(deal.getFuelDescription());

            // A plate ending "7" is formatted through plate_last_number with "7". A null or empty
            // value uses empty_plate instead.
            plateText.setText(!TextUtils.isEmpty(deal.getPlateLastNumber()) ? getString(R.string.plate_last_number, deal.getPlateLastNumber()) : getString(R.string.empty_plate));

        }
    }

    /**
     * The analytics event is sent before navigation, so it is recorded even though the new
     * activity then takes over.
     */
    private void setupListener() {

        techSpecButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendEvent();

                navigateToTrimTechSpecs();
            }
        });
    }

    private void sendEvent() {
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.DEAL_DETAILS_TECH_SPEC, "Ficha Técnica");
    }

    /**
     * Builds a Trim holding only the deal's trim id and description. It passes that Trim both as
     * the selection and as the single entry of the trims list, with the brand-new-car flag false.
     */
    private void navigateToTrimTechSpecs() {
        Intent trimTechSpecsIntent = new Intent(getActivity(), TrimTechSpecsActivity.class);

        Trim trim = new Trim();

        trim.setId(deal.getTrimId());
        trim.setName(deal.getTrimDescription());

        ArrayList<Trim> trims = new ArrayList<>();
        trims.add(trim);

        trimTechSpecsIntent.putExtra("trim_selected", trim);
        trimTechSpecsIntent.putParcelableArrayListExtra("trims", trims);
        trimTechSpecsIntent.putExtra("key_brand_new_car", false);

        startActivity(trimTechSpecsIntent);
    }

    /**
     * A null or empty list leaves the about views untouched.
     */
    private void buildEquipmentsLayout(final List<String> equipments) {

        if (equipments != null && !equipments.isEmpty()) {

            String equipmentText = Equipment.buildEquipmentText(equipments, ", ");

            about.setVisibility(View.VISIBLE);
            dealAboutText.setVisibility(View.VISIBLE);
            dealAboutText.setText(equipmentText);
        }
    }

    /**
     * Entries under OUTROS go into dealAboutText with the ", " separator and are then removed from
     * the map, so the loop below does not also draw them as an icon row. For a map of
     * {OUTROS:[A,B], X:[C]}, A and B fill dealAboutText and X gets one row.
     */
    private void buildCategorizedEquipmentsLayout(final List<Integer> equipmentsIds) {

        Map<EquipmentCategory, List<String>> equipmentMap = Equipment.buildEquipmentMap(getActivity(), equipmentsIds);

        List<String> otherList = equipmentMap.get(EquipmentCategory.OUTROS);
        if(otherList != null && !otherList.isEmpty()) {

            about.setVisibility(View.VISIBLE);
            dealAboutText.setVisibility(View.VISIBLE);

            equipmentMap.remove(EquipmentCategory.OUTROS);

            String equipmentText = Equipment.buildEquipmentText(otherList, ", ");

            dealAboutText.setText(equipmentText);
        }

        if(!equipmentMap.isEmpty()) {
            // Each remaining category adds one inflated row, appended to equipmentLayout in the
            // map's iteration order. Its icon comes from the category's resource id and its items
            // are joined with " | ".
            for (Map.Entry<EquipmentCategory, List<String>> entry : equipmentMap.entrySet()) {

                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent; the row is attached afterwards by addView.
                View equipmentItemLayout = inflater.inflate(R.layout.item_deal_equipment, null);

                ImageView equipmentImage = (ImageView) equipmentItemLayout.findViewById(R.id.equipmentImage);
                TextView equipmentText = (TextView) equipmentItemLayout.findViewById(R.id.equipmentText);

                FontHelper.changeTypeface(getActivity(), equipmentText, FontHelper.FontName.ROBOTO_LIGHT);

                equipmentImage.setImageResource(entry.getKey().getResourceId());

                final List<String> equipments = entry.getValue();

                equipmentText.setText(Equipment.buildEquipmentText(equipments, " | "));

                equipmentLayout.addView(equipmentItemLayout);
            }
        }
    }

    /**
     * Reports no screen name; hasTrackScreenName below returns false to match.
     */
    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

}
