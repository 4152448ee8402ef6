/*
 * Hosts the lead dealership picker, building its fragment from the deal_id (default 0) and
 * financing (default false) intent extras.
 */
package br.com.melrevia.androidapp.ui.search;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.base.BaseDealershipsActivity;
import br.com.melrevia.androidapp.ui.base.BaseDealershipsFragment;

public class LeadDealershipActivity extends BaseDealershipsActivity {

    @Override
    public String getDealershipsTitle() {
        return getString(R.string.lead_dealership_title);
    }

    @Override
    public BaseDealershipsFragment newInstance() {

        return LeadDealershipFragment.newInstance(getIntent().getLongExtra("deal_id", 0),
                getIntent().getBooleanExtra("financing", false));
    }

}
