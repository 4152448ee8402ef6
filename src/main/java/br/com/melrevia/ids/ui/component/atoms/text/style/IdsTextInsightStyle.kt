/*
 * Closed set of four singleton insight styles; each object is one shared instance, so == and an is
 * check give the same answer.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

sealed class IdsTextInsightStyle {

    object Default : IdsTextInsightStyle()

    object OnLight : IdsTextInsightStyle()
    object OnDark : IdsTextInsightStyle()
    object Highlight : IdsTextInsightStyle()
}
