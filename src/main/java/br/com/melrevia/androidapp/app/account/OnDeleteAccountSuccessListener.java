/*
 * Callback fired when the account-deletion success sheet is dismissed in any way.
 */
package br.com.melrevia.androidapp.app.account;

public interface OnDeleteAccountSuccessListener {
    void onDeleteAccountSuccess();
}
