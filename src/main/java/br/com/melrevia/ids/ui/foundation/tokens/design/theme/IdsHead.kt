/*
 * Groups eight Compose TextStyle values for headings, sections, overline, subtitle and insight
 * text into one read-only holder.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.ui.text.TextStyle

/**
 * Every parameter is required and has no default, so each style must be supplied when the object
 * is built.
 */
class IdsHead(
    val idsTextStyleTitle01Base: TextStyle,
    val idsTextStyleTitle01Variant: TextStyle,
    val idsTextStyleSection01: TextStyle,
    val idsTextStyleSection02: TextStyle,
    val idsTextStyleOverline: TextStyle,
    val idsTextStyleSubTitle01: TextStyle,
    val idsTextStyleInsightRegular: TextStyle,
    val idsTextStyleInsightBold: TextStyle
)
