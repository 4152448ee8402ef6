package br.com.melrevia.ids.ui.component.atoms.layout

import androidx.compose.ui.graphics.Color

/**
 * Divider neutral size data
 *
 * @param soft Soft divider color
 * @param medium Medium divider color
 * @param strong Strong divider color
 */
internal data class DividerNeutralSizeData(
    val soft: Color,
    val medium: Color,
    val strong: Color
)
