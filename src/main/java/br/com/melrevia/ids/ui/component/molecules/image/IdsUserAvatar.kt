/*
 * Draws a round user avatar in one of three forms picked by the runtime subtype of the avatar
 * type: a bordered photo, a fixed icon on a filled background, or uppercased text on a filled
 * background. The private helpers below turn the size and style enums into theme tokens: diameter,
 * icon padding, icon size, text style, border and background colour. Helpers that read
 * Theme.design are marked @Composable, so they can only be called during composition. getIconState
 * and getIconSize only map enums and have no such limit.
 */
package br.com.melrevia.ids.ui.component.molecules.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarStyleType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.IdsIconsData

/**
 * Use this composable to add a User Avatar to your project.
 *
 * @param style IdsUserAvatarStyleType.
 * @param type IdsUserAvatarType - the type of User Avatar to be displayed.
 * @param size IdsUserAvatarSizeType.
 * @param onClick callback to accept onclick events for user avatar letter & user avatar icon
 *
 */

@Composable
fun IdsUserAvatar(
    style: IdsUserAvatarStyleType = IdsUserAvatarStyleType.DEFAULT,
    type: IdsUserAvatarType,
    size: IdsUserAvatarSizeType = IdsUserAvatarSizeType.MEDIUM,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {

    // This is computed for every type but used only by the icon and letter branches. The photo
    // branch relies on getBorder instead.
    val backGround = getBackGround(style = style)

    // Each branch applies the caller's modifier first, so the caller's settings wrap the clip and
    // size. An avatar type that matches none of these branches draws nothing.
    when (type) {

        is IdsUserAvatarType.IdsUserAvatarPhoto -> {
            // Both styles get the same small border width and differ only in colour: DEFAULT gets
            // the on-light contrast colour and ON_DARK gets the on-dark one.
            val border = getBorder(style)
            // Width and height both come from getSize, so the box is square.
            // RoundedCornerShape(80) rounds each corner by 80 percent of that side, giving a round
            // outline. The border uses the same shape so it follows the clipped edge.
            Image(
                painter = type.image,
                contentDescription = "IdsUserAvatarImage",
                modifier = modifier
                    .testTag("TestUserAvatarPhoto")
                    .clip(RoundedCornerShape(80))
                    .height(getSize(size).dp)
                    .width(getSize(size).dp)
                    .border(border.border.dp, border.color, RoundedCornerShape(80))
                    .clickable {
                    }
            )
        }

        is IdsUserAvatarType.IdsUserAvatarIcon -> {

            // The icon glyph is a fixed code for every call; only its size and contrast state
            // vary, and these come from the size and style.
            val iconData = IdsIconsData(
                iconCode = "\ue9c0",
                iconSize = getIconSize(size),
                iconState = getIconState(style)
            )
            // The clickable modifier is attached even when onClick is null, in which case a tap
            // does nothing.
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(80))
                    .height(getSize(size).dp)
                    .width(getSize(size).dp)
                    .background(backGround)
                    .clickable { onClick?.invoke() },
            ) {
                // The inner box wraps the icon and is centred in the avatar, so the padding from
                // getPaddingIcon adds space around the icon rather than shrinking the avatar.
                Box(modifier = Modifier
                    .align(Alignment.Center)
                    .padding(getPaddingIcon(size)),
                content = {
                    IdsIcon(
                        iconCode = iconData.iconCode,
                        state = iconData.iconState,
                        size = iconData.iconSize
                    )
                })
            }
        }

        is IdsUserAvatarType.IdsUserAvatarLetter -> {
            // The whole string is uppercased, not only its first character; for example "ab" is
            // shown as "AB".
            val letterValue = LetterValue(
                text = type.text.uppercase(),
                textStyle = getLetterTextStyle(size = size, style = style)
            )
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(80))
                    .height(getSize(size).dp)
                    .width(getSize(size).dp)
                    .background(backGround)
                    .clickable { onClick?.invoke() },

                ) {
                // A Column that fills the avatar and is centred on both axes keeps the text in the
                // middle of the round box.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = letterValue.text,
                        modifier = Modifier
                            .testTag("TestUserAvatarLetter")
                            .semantics { },
                        style = letterValue.textStyle
                    )
                }
            }
        }

    }
}

/**
 * The size picks the label type scale and the style picks the text colour; for example, LARGE with
 * ON_DARK gives idsTextStyleLabelLargeRegular in the on-light contrast colour. Every branch sets
 * alpha to idsOpacityNone.
 */
@Composable
private fun getLetterTextStyle(
    size: IdsUserAvatarSizeType,
    style: IdsUserAvatarStyleType
) = when (size) {
    // SMALL uses the extra-small label style; any style other than DEFAULT falls into the else
    // branch.
    IdsUserAvatarSizeType.SMALL -> {
        if (style == IdsUserAvatarStyleType.DEFAULT) {
            Theme.design.textStyle.label.idsTextStyleLabelXsmallRegular.copy(
                color = Theme.design.colors.contrast.idsColorContrastOnDark.copy(
                    alpha = Theme.design.opacity.idsOpacityNone
                )
            )
        } else {
            Theme.design.textStyle.label.idsTextStyleLabelXsmallRegular.copy(
                color = Theme.design.colors.contrast.idsColorContrastOnLight.copy(
                    alpha = Theme.design.opacity.idsOpacityNone
                )
            )
        }
    }
    // MEDIUM uses the small label style, one step below the size name; DEFAULT text gets the
    // on-dark colour to contrast with its background.
    IdsUserAvatarSizeType.MEDIUM -> {
        if (style == IdsUserAvatarStyleType.DEFAULT) {
            Theme.design.textStyle.label.idsTextStyleLabelSmallRegular.copy(
                color = Theme.design.colors.contrast.idsColorContrastOnDark.copy(
                    alpha = Theme.design.opacity.idsOpacityNone
                )
            )
        } else {
            Theme.design.textStyle.label.idsTextStyleLabelSmallRegular.copy(
                color = Theme.design.colors.contrast.idsColorContrastOnLight.copy(
                    alpha = Theme.design.opacity.idsOpacityNone
                )
            )
        }
    }
    // LARGE and HUGE map to the large and extra-large label styles.
    IdsUserAvatarSizeType.LARGE -> {
        if (style == IdsUserAvatarStyleType.DEFAULT) {
            Theme.design.textStyle.label.idsTextStyleLabelLargeRegular.copy(
                color = Theme.design.colors.contrast.idsColorContrastOnDark.copy(
                    alpha = Theme.design.opacity.idsOpacityNone
                )
            )
        } else {
            Theme.design.textStyle.label.idsTextStyleLabelLargeRegular.copy(
                color = Theme.design.colors.contrast.idsColorContrastOnLight.copy(
                    alpha = Theme.design.opacity.idsOpacityNone
                )
            )
        }
    }
    IdsUserAvatarSizeType.HUGE -> {
        if (style == IdsUserAvatarStyleType.DEFAULT) {
            Theme.design.textStyle.label.idsTextStyleLabelXlargeRegular.copy(
                color = Theme.design.colors.contrast.idsColorContrastOnDark.copy(
                    alpha = Theme.design.opacity.idsOpacityNone
                )
            )
        } else {
            Theme.design.textStyle.label.idsTextStyleLabelXlargeRegular.copy(
                color = Theme.design.colors.contrast.idsColorContrastOnLight.copy(
                    alpha = Theme.design.opacity.idsOpacityNone
                )
            )
        }
    }
}

/**
 * Returns the raw theme token without a unit; each call site converts it with .dp and uses it for
 * both width and height.
 */
@Composable
private fun getSize(size: IdsUserAvatarSizeType) = when (size) {
    IdsUserAvatarSizeType.SMALL -> Theme.design.size.general.idsSizeGeneral24x
    IdsUserAvatarSizeType.MEDIUM -> Theme.design.size.general.idsSizeGeneral32x
    IdsUserAvatarSizeType.LARGE -> Theme.design.size.general.idsSizeGeneral48x
    IdsUserAvatarSizeType.HUGE -> Theme.design.size.general.idsSizeGeneral64x
}

/**
 * The border is only read by the photo branch, since the icon and letter avatars use a fill
 * instead.
 */
@Composable
private fun getBorder(style: IdsUserAvatarStyleType): IdsUserAvatarBorder {
    return when (style) {
        IdsUserAvatarStyleType.DEFAULT -> {
            IdsUserAvatarBorder(
                border = Theme.design.size.borderWidth.idsSizeBorderSmall,
                color = Theme.design.colors.contrast.idsColorContrastOnLight
            )
        }
        IdsUserAvatarStyleType.ON_DARK -> {
            IdsUserAvatarBorder(
                border = Theme.design.size.borderWidth.idsSizeBorderSmall,
                color = Theme.design.colors.contrast.idsColorContrastOnDark
            )
        }
    }
}

/**
 * Mirrors the letter text colours: DEFAULT gets the on-dark-base state and ON_DARK the
 * on-light-base state. It reads no theme values, so it is not composable.
 */
private fun getIconState(style: IdsUserAvatarStyleType) = when (style) {
    IdsUserAvatarStyleType.DEFAULT -> IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
    IdsUserAvatarStyleType.ON_DARK -> IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
}

/**
 * Unlike getSize, this returns a Dp, because the .dp conversion happens here.
 */
@Composable
private fun getPaddingIcon(size: IdsUserAvatarSizeType) = when (size) {
    IdsUserAvatarSizeType.SMALL -> Theme.design.size.general.idsSizeGeneral4x.dp
    IdsUserAvatarSizeType.MEDIUM -> Theme.design.size.general.idsSizeGeneral8x.dp
    IdsUserAvatarSizeType.LARGE -> Theme.design.size.general.idsSizeGeneral12x.dp
    IdsUserAvatarSizeType.HUGE -> Theme.design.size.general.idsSizeGeneral16x.dp
}

/**
 * SMALL and MEDIUM avatars share the small icon; their difference comes only from the box size and
 * the padding.
 */
private fun getIconSize(size: IdsUserAvatarSizeType) = when (size) {
    IdsUserAvatarSizeType.SMALL -> IdsIconsSizeType.SMALL
    IdsUserAvatarSizeType.MEDIUM -> IdsIconsSizeType.SMALL
    IdsUserAvatarSizeType.LARGE -> IdsIconsSizeType.MEDIUM
    IdsUserAvatarSizeType.HUGE -> IdsIconsSizeType.LARGE
}

/**
 * DEFAULT fills with the neutral action variant colour and ON_DARK with the first background
 * variant colour.
 */
@Composable
private fun getBackGround(style: IdsUserAvatarStyleType) = when (style) {
    IdsUserAvatarStyleType.DEFAULT -> Theme.design.colors.action.neutral.idsColorActionNeutralVariant
    IdsUserAvatarStyleType.ON_DARK -> Theme.design.colors.background.idsColorBgVariant01
}
