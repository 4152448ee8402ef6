package br.com.melrevia.searchpfandroid.ui.screens.filters

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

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
