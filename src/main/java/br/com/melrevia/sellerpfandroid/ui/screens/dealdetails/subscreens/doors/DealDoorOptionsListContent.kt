/*
 * Fills a lazy list with the door-options picker for a deal. On each call it adds a top spacer,
 * then exactly one of three branches: a loading spinner, one radio-button row per door option, or
 * an illustrated unexpected-error message. Every branch is chosen from the MutableState fields as
 * they are read during that call. Selection is reported outward through onNewOptionSelected.
 * Nothing here writes selectedOption, so the caller must update it for the radio marks to move.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.IdsSelectorListItem
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemStyleType
import br.com.melrevia.sellerpfandroid.R

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever a lazy list content
 * lambda is expected.
 */
class DealDoorOptionsListContent(
    private val isLoading: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val doorsOptions: MutableState<List<Int>>,
    private val paddingSmall: Dp,
    private val selectedOption: MutableState<Int>,
    private val onNewOptionSelected: (Int) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Is meant to be called from a lazy list builder, and can be called again whenever the list is
     * rebuilt. It holds no state of its own beyond the fields.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            // Added before the state check, so the gap appears above the spinner, the options and
            // the error block alike.
            Spacer(modifier = Modifier.height(paddingSmall))
        }
        // Loading is checked first, so while isLoading is true the spinner shows even if hasError
        // is also true.
        if (isLoading.value) {
            scope.item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingSmall),
                    contentAlignment = Alignment.Center
                ) {
                    // Sits centred in a full-width box padded by paddingSmall.
                    CircularProgressIndicator()
                }
            }
        } else {
            // An empty options list with no error falls through to the same error block as a real
            // failure.
            if (!hasError.value && !doorsOptions.value.isEmpty()) {
                // Rows match options by value, not by position. With options [2, 4, 2], both rows
                // labelled 2 are drawn without a divider, because each equals last(). If
                // selectedOption is 4, only the middle row is marked. A click hands back the
                // option's value, such as 4, rather than its index 1.
                scope.items(doorsOptions.value.size) { index ->
                    IdsSelectorListItem(
                        style = IdsSelectorListItemStyleType.RadioButton,
                        labelType = IdsSelectorListItemLabelType.Single(
                            doorsOptions.value[index].toString()
                        ),
                        avatarType = IdsSelectorListItemAvatarType.None,
                        // The last option is drawn without a divider
                        hasDivider = doorsOptions.value[index] != doorsOptions.value.last(),
                        selected = selectedOption.value == doorsOptions.value[index],
                        modifier = Modifier.padding(
                            vertical = 0.dp,
                            horizontal = paddingSmall
                        ),
                        onCheckedChanged = { onNewOptionSelected(doorsOptions.value[index]) }
                    )
                }
            } else {
                // Single item for both the error case and the empty case.
                scope.item {
                    Column (
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(vertical = 0.dp, horizontal = paddingSmall),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The image has no content description, so accessibility services treat it
                        // as decorative. It is drawn 208dp tall with a 32dp gap below.
                        Image(
                            painter = painterResource(id = R.drawable.ids_illustration_hero_emptyspaceresult_neutral),
                            contentDescription = null,
                            contentScale = ContentScale.FillHeight,
                            modifier = Modifier
                                .padding(
                                    bottom = 32.dp,
                                )
                                .height(208.dp),
                        )
                        // The title and body come from the unexpected-error string resources,
                        // whatever the reason this branch was reached.
                        IdsTextTitle(
                            stringResource(R.string.unexpected_error_title),
                            IdsTextTitleStyle.Default,
                            stateType = IdsTextTitleStateType.BASE,
                        )
                        // The body is centred and set paddingSmall below the title.
                        IdsTextBody(
                            stringResource(R.string.unexpected_error_description),
                            type = IdsTextBodyType.BASE,
                            style = IdsTextBodyStyle.Body1Default,
                            font = IdsTextBodyFont.REGULAR,
                            modifier = Modifier
                                .padding(top = paddingSmall),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
