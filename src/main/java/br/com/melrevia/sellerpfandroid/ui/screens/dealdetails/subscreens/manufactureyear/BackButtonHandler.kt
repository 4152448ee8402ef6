/*
 * Wraps a back callback as a no-argument function forwarding each call.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

internal class BackButtonHandler(private val onBackButtonClicked: () -> Unit) : () -> Unit {
    override fun invoke() = onBackButtonClicked()
}
