/*
 * Lists every trim of a model in a sticky-header list and opens TrimTechSpecsActivity for the
 * tapped one. The "market_category" extra is required, since it is iterated without a null check.
 * Before its trims are added, each trim is linked back to its market category, and the flattened
 * list keeps category order, e.g. 2 trims in the first category and 3 in the second give positions
 * 0–1 then 2–4.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.MarketCategory;
import br.com.melrevia.androidapp.model.Trim;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.adapter.ModelPriceTrimsAdapter;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ModelPriceTrimsActivity extends BaseActivity {

    private List<Trim> trims;
    private ModelPriceTrimsAdapter adapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(getString(R.string.price_and_trim));

        List<MarketCategory> marketCategories =
            getIntent().getParcelableArrayListExtra("market_category");
        trims = new ArrayList<>();

        for (MarketCategory marketCategory : marketCategories) {
            for (Trim trim : marketCategory.getTrims()) {
                // The back-link is set on the same Trim objects that go into the list and later
                // into the details intent.
                trim.setMarketCategory(marketCategory);
            }

            trims.addAll(marketCategory.getTrims());
        }

        StickyListHeadersListView mainList =
            (StickyListHeadersListView) findViewById(R.id.priceTrimsList);
        mainList.setFitsSystemWindows(true);

        adapter = new ModelPriceTrimsAdapter(this, trims);
        mainList.setAdapter(adapter);
        mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                AdapterView<?> parent, View view, int position, long id
            ) {
                // The list's click position is used directly as the adapter index.
                Trim trim = adapter.getItem(position);

                Intent intent = new Intent(ModelPriceTrimsActivity.this, TrimTechSpecsActivity.class);
                intent.putExtra("trim_selected", trim);
                // The whole flattened list is copied into an ArrayList because the extra requires
                // that type, so the details screen gets the selected trim plus all its siblings.
                intent.putParcelableArrayListExtra("trims", new ArrayList<>(trims));

                startActivity(intent);

            }
        });
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_model_price_trims;
    }
}
