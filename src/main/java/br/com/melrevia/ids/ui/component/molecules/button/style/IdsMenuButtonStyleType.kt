/*
 * Closes menu button styles to six singletons, including a no-corners on-dark one, so a when over
 * them needs no else branch.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

sealed class IdsMenuButtonStyleType {

    object DefaultPrimary : IdsMenuButtonStyleType()

    object DefaultSecondary : IdsMenuButtonStyleType()

    object DefaultNeutral : IdsMenuButtonStyleType()

    object DefaultOnDark : IdsMenuButtonStyleType()

    object DefaultOnLight : IdsMenuButtonStyleType()
    object OnDarkNoCorners : IdsMenuButtonStyleType()
}
