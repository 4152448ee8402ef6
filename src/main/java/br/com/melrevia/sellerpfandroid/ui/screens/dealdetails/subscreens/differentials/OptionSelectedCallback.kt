/*
 * Turns the switch's Boolean callback into a report of the entry at a fixed index, looked up in
 * the list current at toggle time. The new checked value is ignored.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import androidx.compose.runtime.MutableState
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableDescriptionItems

internal class OptionSelectedCallback(
    private val onOptionsSelectedChanged: (SelectableDescriptionItems) -> Unit,
    private val descriptionItemsOptions: MutableState<List<SelectableDescriptionItems>>,
    private val index: Int,
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        onOptionsSelectedChanged.invoke(descriptionItemsOptions.value[index])
    }
}
