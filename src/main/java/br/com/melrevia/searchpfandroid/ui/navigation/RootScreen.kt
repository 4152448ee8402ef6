/*
 * Fixed route strings for the five tab roots, each carried by a singleton object.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

sealed class RootScreen(val route: String) {

    object Home      : RootScreen("home_root")

    object Search    : RootScreen("search_root")

    object Finance   : RootScreen("finance_root")

    object Service   : RootScreen("service_root")

    object Seller    : RootScreen("seller_root")
}
