/*
 * Two states, ENABLED and DISABLED, for an icon button.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsIconButtonStateType {
    ENABLED,
    DISABLED
}
