/*
 * Renders the city and state screen's error state as one item of a lazy list. It draws a centred
 * column that fills the list's width and half its height, showing the title, message and status
 * carried by the ErrorScreen state.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import br.com.melrevia.searchpfandroid.core.utils.errorScreen

class CityStateErrorContent(
    private val screen: LocationCityStateScreenState.ErrorScreen
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = with(scope) {
                // fillParentMaxHeight is only available inside LazyItemScope, which is why the
                // modifier is built in with(scope). Here 0.5f sizes the column to half of the lazy
                // list's viewport.
                Modifier
                    .fillMaxWidth()
                    .zIndex(1f)
                    .fillParentMaxHeight(0.5f)
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            errorScreen(
                screen.error.title,
                screen.error.message,
                screen.error.status
            )
        }
    }
}
