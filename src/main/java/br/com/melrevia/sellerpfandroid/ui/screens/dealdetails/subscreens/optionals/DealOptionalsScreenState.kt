/*
 * Holds the observable Compose state for a deal's optionals screen: the deal, the category list,
 * search text, and flags for loading, errors and changed selections. The selected total does not
 * update itself. checkSelectedOptionalsAmount must be called after any category's count changes.
 * Because this is a data class of MutableState holders, copy() gives a new state that shares the
 * same holders.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

import br.com.melrevia.sellerpfandroid.core.data.models.CategoriesOptionals
import br.com.melrevia.sellerpfandroid.core.data.models.Deal

data class DealOptionalsScreenState(
    val deal: Deal? = null,
    val list: MutableState<List<CategoriesOptionals>> = mutableStateOf(listOf()),
    val selectedOptionalsAmount: MutableState<Int> = mutableStateOf(0),
    val searchText: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue("")),
    val isOptionalsSelectedChanged: MutableState<Boolean> = mutableStateOf(false),
    val isListLoading: MutableState<Boolean> = mutableStateOf(false),
    val isButtonLoading: MutableState<Boolean> = mutableStateOf(false),
    val hasError: MutableState<Boolean> = mutableStateOf(false)
) {
    /**
     * Sums every category's selected count into the screen total, so for categories with 2 and 3
     * selected the total becomes 5, and an empty list gives 0.
     */
    fun checkSelectedOptionalsAmount() {
        selectedOptionalsAmount.value = run {
            var sum = 0
            list.value.forEach { optionals ->
                sum += optionals.selectedOptionalsAmount.value
            }
            sum
        }
    }
}
