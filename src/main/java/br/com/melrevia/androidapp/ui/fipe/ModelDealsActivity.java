/*
 * Lists deals for a single model and year, with the model id and year taken from the launching
 * intent. getSOP builds the search options string that the base deals screen uses. The result
 * count text shows either a message from the base class or a pluralised count.
 */
package br.com.melrevia.androidapp.ui.fipe;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.ui.search.BaseDealsActivity;
import br.com.melrevia.androidapp.util.FormatHelper;

public class ModelDealsActivity extends BaseDealsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getSOP() {
        // Missing extras default to 0, and that value is still put into the options.
        long modelId = getIntent().getLongExtra("model_id", 0L);
        int modelYear = getIntent().getIntExtra("model_year", 0);

        // The same year is written under both ami and amf. For example, model_year 2015 gives
        // ami=2015 and amf=2015.
        SearchOptionBuilder sopBuilder = new SearchOptionBuilder()
                .add("mod", String.valueOf(modelId))
                .add("ami", String.valueOf(modelYear))
                .add("amf", String.valueOf(modelYear));
        // Location options come from this activity and must be added before build() produces the
        // string.
        sopBuilder.addLocation(this);
        return sopBuilder.build();
    }

    @Override
    public String getOpenSearch() {
        return null;
    }

    @Override
    public boolean hasNewSearchDealsButton() {
        return true;
    }

    @Override
    public void updateCount(int count, String message) {
        super.updateCount(count, message);
        // A non-empty message takes priority. Otherwise the plural form is chosen by count, for
        // example 1 picks the singular resource and 1200 is shown through
        // FormatHelper.formatNumber.
        if (message != null && message.length() > 0) {
            dealsResultText.setText(message);
        } else {
            dealsResultText.setText(getResources().getQuantityString(R.plurals.deals_count, count, FormatHelper.formatNumber(count)));
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_deals;
    }
}
