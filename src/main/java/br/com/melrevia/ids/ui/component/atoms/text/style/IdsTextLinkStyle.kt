/*
 * Closed set of nine singleton link styles in three numbered groups, each offering Default,
 * OnLight and OnDark; a when without else must list all nine.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

sealed class IdsTextLinkStyle {
    object Default1 : IdsTextLinkStyle()
    object OnLight1 : IdsTextLinkStyle()
    object OnDark1 : IdsTextLinkStyle()

    object Default2 : IdsTextLinkStyle()
    object OnLight2 : IdsTextLinkStyle()
    object OnDark2 : IdsTextLinkStyle()

    object Default3 : IdsTextLinkStyle()
    object OnLight3 : IdsTextLinkStyle()
    object OnDark3 : IdsTextLinkStyle()
}
