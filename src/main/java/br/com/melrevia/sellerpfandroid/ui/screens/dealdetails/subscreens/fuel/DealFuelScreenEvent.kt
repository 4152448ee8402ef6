/*
 * Sealed set of user actions from the fuel screen, so a handler's when expression can cover every
 * case.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

sealed class DealFuelScreenEvent {

    /**
     * Holds the MutableState itself, so a receiver can read or replace the field's current value.
     */
    data class SearchBarTextFieldInputChanged(val text: MutableState<TextFieldValue>) : DealFuelScreenEvent()

    data class NewOptionSelected(val deal: Deal, val option: Int) : DealFuelScreenEvent()

    object SaveButtonClicked : DealFuelScreenEvent()
}
