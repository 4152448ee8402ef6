/*
 * Logs the finance card's analytics event, stores a fixed simulation address under "url" on the
 * current back stack entry, then navigates to the WebView route.
 */
package br.com.melrevia.home.home

import androidx.navigation.NavController

import br.com.melrevia.home.LeafScreen

internal class FinanceCardClick(
    private val viewModel: HomeViewModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        viewModel.sendFirebaseBundle(
            "search",
            "home",
            "soluções financeiras",
            "carros que cabem no seu bolso"
        )

        // If there is no current entry the address is silently dropped, but navigate still runs.
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "url",
            "https://carsite.example/simulacao/?env=mobile"
        )

        navController.navigate(LeafScreen.WebView.route)
    }
}
