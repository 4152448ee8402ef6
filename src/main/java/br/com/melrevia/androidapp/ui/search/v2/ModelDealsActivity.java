/*
 * Configures the shared deals screen to list deals for one vehicle model and year that arrive as
 * intent extras. It has no free-text search, uses the v2 deals layout and shows the new-search
 * button.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;

public class ModelDealsActivity extends BaseDealsActivity {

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
        // Missing extras default to 0 and are still sent as filter values.
        long modelId = getIntent().getLongExtra("model_id", 0L);
        int modelYear = getIntent().getIntExtra("model_year", 0);
        // The same year value goes into both ami and amf, so the search covers exactly one year,
        // and the location filter is added from this activity.
        return new SearchOptionBuilder()
                .add("mod", String.valueOf(modelId))
                .add("ami", String.valueOf(modelYear))
                .add("amf", String.valueOf(modelYear))
                .addLocation(this)
                .build();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_deals_v2;
    }

    @Override
    public boolean hasNewSearchDealsButton() {
        return true;
    }
}
