/*
 * Clears one selected filter once the user confirms, and clears any filters that depend on it. It
 * then reports the removal as a navigation_filter event.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import android.os.Bundle

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType
import br.com.melrevia.searchpfandroid.core.utils.createFilterFirebaseEventDataBase

internal class RemoveFilterSelectedConfirmAction(
    private val item: NewFilter,
    private val viewModel: ListFiltersViewModel,
    private val sendFirebaseEvent: (String, Bundle) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Removing makes also removes models and versions, and removing models also removes
        // versions, so no child selection is left without its parent.
        when (item.id) {
            "makes" -> {
                viewModel.removeListFiltersSelectedById("models")
                viewModel.removeListFiltersSelectedById("versions")
            }
            "models" -> {
                viewModel.removeListFiltersSelectedById("versions")
            }
        }
        // A switch filter stays in the list and is turned off with false. Any other type is taken
        // out of listFiltersSelected.
        if (item.type != NewFilterType.SWITCH) {
            viewModel.listFiltersSelected.remove(item)
        } else {
            viewModel.changeSwitchTypeValue(false, item.id)
        }

        // The event data is built after the state change, with both flags set to true.
        val data = createFilterFirebaseEventDataBase(item, true, true)
        sendFirebaseEvent(
            "navigation_filter",
            data
        )
    }
}
