package br.com.melrevia.searchpfandroid.ui.screens.deals.search.home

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

import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.searchpfandroid.core.utils.searchEmptyScreen

/**
 * Only the section header text; it has no list entries. Bottom padding spaces it from whatever
 * follows in the lazy list.
 */
private val HomeOpenSearchList: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Buscas populares",
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 24.dp,
            ),
        style = Theme.design.textStyle.head.idsTextStyleSection02,
    )
}

/**
 * Needs the LazyItemScope receiver for fillParentMaxHeight, which sizes this item to 80% of the
 * list viewport so the centered message sits mid-screen. zIndex(1f) draws it above siblings with
 * lower zIndex.
 */
private val HomeOpenSearchEmptyState: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(1f)
            .fillParentMaxHeight(0.8f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        searchEmptyScreen(
            message = "Tente novamente utilizando outras palavras",
        )
    }
}
