/*
 * Single callback that hands a CreditCardType to its implementer.
 */
package br.com.melrevia.androidapp.ui.sale.helper;

public interface OnCreditCardListener {
    void onGetType(CreditCardType type);
}
