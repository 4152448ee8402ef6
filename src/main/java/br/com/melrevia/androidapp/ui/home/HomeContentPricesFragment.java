/*
 * Shows a fixed, locally built row of price brackets and opens a search filtered by the tapped
 * bracket. Nothing is loaded over the network: onViewCreated builds five Price entries and passes
 * them to the adapter once. A tap adds the bracket's filter key and value to a search option
 * builder, plus a second pair when the entry has one. It then logs an analytics event with the
 * filter value and uses configuration flags to choose between the search module and a deals
 * activity.
 */
package br.com.melrevia.androidapp.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.feirao.adapter.PriceFeiraoAdapter;
import br.com.melrevia.androidapp.ui.feirao.model.Price;
import br.com.melrevia.androidapp.ui.search.v2.DealsActivity;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.Module;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeContentPricesFragment extends BaseFragment {
    private RecyclerView pricesRecycler;
    private PriceFeiraoAdapter priceAdapter;

    public static HomeContentPricesFragment newInstance() {
        return new HomeContentPricesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_content_prices, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupViews(view);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    private void setupViews(View view) {
        pricesRecycler = view.findViewById(R.id.pricesRecycler);

        setupPricesRecycler(buildPricesList());
    }

    /**
     * Builds five brackets. Only the middle three get a second pair through setPriceFilterInitial
     * with key "pri", and its value is the second argument of the entry before it; for example,
     * "30" gets "20000", taken from "20".
     */
    private List<Price> buildPricesList() {
        List<Price> priceList = new ArrayList<>();
        priceList.add(new Price("20", "20000", "Até", "prf"));

        Price price1 = new Price("30", "30000", "Até", "prf");
        price1.setPriceFilterInitial("20000", "pri");
        priceList.add(price1);

        Price price2 = new Price("40", "40000", "Até", "prf");
        price2.setPriceFilterInitial("30000", "pri");
        priceList.add(price2);

        Price price3 = new Price("60", "60000", "Até", "prf");
        price3.setPriceFilterInitial("40000", "pri");
        priceList.add(price3);

        // The last entry uses "pri" as its key and "Acima de" as its text, and gets no second
        // pair.
        priceList.add(new Price("80+", "80000", "Acima de", "pri"));

        return priceList;
    }

    private void setupPricesRecycler(List<Price> priceList) {
        pricesRecycler.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(pricesRecycler, false);

        // The adapter gets the list when it is built, and the list is not rebuilt later in this
        // fragment.
        priceAdapter = new PriceFeiraoAdapter(priceList, R.layout.item_price_feirao);

        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(pricesRecycler);

        pricesRecycler.setAdapter(priceAdapter);
        ItemClickSupport.addTo(pricesRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                FragmentActivity activity = getActivity();
                Price price = priceAdapter.getItem(position);

                // Stops if the fragment is detached or no item exists at the tapped position.
                if (!isAdded() || activity == null || price == null) return;

                Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();

                SearchOptionBuilder builder = new SearchOptionBuilder()
                        .add(price.getPriceFilterSop(), price.getPriceFilter());

                //Track
                MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.HOME_PRICES, price.getPriceFilter());

                // In the list built above, only the middle three entries have
                // setPriceFilterInitial called, so only they add this second key and value.
                if(price.getPriceFilterInitial() != null) {
                    builder.add(price.getPriceFilterSopInitial(), price.getPriceFilterInitial());
                }

                // The new flow adds the device location and opens the search module; otherwise the
                // options go to a deals screen.
                if(configuration.isShowNewFlowSearch()) {
                    builder.addLocation(activity);
                    Module.goToSearchModule(builder.build(), "", activity);
                } else {
                    showDealsWithFilter(activity, builder.build());
                }
            }
        });
    }

    /**
     * isNewDealFlow chooses which DealsActivity is opened; the options string is passed under the
     * extra "sop".
     */
    private void showDealsWithFilter(Activity activity, String sop) {
        Intent intent;
        Configuration configuration = AppSingleton.getInstance(activity).getConfiguration();

        if(configuration.isNewDealFlow()) {
            intent = new Intent(activity, DealsActivity.class);
        } else {
            intent = new Intent(activity, br.com.melrevia.androidapp.ui.search.DealsActivity.class);
        }

        intent.putExtra("sop", sop);
        activity.startActivity(intent);
    }
}
