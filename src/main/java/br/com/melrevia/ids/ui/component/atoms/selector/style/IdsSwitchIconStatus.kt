package br.com.melrevia.ids.ui.component.atoms.selector.style

/**
 * Only two states, so a when over this enum needs no else branch.
 */
enum class IdsSwitchIconStatus {
    /** **Switch enabled** */
    ENABLED,

    /** **Switch disabled** */
    DISABLED
}
