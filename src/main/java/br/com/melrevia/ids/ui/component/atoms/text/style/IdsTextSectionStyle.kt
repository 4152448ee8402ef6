/*
 * Closed set of three singleton section styles, used as the style slot of CreateIdsTextSection.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

sealed class IdsTextSectionStyle {

    object Default : IdsTextSectionStyle()

    object OnLight : IdsTextSectionStyle()
    object OnDark : IdsTextSectionStyle()

}
