/*
 * Builds the lazy-list items for a screen where the user picks optionals grouped into categories.
 * From observable state it chooses between a loading placeholder, an error, an empty result and
 * the full list. The class is itself a function of LazyListScope, so an instance can be passed as
 * list content, and it reads its MutableState fields each time that content runs. The search bar
 * is emitted in every non-loading state, above the error, empty or list items. Checkbox changes
 * and show-more toggles go back to the caller through the function fields, and their handlers are
 * wrapped in remember so each keeps its identity while its keys are unchanged.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.molecules.button.IdsActionButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.IdsSelectorListItem
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemStyleType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.IdsSimpleListItem
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.CategoriesOptionals
import br.com.melrevia.sellerpfandroid.core.data.models.Optionals
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableOptional

/**
 * Holds screen state as MutableState references owned by the caller, so reads inside item lambdas
 * see later changes to their values, while every outward change goes through the function-typed
 * fields.
 */
class DealOptionalsListContent(
    val isLoading: MutableState<Boolean>,
    val hasError: MutableState<Boolean>,
    val categoriesOptionals: MutableState<List<CategoriesOptionals>>,
    val paddingSmall: Dp,
    val paddingLarge: Dp,
    val searchText: MutableState<TextFieldValue>,
    val onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit,
    val totalSelectedOptionalsAmount: MutableState<Int>,
    val currentDealSelectedOptionals: MutableState<List<Optionals>>,
    val onOptionsSelectedChanged: (SelectableOptional, CategoriesOptionals) -> Unit,
    val sendFirebaseEvent: (String, Bundle) -> Unit,
    val onShowAllToggle: (CategoriesOptionals) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Loading is checked first, so nothing else is emitted while it is true; error is checked
     * before emptiness, so with hasError true and an empty category list the error item is shown,
     * not the empty result.
     */
    override fun invoke(scope: LazyListScope) {
        if (isLoading.value) {
            renderLoadingOptionalsOnScreenContent(scope)
        } else {
            renderOptionalsSearchBarOnScreenContent(scope)

            if (hasError.value) {
                renderErrorOptionalsOnScreenContent(scope)
            } else if (!isLoading.value && categoriesOptionals.value.isEmpty()) {
                renderEmptyOptionalsOnScreenContent(scope)
            } else {
                // The header is declared before the category items so the selected total sits
                // above them.
                renderSelectedOptionalsHeaderOnScreenContent(scope)

                renderOptionalsListOnScreenContent(scope)
            }
        }
    }

    /**
     * Renders the loading optionals item
     */
    private fun renderLoadingOptionalsOnScreenContent(scope: LazyListScope) {
        // Only the loading placeholder is added in this state, with no search bar.
        scope.item(content = OptionalsLoadingItem(paddingSmall))
    }

    /**
     * Renders the Optionals Search Bar item
     */
    private fun renderOptionalsSearchBarOnScreenContent(scope: LazyListScope) {
        // The search text state and its change callback are handed to the item, which reports
        // edits back through the callback.
        scope.item(content = SearchBarItem(paddingSmall, paddingLarge, searchText, onSearchBarTextFieldInputChanged))
    }

    private fun renderErrorOptionalsOnScreenContent(scope: LazyListScope) {
        // with makes the error object the receiver so its Content composable can be called inside
        // the item lambda.
        scope.item { with(DealOptionalsUnexpectedErrorContent(paddingSmall)) { Content() } }
    }

    private fun renderEmptyOptionalsOnScreenContent(scope: LazyListScope) {
        // Uses the same receiver pattern as the error item, with the empty-result content.
        scope.item { with(DealOptionalsEmptySearchResultContent(paddingSmall)) { Content() } }
    }

    /**
     * Renders the Selected Optionals Header item
     */
    private fun renderSelectedOptionalsHeaderOnScreenContent(scope: LazyListScope) {
        // The total is passed as state rather than read here, so the header item itself observes
        // its value.
        scope.item {
            SelectedOptionalsAmountItem(
                paddingSmall, totalSelectedOptionalsAmount
            )
        }
    }

    private fun renderOptionalsListOnScreenContent(scope: LazyListScope) {
        // The item count is fixed when items are declared, while each item reads
        // categoriesOptionals.value again by index when composed; each category is a column padded
        // on the sides and top but not the bottom.
        scope.items(count = categoriesOptionals.value.size) { index ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = paddingSmall, top = paddingSmall, end = paddingSmall, bottom = 0.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The description is built as selected count, a string resource, then total count;
                // for a category with five optionals of which two have selected true, it reads
                // "2", the resource text, then "5".
                IdsSimpleListItem(
                    itemType = IdsSimpleListItemType.Descript(
                        "${categoriesOptionals.value[index].optionals.count { it.selected.value }} ${stringResource(
                            R.string.deal_detail_optionals_screen_selected_optionals_of
                        )} ${categoriesOptionals.value[index].optionals.count()}"
                    ),
                    labelType = IdsSimpleListItemLabelType.Single(label = categoriesOptionals.value[index].name),
                    avatarType = IdsSimpleListItemAvatarType.None,
                    true
                )
                categoriesOptionals.value[index].optionals.forEach { optional ->
                    if (categoriesOptionals.value[index].showAll.value || currentDealSelectedOptionals.value.any { dealOptional -> dealOptional.id == optional.id } || optional.selected.value) {
                        IdsSelectorListItem(
                            style = IdsSelectorListItemStyleType.CheckBox,
                            labelType = IdsSelectorListItemLabelType.Single(
                                optional.name
                            ),
                            avatarType = IdsSelectorListItemAvatarType.Icon(
                                optional.iconCode, IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
                            ),
                            false,
                            selected = optional.selected.value,
                            onCheckedChanged = remember(
                                onOptionsSelectedChanged,
                                optional,
                                categoriesOptionals,
                                index
                            ) {
                                // The handler is rebuilt only when one of the remember keys
                                // changes; it is keyed on the state holder and index, not on the
                                // list value, and receives them so it can address this category
                                // and optional.
                                OptionalCheckedChangeHandler(onOptionsSelectedChanged, optional, categoriesOptionals, index)
                            }
                        )
                    }
                }


                // The label follows the category's showAll flag: the show-more text while
                // collapsed, the show-less text while expanded.
                val showMoreOrLessButtonText =
                    if (!categoriesOptionals.value[index].showAll.value) stringResource(R.string.deal_detail_optionals_screen_show_more_action_button)
                    else stringResource(R.string.deal_detail_optionals_screen_show_less_action_button)

                // The icon follows the same showAll test as the label, so text and icon always
                // switch together.
                val showMoreOrLessButtonIcon =
                    if (!categoriesOptionals.value[index].showAll.value) "\ue973"
                    else "\ue979"

                // The toggle button appears only when the category's own visibility flag is true,
                // independent of how many optionals it holds.
                if (categoriesOptionals.value[index].isShowMoreOrLessButtonVisible.value) {
                    IdsActionButton(
                        title = showMoreOrLessButtonText,
                        type = IdsActionButtonStyleType.DefaultSecondary,
                        size = IdsActionButtonSizeType.MEDIUM,
                        state = IdsActionButtonStateType.ENABLED,
                        iconCode = showMoreOrLessButtonIcon,
                        onClick = remember(
                            sendFirebaseEvent,
                            showMoreOrLessButtonText,
                            onShowAllToggle,
                            categoriesOptionals,
                            index
                        ) {
                            // The current label is both a remember key and an argument, so when a
                            // toggle flips the label a new handler is built carrying the new text
                            // along with the event sender.
                            ShowAllOptionalsClickHandler(
                                sendFirebaseEvent, showMoreOrLessButtonText, onShowAllToggle, categoriesOptionals, index
                            )
                        }
                    )
                }
            }
        }
    }
}
