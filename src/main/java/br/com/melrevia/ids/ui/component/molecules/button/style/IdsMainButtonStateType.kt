/*
 * Main button states; beside ENABLED and DISABLED this enum also has LOADING.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsMainButtonStateType {
    ENABLED,
    DISABLED,
    LOADING
}
