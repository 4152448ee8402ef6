package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.runtime.Immutable

/**
 * Set of all gradient tokens.
 *
 * @property direction Direction
 * @property style Style
 */
@Immutable
class GradientGlobalIdl(
    val direction: DirectionGradient,
    val style: GradientStyle,
)
