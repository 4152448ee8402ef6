/*
 * Adds one full-width blank item whose height equals paddingSmall, giving vertical spacing between
 * the list's other items.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Suppress("FunctionName")
internal fun LazyListScope.SpacerItemContent(
    paddingSmall: Dp
) {
    // A zero paddingSmall yields an item with no height.
    item {
        Spacer(modifier = Modifier.fillMaxWidth().height(paddingSmall))
    }
}
