/*
 * Wraps the search text callback in a named function class that passes each new text state
 * straight through.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class DealColorSearchTextChange constructor(
    private val onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit
) : (MutableState<TextFieldValue>) -> Unit {
    override fun invoke(newText: MutableState<TextFieldValue>) {
        onSearchBarTextFieldInputChanged(newText)
    }

}
