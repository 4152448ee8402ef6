/*
 * Emits a single Spacer inside a lazy list's item scope, so a list can place gaps between its
 * rows.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Lazy list item that only adds vertical spacing of the given height.
@Composable
internal fun LazyItemScope.SpacerItemContent(
    paddingSmall: Dp
) {
    // fillMaxWidth keeps the item as wide as the list, so only the height varies: passing 8.dp
    // gives an 8 dp gap.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(paddingSmall)
    )
}
