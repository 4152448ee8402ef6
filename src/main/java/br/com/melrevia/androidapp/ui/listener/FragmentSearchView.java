/*
 * Exposes the SearchVehicleView a screen hosts through one getter.
 */
package br.com.melrevia.androidapp.ui.listener;

import br.com.melrevia.androidapp.ui.helper.SearchVehicleView;

public interface FragmentSearchView {
    SearchVehicleView getSearchView();
}
