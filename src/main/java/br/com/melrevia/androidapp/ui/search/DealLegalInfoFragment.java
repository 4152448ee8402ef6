/*
 * Shows the legal text of a Deal, handed in under the "deal" argument by newInstance, in a single
 * text view that changeTypeface sets to Roboto Light Italic.
 */
package br.com.melrevia.androidapp.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FontHelper;

public class DealLegalInfoFragment extends BaseFragment {

    private TextView legalInfoText;

    public static DealLegalInfoFragment newInstance(Deal deal) {
        DealLegalInfoFragment fragment = new DealLegalInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("deal", deal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deal_legal_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view is bound before the super call, so the field is already set for anything that
        // call reaches; the text itself is filled in afterwards.
        legalInfoText = (TextView) view.findViewById(R.id.legalInfoText);
        super.onViewCreated(view, savedInstanceState);

        // Without a "deal" argument this throws a NullPointerException; a null legal text leaves
        // the view empty.
        final Deal deal = getArguments().getParcelable("deal");
        legalInfoText.setText(deal.getLegalText());
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), legalInfoText, FontHelper.FontName.ROBOTO_LIGHT_ITALIC);
    }

    /**
     * Screen tracking is off for this fragment: no name here, and hasTrackScreenName returns
     * false.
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
