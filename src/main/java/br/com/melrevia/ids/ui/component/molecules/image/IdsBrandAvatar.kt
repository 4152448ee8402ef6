/*
 * Renders a brand avatar in one of three forms picked by the type argument: a plain square image,
 * an image inset over a rounded coloured background, or a placeholder icon centred in a rounded
 * neutral box. Every branch sizes its square through getSize, and the padding helpers and
 * getIconSize scale the inner content from the same size enum. Theme tokens are read during
 * composition, so the helpers that touch Theme are themselves composable. A clickable modifier is
 * attached even when onClick is null, in which case a tap runs nothing.
 */
package br.com.melrevia.ids.ui.component.molecules.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.IdsIconsData

/**
 * The composable responsible for creating the brand avatar composable.
 *
 * Default parameters:
 * - size: IdsBrandAvatarSizeType.MEDIUM
 *
 * @param onClick lambda that will be called when clicking on the avatar. If this value is null clicks do nothing
 * @param size the size of the icon image
 *
 */
@Composable
fun IdsBrandAvatar(
    type: IdsBrandAvatarType,
    size: IdsBrandAvatarSizeType = IdsBrandAvatarSizeType.MEDIUM,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Each branch applies the caller's modifier to its outermost element only.
    when (type) {
        is IdsBrandAvatarType.IdsBrandAvatarOriginal -> {
            // The caller's modifier comes first, so its constraints wrap the fixed square set
            // afterwards; for MEDIUM, the idsSizeGeneral32x token becomes both height and width in
            // dp.
            Image(
                painter = type.image,
                contentDescription = "IdsBrandAvatarOriginal",
                modifier = modifier
                    .testTag("TestBrandAvatarOriginal")
                    .height(getSize(size).dp)
                    .width(getSize(size).dp)
                    .clickable { onClick?.invoke() }
            )
        }

        is IdsBrandAvatarType.IdsBrandAvatarRounded -> {
            // The Box stacks its children in order, so the background square is drawn first and
            // the image sits on top. The image has its own clickable, so a tap on it is handled
            // there rather than by this outer box.
            Box(
                modifier = modifier
                    .clickable { onClick?.invoke() },
            ) {
                // The clip comes before the background so the colour fills only the rounded shape.
                // RoundedCornerShape(80) is a percentage of the shorter side.
                Box(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(80))
                        .height(getSize(size).dp)
                        .width(getSize(size).dp)
                        .background(color = type.background),
                )
                // The padding comes after the fixed size, so it shrinks the image inside the
                // square; for MEDIUM, the image is inset by idsSizeGeneral5x on every side.
                Image(
                    painter = type.image,
                    contentDescription = "IdsBrandAvatarRounded",
                    modifier = Modifier
                        .testTag("TestBrandAvatarRounded")
                        .height(getSize(size).dp)
                        .width(getSize(size).dp)
                        .padding(getPaddingImage(size))
                        .clickable { onClick?.invoke() },
                )
            }
        }

        is IdsBrandAvatarType.IdsUserAvatarPlaceHolder -> {
            // run makes iconCode, iconSize and iconState readable as receiver properties inside
            // the block below.
            IdsIconsData(
                iconCode = type.icon,
                iconSize = size.getIconSize(),
                iconState = IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
            ).run {
                // The clip is applied before the background and clickable, so both the fill and
                // the click ripple follow the rounded shape.
                Box(
                    modifier = modifier
                        .clip(shape = RoundedCornerShape(80))
                        .height(getSize(size).dp)
                        .width(getSize(size).dp)
                        .background(color = Theme.design.colors.action.neutral.idsColorActionNeutralVariant)
                        .clickable { onClick?.invoke() }
                ) {
                    // The icon is centred, and its size-dependent padding keeps it off the rounded
                    // edge.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(getPaddingIcon(size)),
                    ) {
                        IdsIcon(
                            iconCode = iconCode,
                            state = iconState,
                            size = iconSize
                        )
                    }
                }
            }
        }
        // Any other type renders nothing
        else -> {}
    }
}

/**
 * Each of the four sizes maps to a theme size token, which the callers convert to dp.
 */
@Composable
private fun getSize(type: IdsBrandAvatarSizeType) = when (type) {
    IdsBrandAvatarSizeType.SMALL -> Theme.design.size.general.idsSizeGeneral24x
    IdsBrandAvatarSizeType.MEDIUM -> Theme.design.size.general.idsSizeGeneral32x
    IdsBrandAvatarSizeType.LARGE -> Theme.design.size.general.idsSizeGeneral48x
    IdsBrandAvatarSizeType.HUGE -> Theme.design.size.general.idsSizeGeneral64x
}

/**
 * This is a plain mapping with no theme access. SMALL and MEDIUM avatars both use the SMALL icon
 * size.
 */
private fun IdsBrandAvatarSizeType.getIconSize() = when (this) {
    IdsBrandAvatarSizeType.SMALL -> IdsIconsSizeType.SMALL
    IdsBrandAvatarSizeType.MEDIUM -> IdsIconsSizeType.SMALL
    IdsBrandAvatarSizeType.LARGE -> IdsIconsSizeType.MEDIUM
    IdsBrandAvatarSizeType.HUGE -> IdsIconsSizeType.LARGE
}

/**
 * The padding around the placeholder icon grows with the avatar size, from idsSizeGeneral4x for
 * SMALL up to idsSizeGeneral16x for HUGE.
 */
@Composable
private fun getPaddingIcon(type: IdsBrandAvatarSizeType) = when (type) {
    IdsBrandAvatarSizeType.SMALL -> Theme.design.size.general.idsSizeGeneral4x.dp
    IdsBrandAvatarSizeType.MEDIUM -> Theme.design.size.general.idsSizeGeneral8x.dp
    IdsBrandAvatarSizeType.LARGE -> Theme.design.size.general.idsSizeGeneral12x.dp
    IdsBrandAvatarSizeType.HUGE -> Theme.design.size.general.idsSizeGeneral16x.dp
}

/**
 * The inset for the rounded-variant image uses its own token scale, separate from the icon
 * padding; only SMALL matches, at idsSizeGeneral4x.
 */
@Composable
private fun getPaddingImage(type: IdsBrandAvatarSizeType) = when (type) {
    IdsBrandAvatarSizeType.SMALL -> Theme.design.size.general.idsSizeGeneral4x.dp
    IdsBrandAvatarSizeType.MEDIUM -> Theme.design.size.general.idsSizeGeneral5x.dp
    IdsBrandAvatarSizeType.LARGE -> Theme.design.size.general.idsSizeGeneral8x.dp
    IdsBrandAvatarSizeType.HUGE -> Theme.design.size.general.idsSizeGeneral10x.dp
}
