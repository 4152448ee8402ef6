/*
 * Draws one row of the selectable list as a switch item, reading the entry at the given index from
 * the shared list state. The switch shows the entry's own selected state, and a toggle goes
 * through an OptionSelectedCallback that hands the entry to the caller. The row never flips
 * selected itself, so the switch only moves once the caller updates that state.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.IdsSelectorListItem
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemStyleType
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableDescriptionItems

internal class DescriptionItemContent(
    private val descriptionItemsOptions: MutableState<List<SelectableDescriptionItems>>,
    private val paddingSmall: Dp,
    private val onOptionsSelectedChanged: (SelectableDescriptionItems) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        IdsSelectorListItem(
            style = IdsSelectorListItemStyleType.Switch,
            labelType = IdsSelectorListItemLabelType.Single(
                label = descriptionItemsOptions.value[index].name
            ),
            avatarType = IdsSelectorListItemAvatarType.None,
            hasDivider = descriptionItemsOptions.value[index] != descriptionItemsOptions.value.last(),
            selected = descriptionItemsOptions.value[index].selected.value,
            onCheckedChanged = remember(onOptionsSelectedChanged, descriptionItemsOptions, index) {
                OptionSelectedCallback(
                    onOptionsSelectedChanged = onOptionsSelectedChanged,
                    descriptionItemsOptions = descriptionItemsOptions,
                    index = index
                )
            },
            modifier = Modifier
                .padding(horizontal = paddingSmall)
        )
    }
}
