/*
 * Shows the equipment preview of a deal and links to the full equipment list and to the trim's
 * technical specs. The Deal comes from the "deal" argument in onCreateView. onViewCreated then
 * binds the views, fills the preview through setupViews and attaches the two click listeners. The
 * preview turns the deal's equipment ids into display strings, hides the section when none result,
 * and shows the see-all link only when there are more than five. Both buttons start other
 * activities, passing either the deal or a single Trim built from it.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Equipment;
import br.com.melrevia.androidapp.model.Trim;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.catalog.TrimTechSpecsActivity;
import br.com.melrevia.androidapp.ui.search.v2.adapter.DealEquipmentsPreviewAdapter;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewDealEquipmentFragment extends BaseFragment {

    private ImageView seeAllArrowImage;

    private Button techSpecButton;
    private Button seeAllEquipmentsButton;

    private RecyclerView optionalsRecyclerView;

    private ConstraintLayout optionalsContainer;

    private Deal deal;
    private TextView dealerTitleText;

    public static NewDealEquipmentFragment newInstance(Deal deal) {

        NewDealEquipmentFragment fragment = new NewDealEquipmentFragment();
        Bundle b = new Bundle();
        b.putParcelable("deal", deal);
        fragment.setArguments(b);
        return fragment;

    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Loads the deal before inflating so setupViews can use it.
        getDeal();

        return inflater.inflate(R.layout.new_layout_deal_equipment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        optionalsContainer = view.findViewById(R.id.optionalsContainer);
        techSpecButton = view.findViewById(R.id.techSpecButton);
        seeAllEquipmentsButton = view.findViewById(R.id.seeAllEquipmentsButton);
        optionalsRecyclerView = view.findViewById(R.id.optionalsRecyclerView);
        seeAllArrowImage = view.findViewById(R.id.imageView2);
        dealerTitleText = view.findViewById(R.id.dealerTitleText);

        // Views must be bound before these run: setupViews sets text and visibility, and
        // setupListener attaches listeners to both buttons.
        setupViews();
        setupListener();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void changeTypeface() {
        if (getActivity() != null) {
            FontHelper.changeTypeface(getActivity(), techSpecButton, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(getActivity(), seeAllEquipmentsButton, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(getActivity(), dealerTitleText, FontHelper.FontName.ROBOTO_BOLD);
        }
    }

    private void getDeal() {
        if (getArguments() != null) {
            deal = getArguments().getParcelable("deal");
        }
    }

    private void setupViews() {
        if (getArguments() != null) {

            // The ids feed the preview list, while getEquipments only decides whether to build it.
            List<Integer> equipmentsIds = deal.getEquipmentsIds();

            List<String> equipmentList = new ArrayList<>();

            // When the deal has no equipment, the list stays empty and the container is hidden
            // below.
            if (deal.getEquipments() != null && !deal.getEquipments().isEmpty()) {
                equipmentList = Equipment.buildEquipmentPreviewList(getActivity().getApplicationContext(), equipmentsIds);
            }

            // The null check also covers a null result from buildEquipmentPreviewList.
            if (equipmentList != null && equipmentList.size() > 0) {

                // With more than five items the button shows the total; eight items pass "8" into
                // the see_all string. The list is also shuffled, so the preview order can differ
                // between openings.
                if (equipmentList.size() > 5) {
                    seeAllEquipmentsButton.setText(getString(R.string.see_all, ("" + equipmentList.size())));
                    Collections.shuffle(equipmentList);
                } else {
                    // With five or fewer items, the see-all button and its arrow are hidden
                    // together.
                    seeAllEquipmentsButton.setVisibility(View.GONE);
                    seeAllArrowImage.setVisibility(View.GONE);
                }

                DealEquipmentsPreviewAdapter dealEquipmentsPreviewAdapter = new DealEquipmentsPreviewAdapter(equipmentList);
                optionalsRecyclerView.setAdapter(dealEquipmentsPreviewAdapter);
            } else {
                // No preview items means the whole optionals container is hidden.
                optionalsContainer.setVisibility(View.GONE);
            }
        }
    }

    private void setupListener() {
        techSpecButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent();
                navigateToTrimTechSpecs();
            }
        });


        seeAllEquipmentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full list screen receives the whole deal under "deal", not the preview
                // strings.
                Intent intent = new Intent(getActivity(), DealEquipmentsListActivity.class);
                intent.putExtra("deal", deal);
                startActivity(intent);
            }
        });
    }

    private void sendEvent() {
        // Logged before navigation, with the tech-spec event and its fixed label.
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.DEAL_DETAILS_TECH_SPEC, "Ficha Técnica");
    }

    private void navigateToTrimTechSpecs() {
        Intent intent = new Intent(getActivity(), TrimTechSpecsActivity.class);

        // Only the id and name are copied from the deal into the Trim. The specs screen gets it
        // both as the selected trim and as the only entry of the trims list, with the
        // brand-new-car flag set to false.
        Trim trim = new Trim();
        trim.setId(deal.getTrimId());
        trim.setName(deal.getTrimDescription());

        ArrayList<Trim> trimArrayList = new ArrayList<>();
        trimArrayList.add(trim);

        intent.putExtra("trim_selected", trim);
        intent.putParcelableArrayListExtra("trims", trimArrayList);
        intent.putExtra("key_brand_new_car", false);
        startActivity(intent);
    }

}
