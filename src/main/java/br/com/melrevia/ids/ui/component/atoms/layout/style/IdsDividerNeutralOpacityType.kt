/*
 * Opacity levels used by the Neutral, NeutralOnLight and NeutralOnDark divider styles.
 */
package br.com.melrevia.ids.ui.component.atoms.layout.style

enum class IdsDividerNeutralOpacityType {
    SOFT,
    MEDIUM,
    STRONG
}
