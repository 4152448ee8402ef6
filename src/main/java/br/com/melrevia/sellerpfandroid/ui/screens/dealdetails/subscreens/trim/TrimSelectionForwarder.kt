/*
 * Wraps a trim callback in a function object that passes each selected trim unchanged to the
 * wrapped callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import br.com.melrevia.sellerpfandroid.core.data.models.TrimResponse

private class TrimSelectionForwarder(
    private val onNewOptionSelected: (TrimResponse) -> Unit,
) : (TrimResponse) -> Unit {
    override fun invoke(value: TrimResponse) {
        onNewOptionSelected.invoke(value)
    }
}
