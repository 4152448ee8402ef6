/*
 * Provides a lazy-list item that fills the width and 80% of the parent list's height, so the
 * empty-search view sits centred in most of the list area.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.optionals

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import br.com.melrevia.searchpfandroid.core.utils.searchEmptyScreen

// Empty-result item shown when the optionals search finds nothing
internal val emptySearchResult: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().fillParentMaxHeight(0.8f)) {
        // Centring uses the Box scope, while the height needs LazyItemScope, so this lambda only
        // works as a lazy-list item.
        searchEmptyScreen(
            modifier = Modifier.align(Alignment.Center),
            message = "Tente novamente utilizando outras palavras ou confira a nossa lista com todos os opcionais dispon\u00edveis."
        )
    }
}
