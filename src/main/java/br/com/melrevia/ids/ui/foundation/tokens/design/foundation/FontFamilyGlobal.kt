package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.font.FontFamily

/**
 * Text Family.
 */
@Immutable
class FontFamilyGlobal(
    val textItauDisplayFamily: FontFamily,
    val textItauTextFamily: FontFamily,
    val textItauIconFamily: FontFamily,
    val textMelreviaIconFamily: FontFamily,
    val textRobotoTextFamily: FontFamily,
    val textFiraSansTextFamily: FontFamily,
    val textExo2TextFamily: FontFamily,
)
