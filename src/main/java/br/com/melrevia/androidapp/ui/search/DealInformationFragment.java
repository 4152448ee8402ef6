/*
 * Shows a summary card for one Deal passed in through the fragment arguments: its name, years,
 * mileage, colour, transmission and a certified badge, plus a make logo in the brand-new branch
 * only. onViewCreated binds every view and reads the Deal back from the "deal" argument. It fills
 * the shared fields, then picks one of two setup methods by the regional group id, and each setup
 * hides the part of the layout the other one fills. changeTypeface styles the title and value
 * views bound there, so it depends on onViewCreated having run first.
 */
package br.com.melrevia.androidapp.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class DealInformationFragment extends BaseFragment {

    private TextView dealNameText;
    private TextView dealModelYearText;
    private TextView dealMileageText;
    private TextView dealCpoText;
    private TextView dealColorText;
    private TextView dealTransmissionText;

    private ImageView makeImage;

    private View dealColorLayout;
    private View makeImageLayout;

    private Deal deal;

    private TextView titleYearText;
    private TextView titleMileageText;
    private TextView titleColorText;
    private TextView titleTransmissionText;

    /**
     * Stores the deal as a Parcelable under "deal", the key onViewCreated reads back; nothing else
     * in the fragment supplies it, so instances should be built through this method rather than
     * the bare constructor.
     */
    public static DealInformationFragment newInstance(Deal deal) {
        DealInformationFragment fragment = new DealInformationFragment();
        Bundle args = new Bundle();
        args.putParcelable("deal", deal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_deal_information, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dealCpoText = (TextView) view.findViewById(R.id.dealCpoText);

        titleYearText = (TextView) view.findViewById(R.id.titleYearText);
        titleMileageText = (TextView) view.findViewById(R.id.titleMileageText);
        titleColorText = (TextView) view.findViewById(R.id.titleColorText);
        titleTransmissionText = (TextView) view.findViewById(R.id.titleTransmissionText);

        dealNameText = (TextView) view.findViewById(R.id.dealNameText);
        dealModelYearText = (TextView) view.findViewById(R.id.dealModelYearText);
        dealMileageText = (TextView) view.findViewById(R.id.dealMileageText);
        dealColorText = (TextView) view.findViewById(R.id.dealColorText);
        dealTransmissionText = (TextView) view.findViewById(R.id.dealTransmissionText);

        dealColorLayout = view.findViewById(R.id.dealColorLayout);

        makeImageLayout = view.findViewById(R.id.makeImageLayout);
        makeImage = (ImageView) view.findViewById(R.id.makeImage);

        // Relies on the argument set in newInstance; with no arguments, or no deal under this key,
        // the calls below throw a NullPointerException.
        deal = getArguments().getParcelable("deal");

        // String concatenation turns a null make or trim into the text "null", e.g. make "Fiat"
        // with a null trim shows "Fiat null".
        final String dealName = deal.getMakeDescription() + " " + deal.getTrimDescription();

        dealNameText.setText(dealName);
        // A null mileage and a mileage of exactly 1 both print "-"; any other value, including 0,
        // goes through FormatHelper.formatMileage. The null test comes first, so getKm() is never
        // unboxed while null.
        dealMileageText.setText(deal.getKm() == null || deal.getKm() == 1 ? "-" : FormatHelper.formatMileage(deal.getKm()));

        // A regional group id of 0 marks a used deal; anything else is a brand new one
        if (deal.getRegionalGroupId() == 0L) {
            setupDealInformation();
        } else {
            setupBrandNewDealInformation();
        }

        // Runs after either branch, so the badge rule is the same for used and new deals.
        checkIfDealHasCPO();

        dealTransmissionText.setText(deal.getGearDescription());

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void changeTypeface() {
        // Skipped when the fragment is detached, since every FontHelper call is given the
        // activity.
        if (getActivity() != null) {
            FontHelper.changeTypeface(getActivity(), titleYearText, FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), titleMileageText, FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), titleColorText, FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), titleTransmissionText, FontHelper.FontName.ROBOTO_LIGHT);

            FontHelper.changeTypeface(getActivity(), dealNameText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(getActivity(), dealModelYearText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(getActivity(), dealMileageText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(getActivity(), dealColorText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(getActivity(), dealTransmissionText, FontHelper.FontName.ROBOTO_BOLD);
        }
    }

    /**
     * The badge shows whenever a CPO id is present, whatever its value, and is set to GONE rather
     * than INVISIBLE otherwise, so it takes no space.
     */
    private void checkIfDealHasCPO() {
        dealCpoText.setVisibility(deal.getCpoId() != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Brand-new branch: shows only the model year, drops the colour row and loads the make logo.
     */
    private void setupBrandNewDealInformation() {
        dealModelYearText.setText(String.valueOf(deal.getModelYear()));

        dealColorLayout.setVisibility(View.GONE);

        // getDimension returns pixels as a float and the cast truncates, e.g. 40.5px becomes 40;
        // the same value is used for both width and height of the decoded bitmap.
        int miniImageSize = (int) getResources().getDimension(R.dimen.mini_image_size);

        // Glide.with is given the activity, so when the fragment is detached the logo is not
        // requested and the image view keeps what the layout gives it.
        if (getActivity() != null) {
            Glide.with(getActivity())
                    .load("https://img0.vehicles.example/dbimg/imgmarca/1/" + deal.getMakeId() + "_" + deal.getMakeImageVersion() + ".png")
                    .asBitmap()
                    .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                    .override(miniImageSize, miniImageSize)
                    .dontAnimate()
                    .into(new BitmapImageViewTarget(makeImage));
        }
    }

    /**
     * Used-deal branch: hides the logo area, shows both years through the R.string.year format and
     * fills the colour.
     */
    private void setupDealInformation() {
        makeImageLayout.setVisibility(View.GONE);

        // Both years go into the format string in this order, manufacturing year first.
        dealModelYearText.setText(getString(R.string.year, deal.getManufacturingYear(), deal.getModelYear()));

        // Null and empty colour both fall back to "-", the same placeholder mileage uses.
        if (deal.getColorDescription() != null && !deal.getColorDescription().isEmpty()) {
            dealColorText.setText(deal.getColorDescription());
        } else {
            dealColorText.setText("-");
        }
    }

    /**
     * No screen name is reported, and hasTrackScreenName below returns false to match.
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
