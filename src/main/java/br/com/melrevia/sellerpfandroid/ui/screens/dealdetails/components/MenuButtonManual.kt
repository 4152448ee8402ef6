/*
 * Draws a clickable menu tile: a fixed-size rounded box holding an icon above a bold title. The
 * box width comes from the proportion and its height from the size. Its background, border and
 * text styling are picked from the style type, the enabled state and the filled flag. The
 * composable resolves every visual choice through the top-level helpers below, which are plain
 * lookups from the button enums to theme tokens or dp values. Further helpers map the same enums
 * to icon size and icon contrast tokens.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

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
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Both modifier and filled are dereferenced with !!, so passing null for either throws
 * NullPointerException. A null onClick is replaced by an empty lambda, so the tile still reacts to
 * taps when enabled but does nothing.
 */
@Composable
fun MenuButtonManual(
    modifier: Modifier? = Modifier,
    type: IdsMenuButtonStyleType,
    state: IdsMenuButtonStateType,
    size: IdsMenuButtonSize,
    proportion: IdsMenuButtonProportion,
    filled: Boolean? = false,

    title: String,
    onClick: (() -> Unit)? = null,
) {
    // The size is appended after the caller's modifier, so it overrides earlier size constraints.
    // For example, ONE_PER_ONE with LARGE yields a 152 by 152 dp square.
    val m = modifier!!
        .width(defineWidth(proportion))
        .height(defineHeight(size))

    // The background and the border share the same corner radius, so the 1 dp border follows the
    // rounded outline. Clicks are enabled only for ENABLE, so a DISABLE tile ignores taps.
    Box(
        modifier = m
            .background(
                color = buildBackgroundColor(type, state, filled!!),
                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusCard01.dp),
            )
            .border(
                border = BorderStroke(1.dp, buildBorderColor(type, state, filled)),
                shape = RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusCard01.dp),
            )
            .clickable(enabled = state == IdsMenuButtonStateType.ENABLE, onClick = onClick ?: {}),
        contentAlignment = Alignment.TopStart,
    ) {

        // SpaceBetween pins the icon to the top and the title to the bottom of the padded area,
        // however tall the tile is.
        Column(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {

            // The icon stays 32 dp for every tile size. Its null content description leaves the
            // title as the only text read by accessibility services.
            Image(
                painter = painterResource(id = br.com.melrevia.sellerpfandroid.R.drawable.ic_show_deal),
                contentDescription = null,
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp),
            )

            // The colour style depends on both state and type, while the label state depends on
            // state alone.
            IdsTextLabel(
                text = title,
                style = buildTextLabelStyle(state, type),
                stateType = buildTextLabelState(state),
                labelFont = IdsTextLabelFont.BOLD,
                labelSize = when (size) {
                    // Only a LARGE tile gets a MEDIUM label; MEDIUM and any other size fall
                    // through to SMALL.
                    IdsMenuButtonSize.LARGE -> IdsTextLabelSize.MEDIUM
                    IdsMenuButtonSize.MEDIUM -> IdsTextLabelSize.SMALL
                    else -> {
                        IdsTextLabelSize.SMALL
                    }
                },
            )
        }
    }
}

/**
 * This when has no else branch, so it must cover every state value; adding a new state makes this
 * fail to compile until it is mapped.
 */
fun buildTextLabelState(state: IdsMenuButtonStateType): IdsTextLabelStateType {
    return when (state) {
        IdsMenuButtonStateType.ENABLE -> IdsTextLabelStateType.BASE
        IdsMenuButtonStateType.DISABLE -> IdsTextLabelStateType.DISABLED
    }
}

/**
 * LARGE gives 152 dp; MEDIUM and any other size give 100 dp.
 */
fun defineHeight(size: IdsMenuButtonSize): Dp {
    return when (size) {
        IdsMenuButtonSize.LARGE -> 152.dp
        IdsMenuButtonSize.MEDIUM -> 100.dp
        else -> {
            100.dp
        }
    }
}

/**
 * ONE_PER_ONE gives 152 dp; TWO_PER_ONE and any other proportion give 320 dp. A LARGE TWO_PER_ONE
 * tile is therefore 320 by 152 dp.
 */
fun defineWidth(proportion: IdsMenuButtonProportion) : Dp {
    return when (proportion) {
        IdsMenuButtonProportion.ONE_PER_ONE -> 152.dp
        IdsMenuButtonProportion.TWO_PER_ONE -> 320.dp
        else -> {
            320.dp
        }
    }

}

@Composable
fun buildBackgroundColor(type: IdsMenuButtonStyleType, state: IdsMenuButtonStateType, filled: Boolean) = when (type) {
    IdsMenuButtonStyleType.DefaultPrimary
    -> {
        if (state == IdsMenuButtonStateType.ENABLE) {
            Theme.design.colors.action.primary.idsColorActionPrimaryBase
        } else {
            Theme.design.colors.action.disabled.idsColorActionDisabledBase
        }
    }

    IdsMenuButtonStyleType.DefaultSecondary
    -> {
        if (state == IdsMenuButtonStateType.ENABLE) {
            Theme.design.colors.action.secondary.idsColorActionSecondaryBase
        } else {
            // A disabled secondary tile has a fully transparent fill, unlike a disabled primary
            // tile, which uses the disabled colour.
            Theme.design.colors.action.secondary.idsColorActionSecondaryBase.copy(alpha = 0f)
        }
    }

    // For the neutral type, state does not change the result: both branches give an opaque
    // contrast colour when filled and a transparent one otherwise.
    IdsMenuButtonStyleType.DefaultNeutral
    -> {
        if (state == IdsMenuButtonStateType.ENABLE) {
            if (filled) {
                Theme.design.colors.contrast.idsColorContrastOnDark
            } else {
                Theme.design.colors.contrast.idsColorContrastOnDark.copy(alpha = 0f)
            }
        } else {
            if (filled) {
                Theme.design.colors.contrast.idsColorContrastOnDark
            } else {
                Theme.design.colors.contrast.idsColorContrastOnDark.copy(alpha = 0f)
            }
        }
    }

    // Both on-dark and on-light tiles have a transparent fill, so their look comes from the border
    // and the text style.
    IdsMenuButtonStyleType.DefaultOnDark
    -> {
        Theme.design.colors.action.neutral.idsColorActionNeutralBase.copy(alpha = 0f)
    }

    IdsMenuButtonStyleType.DefaultOnLight
    -> {
        Theme.design.colors.action.neutral.idsColorActionNeutralBase.copy(alpha = 0f)
    }

    else -> {
        // A block's value is its last expression, so this line's result is discarded and the
        // fallback fill is the transparent neutral action colour.
        Theme.design.colors.contrast.idsColorContrastOnDark.copy(alpha = 0f)
        Theme.design.colors.action.neutral.idsColorActionNeutralBase.copy(alpha = 0f)
    }
}

/**
 * Primary and secondary tiles use their Variant colour as the border when enabled and the disabled
 * base colour otherwise.
 */
@Composable
fun buildBorderColor(type: IdsMenuButtonStyleType, state: IdsMenuButtonStateType, filled: Boolean) = when (type) {
    IdsMenuButtonStyleType.DefaultPrimary
    -> {
        if (state == IdsMenuButtonStateType.ENABLE) {
            Theme.design.colors.action.primary.idsColorActionPrimaryVariant
        } else {
            Theme.design.colors.action.disabled.idsColorActionDisabledBase
        }
    }

    IdsMenuButtonStyleType.DefaultSecondary
    -> {
        if (state == IdsMenuButtonStateType.ENABLE) {
            Theme.design.colors.action.secondary.idsColorActionSecondaryVariant
        } else {
            Theme.design.colors.action.disabled.idsColorActionDisabledBase
        }
    }

    // Both filled branches are identical, so the neutral border depends only on state: the neutral
    // base colour when enabled, the disabled variant otherwise.
    IdsMenuButtonStyleType.DefaultNeutral
    -> {
        if (filled) {
            if (state == IdsMenuButtonStateType.ENABLE) {
                Theme.design.colors.action.neutral.idsColorActionNeutralBase
            } else {
                Theme.design.colors.action.disabled.idsColorActionDisabledVariant
            }
        } else {
            if (state == IdsMenuButtonStateType.ENABLE) {
                Theme.design.colors.action.neutral.idsColorActionNeutralBase
            } else {
                Theme.design.colors.action.disabled.idsColorActionDisabledVariant
            }
        }
    }

    // With a transparent fill, these contrast colours make the on-dark and on-light tiles appear
    // outline-only.
    IdsMenuButtonStyleType.DefaultOnDark
    -> {
        Theme.design.colors.contrast.idsColorContrastOnDark
    }

    IdsMenuButtonStyleType.DefaultOnLight
    -> {
        Theme.design.colors.contrast.idsColorContrastOnLight
    }

    else -> {
        // As in the background fallback, only the last expression is returned, so unknown types
        // get a transparent neutral border.
        Theme.design.colors.contrast.idsColorContrastOnDark.copy(alpha = 0f)
        Theme.design.colors.action.neutral.idsColorActionNeutralBase.copy(alpha = 0f)
    }
}


/**
 * LARGE maps to the LARGE icon size; every other size maps to MEDIUM.
 */
fun buildIdsIconSize(type: IdsMenuButtonSize): IdsIconsSizeType {
    return when (type) {
        IdsMenuButtonSize.LARGE -> IdsIconsSizeType.LARGE
        IdsMenuButtonSize.MEDIUM -> IdsIconsSizeType.MEDIUM
        else -> {
            IdsIconsSizeType.MEDIUM
        }
    }
}

/**
 * Primary and secondary map the same way: on-dark base when enabled and default-disabled
 * otherwise. Neutral switches between base and variant by state, while on-dark and on-light ignore
 * state.
 */
fun buildIdsIconState(type: IdsMenuButtonStyleType, state: IdsMenuButtonStateType): IdsIconTypeContrastState {
    return when (type) {
        IdsMenuButtonStyleType.DefaultPrimary -> {
            if (state == IdsMenuButtonStateType.ENABLE) {
                IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
            } else {
                IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
            }
        }

        IdsMenuButtonStyleType.DefaultSecondary -> {
            if (state == IdsMenuButtonStateType.ENABLE) {
                IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
            } else {
                IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
            }
        }

        IdsMenuButtonStyleType.DefaultNeutral -> {
            if (state == IdsMenuButtonStateType.ENABLE) {
                IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
            } else {
                IdsIconTypeContrastState.NEUTRAL_DEFAULT_VARIANT
            }
        }

        IdsMenuButtonStyleType.DefaultOnDark -> {
            IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
        }

        IdsMenuButtonStyleType.DefaultOnLight -> {
            IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
        }

        else -> {
            IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
        }
    }
}

/**
 * The parameters are ordered state then type, the reverse of the colour helpers. For neutral,
 * on-dark and on-light tiles, state does not affect the style, so a disabled look for those comes
 * only from buildTextLabelState.
 */
fun buildTextLabelStyle(state: IdsMenuButtonStateType, type: IdsMenuButtonStyleType): IdsTextLabelStyle {
    return when (type) {
        IdsMenuButtonStyleType.DefaultPrimary -> {
            if (state == IdsMenuButtonStateType.ENABLE) {
                IdsTextLabelStyle.NeutralOnDark
            } else {
                IdsTextLabelStyle.Neutral
            }
        }

        IdsMenuButtonStyleType.DefaultSecondary -> {
            if (state == IdsMenuButtonStateType.ENABLE) {
                IdsTextLabelStyle.NeutralOnDark
            } else {
                IdsTextLabelStyle.Neutral
            }
        }

        IdsMenuButtonStyleType.DefaultNeutral -> {
            IdsTextLabelStyle.Neutral
        }

        IdsMenuButtonStyleType.DefaultOnDark -> {
            IdsTextLabelStyle.NeutralOnDark
        }

        IdsMenuButtonStyleType.DefaultOnLight -> {
            IdsTextLabelStyle.NeutralOnLight
        }

        else -> {
            // Any other type falls back to the plain Neutral style, matching the neutral tile.
            IdsTextLabelStyle.Neutral
        }
    }
}
