/*
 * Shows up to five of a model's deals in a list, and tapping a row opens that deal. A button
 * appears only when there are more deals, and it opens the full trim chooser. The ModelOverview
 * travels in the fragment arguments from newInstance to onViewCreated, is kept in a field, and is
 * forwarded whole to ChooseTrimActivity. Row taps reach onTrimSelected through the
 * ChooseTrimAdapter listener.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.ModelOverview;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.catalog.adapter.ChooseTrimAdapter;
import br.com.melrevia.androidapp.ui.search.DealActivity;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.ArrayList;
import java.util.List;

public class BrandNewOffersFragment extends BaseFragment implements ChooseTrimAdapter.OnTrimSelectedListener {

    private static final int MAX_ITEMS_COUNT = 5;

    private TextView brandNewOffersText;
    private RecyclerView trimRecycler;
    private Button seeMoreOffersButton;

    private ModelOverview mModelOverview;

    public static BrandNewOffersFragment newInstance(ModelOverview modelOverview) {
        Bundle args = new Bundle();
        // The same "model_overview" key is read back in onViewCreated and reused for the
        // ChooseTrimActivity extra.
        args.putParcelable("model_overview", modelOverview);

        BrandNewOffersFragment fragment = new BrandNewOffersFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brand_new_offers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view fields are assigned before super.onViewCreated runs; moving this call after it
        // would leave them null during that call, including for changeTypeface.
        inflateViews(view);
        super.onViewCreated(view, savedInstanceState);
        mModelOverview = getArguments().getParcelable("model_overview");
        configViews();
    }

    private void inflateViews(View view) {
        brandNewOffersText = (TextView) view.findViewById(R.id.brandNewOffersText);
        trimRecycler = (RecyclerView) view.findViewById(R.id.trimRecycler);
        seeMoreOffersButton = (Button) view.findViewById(R.id.seeMoreOffersButton);
    }

    private void configViews() {

        // Works on a copy so the trimming below leaves the model's own deal list untouched.
        // Example: with 8 distinct deals, those at positions 5 to 7 are removed, 5 rows show and
        // the button is visible; with 5 or fewer, all stay and the button is gone.
        List<Deal> deals = new ArrayList<>(mModelOverview.getDeals());
        if (deals.size() > MAX_ITEMS_COUNT) {
            seeMoreOffersButton.setVisibility(View.VISIBLE);
            deals.removeAll(mModelOverview.getDeals().subList(MAX_ITEMS_COUNT, deals.size()));
        } else {
            seeMoreOffersButton.setVisibility(View.GONE);
        }

        seeMoreOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseTrim();
            }
        });

        // Rows are laid out vertically; setHasFixedSize tells RecyclerView that adapter content
        // changes do not alter its own size.
        trimRecycler.setHasFixedSize(true);
        trimRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        configAdapter(deals);
    }

    private void configAdapter(List<Deal> deals) {
        ChooseTrimAdapter adapter = new ChooseTrimAdapter(deals);
        adapter.setOnTrimSelectedListener(this);
        trimRecycler.setAdapter(adapter);
    }

    private void showChooseTrim() {
        Intent intent = new Intent(getActivity(), ChooseTrimActivity.class);
        intent.putExtra("model_overview", mModelOverview);
        startActivity(intent);
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), brandNewOffersText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), seeMoreOffersButton, FontHelper.FontName.ROBOTO_REGULAR);
    }

    @Override
    public void onTrimSelected(Deal deal) {
        Intent intent = new Intent(getActivity(), DealActivity.class);
        // Only the deal id goes to DealActivity; no other deal data travels in this intent.
        intent.putExtra("deal_id", deal.getDealId());
        startActivity(intent);
    }

    /**
     * Screen-name tracking is off here, paired with a null screen name.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
