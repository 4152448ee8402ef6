/*
 * Two menu button states; the constants are ENABLE and DISABLE, not ENABLED and DISABLED.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsMenuButtonStateType {
    ENABLE, DISABLE
}
