/*
 * Three singleton style choices; since the class is sealed, a when over them needs no else branch.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation.style

sealed class IdsHeaderNavigationBarStyleType {
    object Default : IdsHeaderNavigationBarStyleType()
    object OnDark : IdsHeaderNavigationBarStyleType()
    object OnLight : IdsHeaderNavigationBarStyleType()
}
