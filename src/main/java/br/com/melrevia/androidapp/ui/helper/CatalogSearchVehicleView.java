/*
 * Specialises SearchVehicleView for the catalog by supplying a CatalogSearchVehicleFragment as the
 * search fragment and the search_model string as the hint.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.app.Activity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.catalog.CatalogSearchVehicleFragment;
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment;

public class CatalogSearchVehicleView extends SearchVehicleView {

    public CatalogSearchVehicleView(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseSearchFragment newInstanceSearchVehicleFragment() {
        return CatalogSearchVehicleFragment.newInstance();
    }

    @Override
    protected String getHint() {
        // Returns an empty hint when no activity is set instead of dereferencing null.
        return activity !=null ? activity.getString(R.string.search_model) : "";
    }
}
