/*
 * Declares no members; it serves only as a marker type.
 */
package br.com.melrevia.androidapp.ui;

public interface IBaseActivity {
}
