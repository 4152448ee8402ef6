/*
 * Bundles three IdsInputSearchBarStyleData variants: default, onDarkPrimary and onDarkSecondary,
 * one complete search bar style each.
 */
package br.com.melrevia.ids.ui.composition.input

data class IdsInputSearchBarStyle(
    val default: IdsInputSearchBarStyleData,
    val onDarkPrimary: IdsInputSearchBarStyleData,
    val onDarkSecondary: IdsInputSearchBarStyleData
)
