package br.com.melrevia.androidapp.ui.sale;

import android.content.Intent;
import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.data.local.PreferencesHelper;

/**
 * Hosts PaymentFragment for the plan chosen on the plan screen.
 */
public class PaymentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // PaymentFragment reads the journey id from the preferences when it updates the journey.
        new PreferencesHelper(this).getPrefs().edit()
                .putInt(PreferencesHelper.KEY_JOURNEY_ID, intent.getIntExtra("key_journey_pf_id", 0)).apply();

        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            PaymentFragment fragment = PaymentFragment.newInstance(
                    intent.getLongExtra("deal_id", 0),
                    intent.getLongExtra("plan_id", 0),
                    intent.getStringExtra("key_plan_name"),
                    intent.getStringExtra("coupon"),
                    intent.getFloatExtra("key_plan_price", 0),
                    intent.getIntExtra("key_max_installments", 1),
                    intent.getBooleanExtra("is_new_deal", false));
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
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
