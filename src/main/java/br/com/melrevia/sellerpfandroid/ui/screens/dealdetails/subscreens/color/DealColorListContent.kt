/*
 * Builds the rows of the color-picker lazy list from Compose state. The class is itself a function
 * on LazyListScope, so an instance can serve as list content. On each run it reads the loading,
 * error and option states to choose the rows. While loading, it shows only a loading row.
 * Otherwise a search bar comes first, followed by an error row, an empty-result row or one radio
 * row per color.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.IdsSelectorListItem
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemStyleType
import br.com.melrevia.sellerpfandroid.core.data.models.Color

/**
 * Every field is read when the list is built, not captured as a snapshot, so changes to any
 * MutableState show up on the next run.
 */
internal class DealColorListContent(
    private val isLoading: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val colorOptions: MutableState<List<Color>>,
    private val paddingSmall: Dp,
    private val paddingLarge: Dp,
    private val searchText: MutableState<TextFieldValue>,
    private val onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit,
    private val newSelectedOptionId: MutableState<Int>,
    private val onNewOptionSelected: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The loading branch leaves out the search bar, so the user cannot type until loading
        // ends.
        if (isLoading.value) {
            listScope.item(
                content = { with(DealColorLoadingItem(paddingSmall)) { invoke() } }
            )
        } else {
            // The search bar is added before the error and empty checks, so it stays visible in
            // every non-loading case.
            listScope.item(
                content = { with(DealColorSearchBarItem(paddingSmall, paddingLarge, searchText, onSearchBarTextFieldInputChanged)) { invoke() } }
            )
            if (hasError.value) {
                listScope.item(
                    content = { with(UnexpectedErrorItem(paddingSmall)) { invoke() } }
                )
            } else if (!hasError.value && !isLoading.value && colorOptions.value.isEmpty()) {
                listScope.item(
                    content = { with(EmptySearchResultItem(paddingSmall)) { invoke() } }
                )
            } else {
                // Each row index points into colorOptions.value: a row is selected when its id
                // matches newSelectedOptionId. Every row except the one equal to the last element
                // gets a divider.
                listScope.items(
                    count = colorOptions.value.size,
                    itemContent = {
                        IdsSelectorListItem(
                            style = IdsSelectorListItemStyleType.RadioButton,
                            labelType = IdsSelectorListItemLabelType.Single(colorOptions.value[it].name),
                            avatarType = IdsSelectorListItemAvatarType.None,
                            selected = newSelectedOptionId.value == colorOptions.value[it].id,
                            hasDivider = colorOptions.value[it] != colorOptions.value.last(),
                            onCheckedChanged = remember(onNewOptionSelected, colorOptions, it) {
                                // The remember keys are the callback, the state object and the
                                // index, so the handler is rebuilt only when one of them changes.
                                ColorOptionCheckedChange(onNewOptionSelected, colorOptions, it)
                            },
                            modifier = Modifier.padding(horizontal = paddingSmall)
                        )
                    }
                )
            }
        }
    }
}
