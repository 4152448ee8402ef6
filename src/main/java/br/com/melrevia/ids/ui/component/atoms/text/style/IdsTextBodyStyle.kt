/*
 * Closed set of nine singleton body-text styles in three groups (Body1, Body2, Caption), each with
 * Default, OnLight and OnDark; a when over this sealed class must cover all nine or use else.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

sealed class IdsTextBodyStyle {
    object Body1Default : IdsTextBodyStyle()
    object Body1OnLight : IdsTextBodyStyle()
    object Body1OnDark : IdsTextBodyStyle()

    object Body2Default : IdsTextBodyStyle()
    object Body2OnLight : IdsTextBodyStyle()
    object Body2OnDark : IdsTextBodyStyle()

    object CaptionDefault : IdsTextBodyStyle()
    object CaptionOnLight : IdsTextBodyStyle()
    object CaptionOnDark : IdsTextBodyStyle()
}
