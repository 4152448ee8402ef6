/*
 * Supplies prebuilt item content for a lazy list of location search results: a loading spinner, a
 * message for a search with no results, and three section headings. Each value is a composable
 * lambda with a LazyItemScope receiver, so it can be passed straight to an item call. That scope
 * is what makes fillParentMaxHeight available. The values keep no state, so they can be emitted in
 * any order.
 */
package br.com.melrevia.androidapp.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import br.com.melrevia.androidapp.presentation.utils.searchEmptyScreen
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.theme.Theme

object LocationCityStateScreenItems {

    /**
     * fillParentMaxHeight(0.5f) sizes the spinner to half the list's viewport, for example 300 dp
     * in a 600 dp list. zIndex(1f) draws it above siblings left at the default of 0.
     */
    internal val loadingItem: @Composable (LazyItemScope.() -> Unit)  = {
        IdsLoadingCircular(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .fillParentMaxHeight(0.5f),
            style = IdsLoadingCircularStyle.Primary,
            loadingSize = IdsLoadingCircularSize.LARGE,
            "\ue9c1"
        )
    }

    /**
     * Uses the same half-viewport box as loadingItem and centers the message inside it in both
     * directions.
     */
    internal val emptySearchItem: @Composable (LazyItemScope.() -> Unit)  = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .fillParentMaxHeight(0.5f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Portuguese text directs the user to the "Cidades sugeridas" section, which
            // suggestedCitiesHeader labels.
            searchEmptyScreen(message = "Tente novamente utilizando outras palavras ou confira as nossas cidades sugeridas.")
        }
    }

    /**
     * The three headers share the same padding and heading style and differ only in text. Change
     * them together to keep the sections aligned.
     */
    internal val suggestedCitiesHeader: @Composable (LazyItemScope.() -> Unit)  = {
        Text(text = "Cidades sugeridas", Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),style = Theme.design.textStyle.head.idsTextStyleSection02)
    }

    internal val statesHeader: @Composable (LazyItemScope.() -> Unit)  = {
        Text(text = "Estados", Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp), style = Theme.design.textStyle.head.idsTextStyleSection02)
    }

    internal val citiesHeader: @Composable (LazyItemScope.() -> Unit)  = {
        Text(text = "Cidades", Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp), style = Theme.design.textStyle.head.idsTextStyleSection02)
    }

}
