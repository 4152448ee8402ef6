/*
 * Draws the colour screen's loading item, padded by the theme's small layout padding, inside the
 * caller's lazy list item.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color.DealColorLoadingItem

/** The edit sub-screens' loading state: the colour screen's loading item. */
@Composable
fun LazyItemScope.LoadingStateComponent() {
    // with makes the built item the receiver, so invoke() draws it within this LazyItemScope.
    with(DealColorLoadingItem(Theme.design.layout.padding.idsLayoutPaddingSm.dp)) { invoke() }
}
