/*
 * Draws a tappable button made of an icon followed by a bold, medium-sized label, centred in a
 * transparent surface whose height comes from a theme size token. The composable watches press
 * state through one remembered interaction source. It passes the style type, the enabled or
 * disabled state and the pressed flag to two private mappers: one picks the icon contrast state
 * and the other picks the label style and state. The pressed look is shown only while the button
 * is not DISABLED. Every click is passed to the optional callback together with the current state,
 * so the callback also runs while the button is DISABLED.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.ids.ui.component.molecules.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonStyleType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.IdsIconsData

/**
 * Composable entry point. The caller gives the title, the style type, the size and the state, plus
 * an optional click callback that receives the state at the moment of the tap. The icon glyph
 * defaults to a fixed code point, and the modifier is applied to the outer surface.
 */
@Composable
fun IdsActionButton(
    title: String,
    type: IdsActionButtonStyleType,
    size: IdsActionButtonSizeType,
    state: IdsActionButtonStateType,
    iconCode: String = "\ue90a",
    onClick: ((action: IdsActionButtonStateType) -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The interaction source is remembered so it survives recomposition. The same instance is
    // passed to clickable below, which lets tap gestures feed the pressed flag read on the next
    // line.
    val source = remember { MutableInteractionSource() }
    // This is true while a press is in progress. Each change recomposes the button, so the icon
    // state and label parameters below are worked out again and the pressed variant appears and
    // disappears with the touch.
    val isPressed by source.collectIsPressedAsState()
    // The icon state is worked out fresh on each recomposition from the style, the state and the
    // pressed flag. For example, DefaultNeutral, ENABLED and pressed gives
    // NEUTRAL_DEFAULT_VARIANT.
    val iconState = getIconState(
        style = type,
        state = state,
        isPressed = isPressed
    )
    // The label parameters are worked out in the same way. This keeps the label's base, variant or
    // disabled look matched to the icon for the same inputs.
    val textLabelParams = getTextLabelParams(
        style = type,
        state = state,
        isPressed = isPressed,
    )

    // The ripple is shown only when the state is ENABLED. clickable is not switched off for
    // DISABLED, so taps still fire without visual feedback. The click lambda is remembered using
    // state and onClick as keys, so a new lambda is built only when one of them changes.
    Surface(
        modifier = modifier
            .testTag("TestActionButton")
            .height(size.getSize().dp)
            .clickable(
                interactionSource = source,
                indication = if (state == IdsActionButtonStateType.ENABLED) rememberRipple()
                else
                    null
                ,
                onClick = remember(state, onClick) {
                    {
                        // This call takes two arguments, so it resolves to the private file-level
                        // onClick helper and not to the nullable parameter of the same name.
                        onClick(state, onClick)
                    }
                }
            ),
        color = Color.Transparent

    ) {
        // The row centres the icon and the label on both axes inside the fixed-height surface.
        Row(
            modifier = Modifier.background(color = Color.Transparent),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon size follows the button size one to one (SMALL to SMALL, MEDIUM to MEDIUM),
            // and the icon uses the contrast state chosen above.
            val iconData = IdsIconsData(iconCode, size.getActionButtonSize(), iconState)
            IdsIcon(
                iconCode = iconData.iconCode,
                size = iconData.iconSize,
                state = iconData.iconState
            )
            // The label gets start padding from the theme's 4x general size token. This space
            // between icon and text is the only gap the layout adds.
            IdsTextLabel(
                text = title,
                style = textLabelParams.style,
                labelFont = textLabelParams.font,
                labelSize = textLabelParams.size,
                stateType = textLabelParams.state,
                modifier = Modifier.padding(start = Theme.design.size.general.idsSizeGeneral4x.dp)
            )
        }
    }
}

/**
 * Returns the icon contrast state for a style type. A press changes the result only while the
 * state is not DISABLED. A disabled button that is pressed falls through to the when expression
 * and gets its disabled value. The DefaultPrimary and DefaultSecondary styles reuse
 * NEUTRAL_DEFAULT_DISABLED when disabled, so for example DefaultPrimary with DISABLED gives
 * NEUTRAL_DEFAULT_DISABLED. OnDarkNeutral and the remaining styles have their own disabled values.
 */
@Composable
private fun getIconState(
    style: IdsActionButtonStyleType,
    state: IdsActionButtonStateType,
    isPressed: Boolean
): IdsIconTypeContrastState {
    // The branches check the style type in a fixed order. Any style that is not one of the four
    // named here falls into the final else and gets the on-light values.
    return if (style == IdsActionButtonStyleType.DefaultNeutral) {
        if (state != IdsActionButtonStateType.DISABLED && isPressed) {
            IdsIconTypeContrastState.NEUTRAL_DEFAULT_VARIANT
        } else {
            // This when expression lists both states, so it is exhaustive with no else branch. If
            // a new state is added to IdsActionButtonStateType, every when block in this file will
            // stop compiling until the new case is mapped.
            when (state) {
                IdsActionButtonStateType.ENABLED -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
                IdsActionButtonStateType.DISABLED -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
            }
        }
    } else if (style == IdsActionButtonStyleType.DefaultPrimary) {
        if (state != IdsActionButtonStateType.DISABLED && isPressed) {
            IdsIconTypeContrastState.PRIMARY_DEFAULT_VARIANT
        } else {
            when (state) {
                IdsActionButtonStateType.ENABLED -> IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE
                IdsActionButtonStateType.DISABLED -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
            }
        }
    } else if (style == IdsActionButtonStyleType.DefaultSecondary) {
        if (state != IdsActionButtonStateType.DISABLED && isPressed) {
            IdsIconTypeContrastState.SECONDARY_DEFAULT_VARIANT
        } else {
            when (state) {
                IdsActionButtonStateType.ENABLED -> IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
                IdsActionButtonStateType.DISABLED -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
            }
        }
    } else if (style == IdsActionButtonStyleType.OnDarkNeutral) {
        if (state != IdsActionButtonStateType.DISABLED && isPressed) {
            IdsIconTypeContrastState.NEUTRAL_ON_DARK_VARIANT
        } else {
            when (state) {
                IdsActionButtonStateType.ENABLED -> IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE
                IdsActionButtonStateType.DISABLED -> IdsIconTypeContrastState.NEUTRAL_ON_DARK_DISABLED
            }
        }
    } else {
        if (state != IdsActionButtonStateType.DISABLED && isPressed) {
            IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_VARIANT
        } else {
            when (state) {
                IdsActionButtonStateType.ENABLED -> IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_BASE
                IdsActionButtonStateType.DISABLED -> IdsIconTypeContrastState.NEUTRAL_ON_LIGHT_DISABLED
            }
        }
    }
}

/**
 * Builds the label parameters using the same press-then-state branching as getIconState. Font is
 * always BOLD and size is always MEDIUM, so only the text style and the state type vary. Unlike
 * the icon, a disabled label keeps its own style family. For example, DefaultPrimary with DISABLED
 * gives Primary with DISABLED, not a neutral style.
 */
@Composable
private fun getTextLabelParams(
    style: IdsActionButtonStyleType,
    state: IdsActionButtonStateType,
    isPressed: Boolean
): CreateIdsTextLabel {
    // The style type picks the label style: DefaultNeutral gives Neutral, DefaultPrimary gives
    // Primary, DefaultSecondary gives Secondary, OnDarkNeutral gives NeutralOnDark, and any other
    // style gives NeutralOnLight.
    return if (style == IdsActionButtonStyleType.DefaultNeutral) {
        if (state != IdsActionButtonStateType.DISABLED && isPressed) {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.Neutral,
                state = IdsTextLabelStateType.VARIANT,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        } else {
            when (state) {
                IdsActionButtonStateType.ENABLED -> CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.BOLD,
                    size = IdsTextLabelSize.MEDIUM
                )
                IdsActionButtonStateType.DISABLED -> CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.DISABLED,
                    font = IdsTextLabelFont.BOLD,
                    size = IdsTextLabelSize.MEDIUM
                )
            }
        }
    } else if (style == IdsActionButtonStyleType.DefaultPrimary) {
        if (state != IdsActionButtonStateType.DISABLED && isPressed) {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.Primary,
                state = IdsTextLabelStateType.VARIANT,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        } else {
            when (state) {
                IdsActionButtonStateType.ENABLED -> CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Primary,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.BOLD,
                    size = IdsTextLabelSize.MEDIUM
                )
                IdsActionButtonStateType.DISABLED -> CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Primary,
                    state = IdsTextLabelStateType.DISABLED,
                    font = IdsTextLabelFont.BOLD,
                    size = IdsTextLabelSize.MEDIUM
                )
            }
        }
    } else if (style == IdsActionButtonStyleType.DefaultSecondary) {
        if (state != IdsActionButtonStateType.DISABLED && isPressed) {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.Secondary,
                state = IdsTextLabelStateType.VARIANT,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        } else {
            when (state) {
                IdsActionButtonStateType.ENABLED -> CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Secondary,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.BOLD,
                    size = IdsTextLabelSize.MEDIUM
                )
                IdsActionButtonStateType.DISABLED -> CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Secondary,
                    state = IdsTextLabelStateType.DISABLED,
                    font = IdsTextLabelFont.BOLD,
                    size = IdsTextLabelSize.MEDIUM
                )
            }
        }
    } else if (style == IdsActionButtonStyleType.OnDarkNeutral) {
        if (state != IdsActionButtonStateType.DISABLED && isPressed) {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnDark,
                state = IdsTextLabelStateType.VARIANT,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        } else {
            when (state) {
                IdsActionButtonStateType.ENABLED -> CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnDark,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.BOLD,
                    size = IdsTextLabelSize.MEDIUM
                )
                IdsActionButtonStateType.DISABLED -> CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnDark,
                    state = IdsTextLabelStateType.DISABLED,
                    font = IdsTextLabelFont.BOLD,
                    size = IdsTextLabelSize.MEDIUM
                )
            }
        }
    } else {
        if (state != IdsActionButtonStateType.DISABLED && isPressed) {
            CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnLight,
                state = IdsTextLabelStateType.VARIANT,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            )
        } else {
            when (state) {
                IdsActionButtonStateType.ENABLED -> CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnLight,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.BOLD,
                    size = IdsTextLabelSize.MEDIUM
                )
                IdsActionButtonStateType.DISABLED -> CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnLight,
                    state = IdsTextLabelStateType.DISABLED,
                    font = IdsTextLabelFont.BOLD,
                    size = IdsTextLabelSize.MEDIUM
                )
            }
        }
    }
}

/**
 * Converts the button size into the matching icon size, which the icon reads through IdsIconsData.
 */
@Composable
private fun IdsActionButtonSizeType.getActionButtonSize(): IdsIconsSizeType =
    when (this) {
        IdsActionButtonSizeType.SMALL -> IdsIconsSizeType.SMALL
        IdsActionButtonSizeType.MEDIUM -> IdsIconsSizeType.MEDIUM
    }

/**
 * Returns the button height as a raw Float from the theme tokens: the 48x token for SMALL and the
 * 56x token for MEDIUM. The caller turns it into dp when it sets the surface height.
 */
@Composable
private fun IdsActionButtonSizeType.getSize(): Float =
    when (this) {
        IdsActionButtonSizeType.SMALL -> Theme.design.size.general.idsSizeGeneral48x
        IdsActionButtonSizeType.MEDIUM -> Theme.design.size.general.idsSizeGeneral56x
    }

// Forwards the click, with the button's current state, to the optional callback.
private fun onClick(
    state: IdsActionButtonStateType,
    onClick: ((action: IdsActionButtonStateType) -> Unit)?
) {
    // When no callback was supplied the click does nothing. The state is passed on unchanged, so a
    // tap on a DISABLED button still reaches the callback as DISABLED.
    onClick?.invoke(state)
}
