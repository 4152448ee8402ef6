/*
 * Closed choice of two singleton variants, Default and OnDark.
 */
package br.com.melrevia.ids.ui.component.atoms.tag.style

sealed class IdsNumberBadgeType {
    object Default : IdsNumberBadgeType()
    object OnDark : IdsNumberBadgeType()
}
