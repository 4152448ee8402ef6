/*
 * Stores the URL under the "url" key of the current back-stack entry's saved state, then navigates
 * to the web view route. If there is no current entry, only the navigation happens.
 */
package br.com.melrevia.home.account

import androidx.navigation.NavController
import br.com.melrevia.home.LeafScreen

class OpenUrlInWebView(
    private val navController: NavController
) : (String) -> Unit {

    override fun invoke(url: String) {
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "url",
            url
        )
        navController.navigate(
            LeafScreen.WebView.route
        )
    }
}
