package br.com.melrevia.ids.ui.component.atoms.selector.style

/**
 * Object cases make each style a singleton, so compare with == or is.
 */
sealed class IdsSwitchIconStyle {
    /** **Switch Default** */
    object Default : IdsSwitchIconStyle()

    /** **Switch on light** */
    object OnLight : IdsSwitchIconStyle()

    /** **Switch on dark** */
    object OnDark : IdsSwitchIconStyle()
}
