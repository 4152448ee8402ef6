/*
 * Bundles a switch's track, circle and border colors and opacities, each given separately for the
 * checked and unchecked states, plus whether the switch is enabled.
 */
package br.com.melrevia.ids.ui.component.atoms.selector.style

import androidx.compose.ui.graphics.Color

/**
 * Being internal, it can only be built by code in this module.
 */
internal class IdsSwitchStyleParams(
    val checkedTrackColor: Color,
    val uncheckedTrackColor: Color,
    val checkedCircleColor: Color,
    val uncheckedCircleColor: Color,
    val checkedBorderColor: Color,
    val uncheckedBorderColor: Color,
    val checkedCircleOpacity: Float,
    val uncheckedCircleOpacity: Float,
    val checkedTrackOpacity: Float,
    val uncheckedTrackOpacity: Float,
    val checkedBorderOpacity: Float,
    val uncheckedBorderOpacity: Float,
    val isEnabled: Boolean
)
