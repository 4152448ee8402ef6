/*
 * Two states, ENABLED and DISABLED, for a context button.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsContextButtonStateType {
    ENABLED,
    DISABLED
}
