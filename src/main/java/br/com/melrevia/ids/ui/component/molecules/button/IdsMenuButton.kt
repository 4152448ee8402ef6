/*
 * Draws a fixed-size, rounded, clickable menu tile in Jetpack Compose. IdsMenuButton takes its
 * width from the proportion and its height from the size, then paints a 1dp border and a
 * background chosen from the style type, state and filled flag. Inside a padded column it stacks
 * an optional icon, an optional avatar photo and a bold title. Each visual choice is handed to a
 * small top-level function that maps the button's enums to theme colors, icon or label enums, or
 * Dp values. The two color builders are @Composable because they read Theme.design.
 */
package br.com.melrevia.ids.ui.component.molecules.button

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
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonProportion
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonSize
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.image.IdsUserAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarStyleType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarType
import br.com.melrevia.ids.ui.theme.Theme

import coil.compose.rememberAsyncImagePainter

/**
 * @param modifier The modifier that will be applied to the whole composable alignment.
 * @param type The type of the Menu Button.
 * @param state The state of the Menu Button.
 * @param proportion The proportion of the Menu Button.
 * @param filled If neutral styleType, defines if the background will be filled or not
 * @param size The size of the Menu Button.
 * @param title The title of the Menu Button.
 * @param iconCode The icon of the Menu Button.
 * @param imageUrl The Image Url of the Menu Button.
 * @param onClick The onClick method of the Menu Button.
 */
@Composable
fun IdsMenuButton(
    modifier: Modifier = Modifier,
    type: IdsMenuButtonStyleType,
    state: IdsMenuButtonStateType,
    size: IdsMenuButtonSize,
    proportion: IdsMenuButtonProportion,
    filled: Boolean = false,
    title: String,
    iconCode: String = "",
    imageUrl: String = "",
    onClick: (() -> Unit)? = null
) {
    // The caller's modifier comes first, so anything it sets sits outside the fixed width and
    // height. Background and border use the same corner radius so the fill lines up with the
    // outline. The test tag is a constant, so every instance carries "TestMenuButton", and a test
    // looking it up by tag must expect several matches when more than one button is shown.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .width(defineWidth(proportion))
            .height(defineHeight(size))
            .background(
                buildBackgroundColor(
                    type = type,
                    state = state,
                    filled = filled
                ),
                RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusCard01)
            )
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = buildBorderColor(
                        type = type,
                        state = state,
                        filled = filled
                    )
                ),
                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusCard01)
            )
            .clickable(
                enabled = state == IdsMenuButtonStateType.ENABLE,
                onClick = onClick ?: {}
            )
            .testTag("TestMenuButton")
    ) {
        // The column is padded by 10dp and fills the tile. SpaceBetween puts the first child at
        // the top and the title at the bottom, and a second graphic lands between them. With no
        // icon and no image, the title is the only child and SpaceBetween places it at the top.
        Column(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty iconCode, the default, leaves out the icon. The icon's tint comes from the
            // style type and state, and its size from the button size.
            if (iconCode.isNotEmpty()) {
                IdsIcon(
                    iconCode = iconCode,
                    state = buildIdsIconState(type = type, state = state),
                    size = buildIdsIconSize(size)
                )
            }
            // The avatar can appear together with the icon. It always uses the ON_DARK style and
            // MEDIUM size whatever the button size. Coil loads the photo asynchronously through a
            // painter remembered for the given URL.
            if (imageUrl != "") {
                IdsUserAvatar(
                    style = IdsUserAvatarStyleType.ON_DARK,
                    type = IdsUserAvatarType.IdsUserAvatarPhoto(
                        image = rememberAsyncImagePainter(imageUrl)
                    ),
                    size = IdsUserAvatarSizeType.MEDIUM
                )
            }
                // The title is always shown.
                IdsTextLabel(
                    text = title,
                    style = buildTextLabelStyle(state = state, type = type),
                    stateType = buildTextLabelState(state = state),
                    labelFont = IdsTextLabelFont.BOLD,
                    labelSize = when(size){
                        // Only LARGE buttons get the MEDIUM label. MEDIUM and SMALL both get
                        // SMALL.
                        IdsMenuButtonSize.LARGE -> IdsTextLabelSize.MEDIUM
                        IdsMenuButtonSize.MEDIUM -> IdsTextLabelSize.SMALL
                        IdsMenuButtonSize.SMALL -> IdsTextLabelSize.SMALL
                    }
                )
        }
    }
}

/**
 * A transparent result is the theme color copied with alpha 0, so only the border outlines the
 * tile. For DefaultNeutral the result depends only on filled: the on-dark contrast color when
 * filled, transparent otherwise. A disabled DefaultSecondary turns transparent rather than grey.
 * DefaultOnDark and DefaultOnLight are always transparent, and OnDarkNoCorners is always white,
 * whatever the state.
 */
@Composable
fun buildBackgroundColor(
    type: IdsMenuButtonStyleType,
    state: IdsMenuButtonStateType,
    filled: Boolean
): Color {
    return when (type) {
        IdsMenuButtonStyleType.DefaultPrimary -> if (state == IdsMenuButtonStateType.ENABLE) Theme.design.colors.action.primary.idsColorActionPrimaryBase else Theme.design.colors.action.disabled.idsColorActionDisabledBase
        IdsMenuButtonStyleType.DefaultSecondary -> if (state == IdsMenuButtonStateType.ENABLE) Theme.design.colors.action.secondary.idsColorActionSecondaryBase else Theme.design.colors.action.secondary.idsColorActionSecondaryBase.copy(
            alpha = 0f
        )
        IdsMenuButtonStyleType.DefaultNeutral -> if (state == IdsMenuButtonStateType.ENABLE) {
            when {
                filled -> Theme.design.colors.contrast.idsColorContrastOnDark
                else -> Theme.design.colors.contrast.idsColorContrastOnDark.copy(alpha = 0f)
            }
        } else {
            when {
                filled -> Theme.design.colors.contrast.idsColorContrastOnDark
                else -> Theme.design.colors.contrast.idsColorContrastOnDark.copy(alpha = 0f)
            }
        }
        IdsMenuButtonStyleType.OnDarkNoCorners -> Color.White
        IdsMenuButtonStyleType.DefaultOnDark, IdsMenuButtonStyleType.DefaultOnLight ->  Theme.design.colors.action.neutral.idsColorActionNeutralBase.copy(alpha = 0f)
    }
}

/**
 * The when has no else, so adding a style type fails to compile until it gets a border color here.
 * For DefaultNeutral only the state matters: neutral base when enabled, the disabled variant
 * otherwise, whether filled or not. DefaultOnDark, DefaultOnLight and OnDarkNoCorners ignore both
 * state and filled.
 */
@Composable
fun buildBorderColor(
    type: IdsMenuButtonStyleType,
    state: IdsMenuButtonStateType,
    filled: Boolean
): Color {
    return when (type) {
        IdsMenuButtonStyleType.DefaultPrimary -> if (state == IdsMenuButtonStateType.ENABLE) Theme.design.colors.action.primary.idsColorActionPrimaryVariant else Theme.design.colors.action.disabled.idsColorActionDisabledBase
        IdsMenuButtonStyleType.DefaultSecondary -> if (state == IdsMenuButtonStateType.ENABLE) Theme.design.colors.action.secondary.idsColorActionSecondaryVariant else Theme.design.colors.action.disabled.idsColorActionDisabledBase
        IdsMenuButtonStyleType.DefaultNeutral -> when {
            filled -> if (state == IdsMenuButtonStateType.ENABLE) Theme.design.colors.action.neutral.idsColorActionNeutralBase else Theme.design.colors.action.disabled.idsColorActionDisabledVariant
            else -> if (state == IdsMenuButtonStateType.ENABLE) Theme.design.colors.action.neutral.idsColorActionNeutralBase else Theme.design.colors.action.disabled.idsColorActionDisabledVariant
        }
        IdsMenuButtonStyleType.DefaultOnDark -> Theme.design.colors.contrast.idsColorContrastOnDark
        IdsMenuButtonStyleType.DefaultOnLight -> Theme.design.colors.contrast.idsColorContrastOnLight
        IdsMenuButtonStyleType.OnDarkNoCorners -> Color.White
    }
}

/**
 * SMALL buttons share the MEDIUM icon size.
 */
fun buildIdsIconSize(
    type: IdsMenuButtonSize
): IdsIconsSizeType {
    return when (type) {
        IdsMenuButtonSize.LARGE -> IdsIconsSizeType.LARGE
        IdsMenuButtonSize.MEDIUM -> IdsIconsSizeType.MEDIUM
        IdsMenuButtonSize.SMALL -> IdsIconsSizeType.MEDIUM
    }
}

/**
 * Primary and secondary tiles have a filled action background when enabled, so their icon uses the
 * on-dark tint. When disabled, it switches to NEUTRAL_DEFAULT_DISABLED. DefaultNeutral switches
 * from base to variant when disabled. The other three types ignore state.
 */
fun buildIdsIconState(
    type: IdsMenuButtonStyleType,
    state: IdsMenuButtonStateType
): IdsIconTypeContrastState {
    return when (type) {
        IdsMenuButtonStyleType.DefaultNeutral ->  {
            if(state == IdsMenuButtonStateType.ENABLE) IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE else IdsIconTypeContrastState.NEUTRAL_DEFAULT_VARIANT
        }
        IdsMenuButtonStyleType.DefaultOnDark -> IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
        IdsMenuButtonStyleType.DefaultOnLight -> IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
        IdsMenuButtonStyleType.OnDarkNoCorners -> IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE
        IdsMenuButtonStyleType.DefaultPrimary, IdsMenuButtonStyleType.DefaultSecondary -> {
            if(state == IdsMenuButtonStateType.ENABLE) IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE else IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
        }
    }
}

/**
 * The when covers both states with no else, so a new state value must be mapped here before the
 * code compiles.
 */
fun buildTextLabelState(
    state: IdsMenuButtonStateType
): IdsTextLabelStateType {
    return when (state) {
        IdsMenuButtonStateType.ENABLE -> IdsTextLabelStateType.BASE
        IdsMenuButtonStateType.DISABLE -> IdsTextLabelStateType.DISABLED
    }
}

/**
 * Unlike the other mappers, this one ends in else. DefaultNeutral, OnDarkNoCorners and any style
 * type added later fall back to Neutral without a compile error. Enabled primary and secondary
 * tiles get NeutralOnDark text over their filled background.
 */
fun buildTextLabelStyle(
    state: IdsMenuButtonStateType,
    type: IdsMenuButtonStyleType
): IdsTextLabelStyle {
    return when (type) {
        IdsMenuButtonStyleType.DefaultPrimary, IdsMenuButtonStyleType.DefaultSecondary -> {
            if(state ==  IdsMenuButtonStateType.ENABLE) IdsTextLabelStyle.NeutralOnDark else IdsTextLabelStyle.Neutral
        }
        IdsMenuButtonStyleType.DefaultOnDark -> IdsTextLabelStyle.NeutralOnDark
        IdsMenuButtonStyleType.DefaultOnLight -> IdsTextLabelStyle.NeutralOnLight
        else -> IdsTextLabelStyle.Neutral
    }
}

/**
 * Combined with defineHeight, ONE_PER_ONE with LARGE gives a 152×152 square and TWO_PER_ONE with
 * LARGE gives 320×152. ONE_PER_ONE_SMALL with SMALL gives 100×100. ONE_PER_ONE with SMALL gives a
 * 152-wide by 100-high tile.
 */
fun defineWidth(
    proportion: IdsMenuButtonProportion
): Dp {
    return when (proportion) {
        IdsMenuButtonProportion.ONE_PER_ONE -> 152.dp
        IdsMenuButtonProportion.TWO_PER_ONE -> 320.dp
        IdsMenuButtonProportion.ONE_PER_ONE_SMALL -> 100.dp
    }
}

/**
 * MEDIUM and SMALL give the same height here. They also give the same icon size and label size in
 * this file, so the two currently render identically.
 */
fun defineHeight(
    size: IdsMenuButtonSize
): Dp {
    return when (size) {
        IdsMenuButtonSize.LARGE -> 152.dp
        IdsMenuButtonSize.MEDIUM -> 100.dp
        IdsMenuButtonSize.SMALL -> 100.dp
    }
}
