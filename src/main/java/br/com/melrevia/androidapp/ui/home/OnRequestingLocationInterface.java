/*
 * Callback that RequestingLocationDialog runs when the user accepts the location request.
 */
package br.com.melrevia.androidapp.ui.home;

interface OnRequestingLocationInterface {

    void onClickRequestingLocation();
}
