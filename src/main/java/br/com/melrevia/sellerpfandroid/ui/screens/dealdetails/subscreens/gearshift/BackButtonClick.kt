/*
 * Wraps a no-argument callback as a function object that forwards each invocation unchanged.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

private class BackButtonClick(
    private val onBackButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackButtonClicked()
    }
}
