package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import androidx.compose.runtime.MutableState

import br.com.melrevia.sellerpfandroid.core.data.models.Gearshift

// Reports the name of the gearshift at [index] as the selected option; the checked state is ignored.
internal class GearshiftOptionClick(
        private val onNewOptionSelected: (option: String) -> Unit,
        private val gearshiftOptions: MutableState<List<Gearshift>>,
        private val index: Int
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The list is read at click time, so replacements are picked up; index must stay within
        // its bounds or this throws.
        onNewOptionSelected(gearshiftOptions.value[index].name)
    }
}
