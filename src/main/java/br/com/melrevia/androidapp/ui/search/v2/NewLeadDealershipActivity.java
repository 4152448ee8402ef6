/*
 * Hosts the lead dealership picker, supplying its title and creating the fragment from the
 * "deal_id" extra (default 0) and the "financing" extra (default false).
 */
package br.com.melrevia.androidapp.ui.search.v2;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.base.v2.NewBaseDealershipsActivity;

public class NewLeadDealershipActivity extends NewBaseDealershipsActivity {

    @Override
    public String getDealershipsTitle() {
        return getString(R.string.lead_dealership_title);
    }

    @Override
    public NewLeadDealershipFragment newInstance() {
        return NewLeadDealershipFragment.newInstance(
                getIntent().getLongExtra("deal_id", 0),
                getIntent().getBooleanExtra("financing", false));
    }
}
