/*
 * Single-method callback that hands an integer flag id and a string value to its implementer.
 */
package br.com.melrevia.androidapp.ui.financing;

public interface BottomSheetCallback {
    void getValueFromBottomSheet(int flagId, String value);
}
