/*
 * Wraps a deal and a callback as a no-argument click action that passes the deal to the continue
 * callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

internal class ContinueClick(
    private val onContinueButtonClicked: (Deal) -> Unit,
    private val deal: Deal
) : () -> Unit {
    override fun invoke() {
        onContinueButtonClicked(deal)
    }
}
