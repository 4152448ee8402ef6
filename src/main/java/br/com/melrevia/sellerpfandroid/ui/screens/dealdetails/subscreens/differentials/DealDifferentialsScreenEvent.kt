/*
 * Defines the two user actions on the differentials subscreen: changing an option for a deal, and
 * pressing save.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableDescriptionItems

sealed class DealDifferentialsScreenEvent {
    /**
     * Carries both the deal and the chosen option.
     */
    data class OptionsSelectedChanged(val deal: Deal, val option: SelectableDescriptionItems) : DealDifferentialsScreenEvent()
    object SaveButtonClicked : DealDifferentialsScreenEvent()
}
