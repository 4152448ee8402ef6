/*
 * Events a screen reports: choosing an option for a deal, or pressing save.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

sealed class DealManufactureYearScreenEvent{

    /**
     * The option is a plain Int that is not range-checked here.
     */
    data class NewOptionSelected( val deal: Deal, val option: Int): DealManufactureYearScreenEvent()

    object SaveButtonClicked: DealManufactureYearScreenEvent()
}
