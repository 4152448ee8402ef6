/*
 * Chooses which of the three glyphs IdsSelectorsIcons draws.
 */
package br.com.melrevia.ids.ui.component.molecules.selectors.style

public enum class IdsSelectorsIconsStateType {
    /**
     * When ENABLED, only this state keeps the neutral colour; the others turn primary.
     */
    UNSELECTED,
    SELECTED,
    /**
     * Heart, star, like and dislike show their unselected glyph in this state.
     */
    INDETERMINATE
}
