/*
 * Builds the model-year screen's lazy list. Invoked on a LazyListScope, it adds an optional spacer
 * and then one item holding ModelYearScreenContent, passing the constructor values straight
 * through. The single showDividerAndSearch flag decides both whether the spacer appears and
 * whether the content shows search.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * searchText stays a MutableState so the content can read and replace the text, while the other
 * values are fixed when the object is built.
 */
internal class ModelYearListItems(
    private val showDividerAndSearch: Boolean,
    private val paddingSmall: Float,
    private val options: List<Int>,
    private val searchText: MutableState<TextFieldValue>,
    private val selectedOption: Int,
    private val isListLoading: Boolean,
    private val hasError: Boolean,
    private val onNewOptionSelected: (Int) -> Unit,
    private val onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(itemsScope: LazyListScope) {
        // The divider item is only shown when the search bar is hidden
        if (!showDividerAndSearch) {
            // paddingSmall is a Float converted to Dp, so 8f gives an 8.dp spacer.
            itemsScope.item { SpacerItemContent(paddingSmall.dp) }
        }

        itemsScope.item {
            // The whole list of options is handed to this one lazy item.
            ModelYearScreenContent(
                options = options,
                searchText = searchText,
                selectedOption = selectedOption,
                showSearch = showDividerAndSearch,
                isLoading = isListLoading,
                hasError = hasError,
                onNewOptionSelected = onNewOptionSelected,
                onSearchBarTextFieldInputChanged = onSearchBarTextFieldInputChanged
            )
        }
    }
}
