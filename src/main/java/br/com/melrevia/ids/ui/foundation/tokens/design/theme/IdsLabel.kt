/*
 * Holds ten label TextStyle values, a Regular and a Bold for each of five sizes from Xsmall to
 * Xlarge, all fixed at construction.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.text.TextStyle

/**
 * All parameters share the TextStyle type, so a positional call with two swapped still compiles;
 * named arguments avoid that.
 */
class IdsLabel(
    val idsTextStyleLabelXsmallRegular: TextStyle,
    val idsTextStyleLabelXsmallBold: TextStyle,
    val idsTextStyleLabelSmallRegular: TextStyle,
    val idsTextStyleLabelSmallBold: TextStyle,
    val idsTextStyleLabelMediumRegular: TextStyle,
    val idsTextStyleLabelMediumBold: TextStyle,
    val idsTextStyleLabelLargeRegular: TextStyle,
    val idsTextStyleLabelLargeBold: TextStyle,
    val idsTextStyleLabelXlargeRegular: TextStyle,
    val idsTextStyleLabelXlargeBold: TextStyle
)
