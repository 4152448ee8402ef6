/*
 * Closed set of five singleton style variants, so a when over them can be exhaustive without an
 * else branch.
 */
package br.com.melrevia.ids.ui.composition.organism.grid.style

sealed class IdsMenuGridStyle {
    object DefaultNeutral : IdsMenuGridStyle()
    object DefaultPrimary : IdsMenuGridStyle()
    object DefaultSecondary : IdsMenuGridStyle()
    object OnLightNeutral : IdsMenuGridStyle()
    object OnDarkNeutral : IdsMenuGridStyle()
}
