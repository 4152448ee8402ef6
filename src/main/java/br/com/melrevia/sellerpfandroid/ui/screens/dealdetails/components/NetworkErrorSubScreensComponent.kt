package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color.UnexpectedErrorItem

/** The edit sub-screens' error state when their data could not be loaded: the colour screen's error item. */
@Composable
fun LazyItemScope.NetworkErrorSubScreensComponent() {
    with(UnexpectedErrorItem(Theme.design.layout.padding.idsLayoutPaddingSm.dp)) { invoke() }
}
