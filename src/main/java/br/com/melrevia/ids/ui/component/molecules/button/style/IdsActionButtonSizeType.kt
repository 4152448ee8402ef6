/*
 * Two size choices, SMALL and MEDIUM, for an action button.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsActionButtonSizeType {
    SMALL,
    MEDIUM;

}
