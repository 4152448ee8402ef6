package br.com.melrevia.searchpfandroid.ui.screens.filters

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import br.com.melrevia.searchpfandroid.R
import br.com.melrevia.searchpfandroid.core.data.models.NewFilter

// Horizontal row of the selected filters, each one removable on its own.
@Composable
fun shortcutRemoveFilterSelectedList(list: SnapshotStateList<NewFilter>, viewModel: ListFiltersViewModel, sendFirebaseEvent: (String, Bundle) -> Unit) {
    // Read in composable scope so each chip can resolve string resources.
    val context = LocalContext.current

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
                        GenericFilterChip(
                            filterText = if (filter.fipeValue != null) {
                                // A FIPE filter shows its value as BRL currency through the string
                                // resource instead of its title.
                                context.getString(
                                    R.string.filter_by_fipe_value,
                                    BRL_CURRENCY_FORMATTER.format(filter.fipeValue!!.toBigDecimal()),
                                    BRL_CURRENCY_FORMATTER.format(filter.fipeValue.toBigDecimal()),
                                )
                            } else {
                                // Without a FIPE value, the title is preferred and rawTitle is the
                                // fallback when title is null.
                                filter.title ?: filter.rawTitle
                            },
                            isSelected = false,
                            callback = {
                                sendFirebaseEvent("remove_filter_selected_shortcut", Bundle())
                                viewModel.removeFilter(filter)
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
