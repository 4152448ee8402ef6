package br.com.melrevia.ids.ui.component.atoms.layout

import androidx.compose.ui.graphics.Color

/**
 * CardBaseData
 *
 * @param backgroundColor Background color
 * @param borderColor Border color
 */
internal class CardBaseData(
    val backgroundColor: Color,
    val borderColor: Color
)
