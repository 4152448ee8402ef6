/*
 * Stores the given url under "url" on the current back stack entry, then navigates to the WebView
 * route; a null entry skips only the storing.
 */
package br.com.melrevia.home.home

import androidx.navigation.NavController

import br.com.melrevia.home.LeafScreen

internal class OpenUrlInWebView(
    private val navController: NavController
) : (String) -> Unit {
    override fun invoke(url: String) {
        navController.currentBackStackEntry?.savedStateHandle?.set("url", url)
        navController.navigate(LeafScreen.WebView.route)
    }
}
