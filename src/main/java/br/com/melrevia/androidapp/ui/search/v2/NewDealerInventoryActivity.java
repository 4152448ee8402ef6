/*
 * Shows one dealer's inventory by giving BaseDealsActivity a search option string built from a
 * dealer id. The id comes from a view intent's data string after "id=", or otherwise from the
 * "dealer_id" extra. The action bar title is set to the inventory string and the options menu is
 * hidden.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;

public class NewDealerInventoryActivity extends BaseDealsActivity {

    private String dealerName;
    private long dealerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getString(R.string.inventory));
        configMelreViaFeiraoContext();
    }

    /**
     * Re-reads the dealer name and id on each call and builds a single "anu" option; for example
     * dealer id 57 gives add("anu", "57").
     */
    @Override
    public String getSOP() {
        dealerName = getIntent().getStringExtra("dealer_name");
        dealerId = checkSourcePath();
        return new SearchOptionBuilder().add("anu", String.valueOf(dealerId)).build();
    }

    /**
     * For a view intent, everything after the first "id=" is parsed, so "...?id=42" gives 42,
     * while "...?id=42&x=1" fails to parse and gives 0; with no "id=" the field's current value is
     * returned unchanged. The data URI is also passed to setDeduplication. Any other intent uses
     * the "dealer_id" extra, defaulting to 0.
     */
    public long checkSourcePath() {
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            String option = getIntent().getDataString();
            int start = option.indexOf("id=");
            if (start > -1) {
                try {
                    dealerId = Long.parseLong(option.substring(start + 3));
                } catch (NumberFormatException nfex) {
                    dealerId = 0;
                }
            }
            AppSingleton.getInstance(this).setDeduplication(getIntent().getData());
            return dealerId;
        }
        return getIntent().getLongExtra("dealer_id", 0);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.new_activity_dealer_inventory;
    }

    @Override
    public String getOpenSearch() {
        return null;
    }

    @Override
    public boolean hasNewSearchDealsButton() {
        return true;
    }

    /**
     * Returning false keeps the options menu from being shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hide menu
        return false;
    }
}
