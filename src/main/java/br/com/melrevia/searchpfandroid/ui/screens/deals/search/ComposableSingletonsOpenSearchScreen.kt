/*
 * Holds two fixed composable lambdas used as lazy-list items: a section title and an empty-result
 * placeholder. Keeping them in an object means each lambda instance is created once and shared by
 * every caller.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search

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

internal object ComposableSingletonsOpenSearchScreen {
  /**
   * Title row with 24 dp padding at the start, end and bottom and none on top, styled with the
   * theme's section-02 heading style.
   */
  internal val suggestionsTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Buscas populares",
            modifier = Modifier.padding(
                start = 24.dp,
                end = 24.dp,
                bottom = 24.dp,
            ),
            style = Theme.design.textStyle.head.idsTextStyleSection02,
        )
      }

  /**
   * Placeholder that fills the width and 80% of the lazy list's viewport height via
   * fillParentMaxHeight. It centres its content on both axes, and zIndex 1f draws it above
   * siblings that have a lower z-index.
   */
  internal val emptyResult: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
                .zIndex(1f)
                .fillParentMaxHeight(0.8f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          searchEmptyScreen(message = "Tente novamente utilizando outras palavras")
        }
      }
}
