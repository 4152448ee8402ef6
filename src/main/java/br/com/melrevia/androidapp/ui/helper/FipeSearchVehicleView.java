/*
 * Search bar for the fipe screen, opening FipeSearchVehicleFragment and using the search_model
 * string as its hint, or an empty hint when no activity is held.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.app.Activity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.fipe.FipeSearchVehicleFragment;
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment;

public class FipeSearchVehicleView extends SearchVehicleView {

    public FipeSearchVehicleView(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseSearchFragment newInstanceSearchVehicleFragment() {
        return FipeSearchVehicleFragment.newInstance();
    }

    @Override
    protected String getHint() {
        return (activity != null) ? activity.getString(R.string.search_model) : "";
    }
}
