/*
 * Three singleton style choices for the search bar; being sealed, any when over them can be
 * exhaustive.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation.style

sealed class IdsHeaderSearchBarStyleType {
    object Default : IdsHeaderSearchBarStyleType()
    object OnDarkPrimary : IdsHeaderSearchBarStyleType()
    object OnDarkSecondary : IdsHeaderSearchBarStyleType()
}
