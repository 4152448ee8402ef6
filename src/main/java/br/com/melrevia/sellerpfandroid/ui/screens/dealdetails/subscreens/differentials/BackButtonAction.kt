/*
 * Wraps a back callback in a no-argument lambda for click handlers.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

fun backButtonAction(
    onBackButtonClicked: () -> Unit
): () -> Unit = {
    onBackButtonClicked()
}
