/*
 * Wraps a deal and a callback as a no-argument click action that forwards the deal to the pay
 * callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

internal class PayClick(
    private val onPayButtonClicked: (Deal) -> Unit,
    private val deal: Deal
) : () -> Unit {
    override fun invoke() {
        onPayButtonClicked(deal)
    }
}
