/*
 * Wraps the search-text callback in a function class that passes each changed text state straight
 * through, so the search row can remember the handler as one object.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SearchTextChangedHandler(
    private val onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit,
) : (MutableState<TextFieldValue>) -> Unit {
    override fun invoke(newText: MutableState<TextFieldValue>) {
        onSearchBarTextFieldInputChanged(newText)
    }
}
