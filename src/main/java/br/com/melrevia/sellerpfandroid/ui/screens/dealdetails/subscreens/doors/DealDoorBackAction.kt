/*
 * Returns the given back callback unchanged, for use as a back action.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

fun DealDoorBackAction(onBackButtonClicked: () -> Unit): () -> Unit {
    return onBackButtonClicked
}
