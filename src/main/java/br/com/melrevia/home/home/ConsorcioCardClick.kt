/*
 * Logs an analytics event for the consortium card tap, then hands a fixed partner address to the
 * WebView route through the current back stack entry's saved state.
 */
package br.com.melrevia.home.home

import androidx.navigation.NavController

import br.com.melrevia.home.LeafScreen

internal class ConsorcioCardClick(
    private val viewModel: HomeViewModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        viewModel.sendFirebaseBundle(
            "search",
            "home",
            "soluções financeiras",
            "consórcio com 20% de desconto na 1ª mensalidade"
        )

        // Stored before navigate, while the calling screen's entry is still the current one.
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "url",
            "https://partner.example/carsite?utm_source=web&utm_medium=card_home"
        )

        navController.navigate(LeafScreen.WebView.route)
    }
}
