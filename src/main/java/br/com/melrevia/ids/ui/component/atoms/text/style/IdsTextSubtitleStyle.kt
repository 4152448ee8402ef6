/*
 * Closed set of three singleton subtitle styles; each object is one shared instance.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

sealed class IdsTextSubtitleStyle {

    object Default : IdsTextSubtitleStyle()

    object OnLight : IdsTextSubtitleStyle()
    object OnDark : IdsTextSubtitleStyle()

}
