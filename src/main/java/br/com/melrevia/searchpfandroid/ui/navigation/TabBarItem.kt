/*
 * Describes one tab: its icon code, label and root destination.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

data class TabBarItem(
    val iconCode: String,
    val label: String,
    val rootScreen: RootScreen
)
