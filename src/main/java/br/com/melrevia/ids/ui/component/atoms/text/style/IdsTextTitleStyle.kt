/*
 * Closed set of four singleton title styles, used as the style slot of CreateIdsTextTitle; each
 * object is one shared instance.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

sealed class IdsTextTitleStyle {

    object Default : IdsTextTitleStyle()

    object OnLight : IdsTextTitleStyle()
    object OnDark : IdsTextTitleStyle()
    object Highlight : IdsTextTitleStyle()

}
