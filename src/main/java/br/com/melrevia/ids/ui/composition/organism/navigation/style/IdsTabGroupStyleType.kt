/*
 * Two singleton style choices for a tab group: Default and OnDark.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation.style

sealed class IdsTabGroupStyleType {
    object Default : IdsTabGroupStyleType()
    object OnDark : IdsTabGroupStyleType()
}
