/*
 * Search bar that opens HomeSearchVehicleFragment with a hint from Constants.getSearchExample,
 * which needs no activity, so no null check.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.app.Activity;

import br.com.melrevia.androidapp.ui.home.HomeSearchVehicleFragment;
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment;
import br.com.melrevia.androidapp.util.Constants;

public class HomeSearchVehicleView extends SearchVehicleView {

    public HomeSearchVehicleView(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseSearchFragment newInstanceSearchVehicleFragment() {
        return HomeSearchVehicleFragment.newInstance();
    }

    @Override
    protected String getHint() {
        return Constants.getSearchExample();
    }
}
