/*
 * Closes direction button styles to five singletons, from DefaultPrimary to OnLightNeutral, so a
 * when over them needs no else branch.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

sealed class IdsDirectionButtonStyleType{
    object DefaultPrimary : IdsDirectionButtonStyleType()

    object DefaultSecondary : IdsDirectionButtonStyleType()

    object DefaultNeutral : IdsDirectionButtonStyleType()

    object OnDarkNeutral : IdsDirectionButtonStyleType()

    object OnLightNeutral : IdsDirectionButtonStyleType()
}
