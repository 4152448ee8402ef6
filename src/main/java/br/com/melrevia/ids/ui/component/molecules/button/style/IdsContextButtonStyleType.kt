/*
 * Closes context button styles to three neutral singletons, so a when over them needs no else
 * branch.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

sealed class IdsContextButtonStyleType{

    object DefaultNeutral : IdsContextButtonStyleType()

    object OnDarkNeutral : IdsContextButtonStyleType()

    object OnLightNeutral : IdsContextButtonStyleType()
}
