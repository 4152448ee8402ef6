/*
 * Shows the seller block of a deal detail screen. The Deal arrives as a Parcelable argument under
 * "deal" and is read back in onCreateView. Once onViewCreated has bound the views, setupViews
 * fills the name, location and title from the deal. The seller type decides how the location line
 * is built and whether the legal text and a make-based name are shown.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FontHelper;

public class NewDealDealerInformationFragment extends BaseFragment {

    private Deal deal;

    private TextView dealerNameText;
    private TextView dealerLocationText;
    private TextView dealerTitleText;

    private TextView legalInfoText;

    /**
     * Packs the deal into the arguments Bundle so it survives fragment recreation; getDeal reads
     * it back under the same "deal" key.
     */
    public static NewDealDealerInformationFragment newInstance(Deal deal) {

        NewDealDealerInformationFragment fragment = new NewDealDealerInformationFragment();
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
        // Reads the deal before inflating, so it is already set when onViewCreated calls
        // setupViews.
        getDeal();

        return inflater.inflate(R.layout.new_layout_dealer_information, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        dealerNameText = view.findViewById(R.id.dealerNameText);
        dealerLocationText = view.findViewById(R.id.dealerLocationText);
        dealerTitleText = view.findViewById(R.id.dealerTitleText);

        legalInfoText = view.findViewById(R.id.legalInfoText);

        // Runs only after all four views are found, because setupViews writes to them directly.
        setupViews();

        super.onViewCreated(view, savedInstanceState);
    }

    private void getDeal() {
        // Without arguments the deal field keeps its old value, which is null for a new instance.
        if (getArguments() != null) {
            deal = getArguments().getParcelable("deal");
        }
    }

    private void setupViews() {

        // Set for every type; the assembler case overwrites it below.
        dealerNameText.setText(deal.getSellerName());

        // 1 = private seller, 2 = dealer, 3 = assembler
        switch (deal.getSellerType()){
            case 1:
                dealerLocationText.setVisibility(View.VISIBLE);
                dealerLocationText.setText(deal.getSellerCityDescription() + " - " + deal.getSellerUf());
                dealerTitleText.setText(R.string.seller_type_pf);
                break;
            case 2:
                dealerLocationText.setVisibility(View.VISIBLE);
                // A dealer also gets its address in front: address "Rua A 10", city "Campinas" and
                // UF "SP" give "Rua A 10, Campinas - SP".
                dealerLocationText.setText(deal.getDealerAddress() + ", " + deal.getSellerCityDescription() + " - " + deal.getSellerUf());
                dealerTitleText.setText(R.string.seller_type_dealer);
                break;
            case 3:
                // Only the assembler case shows the legal text; any other type value leaves the
                // views as inflated, apart from the name set above.
                dealerLocationText.setVisibility(View.GONE);
                legalInfoText.setVisibility(View.VISIBLE);
                legalInfoText.setText(deal.getLegalText());
                dealerNameText.setText(getString(R.string.assembler_deal, deal.getMakeDescription()));
                dealerTitleText.setText(R.string.seller_type_dealership);
                break;
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void changeTypeface() {
        if (getActivity() != null) {
            // Guarded because getActivity returns null once the fragment is detached.
            FontHelper.changeTypeface(getActivity(), dealerNameText, FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), dealerLocationText, FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), legalInfoText, FontHelper.FontName.ROBOTO_LIGHT_ITALIC);
            FontHelper.changeTypeface(getActivity(), dealerTitleText, FontHelper.FontName.ROBOTO_BOLD);
        }
    }
}
