/*
 * Callback fired when the user confirms account deletion in the confirmation sheet.
 */
package br.com.melrevia.androidapp.app.account;

public interface OnDeleteAccountListener {
  void onDeleteAccount();
}
