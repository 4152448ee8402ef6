/*
 * Closed set of seven singleton label styles, used as the style slot of CreateIdsTextLabel; adding
 * an object breaks any when over it that has no else branch.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

sealed class IdsTextLabelStyle {

    // Positive
    object Positive : IdsTextLabelStyle()

    // Negative
    object Negative : IdsTextLabelStyle()

    // Primary
    object Primary : IdsTextLabelStyle()

    // Secondary
    object Secondary : IdsTextLabelStyle()

    // Neutral onLight
    object NeutralOnLight : IdsTextLabelStyle()

    // Neutral onDark
    object NeutralOnDark : IdsTextLabelStyle()

    // Neutral
    object Neutral : IdsTextLabelStyle()
}
