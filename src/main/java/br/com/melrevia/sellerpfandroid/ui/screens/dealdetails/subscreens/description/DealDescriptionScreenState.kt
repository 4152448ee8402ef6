/*
 * Holds the screen's deal, null until the view model sets one.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

data class DealDescriptionScreenState(
    val deal: Deal? = null
)
