/*
 * Events from the gearshift screen: an option chosen for a given deal, or a save press.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

sealed class DealGearshiftScreenEvent {

    data class NewOptionSelected(val deal: Deal, val option: String) : DealGearshiftScreenEvent()

    object SaveButtonClicked : DealGearshiftScreenEvent()

}
