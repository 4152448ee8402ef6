/*
 * Two-way choice for body text, either BASE or VARIANT.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

enum class IdsTextBodyType {
    BASE,
    VARIANT
}
