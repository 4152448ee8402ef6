/*
 * Defines the actions the color screen reports: choosing an option for a deal, tapping save, and
 * editing the search text.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

sealed class DealColorScreenEvent {

  data class NewOptionSelected(
    val deal: Deal,
    val option: Int
  ) : DealColorScreenEvent()

  object SaveButtonClicked : DealColorScreenEvent()

  /**
   * Carries the MutableState holder itself rather than a snapshot, so the receiver works with the
   * live field value.
   */
  data class SearchBarTextFieldInputChanged(
    val text: MutableState<TextFieldValue>
  ) : DealColorScreenEvent()
}
