package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Green.
 */
@Immutable
class GreenLight(
    val colorGreenLight40: Color,
)
