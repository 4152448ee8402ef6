/*
 * Three padding choices for a main button: X_SMALL, SMALL and DEFAULT.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsMainButtonPaddingType {
    X_SMALL,
    SMALL,
    DEFAULT
}
