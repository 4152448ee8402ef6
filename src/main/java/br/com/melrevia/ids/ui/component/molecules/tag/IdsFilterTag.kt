/*
 * Draws a rounded, outlined filter chip that shows a title, an optional number badge and an
 * optional icon, and reports taps through a callback. IdsFilterTag asks getStyleFilterTag for a
 * FilterTagStyleData built from the chosen style and state. It then reads the border, background,
 * text, badge and icon settings from that one object while laying out a Surface and a Row. The
 * pressed ripple colour also comes from that object. The DISABLED state both switches off clicks
 * and hides the badge, so callers pick the state rather than toggling those separately.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.ids.ui.component.molecules.tag

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.tag.IdsNumberBadge
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeSizeType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeStyleType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagData
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagStateType
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagStyleType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Callers own the style and state: the tag keeps no selection of its own, so a tap only calls
 * onClick, and the caller must pass a new state (for example ACTIVE) to change the look. The
 * modifier goes on the outer Surface, so size and placement set by the caller include the border
 * and padding.
 */
@Composable
fun IdsFilterTag(
    modifier: Modifier = Modifier,
    filterTagData: IdsFilterTagData,
    style: IdsFilterTagStyleType,
    state: IdsFilterTagStateType,
    onClick: () -> Unit
) {
    // remember keeps the same interaction source across recompositions. The clickable below emits
    // press interactions into it, and the pressed state is collected from it. A new source on
    // every recomposition would lose an ongoing press.
    val source = remember { MutableInteractionSource() }
    // This is a Compose State that becomes true while the Row is being pressed. It updates because
    // the clickable and this collector share the same source.
    val pressed = source.collectIsPressedAsState()
    // A FilterTagStyleData is built again on every recomposition, so a change to style or state
    // passed in is reflected on the next frame with no cached value to reset.
    val styleFilterTag = getStyleFilterTag(style = style, state = state)

    // The padding comes from shared theme size tokens, with .dp turning the raw number into a Dp.
    // Changing the token changes every component that uses it, not just this tag.
    val paddingHorizontal = Theme.design.size.general.idsSizeGeneral16x.dp
    val paddingVertical = Theme.design.size.general.idsSizeGeneral6x.dp

    // The border width is a theme token too. Every state draws a border of this width, and only
    // its colour varies by state.
    val borderWidth = Theme.design.size.general.idsSizeGeneral1x.dp
    val roundedCorner = RoundedCornerShape(
        Theme.design.size.cornerRadius.idsSizeCornerRadiusTags02.dp
    )
    // The border colour is the only per-state value used for the outline. For example,
    // Default/DISABLED uses the disabled action colour, while OnDark/DISABLED uses the on-dark
    // contrast colour at medium opacity.
    val border = BorderStroke(width = borderWidth, color = styleFilterTag.borderColor)

    // This is kept as a raw number and converted with .dp at each use. It sets the gap before the
    // badge and before the icon, so both sit the same distance from whatever precedes them.
    val spacingItems = Theme.design.size.general.idsSizeGeneral8x
    // The Material Surface clips its content to the given shape, so the ripple drawn by the
    // clickable Row stays inside the rounded corners. The fill colour comes from the style and is
    // transparent in the outlined states.
    Surface(
        modifier = modifier,
        shape = roundedCorner,
        color = styleFilterTag.backgroundColor,
        border = border
    ) {
        // The click handling sits on the Row inside the Surface rather than on the Surface itself.
        // The clickable is applied before padding, so the padded area is part of the touch target
        // and of the ripple.
        Row(
            modifier = Modifier
                .let {
                    // Clicks are turned off only for DISABLED, and a disabled clickable also shows
                    // no press feedback. The ripple takes the style's backgroundColorPressed. When
                    // that value is null, indication is null and a press shows no visual feedback
                    // at all. For example, Default/ENABLED gives a secondary-variant ripple at
                    // soft opacity.
                    it.clickable(
                        interactionSource = source,
                        enabled = state != IdsFilterTagStateType.DISABLED,
                        indication = styleFilterTag.backgroundColorPressed?.let { colorPressed ->
                            rememberRipple(
                                color = colorPressed
                            )
                        }
                    ) {
                        // This runs once per completed click, and only while enabled. The tag does
                        // not change its own state here.
                        onClick()
                    }
                }
                .padding(
                    horizontal = paddingHorizontal,
                    vertical = paddingVertical
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title always renders, even when empty. Its colour, state, font and size all come
            // from the base textStyle of the chosen style entry.
            IdsTextLabel(
                filterTagData.title,
                style = styleFilterTag.textStyle.style,
                stateType = styleFilterTag.textStyle.state,
                labelFont = styleFilterTag.textStyle.font,
                labelSize = styleFilterTag.textStyle.size
            )

            // The badge needs both a non-disabled state and a positive count. For example,
            // notificationNumber 3 with ACTIVE shows a small badge reading 3. With DISABLED, or
            // with a count of 0 or below, no badge renders and no spacing is added.
            if (state != IdsFilterTagStateType.DISABLED && filterTagData.notificationNumber > 0) {
                IdsNumberBadge(
                    modifier = Modifier.padding(start = spacingItems.dp),
                    value = filterTagData.notificationNumber,
                    size = IdsNumberBadgeSizeType.Small,
                    type = styleFilterTag.numberBadgeType,
                    style = styleFilterTag.numberBadgeStyleType
                )
            }
            // The icon is drawn only when filterTagData.icon is non-null, always after the badge
            // and at SMALL size. Its tint comes from iconState, so a change to the style entry
            // recolours it.
            filterTagData.icon?.let {
                IdsIcon(
                    iconCode = filterTagData.icon,
                    state = styleFilterTag.iconState,
                    size = IdsIconsSizeType.SMALL,
                    modifier = Modifier.padding(start = spacingItems.dp)
                )
            }
        }

    }
}

@Composable
private fun getStyleFilterTag(style: IdsFilterTagStyleType, state: IdsFilterTagStateType): FilterTagStyleData {
    // This when has no subject, so the branches are tested in order and the first one whose style
    // and state both match wins. Any pair not matched by a branch falls through to else, which
    // repeats the Default/ENABLED values.
    return when {
        // Outlined look: transparent fill and a secondary-base border. The ripple uses the
        // secondary variant colour with its alpha replaced by the soft opacity token, so the press
        // tint is translucent over whatever is behind the tag.
        style == IdsFilterTagStyleType.Default && state == IdsFilterTagStateType.ENABLED -> {
            FilterTagStyleData(
                borderColor = Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                borderColorPressed = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant,
                backgroundColor = Color.Transparent,
                backgroundColorPressed = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant.copy(
                    alpha = Theme.design.opacity.idsOpacitySoft
                ),
                textStyle = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Secondary,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                textStylePressed = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Secondary,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                numberBadgeType = IdsNumberBadgeType.Default,
                numberBadgeTypePressed = IdsNumberBadgeType.Default,
                numberBadgeStyleType = IdsNumberBadgeStyleType.Secondary,
                iconState = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
                iconStatePressed = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
            )
        }

        // Filled look: the fill is the secondary base colour and the border the secondary variant.
        // The text switches to NeutralOnDark and the badge type to OnDark so they contrast with
        // the filled background. The ripple is the solid secondary variant.
        style == IdsFilterTagStyleType.Default && state == IdsFilterTagStateType.ACTIVE -> {
            FilterTagStyleData(
                borderColor = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant,
                borderColorPressed = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant,
                backgroundColor = Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                backgroundColorPressed = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant,
                textStyle = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnDark,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                textStylePressed = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnDark,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                numberBadgeType = IdsNumberBadgeType.OnDark,
                numberBadgeStyleType = IdsNumberBadgeStyleType.Secondary,
                iconState = IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
            )
        }

        // Only the fields the disabled tag reads are given here. No backgroundColorPressed is
        // passed, and clicks are disabled anyway. The badge settings never show, because
        // IdsFilterTag hides the badge for DISABLED.
        style == IdsFilterTagStyleType.Default && state == IdsFilterTagStateType.DISABLED -> {
            FilterTagStyleData(
                borderColor = Theme.design.colors.action.disabled.idsColorActionDisabledBase,
                backgroundColor = Color.Transparent,
                textStyle = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.DISABLED,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                numberBadgeType = IdsNumberBadgeType.Default,
                numberBadgeStyleType = IdsNumberBadgeStyleType.Neutral,
                iconState = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
            )
        }

        // This is for use over dark surfaces. The outline and text use the on-dark contrast
        // colour, the fill stays transparent, and the ripple is the same contrast colour at soft
        // opacity.
        style == IdsFilterTagStyleType.OnDark && state == IdsFilterTagStateType.ENABLED -> {
            FilterTagStyleData(
                borderColor = Theme.design.colors.contrast.idsColorContrastOnDark,
                borderColorPressed = Theme.design.colors.contrast.idsColorContrastOnDark,
                backgroundColor = Color.Transparent,
                backgroundColorPressed = Theme.design.colors.contrast.idsColorContrastOnDark.copy(
                    alpha = Theme.design.opacity.idsOpacitySoft
                ),
                textStyle = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnDark,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                textStylePressed = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnDark,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                numberBadgeType = IdsNumberBadgeType.OnDark,
                numberBadgeTypePressed = IdsNumberBadgeType.OnDark,
                numberBadgeStyleType = IdsNumberBadgeStyleType.Neutral,
                iconState = IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE,
                iconStatePressed = IdsIconTypeContrastState.NEUTRAL_ON_DARK_VARIANT
            )
        }

        // Filled with the on-dark contrast colour, so the text and icon switch to on-light
        // variants to stay readable. The ripple is solid Color.Black rather than a theme token.
        style == IdsFilterTagStyleType.OnDark && state == IdsFilterTagStateType.ACTIVE -> {
            FilterTagStyleData(
                borderColor = Theme.design.colors.contrast.idsColorContrastOnDark,
                borderColorPressed = Theme.design.colors.contrast.idsColorContrastOnDark,
                backgroundColor = Theme.design.colors.contrast.idsColorContrastOnDark,
                backgroundColorPressed = Color.Black,
                textStyle = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnLight,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                textStylePressed = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnLight,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                numberBadgeType = IdsNumberBadgeType.Default,
                numberBadgeStyleType = IdsNumberBadgeStyleType.Neutral,
                iconState = IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
            )
        }

        // The disabled outline reuses the on-dark contrast colour, with its alpha set to the
        // medium opacity token. The text and icon use their disabled states, and the badge values
        // never render because the badge is hidden when DISABLED.
        style == IdsFilterTagStyleType.OnDark && state == IdsFilterTagStateType.DISABLED -> {
            FilterTagStyleData(
                borderColor = Theme.design.colors.contrast.idsColorContrastOnDark.copy(
                    alpha = Theme.design.opacity.idsOpacityMedium
                ),
                backgroundColor = Color.Transparent,
                textStyle = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnDark,
                    state = IdsTextLabelStateType.DISABLED,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                numberBadgeType = IdsNumberBadgeType.Default,
                numberBadgeStyleType = IdsNumberBadgeStyleType.Neutral,
                iconState = IdsIconTypeContrastState.NEUTRAL_ON_DARK_DISABLED
            )
        }

        // This mirrors OnDark/ENABLED for light surfaces. The outline and text use the on-light
        // contrast colour, the fill is transparent, and the ripple is that colour at soft opacity.
        style == IdsFilterTagStyleType.OnLight && state == IdsFilterTagStateType.ENABLED -> {
            FilterTagStyleData(
                borderColor = Theme.design.colors.contrast.idsColorContrastOnLight,
                borderColorPressed = Theme.design.colors.contrast.idsColorContrastOnLight,
                backgroundColor = Color.Transparent,
                backgroundColorPressed = Theme.design.colors.contrast.idsColorContrastOnLight.copy(
                    alpha = Theme.design.opacity.idsOpacitySoft
                ),
                textStyle = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnLight,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                textStylePressed = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnLight,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                numberBadgeType = IdsNumberBadgeType.Default,
                numberBadgeTypePressed = IdsNumberBadgeType.Default,
                numberBadgeStyleType = IdsNumberBadgeStyleType.Neutral,
                iconState = IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE,
                iconStatePressed = IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_VARIANT
            )
        }

        // Filled with the on-light contrast colour, so the text, badge and icon switch to on-dark
        // variants. The ripple is solid Color.White rather than a theme token.
        style == IdsFilterTagStyleType.OnLight && state == IdsFilterTagStateType.ACTIVE -> {
            FilterTagStyleData(
                borderColor = Theme.design.colors.contrast.idsColorContrastOnLight,
                borderColorPressed = Theme.design.colors.contrast.idsColorContrastOnLight,
                backgroundColor = Theme.design.colors.contrast.idsColorContrastOnLight,
                backgroundColorPressed = Color.White,
                textStyle = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnDark,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                textStylePressed = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnDark,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                numberBadgeType = IdsNumberBadgeType.OnDark,
                numberBadgeStyleType = IdsNumberBadgeStyleType.Neutral,
                iconState = IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
            )
        }

        // The outline is the on-light contrast colour at medium opacity, and the text and icon use
        // disabled states. The badge type set here is never seen, because IdsFilterTag skips the
        // badge for DISABLED.
        style == IdsFilterTagStyleType.OnLight && state == IdsFilterTagStateType.DISABLED -> {
            FilterTagStyleData(
                borderColor = Theme.design.colors.contrast.idsColorContrastOnLight.copy(
                    alpha = Theme.design.opacity.idsOpacityMedium
                ),
                backgroundColor = Color.Transparent,
                textStyle = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnLight,
                    state = IdsTextLabelStateType.DISABLED,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                numberBadgeType = IdsNumberBadgeType.OnDark,
                numberBadgeStyleType = IdsNumberBadgeStyleType.Neutral,
                iconState = IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_DISABLED
            )
        }

        else -> FilterTagStyleData(
            borderColor = Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
            borderColorPressed = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant,
            backgroundColor = Color.Transparent,
            backgroundColorPressed = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant.copy(
                alpha = Theme.design.opacity.idsOpacitySoft
            ),
            textStyle = CreateIdsTextLabel(
                style = IdsTextLabelStyle.Secondary,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.REGULAR,
                size = IdsTextLabelSize.SMALL
            ),
            textStylePressed = CreateIdsTextLabel(
                style = IdsTextLabelStyle.Secondary,
                state = IdsTextLabelStateType.VARIANT,
                font = IdsTextLabelFont.REGULAR,
                size = IdsTextLabelSize.SMALL
            ),
            numberBadgeType = IdsNumberBadgeType.Default,
            numberBadgeTypePressed = IdsNumberBadgeType.Default,
            numberBadgeStyleType = IdsNumberBadgeStyleType.Secondary,
            iconState = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
            iconStatePressed = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
        )
    }
}
