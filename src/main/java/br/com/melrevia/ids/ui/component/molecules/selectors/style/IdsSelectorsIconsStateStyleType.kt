/*
 * Chooses how IdsSelectorsIcons colours its icon and whether clicks are handled.
 */
package br.com.melrevia.ids.ui.component.molecules.selectors.style

public enum class IdsSelectorsIconsStateStyleType {
    ENABLED,
    /**
     * Shows the disabled neutral colour and ignores clicks even when onClick is set.
     */
    DISABLED,
    ERROR
}
