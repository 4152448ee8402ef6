/*
 * Builds the rows of a lazy list for picking a fuel from state holders passed in: only a loading
 * row while loading, otherwise a search bar followed by an error row, an empty-result row or one
 * radio-button row per fuel. Because the MutableState values are read inside invoke, the caller's
 * recomposition decides when rows are rebuilt. A tapped row reports its fuel id through
 * onNewOptionSelected and never writes the selection itself.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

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
import br.com.melrevia.sellerpfandroid.core.data.models.Fuel

/**
 * Implementing the function type lets an instance be passed directly where a LazyListScope content
 * block is expected.
 */
internal class DealFuelScreenListContent(
    private val isLoading: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val fuelOptions: MutableState<List<Fuel>>,
    private val paddingSmall: Dp,
    private val paddingLarge: Dp,
    private val searchText: MutableState<TextFieldValue>,
    private val onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit,
    private val newSelectedOptionId: MutableState<Int>,
    private val onNewOptionSelected: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        if (isLoading.value) {
            // The search bar is left out while loading, so the field is hidden until loading ends.
            lazyScope.item { with(DealFuelLoadingItem(paddingSmall)) { invoke() } }
        } else {
            // The search bar stays above the error and empty rows so the user can still change the
            // query.
            lazyScope.item {
                with(DealFuelSearchBarItem(paddingSmall, paddingLarge, searchText, onSearchBarTextFieldInputChanged)) { invoke() }
            }
            if (hasError.value) {
                lazyScope.item { with(DealFuelUnexpectedErrorItem(paddingSmall)) { invoke() } }
            } else if (!hasError.value && !isLoading.value && fuelOptions.value.isEmpty()) {
                lazyScope.item { with(DealFuelEmptySearchResultItem(paddingSmall)) { invoke() } }
            } else {
                // A row is selected when its id equals newSelectedOptionId, e.g. a value of 3
                // marks the rows whose id is 3.
                lazyScope.items(fuelOptions.value.size) { index ->
                    val selected: Boolean = newSelectedOptionId.value == fuelOptions.value[index].id

                    // A row equal to the last option gets no divider. The remembered click lambda
                    // reads fuelOptions.value when tapped, so it reports the id in the current
                    // list.
                    IdsSelectorListItem(
                        modifier = Modifier.padding(horizontal = paddingSmall),
                        hasDivider = fuelOptions.value[index] != fuelOptions.value.last(),
                        style = IdsSelectorListItemStyleType.RadioButton,
                        avatarType = IdsSelectorListItemAvatarType.None,
                        labelType = IdsSelectorListItemLabelType.Single(
                            label = fuelOptions.value[index].name
                        ),
                        selected = selected,
                        onCheckedChanged = remember(onNewOptionSelected, fuelOptions, index) {
                            { onNewOptionSelected(fuelOptions.value[index].id) }
                        }
                    )
                }
            }
        }
    }
}
