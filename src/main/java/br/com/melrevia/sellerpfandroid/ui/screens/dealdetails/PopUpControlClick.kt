/*
 * Click handler that publishes the deal's first pop-up control into the view model's mutable
 * state.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

internal class PopUpControlClick(
    private val deal: Deal,
    private val viewModel: DealDetailsViewModel
) : () -> Unit {

    override fun invoke() {
        // An empty list leaves the state unchanged instead of failing on index 0.
        if (deal.popUpControl.isNotEmpty())
            viewModel.popUpControlMutableState.value = deal.popUpControl[0]
    }
}
