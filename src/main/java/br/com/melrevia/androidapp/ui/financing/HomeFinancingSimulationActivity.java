/*
 * Picks the financing screen on first creation and places it in the content container, with the
 * drawer menu turned off. With a URL extra it shows the web view fragment for that URL; without
 * one it shows the native simulation form.
 */
package br.com.melrevia.androidapp.ui.financing;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

/**
 * Hosts the financing simulation: the web page given in "key_financing_url_web_view", or the native form.
 */
public class HomeFinancingSimulationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager restores the fragment already placed, so a new one
        // is added only the first time.
        if (savedInstanceState == null) {
            String url = getIntent().getStringExtra("key_financing_url_web_view");
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, url != null
                            ? HomeFinancingSimulationWebViewFragment.newInstance(url)
                            : HomeFinancingSimulationFragment.newInstance())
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
