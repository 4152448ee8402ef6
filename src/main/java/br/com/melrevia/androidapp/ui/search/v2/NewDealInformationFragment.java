/*
 * Fills the text fields of a deal's detail panel from a Deal passed as a Parcelable argument, and
 * shows a make logo for some deals. The deal is read in onCreateView, views are bound in
 * onViewCreated, and setupDealInformation then fills the price, mileage, fuel, plate, year pair,
 * color and last-update line. For a nonzero regional group id, setupBrandNewDealInformation runs
 * afterward: it replaces the year text with the two-digit model year and shows the logo through
 * Glide. The transmission text is set last, after either path. The Context saved in onAttach is
 * used for string lookups and the highlighted update text.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.enums.SellerType;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.CommonUtils;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.text.NumberFormat;

public class NewDealInformationFragment extends BaseFragment {

    private TextView dealPriceText;
    private TextView spotPriceText;
    private TextView titleYearText;
    private TextView titleMileageText;
    private TextView titleColorText;
    private TextView titleTransmissionText;
    private TextView titleFuelText;
    private TextView titlePlateText;

    private TextView dealNameText;
    private TextView dealInfoText;
    private TextView dealModelYearText;
    private TextView dealMileageText;
    private TextView dealColorText;
    private TextView dealTransmissionText;
    private TextView dealFuelText;
    private TextView dealPlateText;
    private TextView dealLastUpdateText;

    private ImageView makeImage;

    private Deal deal;

    /**
     * This Context is captured in onAttach and read in setupDealInformation and
     * setDealLastUpdateText, which both run from onViewCreated, after attach.
     */
    private Context mContext;

    /**
     * The deal travels in the arguments, so it is available again when the fragment is recreated.
     */
    public static NewDealInformationFragment newInstance(Deal deal){
        NewDealInformationFragment fragment = new NewDealInformationFragment();

        Bundle b = new Bundle();
        b.putParcelable("deal", deal);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The deal is loaded before the layout and before onViewCreated, which dereferences it.
        // Without arguments it stays null.
        getDeal();
        View v = inflater.inflate(R.layout.new_layout_deal_information, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dealPriceText = (TextView) view.findViewById(R.id.dealPriceText);
        spotPriceText = (TextView) view.findViewById(R.id.spotPriceText);
        titleYearText = (TextView) view.findViewById(R.id.titleYearText);
        titleMileageText = (TextView) view.findViewById(R.id.titleMileageText);
        titleColorText = (TextView) view.findViewById(R.id.titleColorText);
        titleTransmissionText = (TextView) view.findViewById(R.id.titleTransmissionText);
        titleFuelText = (TextView) view.findViewById(R.id.titleFuelText);
        titlePlateText = (TextView) view.findViewById(R.id.titlePlateText);

        dealNameText = (TextView) view.findViewById(R.id.dealNameText);
        dealInfoText = (TextView) view.findViewById(R.id.dealInfoText);
        dealModelYearText = (TextView) view.findViewById(R.id.dealModelYearText);
        dealMileageText = (TextView) view.findViewById(R.id.dealMileageText);
        dealColorText = (TextView) view.findViewById(R.id.dealColorText);
        dealTransmissionText = (TextView) view.findViewById(R.id.dealTransmissionText);
        dealFuelText = (TextView) view.findViewById(R.id.dealFuelText);
        dealPlateText = (TextView) view.findViewById(R.id.dealPlateText);
        dealLastUpdateText = (TextView) view.findViewById(R.id.dealLastUpdateText);

        makeImage = (ImageView) view.findViewById(R.id.makeImage);

        setupDealInformation();
        // The order matters here: the brand-new path runs after the general fill, so its
        // model-year text and logo visibility override what setupDealInformation set.
        if (deal.getRegionalGroupId() == 0){
            setupDealInformation();
        } else {
            setupBrandNewDealInformation();
        }

        // Set after both paths, so the transmission shows the capitalized gear description in
        // every case.
        dealTransmissionText.setText(CommonUtils.getCapitalizedString(deal.getGearDescription()));

        super.onViewCreated(view, savedInstanceState);
    }

    private void getDeal(){
        if(getArguments() != null){
            deal = getArguments().getParcelable("deal");
        }
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void changeTypeface(){
        // Labels get the light font and values get bold. The fuel and plate values are not listed,
        // so they keep the layout font. Nothing changes while the fragment is detached.
        if (getActivity() != null) {
            FontHelper.changeTypeface(getActivity(), titleYearText,
                    FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), titleMileageText,
                    FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), titleColorText,
                    FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), titleTransmissionText,
                    FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), titleFuelText,
                    FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), titlePlateText,
                    FontHelper.FontName.ROBOTO_LIGHT);

            FontHelper.changeTypeface(getActivity(), dealPriceText,
                    FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(getActivity(), dealNameText,
                    FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(getActivity(), dealModelYearText,
                    FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(getActivity(), dealMileageText,
                    FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(getActivity(), dealColorText,
                    FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(getActivity(), dealTransmissionText,
                    FontHelper.FontName.ROBOTO_BOLD);

            FontHelper.changeTypeface(getActivity(), dealLastUpdateText,
                    FontHelper.FontName.ROBOTO_LIGHT);
        }
    }

    /**
     * The model year is reduced to its last two characters, so 2020 becomes "20". This requires a
     * string of at least two characters, and an empty one leaves "-".
     */
    private void setupBrandNewDealInformation() {
        String modelYear = "-";
        if (!TextUtils.isEmpty(deal.getModelYear().toString())) {
            modelYear = deal.getModelYear().toString()
                    .substring(deal.getModelYear().toString().length() - 2);
        }

        dealModelYearText.setText(modelYear);

        // The logo URL joins the make id and image version, as in id_version.png. It is decoded as
        // ARGB_8888, resized to a square of mini_image_size, and shown without a fade. The logo is
        // made visible only when an activity is present to drive Glide.
        int miniImageSize = (int) getResources().getDimension(R.dimen.mini_image_size);
        if (getActivity() != null) {
            Glide.with(getActivity())
                    .load("https://images.example/dbimg/imgmarca/1/" + deal.getMakeId()
                            + "_" + deal.getMakeImageVersion() + ".png")
                    .asBitmap()
                    .imageDecoder(new StreamBitmapDecoder(getActivity(),
                            DecodeFormat.PREFER_ARGB_8888))
                    .override(miniImageSize, miniImageSize)
                    .dontAnimate()
                    .into(new BitmapImageViewTarget(makeImage));
            makeImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Year strings are shortened to their last two characters, so manufacturing 2018 and model
     * 2019 give "18" and "19" for the v2_year format. An empty model year gives "-". An empty
     * manufacturing year leaves the combined text empty.
     */
    private void setupDealInformation(){
        String manufacturingYear = "-";
        String modelYear = "-";
        String year = "";

        if (!TextUtils.isEmpty(deal.getManufacturingYear().toString())) {
            manufacturingYear = deal.getManufacturingYear().toString()
                    .substring(deal.getManufacturingYear().toString().length() - 2);
        }

        if (!TextUtils.isEmpty(deal.getModelYear().toString())) {
            modelYear = deal.getModelYear().toString()
                    .substring(deal.getModelYear().toString().length() - 2);
        }

        if (!TextUtils.isEmpty(deal.getManufacturingYear().toString())) {
            year = getString(R.string.v2_year, manufacturingYear, modelYear);
        }

        // The make logo is hidden here. setupBrandNewDealInformation may show it again when it
        // runs after this method.
        makeImage.setVisibility(View.GONE);

        dealNameText.setText(CommonUtils.getCapitalizedString(deal.getMakeDescription()
                + " " + deal.getModelDescription()));
        // The model name is removed from the trim, so trim "Civic EXL 2.0" with model "Civic"
        // shows "EXL 2.0". An empty trim shows nothing.
        dealInfoText.setText(!TextUtils.isEmpty(deal.getTrimDescription()) ?
                deal.getTrimDescription().replace(deal.getModelDescription(), "").trim() : "");

        String mileage;

        // A null km or a km of 1 is shown as "-". If the formatted result is exactly "0", it
        // becomes "Zero".
        if (deal.getKm() != null && deal.getKm() != 1) {
            mileage = FormatHelper.formatMileage(deal.getKm());
        } else {
            mileage = "-";
        }

        mileage = mileage.equals("0") ? "Zero" : mileage;

        dealMileageText.setText(mileage);

        // Prices above 100 are shown with the currency label and no decimals, and the formatter
        // rounds half-even, so 45990.6 shows 45991. Any other price, including zero, shows the
        // consult-price text and hides the spot-price line.
        if (deal.getPrice() > 100.0F) {

            NumberFormat formatter = FormatHelper.getNumberFormatInstance();
            formatter.setMaximumFractionDigits(0);
            dealPriceText.setText(getString(R.string.brazilian_currency) + " " + formatter.format(deal.getPrice()));
            dealPriceText.setVisibility(View.VISIBLE);
            spotPriceText.setVisibility(View.VISIBLE);
        } else {
            dealPriceText.setText(mContext.getResources().getText(R.string.consult_price));

            dealPriceText.setVisibility(View.VISIBLE);
            spotPriceText.setVisibility(View.GONE);
            spotPriceText.setVisibility(View.GONE);
        }

        // Fuel and color are tested on their capitalized form, but the raw description is what
        // gets displayed. An empty value shows "-".
        dealFuelText.setText(!TextUtils
                .isEmpty(CommonUtils.getCapitalizedString(deal.getFuelDescription())) ?
                deal.getFuelDescription() : "-");

        dealPlateText.setText(!TextUtils.isEmpty(deal.getPlateLastNumber()) ?
                deal.getPlateLastNumber() : "-");

        dealModelYearText.setText(year);

        dealColorText.setText(!TextUtils
                .isEmpty(CommonUtils.getCapitalizedString(deal.getColorDescription())) ?
                deal.getColorDescription() : "-");

        // Since && binds before ||, the line shows for a car-rental seller whether or not
        // lastUpdate is set. For a PJ seller, lastUpdate must be non-null.
        boolean hasLastUpdateText = deal.getLastUpdate() != null
                && deal.getSellerType() == SellerType.PJ.getSellerType()
                || deal.getSellerType() == SellerType.CAR_RENTAL.getSellerType();

        if (hasLastUpdateText) {
            dealLastUpdateText.setVisibility(View.VISIBLE);
            setDealLastUpdateText();
        } else {
            dealLastUpdateText.setVisibility(View.GONE);
        }
    }

    private void setDealLastUpdateText() {
        try {
            String finalText = getString(R.string.last_update_text);
            // The date is formatted as day/month/four-digit year. If this or the highlighting
            // throws, the catch hides the line instead of showing partial text.
            String formattedDate = DateFormat.format("dd/MM/yyyy", deal.getLastUpdate()).toString();

            dealLastUpdateText.setText(StringUtils.highlightLastUpdateString(mContext, finalText, formattedDate, deal.getHasDealFeiraoEnabled()));
        } catch (Exception e) {
            e.printStackTrace();
            dealLastUpdateText.setVisibility(View.GONE);
        }
    }
}
