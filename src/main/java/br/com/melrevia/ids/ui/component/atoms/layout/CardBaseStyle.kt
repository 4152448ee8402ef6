package br.com.melrevia.ids.ui.component.atoms.layout

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/**
 * Card base style
 *
 * @param sizeStroke Border stroke size
 * @param roundedCornerShape Card corner rounded
 * @param default "Default" style object
 * @param primary "Primary" style object
 * @param secondary "Secondary" style object
 */
internal class CardBaseStyle(
    val sizeStroke: Dp,
    val roundedCornerShape: RoundedCornerShape,
    val default: CardBaseData,
    val primary: CardBaseData,
    val secondary: CardBaseData
)
