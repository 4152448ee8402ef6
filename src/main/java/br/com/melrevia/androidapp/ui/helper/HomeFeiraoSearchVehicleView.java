/*
 * Search bar that opens HomeSearchVehicleFragment with the plural search_models hint, or an empty
 * hint when no activity is held.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.app.Activity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.home.HomeSearchVehicleFragment;
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment;

public class HomeFeiraoSearchVehicleView extends SearchVehicleView {

    public HomeFeiraoSearchVehicleView(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseSearchFragment newInstanceSearchVehicleFragment() {
        return HomeSearchVehicleFragment.newInstance();
    }

    @Override
    protected String getHint() {
        return (activity != null) ? activity.getString(R.string.search_models) : "";
    }
}
