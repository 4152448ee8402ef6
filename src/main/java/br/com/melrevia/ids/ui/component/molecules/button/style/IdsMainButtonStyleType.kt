/*
 * Closes main button styles to five singletons, including on-dark and on-light variants, so a when
 * needs no else branch.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

sealed class IdsMainButtonStyleType{

    object DefaultPrimary : IdsMainButtonStyleType()

    object DefaultSecondary : IdsMainButtonStyleType()

    object OnDarkPrimary : IdsMainButtonStyleType()

    object OnDarkSecondary : IdsMainButtonStyleType()

    object OnLightSecondary : IdsMainButtonStyleType()
}
