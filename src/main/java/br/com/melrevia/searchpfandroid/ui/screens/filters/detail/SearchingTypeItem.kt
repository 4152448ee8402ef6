/*
 * Draws a horizontally scrolling row of filter tags built from the view model's listFilterTag,
 * followed by a light divider. Each tag shows its label and count and picks ACTIVE or ENABLED from
 * its own selected value. Clicking a tag calls cleanFilterTag before setting that tag's selected
 * to true, so the order of those two calls matters.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.molecules.tag.IdsFilterTag
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagData
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagStateType
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagStyleType
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

internal class SearchingTypeItem(private val viewModel: ListFiltersViewModel) {
    @Composable
    fun LazyItemScope.invoke() {
        // The remembered list state keeps the scroll offset across recompositions. The 24dp end
        // and bottom padding leaves space after the last tag and beneath the row, and spacedBy
        // puts 12dp between tags.
        LazyRow(
            modifier = Modifier.fillMaxSize(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // No key is given, so each tag's slot is tied to its position in listFilterTag, and
            // the index parameter goes unused.
            itemsIndexed(viewModel.listFilterTag) { _, item ->
                IdsFilterTag(
                    filterTagData = IdsFilterTagData(item.label, item.count),
                    style = IdsFilterTagStyleType.Default,
                    state =
                        if (item.selected.value) {
                            IdsFilterTagStateType.ACTIVE
                        } else {
                            IdsFilterTagStateType.ENABLED
                        },
                    // Only one tag stays selected: clear the others first.
                    onClick = {
                        viewModel.cleanFilterTag()
                        item.selected.value = true
                    },
                )
            }
        }
        // The divider is emitted after the LazyRow rather than inside it, so it does not scroll
        // with the tags.
        IdsDivider(
            type = IdsDividerType.Light,
            style =
                IdsDividerStyleType.Neutral(
                    IdsDividerNeutralOpacityType.SOFT,
                ),
            modifier = Modifier.padding(bottom = 24.dp),
        )
    }
}
