/*
 * Builds a no-argument click callback that simply forwards to onBackButtonClicked.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

internal fun backButtonHandler(onBackButtonClicked: () -> Unit): () -> Unit = {
    onBackButtonClicked()
}
