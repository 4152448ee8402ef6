/*
 * Holds the composable content used by the deals list for its non-data states: an empty-results
 * message, a skeleton of shimmering boxes, a loading spinner, a car placeholder image and a deal
 * shimmer that calls itemDealShimmer. Each value is a lambda stored in a field of one singleton
 * object. The lambda is built when the object is first used, and callers pass that same lambda
 * again and again instead of building a new one each time. Four of them take LazyItemScope as
 * receiver, so they run only as lazy list item content, because fillParentMaxHeight needs the
 * list's viewport. The fields are internal vars, so assigning one replaces what every later reader
 * in the module gets.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.searchpfandroid.core.utils.searchEmptyScreen
import br.com.melrevia.searchpfandroid.core.utils.shimmerEffect
import com.example.lib.R

/**
 * Because the object is a singleton, every screen that reads these fields shares the same
 * instances.
 */
object ComposableSingletonsListDealsScreen {
    // Initialize the lambda once and reuse it.
    internal var emptyListDeals: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1.0f)
                .fillParentMaxHeight(0.8f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillParentMaxHeight(0.8f) makes the column 80% of the lazy list's viewport height.
            // The message is centred in that area rather than at the top. zIndex(1.0f) draws the
            // column above sibling content that overlaps it.
            searchEmptyScreen(
                message = "Altere a sua localização ou raio de busca. Você também pode alterar os filtros para encontrar o que deseja.",
            )
        }
    }

    // Initialize the lambda once and reuse it.
    internal var noFoundDeal: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1.0f)
                .fillParentMaxHeight(0.8f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Same content as emptyListDeals, but it is a separate value, so editing one does not change
            // the other.
            searchEmptyScreen(
                message = "Altere a sua localização ou raio de busca. Você também pode alterar os filtros para encontrar o que deseja.",
            )
        }
    }

    // Initialize the lambda once and reuse it.
    internal var listDealsShimmer: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(all = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header bar is 30 by 150 dp. clip comes before shimmerEffect in the chain, so
            // whatever that modifier draws is cut to 12 dp rounded corners. Swapping the two would
            // leave the effect unclipped.
            Box(
                modifier = Modifier
                    .height(height = 30.dp)
                    .width(width = 150.dp)
                    .clip(shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 12.dp, bottomStart = 12.dp))
                    .shimmerEffect(),
            )
            // This is an 8 dp gap between the two header bars.
            Spacer(modifier = Modifier.height(height = 8.dp))
            // The second bar is shorter and narrower at 80 dp wide, but taller at 40 dp.
            Box(
                modifier = Modifier
                    .height(height = 40.dp)
                    .width(width = 80.dp)
                    .clip(shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 12.dp, bottomStart = 12.dp))
                    .shimmerEffect(),
            )
            // The wider 16 dp gap separates the header bars from the card placeholders.
            Spacer(modifier = Modifier.height(height = 16.dp))
            // The first of three full-width 350 dp card placeholders. The whole skeleton is
            // 30+8+40+16+350×3+8×2 = 1160 dp of content plus 2×24 dp padding, 1208 dp in total, so
            // on most screens it scrolls past the viewport.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 350.dp)
                    .clip(shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 12.dp, bottomStart = 12.dp))
                    .shimmerEffect(),
            )
            // The same 8 dp gap sits between each pair of card placeholders.
            Spacer(modifier = Modifier.height(height = 8.dp))
            // The second card placeholder is identical to the first.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 350.dp)
                    .clip(shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 12.dp, bottomStart = 12.dp))
                    .shimmerEffect(),
            )
            // This gap sits before the last card, and there is no spacer after it.
            Spacer(modifier = Modifier.height(height = 8.dp))
            // The third card ends the skeleton, and the padding adds 24 dp below it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 350.dp)
                    .clip(shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 12.dp, bottomStart = 12.dp))
                    .shimmerEffect(),
            )
        }
    }

    // Initialize the lambda once and reuse it.
    internal var loadingItem: @Composable LazyItemScope.() -> Unit = {
        IdsLoadingCircular(
            modifier = Modifier
                .fillParentMaxHeight(1.0f)
                .fillMaxWidth(),
            style = IdsLoadingCircularStyle.Primary,
            loadingSize = IdsLoadingCircularSize.LARGE,
        )
    }

    // Initialize the lambda once and reuse it.
    internal var carPlaceholderImage: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.car_place_holder),
            contentDescription = "",
            contentScale = ContentScale.Crop,
        )
    }

    // Initialize the lambda once and reuse it.
    internal var dealShimmer: @Composable AnimatedVisibilityScope.() -> Unit = {
        itemDealShimmer()
    }
}
