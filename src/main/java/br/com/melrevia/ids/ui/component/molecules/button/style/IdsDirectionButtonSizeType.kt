/*
 * Two size choices, SMALL and MEDIUM, for a direction button.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsDirectionButtonSizeType {
    SMALL,
    MEDIUM
}
