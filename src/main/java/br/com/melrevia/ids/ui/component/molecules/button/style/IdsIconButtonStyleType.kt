/*
 * Closes icon button styles to five singletons, so a when over them needs no else branch.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

sealed class IdsIconButtonStyleType{
    object DefaultPrimary : IdsIconButtonStyleType()
    object DefaultSecondary : IdsIconButtonStyleType()
    object DefaultNeutral : IdsIconButtonStyleType()
    object OnDarkNeutral : IdsIconButtonStyleType()
    object OnLightNeutral : IdsIconButtonStyleType()
}
