/*
 * Draws the selected-filter section as one lazy-list item: a tab strip above a horizontal pager,
 * with 24dp side padding and 40dp top and bottom padding. Each pager page lists the view model's
 * basic or advanced selected filters through shortcutRemoveFilterSelectedList. That call also
 * takes the view model and the event sender, so a chip can start removal.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import android.os.Bundle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.composition.organism.navigation.IdsTabs
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsTabGroupItem
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsTabGroupStyleType

import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

internal class ShortcutFilterTabsItem(
    private val pagerState: PagerState,
    private val listTabs: List<IdsTabGroupItem>,
    private val viewModel: ListFiltersViewModel,
    private val sendFirebaseEvent: (String, Bundle) -> Unit
) {
    /**
     * The tab strip and the pager of selected-filter chips share pagerState, so switching tabs
     * also swaps the list below.
     */
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 40.dp,
                end = 24.dp,
                bottom = 40.dp
            )
        ) {
            // The tabs get a white color and the default style. They read and change the same
            // pagerState that the pager below uses.
            IdsTabs(
                pagerState,
                listTabs,
                Color.White,
                IdsTabGroupStyleType.Default
            )
            // There is one page per tab. Page 0 shows the basic list and every other index shows
            // the advanced one, so with three tabs, pages 1 and 2 both show the advanced filters.
            HorizontalPager(count = listTabs.size, state = pagerState) { page ->
                shortcutRemoveFilterSelectedList(
                    if (page == 0) {
                        viewModel.listFiltersSelectedBasic
                    } else {
                        viewModel.listFiltersSelectedAdvanced
                    },
                    viewModel,
                    sendFirebaseEvent
                )
            }
        }
    }
}
