/*
 * Adapts a (Boolean) -> Unit callback into a report of a fuel's id, chosen by its position in a
 * shared state list.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import androidx.compose.runtime.MutableState

import br.com.melrevia.sellerpfandroid.core.data.models.Fuel

class DealFuelOptionSelected(
    private val onNewOptionSelected: (Int) -> Unit,
    private val fuelOptions: MutableState<List<Fuel>>,
    private val index: Int
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // Reads the list when invoked, so it reports the current fuel at index; a shorter list
        // throws IndexOutOfBoundsException.
        onNewOptionSelected(fuelOptions.value[index].id)
    }
}
