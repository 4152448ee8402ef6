/*
 * Builds the page content for the favorite-deal photo pager: each page stacks the photo, a
 * darkening gradient and the page indicator in a 196.dp box. The returned lambda is called by the
 * pager with a page index, which selects the photo URL from images, while the shared pagerState
 * drives the indicator.
 */
package br.com.melrevia.home.wishlist.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.home.R
import br.com.melrevia.ids.ui.component.molecules.pagination.IdsIndicator
import coil.compose.AsyncImage
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState

/**
 * Returns a composable taking (PagerScope, page) rather than emitting UI itself. The gradient's
 * endY of 196f is in pixels, so on screens denser than 1x it reaches full darkness above the box's
 * bottom, and the end color continues below it.
 */
@Composable
internal fun FavoriteDealPagerContent(
    pagerState: PagerState,
    images: List<String>
) = @Composable { scope: PagerScope, page: Int ->
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(196.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // page must be a valid index into images; a failed load shows the default car drawable,
        // cropped to fill the box.
        AsyncImage(
            model = images[page],
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            error = painterResource(id = R.drawable.default_car_image),
            contentScale = ContentScale.Crop
        )
        // Darkening gradient over the photo
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.4f)
                        ),
                        startY = 0f,
                        endY = 196f
                    )
                )
        )
        // Emitted after the photo, so it is drawn on top of it, pinned to the bottom-end corner.
        IdsIndicator(
            pager = pagerState,
            modifier = Modifier.align(
                alignment = Alignment.BottomEnd
            ),
        )
    }
}
