/*
 * Switch callback for one advanced filter row inside a section; it copies the new value into local
 * state, then into the view model.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import androidx.compose.runtime.MutableState

internal class AdvancedSwitchChangedInSection(
    private val stateSwitch: MutableState<Boolean>,
    private val viewModel: ListFiltersViewModel,
    private val index: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        stateSwitch.value = checked
        // The id comes from the advanced shortcut list at index.
        viewModel.changeSwitchTypeValue(
            checked,
            viewModel.listFiltersAdvancedShortcut[index].id
        )
    }
}
