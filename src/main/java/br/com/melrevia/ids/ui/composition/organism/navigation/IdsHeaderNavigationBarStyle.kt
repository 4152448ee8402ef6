/*
 * Bundles one style data set for each of three variants: default, on dark and on light.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

internal class IdsHeaderNavigationBarStyle(
    val default: IdsHeaderNavigationBarStyleData,
    val onDark: IdsHeaderNavigationBarStyleData,
    val onLight: IdsHeaderNavigationBarStyleData
)
