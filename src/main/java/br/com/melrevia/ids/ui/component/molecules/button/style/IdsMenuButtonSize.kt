/*
 * Three size choices, SMALL, MEDIUM and LARGE, for a menu button.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsMenuButtonSize {
    SMALL,
    MEDIUM,
    LARGE;
}
