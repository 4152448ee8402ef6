/*
 * Weight choice for body text, either BOLD or REGULAR.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

enum class IdsTextBodyFont {
    BOLD,
    REGULAR,
}
