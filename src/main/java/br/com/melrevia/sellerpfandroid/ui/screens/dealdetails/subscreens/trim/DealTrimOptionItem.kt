/*
 * Renders one trim choice of a lazy list as a radio-button selector row, reading the option by
 * index from the full list so it can work out both its divider and its selected state. Selection
 * is not held here: the caller passes in the selected id and receives the tapped option through
 * the callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.IdsSelectorListItem
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemStyleType
import br.com.melrevia.sellerpfandroid.core.data.models.TrimResponse

@Composable
internal fun LazyItemScope.DealTrimOptionItem(
    index: Int,
    options: List<TrimResponse>,
    selectedOptionId: Int,
    onNewOptionSelected: (TrimResponse) -> Unit,
) {
    // Only rows compared with != against the last option get a divider, so any earlier option
    // equal to the last also shows none. An index outside the list throws.
    IdsSelectorListItem(
        style = IdsSelectorListItemStyleType.RadioButton,
        labelType = IdsSelectorListItemLabelType.Single(options[index].name),
        avatarType = IdsSelectorListItemAvatarType.None,
        hasDivider = options[index] != options.last(),
        selected = selectedOptionId == options[index].id,
        onCheckedChanged = { onNewOptionSelected(options[index]) },
        modifier = Modifier.padding(horizontal = 24.dp),
    )
}
