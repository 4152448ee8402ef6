/*
 * Shows the seller of a Deal passed in the fragment arguments. For sellers of type PJ it shows
 * address, city and state, and Glide loads the dealer image from a URL built from the dealer id
 * and image version, with a placeholder while loading. Other sellers get only city and state, and
 * the image view is hidden.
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
import br.com.melrevia.androidapp.model.enums.SellerType;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FontHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class DealDealerInformationFragment extends BaseFragment {

    private TextView dealerNameText;
    private TextView dealerLocationText;
    private ImageView dealerImage;

    private Deal deal;

    public static DealDealerInformationFragment newInstance(Deal deal) {
        DealDealerInformationFragment fragment = new DealDealerInformationFragment();
        Bundle bundle = new Bundle();
        // The deal travels as a Parcelable argument, so it survives fragment recreation.
        bundle.putParcelable("deal", deal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dealer_information, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        dealerNameText = (TextView) view.findViewById(R.id.dealerNameText);
        dealerLocationText = (TextView) view.findViewById(R.id.dealerLocationText);
        dealerImage = (ImageView) view.findViewById(R.id.dealerImage);

        // Arguments must come from newInstance; the deal is read on every view creation.
        deal = getArguments().getParcelable("deal");

        dealerNameText.setText(deal.getSellerName());

        // Compares the deal's seller type with the PJ constant's code.
        if (deal.getSellerType() == SellerType.PJ.getSellerType()) {
            dealerLocationText.setText(deal.getDealerAddress() + ", " + deal.getSellerCityDescription() + " - " + deal.getSellerUf());

            // Glide needs a live activity; without one the image keeps its layout default.
            if (getActivity() != null) {
                Glide.with(getActivity())
                        .load("https://images.example/dbimg/imganunciante/5/" + deal.getDealerId() + "_" + deal.getDealerImageVersion())
                        .asBitmap()
                        .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                        .placeholder(R.drawable.no_picture)
                        .dontAnimate()
                        .into(new BitmapImageViewTarget(dealerImage));
            }
        } else {
            dealerLocationText.setText(deal.getSellerCityDescription() + " - " + deal.getSellerUf());
            dealerImage.setVisibility(View.GONE);
        }

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * This fragment reports no screen name for tracking.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), dealerNameText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(getActivity(), dealerLocationText, FontHelper.FontName.ROBOTO_LIGHT);
    }
}
