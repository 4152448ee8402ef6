/*
 * Three singleton search bar styles; a when over this sealed type can be exhaustive.
 */
package br.com.melrevia.ids.ui.composition.input.style

sealed class IdsInputSearchBarStyleType {
    object Default : IdsInputSearchBarStyleType()
    object OnDarkPrimary : IdsInputSearchBarStyleType()
    object OnDarkSecondary : IdsInputSearchBarStyleType()
}
