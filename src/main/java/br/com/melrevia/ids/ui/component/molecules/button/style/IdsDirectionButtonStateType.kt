/*
 * Two states, ENABLED and DISABLED, for a direction button.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsDirectionButtonStateType {
    ENABLED,
    DISABLED
}
