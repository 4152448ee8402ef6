/*
 * Sealed set of screen events: choosing an option for a deal, or clicking save.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

sealed class DealDoorsScreenEvent {
    /**
     * Carries the deal along with the chosen option as an Int.
     */
    data class NewOptionSelected(val deal: Deal, val option: Int) : DealDoorsScreenEvent()
    object SaveButtonClicked : DealDoorsScreenEvent()
}
