/*
 * Holds number badge data for neutral, primary and secondary styles, each in a default and an
 * on-dark variant.
 */
package br.com.melrevia.ids.ui.component.atoms.tag

internal class NumberBadgeThemeData(
    val neutralDefault: NumberBadgeData,
    val neutralOnDark: NumberBadgeData,
    val primaryDefault: NumberBadgeData,
    val primaryOnDark: NumberBadgeData,
    val secondaryDefault: NumberBadgeData,
    val secondaryOnDark: NumberBadgeData
)
