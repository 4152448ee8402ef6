package br.com.melrevia.searchpfandroid.ui.screens.filters

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.molecules.tag.IdsFilterTag
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagData
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagStateType
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagStyleType
import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

/**
 * Builds the items for a LazyColumn or LazyRow: one tag per filter, in list order, with nothing
 * shown for an empty list.
 */
fun shortcutRemoveFilterSelectedList(
    list: List<NewFilter>,
    viewModel: ListFiltersViewModel,
    sendFirebaseEvent: (String, String) -> Unit
): LazyListScope.() -> Unit = {
    itemsIndexed(list) { _, filter ->
        // Location and radius tags can't be removed, so they show no close icon
        val isLocation = filter.id == "locations" || filter.id == "radius"
        IdsFilterTag(
            filterTagData = IdsFilterTagData(filter.label, icon = if (isLocation) "" else "\ue956"),
            style = IdsFilterTagStyleType.OnLight,
            state = IdsFilterTagStateType.ENABLED,
            onClick = {
                if (!isLocation) {
                    // A tap on a location or radius tag does nothing: no removal and no event.
                    viewModel.listFiltersSelected.remove(filter)
                    // Logs the label rather than the id, so filters with the same label send the
                    // same value.
                    sendFirebaseEvent("remove_filter", filter.label)
                }
            }
        )
    }
}

// Horizontal row of the selected filters, each one removable on its own.
@Composable
fun shortcutRemoveFilterSelectedList(list: SnapshotStateList<NewFilter>, viewModel: ListFiltersViewModel, sendFirebaseEvent: (String, Bundle) -> Unit) {
    // With no filters selected nothing is drawn, so the 32dp top padding is not taken either.
    if (list.isNotEmpty()) {
        // Reading the SnapshotStateList here recomposes the row whenever entries are added or
        // removed.
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 32.dp),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(end = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = {
                itemsIndexed(
                    list,
                    itemContent = { index, filter ->
                        IdsFilterTag(
                            filterTagData = IdsFilterTagData(filter.label, icon = "\ue956"),
                            style = IdsFilterTagStyleType.OnLight,
                            state = IdsFilterTagStateType.ENABLED,
                            onClick = {
                                sendFirebaseEvent("remove_filter_selected_shortcut", Bundle())
                                viewModel.listFiltersSelected.remove(filter)
                            },
                        )
                    },
                    contentType = { index, filter -> "shortcut_remove_filter_selected" },
                    key = null,
                )
            },
        )
    }
}
