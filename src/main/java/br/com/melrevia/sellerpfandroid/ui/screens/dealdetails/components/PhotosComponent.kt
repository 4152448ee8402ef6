/*
 * Renders a deal's photos section in Compose: a title header with an edit action, then either a
 * horizontally scrolling strip of remote photos or an empty-state message with an add button.
 * PhotosComponent picks the branch from whether the list is empty and hands the strip to
 * ImageListComponent. Each action first reports a "navigation_click" event through the caller's
 * sendFirebaseEvent and then calls the same onClick, so the caller decides what navigation
 * follows.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import android.os.Bundle
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.molecules.button.IdsContextualButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsContextButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsContextButtonStyleType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Photos
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters
import coil.compose.AsyncImage

@Composable
fun PhotosComponent(
    images: List<Photos>,
    onClick: () -> Unit,
    sendFirebaseEvent: (suffix: String, bundle: Bundle) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp)
        ) {
            // The header receives the non-empty flag along with the title, and its handler sends
            // the edit-deal bundle tagged "fotos" before delegating to onClick.
            TitleWithEditComponent(
                stringResource(R.string.deal_photos),
                60,
                images.isNotEmpty(), {
                    // The event goes out before onClick runs, so it is already sent by the time
                    // any navigation starts from the callback.
                    sendFirebaseEvent(
                        "navigation_click",
                        DealDetailsEventsBundle.createEditDealDetailsFirebaseEventBundle(
                            "fotos"
                        )
                    )
                    onClick()
                }
            )
        }
        // This repeats the same isNotEmpty check passed to the header, so the header flag and the
        // body branch stay consistent for one list.
        if (images.isNotEmpty()) {
            ImageListComponent(images)
        } else {
            IdsTextBody(
                text = stringResource(R.string.dont_have_photos),
                style = IdsTextBodyStyle.Body2Default,
                type = IdsTextBodyType.BASE,
                font = IdsTextBodyFont.REGULAR,
                modifier = Modifier.padding(
                    start = 24.dp, top = 20.dp,
                    end = 24.dp, bottom = 20.dp
                )
            )
            Surface(
                modifier = Modifier.padding(
                    start = 24.dp
                )
            ) {
                // The empty state uses the optionals bundle with its own label instead of the edit
                // bundle, so the two entry points are reported apart even though both end in the
                // same onClick.
                IdsContextualButton(
                    title = stringResource(R.string.add_photos),
                    type = IdsContextButtonStyleType.DefaultNeutral,
                    state = IdsContextButtonStateType.ENABLED,
                    onClick = {
                        sendFirebaseEvent(
                            "navigation_click",
                            DealDetailsEventsBundle.createOptionalsFirebaseEventBundle(
                                "adicionar fotos"
                            )
                        )
                        onClick()
                    }
                )
            }
        }
    }
}

/**
 * Returns early on an empty list, so it can be called directly without the caller's emptiness
 * check; every shown photo is a fixed 187 by 116 dp card with 12 dp corners.
 */
@Composable
fun ImageListComponent(
    images: List<Photos>
) {
    if (images.isEmpty()) return

    val cardCornerRadius = 12.dp
    val imageHeight = 116.dp
    val imageWidth = 187.dp
    val spaceBetweenImages = 16.dp

    // Padding comes after horizontalScroll, so the 24 dp start inset sits inside the scrolled
    // content and moves with the photos.
    val dealPhotosRowModifier =
        Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(start = 24.dp, top = 34.dp)

    Row(
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
        modifier = dealPhotosRowModifier
    ) {
        images.forEach { photo ->
            // Photos without an id have no link to load and are skipped
            if (!photo.id?.toString().isNullOrBlank()) {
                // The !! cannot throw because a null id makes toString() null and fails the check
                // above; a failed load falls back to the default car drawable. The end padding is
                // applied before clip, so the 16 dp gap lies outside the rounded card.
                AsyncImage(
                    model = StringFormatters.buildPhotoLink(photo.id!!),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    error = painterResource(R.drawable.default_car_image),
                    modifier = Modifier
                        .padding(end = spaceBetweenImages)
                        .height(imageHeight)
                        .clip(RoundedCornerShape(cardCornerRadius))
                        .width(
                            imageWidth
                        )
                )
            }
        }
    }
}
