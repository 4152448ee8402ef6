/*
 * Draws the error screen as one lazy-list item. It is a full-width column, centered in both
 * directions, that fills 80% of the parent's height and shows the ErrorScreen state's title,
 * message and status.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import br.com.melrevia.searchpfandroid.core.utils.errorScreen

internal class ShortcutFilterErrorItem(
    private val state: ListFiltersScreenState,
) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .fillParentMaxHeight(0.8f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The state must be ErrorScreen here, or the cast throws when the item is drawn.
            val screen = state as ListFiltersScreenState.ErrorScreen
            errorScreen(
                screen.error.title,
                screen.error.message,
                screen.error.status
            )
        }
    }
}
