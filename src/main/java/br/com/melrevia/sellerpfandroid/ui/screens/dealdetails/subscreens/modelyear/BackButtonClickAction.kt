/*
 * Forwards each call to the given back-click callback, as a plain function object.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

internal class BackButtonClickAction(private val onBackButtonClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBackButtonClicked()
    }

}
