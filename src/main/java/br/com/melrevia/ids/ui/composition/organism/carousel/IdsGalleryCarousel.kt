/*
 * Shows a full-size horizontal pager of car images with a page indicator laid over its bottom-left
 * edge. The page count comes from one list only: the Uri list if it has entries, otherwise the URL
 * list, so 2 Uris and 5 URLs give 2 pages and leave the URLs unused. Each page draws the same
 * IdsImageCar in HUGE size with all corners rounded and the given drop items, and the pager and
 * indicator share one pager state.
 */
package br.com.melrevia.ids.ui.composition.organism.carousel

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsDropItemData
import br.com.melrevia.ids.ui.component.molecules.image.IdsImageCar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsImageCarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsImageCarStyle
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsManagement
import br.com.melrevia.ids.ui.component.molecules.pagination.IdsIndicator
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * Both image lists default to empty; when both are empty the pager has zero pages and only the
 * indicator row is laid out.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun IdsGalleryCarousel(
    imagesUrl: List<String> = emptyList(),
    images: List<Uri> = emptyList(),
    listDropItemData: List<IdsDropItemData>,
    modifier: Modifier = Modifier
) {
    // Local images take precedence over remote URLs when both are given
    val pagerState = rememberPagerState()

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        HorizontalPager(
            count = if (images.isNotEmpty()) images.size else imagesUrl.size,
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) { index ->
            val item = images.getOrNull(index)
            // When images is non-empty the count equals images.size, so every index finds a Uri
            // here; it is turned into a Coil painter remembered for that page.
            if (item != null) {
                val painter = rememberAsyncImagePainter(item)
                IdsImageCar(
                    style = IdsImageCarStyle.IdsImageCarCornerRadiusAll(image = painter),
                    size = IdsImageCarSizeType.HUGE,
                    management = IdsManagement.IdsManagementOn(listDropItemData = listDropItemData),
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // Reached only when images is empty, so the count equals imagesUrl.size and
                // imagesUrl[index] stays in range; the URL is handed over as a string, not a
                // painter.
                if (imagesUrl.isNotEmpty()) {
                    IdsImageCar(
                        style = IdsImageCarStyle.IdsImageCarCornerRadiusAll(imageUrl = imagesUrl[index]),
                        size = IdsImageCarSizeType.HUGE,
                        management = IdsManagement.IdsManagementOn(listDropItemData = listDropItemData),
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Reads the same pagerState as the pager above, which is how the indicator follows
            // swipes.
            IdsIndicator(pager = pagerState, modifier = Modifier)
        }
    }
}
