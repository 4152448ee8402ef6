/*
 * Lists the deals for one trim by giving BaseDealsActivity a "ver" option set to the trim id, plus
 * the location options.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;

public class TrimDealsActivity extends BaseDealsActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getSOP() {
        // A missing "trim_id" extra gives 0, so the option becomes "0".
        long trimId = getIntent().getLongExtra("trim_id", 0);
        return new SearchOptionBuilder().add("ver", String.valueOf(trimId)).addLocation(this).build();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_deals_v2;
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
