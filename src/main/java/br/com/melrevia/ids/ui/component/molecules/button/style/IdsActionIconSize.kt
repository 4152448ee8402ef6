/*
 * Three singleton icon sizes; a when over them needs no else branch.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

sealed class IdsActionIconSize{

    object Large: IdsActionIconSize()
    object Medium: IdsActionIconSize()
    object Small: IdsActionIconSize()
}
