/*
 * Single callback, called with no arguments when filtering is finished.
 */
package br.com.melrevia.androidapp.ui.helper;

public interface OnFilterFinishedListener {
    void onFilterFinished();
}
