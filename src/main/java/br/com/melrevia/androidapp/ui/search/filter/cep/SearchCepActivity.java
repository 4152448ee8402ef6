/*
 * Hosts SearchCepFragment as the only screen for a cep search, titled with the cep location string
 * and shown without the drawer menu.
 */
package br.com.melrevia.androidapp.ui.search.filter.cep;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class SearchCepActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.use_location_type_cep));
        // After recreation the fragment manager restores the fragment already in R.id.content, so
        // a new one is added only on a first start.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, SearchCepFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
