/*
 * Lets YearAdapter report a tapped row's position and year string.
 */
package br.com.melrevia.androidapp.ui.financing.adapter;

public interface YearAdapterCallback {

    void onYearListItemClick(int position, String year);
}
