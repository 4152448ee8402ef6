/*
 * Shows deal results for a single trim: getSOP builds the search query from the "trim_id" intent
 * extra plus the device location, and updateCount rewrites the result header. The base activity
 * calls these overrides. getOpenSearch returns null, so the trim query is the only search this
 * screen supplies.
 */
package br.com.melrevia.androidapp.ui.fipe;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.ui.search.BaseDealsActivity;
import br.com.melrevia.androidapp.util.FormatHelper;

public class TrimDealsActivity extends BaseDealsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getOpenSearch() {
        return null;
    }

    @Override
    public String getSOP() {
        // A missing "trim_id" extra falls back to 0, so the query is built with "0" instead of
        // failing.
        long trimId = getIntent().getLongExtra("trim_id", 0);
        SearchOptionBuilder builder = new SearchOptionBuilder();
        builder.add("ver", String.valueOf(trimId));
        builder.addLocation(this);
        return builder.build();
    }

    @Override
    public void updateCount(int count, String formattedCount) {
        // The base class runs first, so any text it may have put in dealsResultText is overwritten
        // below.
        super.updateCount(count, formattedCount);
        // Prefer the caller's preformatted count. Otherwise the plural resource chooses the
        // wording by count (1 versus 12, say) and FormatHelper formats the number.
        if (formattedCount != null && formattedCount.length() > 0) {
            dealsResultText.setText(formattedCount);
        } else {
            dealsResultText.setText(getResources().getQuantityString(R.plurals.deals_count, count, FormatHelper.formatNumber(count)));
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_deals;
    }


    @Override
    public boolean hasNewSearchDealsButton() {
        return true;
    }
}
