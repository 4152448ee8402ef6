package br.com.melrevia.ids.ui.component.atoms.layout

import androidx.compose.ui.graphics.Color

/**
 * Divider primary size data
 *
 * @param medium Medium divider color
 * @param strong Strong divider color
 */
internal data class DividerPrimarySizeData(
    val medium: Color,
    val strong: Color
)
