/*
 * Shows a deal's photos as one large "foto principal" card followed by a two-column grid of small
 * cards for the remaining URLs. Both composables receive the same loading flag and click callback,
 * and each card passes its own URL back through that callback. An empty list renders nothing. The
 * grid's height is fixed, and it is computed from the number of remaining photos.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.tag.IdsInformativeTag
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoStyle
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoType
import br.com.melrevia.ids.ui.component.molecules.image.getHeightSize
import br.com.melrevia.ids.ui.component.molecules.image.getPaddingSize
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsImageCarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsTag
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.sellerpfandroid.R
import coil.compose.AsyncImage

@Composable
fun PhotosGalleryComponent(
    photosUrls: MutableState<List<String>>,
    isLoading: Boolean,
    onClick: (photoShow: String) -> Unit
){
    // This guard is what makes the index 0 reads below valid; without it an empty list would
    // throw.
    if (photosUrls.value.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first URL is always the large tagged card, so it never appears in the grid.
            PhotoGalleryCard(
                photoUrl = photosUrls.value[0],
                tag = IdsTag.IdsTagOn(textTag1 = "foto principal"),
                size = IdsImageCarSizeType.LARGE,
                isLoading = isLoading,
                onClick = { photoUrl ->
                    onClick(photoUrl)
                },
            )

            // A copy is taken so that removing the first URL leaves the shared state list
            // untouched; the grid reads only from this copy.
            val mutableList = photosUrls.value.toMutableList()
            mutableList.removeAt(0)

            val heightItems = 96f
            val columns = 2

            // Grid height: full rows plus a partial row, each 96dp high, with 16dp spacing
            val rows = mutableList.size / columns

            // A leftover odd item still occupies a full row, so it adds one extra row height.
            val heightRemain = if (mutableList.size % columns != 0) 1 else 0

            // Each row, full or partial, adds 16dp of spacing plus 16dp more; with no full rows
            // this falls back to 32. For 5 grid photos: rows 2, remain 1, numberSpace 32+16+16 =
            // 64, gridHeight 192+96+64 = 352dp. For 1 grid photo: 0+96+32 = 128dp.
            val numberSpace = if (rows != 0) rows * 16 + heightRemain * 16 + 16 else 32

            // With only the main photo (empty copy), this still yields 32dp of empty grid space.
            val gridHeight = (rows * heightItems + heightItems * heightRemain + numberSpace).dp

            // The hand-computed height bounds the grid, and the 16dp top padding falls inside that
            // height.
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(gridHeight)
                    .padding(
                        top = 16.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Indices run over the copy, so index 0 here is the second URL of the original
                // list.
                items(mutableList.size) { index ->

                    val photosUrl = mutableList[index]

                    PhotoGalleryCard(
                        photoUrl = photosUrl,
                        size = IdsImageCarSizeType.X_SMALL,
                        isLoading = isLoading,
                        onClick = { photoUrl ->
                            onClick(photoUrl)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Draws one photo card whose height comes from getHeightSize for the given size. It stacks three
 * layers in a Box: a loading spinner or the image, a round icon button at the top end, and an
 * optional label at the top start. The whole card is clickable and reports photoUrl.
 */
@Composable
private fun PhotoGalleryCard(
    photoUrl: String,
    tag: IdsTag = IdsTag.IdsTagOff,
    size: IdsImageCarSizeType,
    onClick: (photoShow: String) -> Unit,
    isLoading: Boolean
){

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .height(getHeightSize(size).dp)
            .fillMaxWidth()
            .clickable {
                onClick(photoUrl)
            }
    ) {
        // Loading wins over the image; when not loading and the URL is empty, the card shows no
        // image, but the icon button and tag are still drawn.
        if (isLoading) {
            IdsLoadingCircular(
                Modifier.testTag("TestLoadingCircular"),
                IdsLoadingCircularStyle.Primary,
                IdsLoadingCircularSize.MEDIUM
            )
        } else if (photoUrl.isNotEmpty()) {
            // If the load fails, the bundled default car drawable is shown instead; Crop fills the
            // card, and the image is clipped to 12dp corners.
            AsyncImage(
                model = photoUrl,
                contentDescription = "IdsImageCar",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(12.dp))
                    .testTag("TestImageCar"),
                error = painterResource(R.drawable.default_car_image),
                contentScale = ContentScale.Crop
            )
        }

        // The padding comes from the card size, so large and small cards inset the icon button
        // differently.
        Row(
            modifier = Modifier
                .padding(getPaddingSize(size))
                .align(Alignment.TopEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A 24x-sized circular button with its own clickable that invokes the same callback
            // with the same URL, so tapping it behaves like tapping the card.
            Row(modifier = Modifier
                .clip(CircleShape)
                .background(Theme.design.colors.background.idsColorBgBase)
                .height(Theme.design.size.general.idsSizeGeneral24x.dp)
                .width(Theme.design.size.general.idsSizeGeneral24x.dp)
                .clickable {
                    onClick(photoUrl)
                },
                 horizontalArrangement = Arrangement.Center,
                 verticalAlignment = Alignment.CenterVertically
            ) {
                IdsIcon(
                    iconCode = "\ue97d",
                    state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                    size = IdsIconsSizeType.SMALL
                )
            }
        }

        // Only IdsTagOn carries text; grid cards use the default IdsTagOff and get no label.
        if (tag is IdsTag.IdsTagOn) {
            Row (
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(getPaddingSize(size)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                IdsInformativeTag(
                    text = tag.textTag1,
                    style = IdsTagInfoStyle.OnDark,
                    type = IdsTagInfoType.FILLED,
                    modifier = Modifier.testTag(tag = "TestInformativeTag")
                )
            }
        }
    }
}
