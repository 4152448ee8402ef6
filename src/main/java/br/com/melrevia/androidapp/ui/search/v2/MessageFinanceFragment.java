/*
 * Shows a message panel for a deal, with cards that open the financing simulation, the seller area
 * or the search area of the main screen. onViewCreated reads the arguments set by either factory.
 * The deal's seller type picks the body text and whether the financing card shows. onResume sends
 * a screen_view event whose name depends on the seller type and on whether the panel was opened
 * from the deal list. Tapping a card fades in a progress bar over the dimmed container before
 * starting the next activity, and onStop fades it back out.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Lead;
import br.com.melrevia.androidapp.model.enums.SellerType;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.home.MainActivity;

public class MessageFinanceFragment extends BaseFragment {

    private View simulateFinanceCardView;
    private View sellCardView;
    private View offersCardView;
    private ConstraintLayout messageContainer;
    private ProgressBar progressBar;
    private TextView messageBodyText;
    /**
     * Length in milliseconds of each fade in showProgress and hideProgress.
     */
    private static final long ALPHA_DURATION = 600;

    private Deal deal;
    private boolean fromFinancing;
    private boolean fromListDeal;

    /**
     * This factory sets neither flag, so getBoolean returns false for both. onResume therefore
     * takes the detail-screen branch when choosing the screen name.
     */
    public static MessageFinanceFragment newInstance(Deal deal, Lead lead) {
        MessageFinanceFragment fragment = new MessageFinanceFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("deal", deal);
        arguments.putParcelable("key_lead", lead);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static MessageFinanceFragment newInstance(Deal deal, Lead lead, boolean fromFinancing, boolean fromListDeal) {
        MessageFinanceFragment fragment = new MessageFinanceFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("deal", deal);
        arguments.putParcelable("key_lead", lead);
        arguments.putBoolean("key_from_financing", fromFinancing);
        arguments.putBoolean("key_from_list_deal", fromListDeal);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * onResume runs after onViewCreated, so deal and fromListDeal are already read from the
     * arguments. Only PF is tested, so any other seller type, not just PJ, gets the pj screen
     * name. The event is sent before super.onResume.
     */
    @Override
    public void onResume() {

        Bundle bundle = new Bundle();
        if (fromListDeal){
            if (deal.getSellerType() == SellerType.PF.getSellerType()){
                bundle.putString("screen_name", "Busca - Lista de anúncios - Modal mensagem pf");
            } else {
                bundle.putString("screen_name", "Busca - Lista de anúncios - Modal mensagem pj");
            }
        } else if (deal.getSellerType() == SellerType.PF.getSellerType()){
            bundle.putString("screen_name", "Busca - Detalhe do anúncio - Modal mensagem pf");
        } else {
            bundle.putString("screen_name", "Busca - Detalhe do anúncio - Modal mensagem pj");
        }
        MelreViaTracker.sendEventModule(requireContext(), "screen_view", bundle);

        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.message_fragment_finance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both factories set arguments and a deal. The fragment must come from newInstance, or
        // this line or the later deal calls throw.
        deal = getArguments().getParcelable("deal");
        messageContainer = view.findViewById(R.id.messageContainer);
        progressBar = view.findViewById(R.id.progressBar);
        simulateFinanceCardView = view.findViewById(R.id.itemViewSimulation);
        sellCardView = view.findViewById(R.id.itemViewSeller);
        offersCardView = view.findViewById(R.id.itemViewOffers);
        messageBodyText = view.findViewById(R.id.messageBodyText);
        fromFinancing = getArguments().getBoolean("key_from_financing");
        fromListDeal = getArguments().getBoolean("key_from_list_deal");


        // Opens NewLeadActivity in financing mode and passes the deal as a parcelable extra.
        simulateFinanceCardView.setOnClickListener(clickView -> {
            showProgress();
            Intent intent = new Intent(requireActivity(), NewLeadActivity.class);
            intent.putExtra("key_from_financing", true);
            intent.putExtra("deal", deal);
            startActivity(intent);

        });

        // This card and the offers card both start MainActivity and differ only in the navigateTo
        // value they send.
        sellCardView.setOnClickListener(clickView -> {
            showProgress();
            Intent intent = new Intent(requireActivity(), MainActivity.class);
            intent.putExtra("navigateTo", "seller_root");
            startActivity(intent);
        });

        offersCardView.setOnClickListener(clickView -> {
            showProgress();

            SearchOptionBuilder builder = new SearchOptionBuilder(requireActivity());
            builder.addLocation(requireActivity());
            builder.getSop();

            Intent intent = new Intent(requireActivity(), MainActivity.class);
            intent.putExtra("navigateTo", "search_root");
            startActivity(intent);
        });

        // Two separate rules hide the financing card: a PF seller, or financing already marked
        // available. For example, a PJ seller with financing available gets the pj text and no
        // card.
        if (deal.getSellerType() == SellerType.PF.getSellerType()) {
            messageBodyText.setText(R.string.message_body_pf);
            simulateFinanceCardView.setVisibility(View.GONE);
        } else {
            messageBodyText.setText(R.string.message_body_pj);
        }

        if (deal.getFinancingAvailable()){
            simulateFinanceCardView.setVisibility(View.GONE);
        }

    }

    /**
     * Fades the progress bar out and restores full opacity, so the message is no longer dimmed
     * when the user returns from a launched activity.
     */
    @Override
    public void onStop() {
        super.onStop();
        hideProgress();
    }

    private void hideProgress(){
        progressBar.animate().alpha(0).setDuration(ALPHA_DURATION);
        messageContainer.animate().alpha(1).setDuration(ALPHA_DURATION);
    }

    /**
     * Dims the container to 25% instead of hiding it, so the content stays visible behind the
     * progress bar.
     */
    private void showProgress() {
        progressBar.animate().alpha(1).setDuration(ALPHA_DURATION);
        messageContainer.animate().alpha(0.25f).setDuration(ALPHA_DURATION);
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
