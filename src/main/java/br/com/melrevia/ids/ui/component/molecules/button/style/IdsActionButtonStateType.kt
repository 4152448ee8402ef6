/*
 * Two states, ENABLED and DISABLED, that an action button can take.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsActionButtonStateType {
    ENABLED,
    DISABLED
}
