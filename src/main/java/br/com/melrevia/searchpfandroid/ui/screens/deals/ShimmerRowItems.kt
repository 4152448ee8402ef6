/*
 * Fills a lazy row with one shimmering rounded placeholder, 90 by 30 dp, for each list entry.
 * Entry values and positions are ignored, so only the list size matters.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.searchpfandroid.core.utils.shimmerEffect

internal class ShimmerRowItems(
    private val list: List<Int>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // A list of five entries gives five identical boxes.
        lazyRow.itemsIndexed(list) { _, _ ->
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags02.dp),
                    )
                    .height(30.dp)
                    .width(90.dp)
                    .shimmerEffect(),
            )
        }
    }
}
