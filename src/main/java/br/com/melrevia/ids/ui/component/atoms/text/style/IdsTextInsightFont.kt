/*
 * Weight choice for insight text, either BOLD or REGULAR.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

enum class IdsTextInsightFont {
    BOLD,
    REGULAR,
}
