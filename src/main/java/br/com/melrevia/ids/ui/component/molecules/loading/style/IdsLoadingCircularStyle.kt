/*
 * A closed set of four singleton styles for the circular loader, so `when` over it can be
 * exhaustive.
 */
package br.com.melrevia.ids.ui.component.molecules.loading.style

sealed class IdsLoadingCircularStyle {
    object OnDark : IdsLoadingCircularStyle()
    object OnLight : IdsLoadingCircularStyle()
    object Secondary : IdsLoadingCircularStyle()
    object Primary : IdsLoadingCircularStyle()
}
