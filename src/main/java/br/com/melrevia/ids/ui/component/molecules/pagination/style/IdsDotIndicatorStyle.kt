/*
 * Closed set of two singleton style variants for a dot indicator.
 */
package br.com.melrevia.ids.ui.component.molecules.pagination.style

sealed class IdsDotIndicatorStyle {
    object Default : IdsDotIndicatorStyle()
    object OnDark : IdsDotIndicatorStyle()
}
