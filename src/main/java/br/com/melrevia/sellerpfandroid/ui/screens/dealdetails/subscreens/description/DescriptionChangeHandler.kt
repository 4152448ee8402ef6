/*
 * Callback for description edits: it stores the new text in the view model and then asks the view
 * model to compare that text against the given deal.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

internal class DescriptionChangeHandler(
    private val viewModel: DealDescriptionViewModel,
    private val deal: Deal,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.description.value = text
        viewModel.checkIfDescriptionChanged(deal = deal)
    }
}
