/*
 * Bundles the seven size bands that Size fills into one scale object.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class SizeGlobalIdl(
    val tiny: Tiny,
    val small: Small,
    val medium: Medium,
    val large: Large,
    val xLarge: XLarge,
    val screen: Screen,
    val percent: Percent
)
