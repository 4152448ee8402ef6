/*
 * Draws a two-state toggle, a rounded track with a round thumb, and reports taps through a
 * callback without holding any checked state itself. IdsSwitchIcon picks an IdsSwitchStyleParams
 * for the style and status pair through GetIdsSwitchParams. The setTrackColor, setBorderColor and
 * setCircleColor extensions then take the checked or unchecked color and overwrite its alpha with
 * the matching opacity. The thumb position comes from getHorizontalBias and is animated, and
 * onClick turns a tap into the inverted value. The caller owns the state, so it must pass the new
 * value back as checked for the switch to move.
 */
package br.com.melrevia.ids.ui.component.atoms.selector

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.selector.style.IdsSwitchIconStatus
import br.com.melrevia.ids.ui.component.atoms.selector.style.IdsSwitchIconStatus.DISABLED
import br.com.melrevia.ids.ui.component.atoms.selector.style.IdsSwitchIconStatus.ENABLED
import br.com.melrevia.ids.ui.component.atoms.selector.style.IdsSwitchIconStyle
import br.com.melrevia.ids.ui.component.atoms.selector.style.IdsSwitchStyleParams
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.animateHorizontalAlignmentAsState

/**
 * An individual IdsSwitchIcon.
 *
 * This composable function creates a switch based on the specified `status`, `dimensions`, and `style` provided. It handles the state changes and displays the appropriate slider icon accordingly.
 *
 * @param style The [IdsSwitchIconStyle] used to define the visual appearance of the slider icon, such as `default` or `onDark`.
 * @param status The [IdsSwitchIconStatus] that represents the current state of the slider icon. It can be one of the following:
 *  - `ENABLED`: The switch is enabled and can be interacted with.
 *  - `DISABLED`: The switch is disabled and cannot be interacted with.
 * @param onCheckedChanged A callback function invoked when the switch state changes. It receives the new switch state as a Boolean value.
 * @param checked A Boolean indicating whether the switch is checked or not. Default is `false`.
 * @param modifier A [Modifier] to be applied to the composable for customization.
 * @param width The width of the switch. Default is the design system's `idsSizeGeneral36x`.
 * @param height The height of the switch. Default is the design system's `idsSizeGeneral20x`.
 *
 * @see [IdsSwitchIconStyle] for the defined styles.
 *
 * @sample
 * IdsSwitchIcon(
 *    style = IdsSwitchIconStyle.Default,
 *    status = IdsSwitchIconStatus.ENABLED,
 *    onCheckedChanged = { isChecked -> println("Switch state changed to $isChecked") },
 *    checked = false,
 *    modifier = Modifier.padding(8.dp),
 *    width = Theme.design.size.general.idsSizeGeneral36x.dp,
 *    height = Theme.design.size.general.idsSizeGeneral20x.dp
 * )
 */

@Composable
fun IdsSwitchIcon(
    style: IdsSwitchIconStyle,
    status: IdsSwitchIconStatus,
    onCheckedChanged: (Boolean) -> Unit,
    checked: Boolean = false,
    modifier: Modifier = Modifier,
    width: Dp = Theme.design.size.general.idsSizeGeneral36x.dp,
    height: Dp = Theme.design.size.general.idsSizeGeneral20x.dp
) {
    // getHorizontalBias maps checked to 1 and unchecked to -1, the two ends of a horizontal bias
    // range. Reading the animated state's value below makes the thumb recompose as it slides.
    val thumbAlignment = animateHorizontalAlignmentAsState(getHorizontalBias(checked))
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The track is sized by width and height. Its fill and its border both go through
        // GetIdsSwitchParams, so they follow the same style, status and checked value.
        // GetIdsSwitchParams runs once for each color, building a fresh params object each time.
        Box(
            modifier = Modifier
                .width(width)
                .height(height)
                .background(
                    color = GetIdsSwitchParams(style, status).setTrackColor(checked),
                    RoundedCornerShape(Theme.design.size.general.idsSizeGeneral28x)
                )
                .border(
                    width = Theme.design.size.general.idsSizeGeneral1x.dp,
                    shape = RoundedCornerShape(Theme.design.size.general.idsSizeGeneral28x),
                    color = GetIdsSwitchParams(style, status).setBorderColor(checked)
                )
                // Clickable without ripple indication
                .composed {
                    // composed gives this modifier a composition scope, so remember can be called
                    // inside the modifier chain and one interaction source is kept across
                    // recompositions.
                    val interactionSource = remember { MutableInteractionSource() }
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            if (status == ENABLED) {
                                // Taps on a DISABLED switch still reach the clickable but are
                                // dropped here, so the callback fires only for ENABLED. For
                                // example, with checked = false a tap passes true to
                                // onCheckedChanged.
                                onClick(checked, onCheckedChanged)
                            }
                        }
                    )
                }
        ) {
            // The thumb is a padded circle placed inside the track by the animated alignment, so
            // it rests at one end when unchecked and at the other when checked.
            Box(
                modifier = Modifier
                    .padding(Theme.design.size.general.idsSizeGeneral2x.dp)
                    .size(Theme.design.size.general.idsSizeGeneral14x.dp)
                    .align(thumbAlignment.value)
                    .background(
                        color = GetIdsSwitchParams(style, status).setCircleColor(checked),
                        CircleShape
                    )
            )
        }
    }
}

/**
 * Maps each style and status pair to a full set of colors, opacities and a flag. The when is used
 * as an expression, so it must be exhaustive: a new style or status value will not compile until
 * it gets a branch here. The arguments are positional, so their order must match the
 * IdsSwitchStyleParams constructor exactly.
 */
@Composable
private fun GetIdsSwitchParams(
    style: IdsSwitchIconStyle,
    status: IdsSwitchIconStatus
): IdsSwitchStyleParams {
    return when (style) {
        IdsSwitchIconStyle.Default -> when (status) {
            ENABLED -> {
                // Every opacity in this branch is a literal 1 or 0 rather than a theme opacity
                // token, and the final flag is true.
                IdsSwitchStyleParams(
                    Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                    Color.Transparent,
                    Theme.design.colors.contrast.idsColorContrastOnDark,
                    Theme.design.colors.action.neutral.idsColorActionNeutralBase,
                    Theme.design.colors.action.neutral.idsColorActionNeutralBase,
                    Theme.design.colors.action.neutral.idsColorActionNeutralBase,
                    1F,
                    1F,
                    1F,
                    0F,
                    0F,
                    1F,
                    true
                )
            }

            DISABLED -> {
                // Compared with Default ENABLED, this branch puts the disabled action color where
                // the primary and neutral action colors were, makes the fifth color transparent
                // and passes false as the final flag.
                IdsSwitchStyleParams(
                    Theme.design.colors.action.disabled.idsColorActionDisabledBase,
                    Color.Transparent,
                    Theme.design.colors.contrast.idsColorContrastOnDark,
                    Theme.design.colors.action.disabled.idsColorActionDisabledBase,
                    Color.Transparent,
                    Theme.design.colors.action.disabled.idsColorActionDisabledBase,
                    1F,
                    1F,
                    1F,
                    0F,
                    0F,
                    1F,
                    false
                )
            }
        }

        IdsSwitchIconStyle.OnDark -> when (status) {
            ENABLED -> {
                // Compared with Default, the contrast-on-dark color takes the first slot, where
                // Default has the primary action color, and the primary color moves into the third
                // slot as a contrasting accent.
                IdsSwitchStyleParams(
                    Theme.design.colors.contrast.idsColorContrastOnDark,
                    Color.Transparent,
                    Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                    Theme.design.colors.contrast.idsColorContrastOnDark,
                    Color.Transparent,
                    Theme.design.colors.contrast.idsColorContrastOnDark,
                    1F,
                    1F,
                    1F,
                    0F,
                    0F,
                    1F,
                    true
                )
            }

            DISABLED -> {
                // This branch keeps mostly contrast colors and instead dims them through the
                // theme's strong and medium opacity tokens. The enabled branches use literal 1F
                // values in those positions.
                IdsSwitchStyleParams(
                    Theme.design.colors.action.disabled.idsColorActionDisabledBase,
                    Color.Transparent,
                    Theme.design.colors.contrast.idsColorContrastOnDark,
                    Theme.design.colors.contrast.idsColorContrastOnDark,
                    Color.Transparent,
                    Theme.design.colors.contrast.idsColorContrastOnDark,
                    Theme.design.opacity.idsOpacityStrong,
                    Theme.design.opacity.idsOpacityMedium,
                    Theme.design.opacity.idsOpacityMedium,
                    0F,
                    0F,
                    Theme.design.opacity.idsOpacityMedium,
                    false
                )
            }

        }

        IdsSwitchIconStyle.OnLight -> when (status) {
            ENABLED -> {
                // Mirrors OnDark ENABLED, using contrast-on-light in every position where OnDark
                // uses contrast-on-dark.
                IdsSwitchStyleParams(
                    Theme.design.colors.contrast.idsColorContrastOnLight,
                    Color.Transparent,
                    Theme.design.colors.action.primary.idsColorActionPrimaryBase,
                    Theme.design.colors.contrast.idsColorContrastOnLight,
                    Color.Transparent,
                    Theme.design.colors.contrast.idsColorContrastOnLight,
                    1F,
                    1F,
                    1F,
                    0F,
                    0F,
                    1F,
                    true
                )
            }

            DISABLED -> {
                // Uses contrast-on-light for all four non-transparent colors and the same opacity
                // tokens as OnDark DISABLED.
                IdsSwitchStyleParams(
                    Theme.design.colors.contrast.idsColorContrastOnLight,
                    Color.Transparent,
                    Theme.design.colors.contrast.idsColorContrastOnLight,
                    Theme.design.colors.contrast.idsColorContrastOnLight,
                    Color.Transparent,
                    Theme.design.colors.contrast.idsColorContrastOnLight,
                    Theme.design.opacity.idsOpacityStrong,
                    Theme.design.opacity.idsOpacityMedium,
                    Theme.design.opacity.idsOpacityMedium,
                    0F,
                    0F,
                    Theme.design.opacity.idsOpacityMedium,
                    false
                )
            }

        }
    }
}

/**
 * Picks the checked or unchecked border color and applies the matching border opacity. The track
 * and circle helpers below follow the same pattern, each with its own fields.
 */
private fun IdsSwitchStyleParams.setBorderColor(isSelected: Boolean): Color {
    return if (isSelected) {
        checkedBorderColor.setBorderOpacity(isSelected, this)
    } else {
        uncheckedBorderColor.setBorderOpacity(isSelected, this)
    }
}

private fun Color.setBorderOpacity(isSelected: Boolean, style: IdsSwitchStyleParams): Color {
    // copy replaces the alpha rather than multiplying it, so the color token's own alpha is
    // discarded. For example, a color at alpha 0.5 given an opacity of 1 comes out fully opaque.
    return copy(alpha = if (isSelected) style.checkedBorderOpacity else style.uncheckedBorderOpacity)
}

/**
 * Gives the track fill for the current checked value, with its alpha set from the track opacity
 * pair.
 */
private fun IdsSwitchStyleParams.setTrackColor(isSelected: Boolean): Color {
    return if (isSelected) {
        checkedTrackColor.setTrackOpacity(isSelected, this)
    } else {
        uncheckedTrackColor.setTrackOpacity(isSelected, this)
    }
}

private fun Color.setTrackOpacity(isSelected: Boolean, style: IdsSwitchStyleParams): Color {
    // Uses the same alpha replacement as the border, reading checkedTrackOpacity or
    // uncheckedTrackOpacity.
    return copy(alpha = if (isSelected) style.checkedTrackOpacity else style.uncheckedTrackOpacity)
}

/**
 * Gives the thumb color, chosen the same way from the circle fields.
 */
private fun IdsSwitchStyleParams.setCircleColor(isSelected: Boolean): Color {
    return if (isSelected) {
        checkedCircleColor.setCircleOpacity(isSelected, this)
    } else {
        uncheckedCircleColor.setCircleOpacity(isSelected, this)
    }
}

private fun Color.setCircleOpacity(isSelected: Boolean, style: IdsSwitchStyleParams): Color {
    // Each of the three helpers reads exactly one pair of opacity fields, so a track, border or
    // circle opacity affects only its own part of the switch.
    return copy(alpha = if (isSelected) style.checkedCircleOpacity else style.uncheckedCircleOpacity)
}

/**
 * This function is public and not composable, so it can be called outside composition. It never
 * looks at status, so the ENABLED check in IdsSwitchIcon is the only gate. For example, a value of
 * true calls onValueChanged(false).
 */
fun onClick(value: Boolean, onValueChanged: (Boolean) -> Unit) = onValueChanged(!value)

/**
 * Returns only 1F or -1F, so the thumb reaches in-between positions only while the animation runs.
 */
private fun getHorizontalBias(value: Boolean) = if (value) 1F else -1F
