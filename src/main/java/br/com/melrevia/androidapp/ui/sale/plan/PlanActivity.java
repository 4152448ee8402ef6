/*
 * Hosts a PlanFragment built from three intent extras: deal_id, is_new_deal and key_journey_pf_id.
 * Missing extras default to 0, false and 0, and the activity also disables the drawer menu.
 */
package br.com.melrevia.androidapp.ui.sale.plan;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class PlanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        long dealId = getIntent().getLongExtra("deal_id", 0);
        boolean isFreshDeal = getIntent().getBooleanExtra("is_new_deal", false);
        int journeyPFId = getIntent().getIntExtra("key_journey_pf_id", 0);

        // A positive deal id selects the choose_plan title; a missing extra gives 0 and the
        // plans_info_title instead.
        if (dealId > 0){
            getSupportActionBar().setTitle(getString(R.string.choose_plan));
        }
        else {
            getSupportActionBar().setTitle(getString(R.string.plans_info_title));
        }

        // Skipping the transaction when a fragment is already present keeps the restored instance
        // after recreation rather than replacing it with a new one.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            // All three extras go to the fragment unchanged, including the zero defaults.
            PlanFragment planFragment = PlanFragment.newInstance(dealId, isFreshDeal, journeyPFId);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, planFragment)
                    .commit();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content_drawer;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
