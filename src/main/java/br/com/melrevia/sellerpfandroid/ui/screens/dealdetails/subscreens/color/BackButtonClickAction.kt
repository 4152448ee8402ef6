/*
 * Wraps a no-argument callback as a function object that forwards each call unchanged.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

class BackButtonClickAction(
    private val onBackButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackButtonClicked()
    }
}
