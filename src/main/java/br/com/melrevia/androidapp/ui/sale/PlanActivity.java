/*
 * Hosts PlanFragment without a drawer menu and passes it the deal_id and is_new_deal intent
 * extras. The title depends on the id: a positive id shows the choose-plan title, and 0 or a
 * negative id shows the plans info title. As in the other hosts, a fragment is added only when the
 * container is empty.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class PlanActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        long dealId = getIntent().getLongExtra("deal_id", 0);
        boolean newDeal = getIntent().getBooleanExtra("is_new_deal", false);
        // MyDealsFragment sends a real deal id, which gives the choose-plan title. A launch
        // without deal_id reads the default 0, which gives the plans info title.
        if (dealId > 0) {
            // Definir o titulo da ActionBar
            getSupportActionBar().setTitle(getString(R.string.choose_plan));
        } else {
            getSupportActionBar().setTitle(getString(R.string.plans_info_title));
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = PlanFragment.newInstance(dealId, newDeal);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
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
