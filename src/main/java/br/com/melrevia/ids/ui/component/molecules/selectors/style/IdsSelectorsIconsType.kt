/*
 * Chooses the set of glyphs that IdsSelectorsIcons draws for each state.
 */
package br.com.melrevia.ids.ui.component.molecules.selectors.style

public enum class IdsSelectorsIconsType {
    FAVORITE_HEARTH,
    FAVORITE_STAR,
    REACT_LIKE,
    REACT_DISLIKE,
    /**
     * Radio button and check box are the only types with a separate indeterminate glyph.
     */
    RADIO_BUTTON,
    CHECK_BOX
}
