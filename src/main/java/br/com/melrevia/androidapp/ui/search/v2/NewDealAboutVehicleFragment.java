/*
 * Shows a deal's description in an about-the-vehicle section. onCreateView reads the deal from the
 * arguments. onViewCreated then binds the two text views and fills the description, falling back
 * to a fixed string when the deal text is null.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FontHelper;

public class NewDealAboutVehicleFragment extends BaseFragment {

    private TextView dealAboutTitleText;
    private TextView dealAboutDescriptionText;

    private Deal deal;

    public static NewDealAboutVehicleFragment newInstance(Deal deal) {
        NewDealAboutVehicleFragment fragment = new NewDealAboutVehicleFragment();
        Bundle args = new Bundle();
        args.putParcelable("deal", deal);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading the deal here means it is set before setupViews runs in onViewCreated. If there
        // are no arguments, deal stays null.
        getDeal();

        return inflater.inflate(R.layout.new_layout_deal_about_vehicle, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dealAboutTitleText = view.findViewById(R.id.dealAboutTitleText);
        dealAboutDescriptionText = view.findViewById(R.id.dealAboutDescriptionText);

        setupViews();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void changeTypeface() {
        if (getActivity() != null) {
            // Uses bold for the title and light for the description. Both are skipped while the
            // fragment has no activity.
            FontHelper.changeTypeface(getActivity(), dealAboutTitleText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(getActivity(), dealAboutDescriptionText, FontHelper.FontName.ROBOTO_LIGHT);
        }
    }

    private void getDeal() {
        if (getArguments() != null) {
            deal = getArguments().getParcelable("deal");
        }
    }

    private void setupViews() {
        //TODO deve tratar casos que o deal text pode ser vazio ou null,
        // sem informacoes sobre o vechiculo
        dealAboutDescriptionText.setText(deal.getDealText() != null ? deal.getDealText() : getString(R.string.no_information_about));
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }
}
