/*
 * Holds shared numeric defaults; FillMaxWidth is negative, which getSizeModifier treats as filling
 * the space.
 */
package br.com.melrevia.ids.ui.util

object Constants {
    const val DefaultTextLinkPadding = 8f
    const val MaxCreditCardLength = 16
    const val FillMaxWidth = -1f
    const val ButtonHeight = 41f
}
