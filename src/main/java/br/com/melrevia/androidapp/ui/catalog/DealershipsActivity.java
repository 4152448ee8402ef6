/*
 * Supplies the title and fragment for the inherited dealerships screen, building the fragment from
 * the intent's "make" extra, which defaults to 0 when missing.
 */
package br.com.melrevia.androidapp.ui.catalog;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.base.BaseDealershipsActivity;
import br.com.melrevia.androidapp.ui.base.BaseDealershipsFragment;

public class DealershipsActivity extends BaseDealershipsActivity {

    @Override public String getDealershipsTitle() {
        return getString(R.string.dealership_title);
    }

    @Override public BaseDealershipsFragment newInstance() {
        return DealershipsFragment.newInstance(getIntent().getLongExtra("make", 0));
    }
}
