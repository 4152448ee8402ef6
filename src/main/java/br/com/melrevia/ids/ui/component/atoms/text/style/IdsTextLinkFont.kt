/*
 * Weight choice for link text, either BOLD or REGULAR.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

enum class IdsTextLinkFont {
    BOLD,
    REGULAR
}
