/*
 * Closed set of three singleton style choices: Neutral, Primary and Secondary.
 */
package br.com.melrevia.ids.ui.component.atoms.tag.style

sealed class IdsNumberBadgeStyleType {
    object Neutral : IdsNumberBadgeStyleType()
    object Primary : IdsNumberBadgeStyleType()
    object Secondary : IdsNumberBadgeStyleType()
}
