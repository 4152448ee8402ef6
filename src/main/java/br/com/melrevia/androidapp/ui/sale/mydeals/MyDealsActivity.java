/*
 * Hosts a MyDealsFragment inside the content container and titles the action bar with my_deals. It
 * passes the reload_my_deals extra through to the fragment, defaulting to false, and disables the
 * drawer menu.
 */
package br.com.melrevia.androidapp.ui.sale.mydeals;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class MyDealsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(getString(R.string.my_deals));

        boolean reloadDeals = getIntent().getBooleanExtra("reload_my_deals", false);

        // The fragment is added only when the container is empty, so a recreated activity keeps
        // its restored fragment instead of stacking a new one.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, MyDealsFragment.newInstance(reloadDeals))
                    .commit();
        }
    }

    @Override
    public int getLayoutResource() {
        // This layout must contain the R.id.content container that the fragment is placed into.
        return R.layout.activity_content_drawer;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

}
