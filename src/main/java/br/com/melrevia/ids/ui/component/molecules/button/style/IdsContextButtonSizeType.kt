/*
 * Two size choices, SMALL and MEDIUM, for a context button.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsContextButtonSizeType {
    SMALL,
    MEDIUM;
}
