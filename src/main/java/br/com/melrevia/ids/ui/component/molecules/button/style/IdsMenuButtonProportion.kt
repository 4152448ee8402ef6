/*
 * Three proportion choices for a menu button, including a small variant of ONE_PER_ONE.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsMenuButtonProportion {
    ONE_PER_ONE,
    TWO_PER_ONE,
    ONE_PER_ONE_SMALL;
}
