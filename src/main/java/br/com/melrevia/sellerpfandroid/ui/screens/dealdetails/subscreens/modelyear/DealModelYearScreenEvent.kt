/*
 * Screen events; the only case carries the search bar's MutableState itself, so a handler can read
 * and overwrite the field.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

sealed class DealModelYearScreenEvent {
    data class SearchBarTextFieldInputChanged(val text: MutableState<TextFieldValue>) : DealModelYearScreenEvent()
}
