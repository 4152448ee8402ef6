package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.font.FontWeight

/**
 * Text Weight.
 *
 * @property textWeight100 FONT_WEIGHT="100"
 * @property textWeight200 FONT_WEIGHT="200"
 * @property textWeight300 FONT_WEIGHT="300"
 * @property textWeight400 FONT_WEIGHT="400"
 * @property textWeight500 FONT_WEIGHT="500"
 * @property textWeight600 FONT_WEIGHT="600"
 * @property textWeight700 FONT_WEIGHT="700"
 * @property textWeight800 FONT_WEIGHT="800"
 * @property textWeight900 FONT_WEIGHT="900"
 */
@Immutable
class FontWeightGlobal(
    val textWeight100: FontWeight,
    val textWeight200: FontWeight,
    val textWeight300: FontWeight,
    val textWeight400: FontWeight,
    val textWeight500: FontWeight,
    val textWeight600: FontWeight,
    val textWeight700: FontWeight,
    val textWeight800: FontWeight,
    val textWeight900: FontWeight,
)
