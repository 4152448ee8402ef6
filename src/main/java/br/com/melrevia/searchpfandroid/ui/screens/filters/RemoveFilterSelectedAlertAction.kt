/*
 * Builds the prompt shown before one selected filter is cleared. When invoked, it gives the view
 * model an alert whose confirm action is a RemoveFilterSelectedConfirmAction for the same item,
 * view model and event sender.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import android.os.Bundle

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.utils.AlertData

internal class RemoveFilterSelectedAlertAction(
    private val isLocationOrRadius: Boolean,
    private val viewModel: ListFiltersViewModel,
    private val item: NewFilter,
    private val sendFirebaseEvent: (String, Bundle) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Location or radius filters get no prompt, so for them the click does nothing.
        if (!isLocationOrRadius) {
            viewModel.emitClearFilterState(
                AlertData(
                    titleSheet = "limpar ${item.label}",
                    title = "você tem certeza que deseja limpar o filtro ${item.label}",
                    message = "Ao confirmar, você estará limpando o filtro.",
                    onClick = RemoveFilterSelectedConfirmAction(
                        item = item,
                        viewModel = viewModel,
                        sendFirebaseEvent = sendFirebaseEvent
                    )
                )
            )
        }
    }
}
