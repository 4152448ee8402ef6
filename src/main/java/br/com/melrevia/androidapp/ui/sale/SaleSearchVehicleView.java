/*
 * Sale variant of the vehicle search view: it supplies SaleSearchVehicleFragment as its search
 * fragment and the search-model text as its hint, using an empty hint when no activity is
 * attached.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.helper.SearchVehicleView;
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment;

public class SaleSearchVehicleView extends SearchVehicleView {

    public SaleSearchVehicleView(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseSearchFragment newInstanceSearchVehicleFragment() {
        return SaleSearchVehicleFragment.newInstance();
    }

    @Override
    protected String getHint() {
        return this.activity != null ? this.activity.getString(R.string.search_model) : "";
    }
}
