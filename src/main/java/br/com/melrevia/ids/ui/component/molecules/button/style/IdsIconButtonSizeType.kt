/*
 * Two size choices, SMALL and MEDIUM, for an icon button.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsIconButtonSizeType {
    SMALL,
    MEDIUM
}
