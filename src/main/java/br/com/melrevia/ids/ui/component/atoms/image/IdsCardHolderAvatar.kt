/*
 * Draws a card-brand logo as a square image inside padding, with its dimensions and its drawable
 * picked from two enum-like inputs. getSize turns the size constant into width, height and padding
 * read from Theme size tokens, and getImage turns the avatar type into a painter. For the Card and
 * Visa types the style picks a light or dark drawable, while MasterCard always uses one drawable.
 * Both helpers are @Composable because Theme.design and painterResource are read during
 * composition.
 */
package br.com.melrevia.ids.ui.component.atoms.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import br.com.melrevia.ids.R
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsCardHolderAvatarSizeType
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsCardHolderAvatarType
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsCardHolderStyleType
import br.com.melrevia.ids.ui.theme.Theme

@Composable
fun IdsCardHolderAvatar(
    type: IdsCardHolderAvatarType,
    size: IdsCardHolderAvatarSizeType = IdsCardHolderAvatarSizeType.MEDIUM
) {

    // Width and height come from the same token in every branch, so the image is always square.
    val sizeData = getSize(size)

    // The padding sits outside the image, so with MEDIUM the box measures the 32x token plus twice
    // the 12x token across, and the 32x token plus twice the 6x token down.
    Box(
        modifier = Modifier.padding(
            horizontal = sizeData.paddingHorizontal,
            vertical = sizeData.paddingVertical
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The fixed content description and test tag are the same for every type and size, so
        // tests find the node by this tag whatever logo is shown.
        Image(
            painter = getImage(type),
            contentDescription = "IdsCardHolderAvatar",
            modifier = Modifier
                .testTag("TestCardHolderAvatar")
                .height(sizeData.height)
                .width(sizeData.width)
        )
    }
}

/**
 * The when has no else branch, so a new size constant will not compile until it gets a branch
 * here.
 */
@Composable
private fun getSize(type: IdsCardHolderAvatarSizeType) =
    when (type) {
        IdsCardHolderAvatarSizeType.SMALL -> CardHolderSizeData(
            width = Dp(Theme.design.size.general.idsSizeGeneral24x),
            height = Dp(Theme.design.size.general.idsSizeGeneral24x),
            paddingHorizontal = Dp(Theme.design.size.general.idsSizeGeneral8x),
            paddingVertical = Dp(Theme.design.size.general.idsSizeGeneral4x)
        )

        IdsCardHolderAvatarSizeType.MEDIUM -> CardHolderSizeData(
            width = Dp(Theme.design.size.general.idsSizeGeneral32x),
            height = Dp(Theme.design.size.general.idsSizeGeneral32x),
            paddingHorizontal = Dp(Theme.design.size.general.idsSizeGeneral12x),
            paddingVertical = Dp(Theme.design.size.general.idsSizeGeneral6x)
        )

        IdsCardHolderAvatarSizeType.LARGE -> CardHolderSizeData(
            width = Dp(Theme.design.size.general.idsSizeGeneral48x),
            height = Dp(Theme.design.size.general.idsSizeGeneral48x),
            paddingHorizontal = Dp(Theme.design.size.general.idsSizeGeneral20x),
            paddingVertical = Dp(Theme.design.size.general.idsSizeGeneral8x)
        )
    }

/**
 * Card and Visa are matched with `is` because they carry a style; any style other than LIGHT falls
 * through to the dark drawable.
 */
@Composable
private fun getImage(type: IdsCardHolderAvatarType): Painter =
    when (type) {
        is IdsCardHolderAvatarType.IdsCardHolderAvatarCard -> {
            if (type.style == IdsCardHolderStyleType.LIGHT) {
                painterResource(id = R.drawable.logo_card_light)
            } else {
                painterResource(id = R.drawable.logo_card_dark)
            }
        }
        is IdsCardHolderAvatarType.IdsCardHolderAvatarVisa -> {
            if (type.style == IdsCardHolderStyleType.LIGHT) {
                painterResource(id = R.drawable.logo_visa_light)
            } else {
                painterResource(id = R.drawable.logo_visa_dark)
            }
        }
        // Matched by equality with no `is`, so this case is a single instance and has no style to
        // read.
        IdsCardHolderAvatarType.IdsCardHolderAvatarMasterCard -> {
            painterResource(id = R.drawable.logo_mastercard)
        }
    }
