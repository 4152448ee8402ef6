package br.com.melrevia.ids.ui.component.atoms.layout.style

/**
 * Defines the possible styles or configurations of background color for the IdsCardBase layout component.
 */
enum class IdsCardBaseType {
    /**
     * DEFAULT is declared first, so its ordinal is 0.
     */
    CARD_BASE_DEFAULT,
    CARD_BASE_PRIMARY,
    CARD_BASE_SECONDARY
}
