/*
 * Opens the contact-us page in the web view screen. It stores the remotely configured URL under
 * "url" in the current entry's saved state, then navigates.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

import androidx.navigation.NavController
import br.com.melrevia.androidapp.util.RemoteConfigUtil
import br.com.melrevia.home.LeafScreen

internal class FipeContactUsAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        val url = RemoteConfigUtil.getConfiguration().contactUsUrl
        // When there is no current entry, the URL is not stored, but the navigation below still
        // runs.
        navController.currentBackStackEntry?.savedStateHandle?.set("url", url)
        navController.navigate(LeafScreen.WebView.route)
    }
}
