/*
 * Declares onBackPressed; BaseFragment returns true from it by default.
 */
package br.com.melrevia.androidapp.ui;

public interface IBaseFragment {

	boolean onBackPressed();
}
