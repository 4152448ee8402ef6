/*
 * Pairs a Gutter and a PaddingLayout into one layout value.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

class IdsLayout(
    val gutter: Gutter,
    val padding: PaddingLayout
)
