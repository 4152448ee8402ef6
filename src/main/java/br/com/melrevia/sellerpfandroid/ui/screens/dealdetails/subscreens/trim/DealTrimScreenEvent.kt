/*
 * Defines the trim screen's user events: a save click carrying no data, and a trim option
 * selection carrying the deal and the chosen option.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.TrimResponse

internal sealed class DealTrimScreenEvent {

    object SaveButtonClicked : DealTrimScreenEvent()

    data class NewOptionSelected(
        val deal: Deal,
        val option: TrimResponse
    ) : DealTrimScreenEvent()
}
