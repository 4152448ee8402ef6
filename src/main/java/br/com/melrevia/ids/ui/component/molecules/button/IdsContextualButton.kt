/*
 * Draws a rounded, bordered surface with a centered label, choosing its background, border and
 * label style from the style type, the state and whether the surface is held down. One remembered
 * interaction source drives both the click handling and the pressed flag. Each press change
 * recomposes the button and re-runs the two private lookups, one for colors and one for label
 * parameters. Both lookups use the same order: a pressed, non-disabled button gets the pressed
 * look, and otherwise the state alone picks it. Clicks hand the current state to the caller's
 * optional callback.
 */
package br.com.melrevia.ids.ui.component.molecules.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsContextButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsContextButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsContextColorBorder
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Button Contextual
 *
 * Componente de botão com variações visuais para uso em diferentes contextos.
 *
 * @property title Título que irá aparecer no componente.
 * @property type Tipo de estilo de Borda do componente.
 * @property state Tipo de situação em que o componente encontra-se.
 * @property onClick Método de chamada ao clicar no componente.
 *
 * @see IdsContextColorBorder
 */
@Composable
fun IdsContextualButton(
    title: String,
    type: IdsContextButtonStyleType,
    state: IdsContextButtonStateType,
    onClick: ((IdsContextButtonStateType) -> Unit)?,
    modifier: Modifier = Modifier.padding(
        horizontal = Theme.design.size.general.idsSizeGeneral16x.dp,
        vertical = Theme.design.size.padding.idsSizePaddingPasswordCodeTopDown.dp
    )
) {
    // The same source is given to clickable below, so the presses it records are presses on this
    // surface. remember keeps it across recompositions, so the pressed tracking is not reset.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    // Delegated state: true while a press is held, false on release or cancel. Each change
    // recomposes this function, so the colors and text switch to the pressed variant only while
    // the press lasts.
    val isPressed: Boolean by interactionSource.collectIsPressedAsState()

    // Example: OnDarkNeutral, ENABLED, pressed gives NeutralOnDark with VARIANT, and on release
    // the same call yields NeutralOnDark with BASE.
    val textParams = getTextLabelParams(
        type = type,
        state = state,
        isPressed = isPressed
    )
    // Pair of background and border colors, picked by the same rules as the text parameters above
    // so that text and surface always describe the same look.
    val stateColor = getColorState(
        type = type,
        state = state,
        isPressed = isPressed
    )
    // Used as the surface shape, so the border below follows these same 6dp corners.
    val roundedCornerShape = RoundedCornerShape(6.dp)
    val colorBackground = stateColor.backgroundColor
    // The border is always drawn at the small width. Every non-pressed branch gives it a
    // transparent color, so an outline is visible only while pressed.
    val border = BorderStroke(
        width = Theme.design.size.borderWidth.idsSizeBorderSmall.dp,
        color = stateColor.borderColor
    )
    // Tag that UI tests use to find the clickable surface. The caller's modifier is not chained
    // here but goes to the inner Row.
    val surface = Modifier.testTag("TestContextButton")

    // indication = null turns off the ripple, so the color swap is the only press feedback.
    // clickable gets no enabled flag, so a DISABLED button still receives clicks and passes
    // DISABLED to the callback. The two-argument onClick call resolves to the private helper at
    // the end of the file, not to the nullable parameter.
    Surface(
        modifier = surface.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick(state, onClick) }
        ),
        shape = roundedCornerShape,
        color = colorBackground,
        border = border,
    ) {
        // The caller's modifier lands inside the surface and its border. Passing any modifier
        // replaces the default padding entirely, which sets the space between the label and the
        // border.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every branch of getTextLabelParams uses BOLD and MEDIUM, so only the style and the
            // label state vary between looks.
            IdsTextLabel(
                text = title,
                style = textParams.style,
                stateType = textParams.state,
                labelFont = textParams.font,
                labelSize = textParams.size
            )
        }
    }
}

/**
 * Maps style type, state and pressed flag to background and border colors. For every type, the
 * pressed check comes before the state check.
 */
@Composable
private fun getColorState(
    type: IdsContextButtonStyleType,
    state: IdsContextButtonStateType,
    isPressed: Boolean
): IdsContextColorBorder {
    return when (type) {
        IdsContextButtonStyleType.DefaultNeutral -> {
            // Pressed only wins when the state is not DISABLED; a held disabled button falls to
            // the else branch and keeps its disabled colors. The pressed border is the background
            // color at soft opacity.
            if (state != IdsContextButtonStateType.DISABLED && isPressed) {
                IdsContextColorBorder(
                    backgroundColor = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant,
                    borderColor = Theme.design.colors.action.secondary.idsColorActionSecondaryVariant.copy(
                        alpha = Theme.design.opacity.idsOpacitySoft
                    )
                )
            } else {
                // Used as a value, this when over the enum must be exhaustive, so adding a state
                // value stops compilation here until it gets a branch.
                when (state) {
                    IdsContextButtonStateType.ENABLED -> {
                        IdsContextColorBorder(
                            backgroundColor = Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
                            borderColor = Color.Transparent
                        )
                    }

                    IdsContextButtonStateType.DISABLED -> {
                        IdsContextColorBorder(
                            backgroundColor = Theme.design.colors.action.disabled.idsColorActionDisabledBase,
                            borderColor = Color.Transparent
                        )
                    }
                }
            }
        }

        // The background is the same contrast color whether pressed or enabled, so here only the
        // soft-opacity border marks the press.
        IdsContextButtonStyleType.OnDarkNeutral -> {
            if (state != IdsContextButtonStateType.DISABLED && isPressed) {
                IdsContextColorBorder(
                    backgroundColor = Theme.design.colors.contrast.idsColorContrastOnDark,
                    borderColor = Theme.design.colors.contrast.idsColorContrastOnDark.copy(
                        alpha = Theme.design.opacity.idsOpacitySoft
                    )
                )
            } else {
                when (state) {
                    IdsContextButtonStateType.ENABLED -> {
                        IdsContextColorBorder(
                            backgroundColor = Theme.design.colors.contrast.idsColorContrastOnDark,
                            borderColor = Color.Transparent
                        )
                    }

                    IdsContextButtonStateType.DISABLED -> {
                        // Disabled dims the same contrast color to the strong opacity, unlike
                        // DefaultNeutral, which switches to the disabled action token.
                        IdsContextColorBorder(
                            backgroundColor = Theme.design.colors.contrast.idsColorContrastOnDark.copy(
                                alpha = Theme.design.opacity.idsOpacityStrong
                            ),
                            borderColor = Color.Transparent
                        )
                    }
                }
            }
        }

        // Same structure as OnDarkNeutral, using the on-light contrast color.
        IdsContextButtonStyleType.OnLightNeutral -> {
            if (state != IdsContextButtonStateType.DISABLED && isPressed) {
                IdsContextColorBorder(
                    backgroundColor = Theme.design.colors.contrast.idsColorContrastOnLight,
                    borderColor = Theme.design.colors.contrast.idsColorContrastOnLight.copy(
                        alpha = Theme.design.opacity.idsOpacitySoft
                    )
                )
            } else {
                when (state) {
                    IdsContextButtonStateType.ENABLED -> {
                        IdsContextColorBorder(
                            backgroundColor = Theme.design.colors.contrast.idsColorContrastOnLight,
                            borderColor = Color.Transparent
                        )
                    }

                    IdsContextButtonStateType.DISABLED -> {
                        IdsContextColorBorder(
                            backgroundColor = Theme.design.colors.contrast.idsColorContrastOnLight.copy(
                                alpha = Theme.design.opacity.idsOpacityStrong
                            ),
                            borderColor = Color.Transparent
                        )
                    }
                }
            }
        }
    }
}

/**
 * Picks the label style and label state for the same three inputs. Its conditions mirror
 * getColorState, so a change to one rule needs the same change in the other to keep text and
 * surface consistent.
 */
@Composable
private fun getTextLabelParams(
    type: IdsContextButtonStyleType,
    state: IdsContextButtonStateType,
    isPressed: Boolean
): CreateIdsTextLabel {
    return when (type) {
        IdsContextButtonStyleType.DefaultNeutral -> {
            // DefaultNeutral changes style family on press, from Secondary BASE to Neutral
            // VARIANT. The other two types keep their style and only move from BASE to VARIANT.
            if (state != IdsContextButtonStateType.DISABLED && isPressed) {
                CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.BOLD,
                    size = IdsTextLabelSize.MEDIUM
                )
            } else {
                when (state) {
                    IdsContextButtonStateType.ENABLED -> {
                        CreateIdsTextLabel(
                            style = IdsTextLabelStyle.Secondary,
                            state = IdsTextLabelStateType.BASE,
                            font = IdsTextLabelFont.BOLD,
                            size = IdsTextLabelSize.MEDIUM
                        )
                    }

                    // Reached both when not pressed and when pressed, because a DISABLED button
                    // never takes the pressed branch.
                    IdsContextButtonStateType.DISABLED -> {
                        CreateIdsTextLabel(
                            style = IdsTextLabelStyle.Neutral,
                            state = IdsTextLabelStateType.DISABLED,
                            font = IdsTextLabelFont.BOLD,
                            size = IdsTextLabelSize.MEDIUM
                        )
                    }
                }
            }
        }

        // Every branch for this type uses NeutralOnDark, and only the label state varies: VARIANT,
        // BASE or DISABLED.
        IdsContextButtonStyleType.OnDarkNeutral -> {
            if (state != IdsContextButtonStateType.DISABLED && isPressed) {
                CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnDark,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.BOLD,
                    size = IdsTextLabelSize.MEDIUM
                )
            } else {
                when (state) {
                    IdsContextButtonStateType.ENABLED -> {
                        CreateIdsTextLabel(
                            style = IdsTextLabelStyle.NeutralOnDark,
                            state = IdsTextLabelStateType.BASE,
                            font = IdsTextLabelFont.BOLD,
                            size = IdsTextLabelSize.MEDIUM
                        )
                    }

                    IdsContextButtonStateType.DISABLED -> {
                        CreateIdsTextLabel(
                            style = IdsTextLabelStyle.NeutralOnDark,
                            state = IdsTextLabelStateType.DISABLED,
                            font = IdsTextLabelFont.BOLD,
                            size = IdsTextLabelSize.MEDIUM
                        )
                    }
                }
            }
        }

        // Same pattern as OnDarkNeutral with NeutralOnLight.
        IdsContextButtonStyleType.OnLightNeutral -> {
            if (state != IdsContextButtonStateType.DISABLED && isPressed) {
                CreateIdsTextLabel(
                    style = IdsTextLabelStyle.NeutralOnLight,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.BOLD,
                    size = IdsTextLabelSize.MEDIUM
                )
            } else {
                when (state) {
                    IdsContextButtonStateType.ENABLED -> {
                        CreateIdsTextLabel(
                            style = IdsTextLabelStyle.NeutralOnLight,
                            state = IdsTextLabelStateType.BASE,
                            font = IdsTextLabelFont.BOLD,
                            size = IdsTextLabelSize.MEDIUM
                        )
                    }

                    IdsContextButtonStateType.DISABLED -> {
                        CreateIdsTextLabel(
                            style = IdsTextLabelStyle.NeutralOnLight,
                            state = IdsTextLabelStateType.DISABLED,
                            font = IdsTextLabelFont.BOLD,
                            size = IdsTextLabelSize.MEDIUM
                        )
                    }
                }
            }
        }
    }
}

/**
 * Helper called from the surface's click lambda. Inside this body, onClick means the parameter,
 * not this function.
 */
private fun onClick(
    state: IdsContextButtonStateType,
    onClick: ((IdsContextButtonStateType) -> Unit)?
) {
    // With a null callback the safe call does nothing, so the button still shows press colors but
    // has no effect. The state passed is the one captured in the last composition.
    onClick?.invoke(state)
}
