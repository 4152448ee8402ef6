package br.com.melrevia.ids.ui.composition.organism.navigation

/**
 * One IdsTabBar item: the route it navigates to, its icon glyph and its label.
 */
data class IdsNavItem(
    val route: String,
    val iconCode: String,
    val label: String
)
