/*
 * Closed set of six singleton style objects; being sealed, a when over them can be exhaustive
 * without an else.
 */
package br.com.melrevia.ids.ui.component.atoms.tag.style

sealed class IdsTagInfoStyle {
    object DefaultDisabled : IdsTagInfoStyle()
    object DefaultError : IdsTagInfoStyle()
    object DefaultNeutral : IdsTagInfoStyle()
    object DefaultSuccess : IdsTagInfoStyle()
    object DefaultWarning : IdsTagInfoStyle()
    object OnDark : IdsTagInfoStyle()
}
