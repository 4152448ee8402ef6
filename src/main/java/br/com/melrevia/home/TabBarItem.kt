package br.com.melrevia.home

/**
 * Data class representing an item in the tab bar of the application.
 */
data class TabBarItem(
    val iconCode: String,
    val label: String,
    val rootScreen: RootScreen,
)
