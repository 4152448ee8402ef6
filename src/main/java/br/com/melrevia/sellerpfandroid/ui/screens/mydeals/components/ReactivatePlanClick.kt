/*
 * Click action that passes only the deal's id to the reactivate-plan callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

internal class ReactivatePlanClick(
    private val onReactivatePlanButtonClicked: (Long) -> Unit,
    private val deal: Deal
) : () -> Unit {
    override fun invoke() {
        // The callback takes a Long, so deal.id is handed over without the rest of the deal.
        onReactivatePlanButtonClicked(deal.id)
    }
}
