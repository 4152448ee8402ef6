package br.com.melrevia.androidapp.ui.financing;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class FinancingVoucherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(R.string.financing_coupons_title);

        // commitNow attaches the fragment synchronously, before onCreate returns. The replace only
        // runs on first creation; a recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, FinancingVoucherFragment.newInstance())
                    .commitNow();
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
