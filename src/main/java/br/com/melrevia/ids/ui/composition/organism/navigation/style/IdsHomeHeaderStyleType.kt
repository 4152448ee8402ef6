/*
 * Two singleton style choices for the home header: Default and OnDark.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation.style

sealed class IdsHomeHeaderStyleType {
    object Default : IdsHomeHeaderStyleType()
    object OnDark : IdsHomeHeaderStyleType()
}
