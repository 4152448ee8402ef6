/*
 * Supplies ready-made lazy-list item content for the city and state filter: a loading spinner, an
 * empty-result block and three section headers. Each value is a composable lambda with a
 * LazyItemScope receiver, so it can only be passed to a lazy list's item builder, where
 * fillParentMaxHeight sizes it against the list's viewport. Keeping them as top-level values lets
 * every screen reuse the same lambda instances.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate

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

import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.searchpfandroid.core.utils.searchEmptyScreen

// Loading indicator occupying half of the list's height
internal val loadingContent: @Composable LazyItemScope.() -> Unit =
    {
        IdsLoadingCircular(
            Modifier.fillMaxWidth().zIndex(1f).fillParentMaxHeight(0.5f),
            IdsLoadingCircularStyle.Primary,
            IdsLoadingCircularSize.LARGE,
            "\ue9c1"
        )
    }

// Empty result shown when the search term matches nothing
internal val emptyCitiesContent: @Composable LazyItemScope.() -> Unit =
    {
        Column(
            modifier = Modifier.fillMaxWidth().zIndex(1f).fillParentMaxHeight(0.5f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Column centres this content both ways inside half the list's viewport height, so
            // an 800dp-tall list gives a 400dp block; zIndex(1f) draws it above sibling items that
            // overlap it.
            searchEmptyScreen(
                message = "Tente novamente utilizando outras palavras ou confira as nossas cidades sugeridas."
            )
        }
    }

/**
 * Headers use 24dp start, end and bottom padding but none on top, so the gap above each header
 * comes from the item before it.
 */
internal val suggestionsHeaderContent: @Composable LazyItemScope.() -> Unit =
    {
        Text(
            text = "Cidades sugeridas",
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
            style = Theme.design.textStyle.head.idsTextStyleSection02
        )
    }

/**
 * Uses the same padding and section text style as the other headers so the sections line up.
 */
internal val statesHeaderContent: @Composable LazyItemScope.() -> Unit =
    {
        Text(
            text = "Estados",
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
            style = Theme.design.textStyle.head.idsTextStyleSection02
        )
    }

/**
 * Matches the other two headers in padding and style.
 */
internal val citiesHeaderContent: @Composable LazyItemScope.() -> Unit =
    {
        Text(
            text = "Cidades",
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
            style = Theme.design.textStyle.head.idsTextStyleSection02
        )
    }
