/*
 * Gives the base dealerships activity its title and its content fragment, handing the deal
 * parcelable from the launching intent's "deal" extra to NewDealershipsFragment.
 */
package br.com.melrevia.androidapp.ui.catalog.v2;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.base.v2.NewBaseDealershipsActivity;
import br.com.melrevia.androidapp.ui.base.v2.NewBaseDealershipsFragment;

public class NewDealershipsActivity extends NewBaseDealershipsActivity {

    @Override
    public String getDealershipsTitle() {
        return getString(R.string.dealership_title);
    }

    @Override
    public NewBaseDealershipsFragment newInstance() {
        // The fragment stores this deal in its arguments, where its buttons, tracking and search
        // read it.
        Deal deal = getIntent().getParcelableExtra("deal");
        return NewDealershipsFragment.newInstance(deal);
    }
}
