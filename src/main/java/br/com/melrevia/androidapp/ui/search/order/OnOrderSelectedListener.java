/*
 * Receives the sort option the user picked in the ordering bottom sheet.
 */
package br.com.melrevia.androidapp.ui.search.order;

import br.com.melrevia.androidapp.model.OptionsSort;

public interface OnOrderSelectedListener {
    void onOrderSelected(OptionsSort option);
}
