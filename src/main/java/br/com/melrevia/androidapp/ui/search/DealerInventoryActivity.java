/*
 * Lists one dealer's deals: the search options filter by the dealer id from the intent, the action
 * bar shows the inventory title, and the result line names the dealer. getSOP also stores
 * dealerName as a side effect, and updateCount reads it, so the count text includes the name only
 * after getSOP has run.
 */
package br.com.melrevia.androidapp.ui.search;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;

public class DealerInventoryActivity extends BaseDealsActivity {

    private String dealerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(getString(R.string.inventory));
    }

    @Override
    public String getSOP() {
        // A missing "dealer_id" extra gives 0, which is still sent as the "anu" value.
        final long dealerId = getIntent().getLongExtra("dealer_id", 0);
        dealerName = getIntent().getStringExtra("dealer_name");

        return new SearchOptionBuilder()
                .add("anu", String.valueOf(dealerId))
                .build();
    }

    @Override
    public void updateCount(int count, String dealsCountText) {
        super.updateCount(count, dealsCountText);
        // Replaces whatever text the base updateCount set with the dealer name and the raw count.
        dealsResultText.setText(getString(R.string.dealer_deals_result, dealerName, count));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_dealer_inventory;
    }

    @Override
    public String getOpenSearch() {
        return null;
    }

    @Override
    public boolean hasNewSearchDealsButton() {
        return true;
    }
}
