/*
 * Closes action button styles to five singletons, so a when over them needs no else branch.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

sealed class IdsActionButtonStyleType{
    object DefaultPrimary : IdsActionButtonStyleType()
    object DefaultSecondary : IdsActionButtonStyleType()
    object DefaultNeutral : IdsActionButtonStyleType()
    object OnDarkNeutral : IdsActionButtonStyleType()
    object OnLightNeutral : IdsActionButtonStyleType()
}
