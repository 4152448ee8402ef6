/*
 * Handles the home banner's main button by logging an analytics event and then taking one of two
 * paths. The fair path saves viewModel.feiraoSop through the search module's connection utilities
 * and opens the Search root. The other path stores a simulation address under "url" on the current
 * back stack entry and opens the Finance root.
 */
package br.com.melrevia.home.home

import android.content.Context

import androidx.navigation.NavController

import br.com.melrevia.home.RootScreen
import br.com.melrevia.home.home.components.navigateToRootScreen
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.searchpfandroid.core.utils.ConnectionUtilsSearchModule

internal class HomeMainButtonClick(
    private val isVirtualFair: Boolean,
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val navController: NavController
) : (IdsMainButtonStateType) -> Unit {
    override fun invoke(state: IdsMainButtonStateType) {
        viewModel.sendFirebaseBundle(
            "search",
            "home",
            "banner home",
            if (isVirtualFair) "feirao_saiba_mais" else "simular"
        )

        // isVirtualFair is fixed per instance, so a given button always takes the same branch.
        if (isVirtualFair) {
            ConnectionUtilsSearchModule().saveSopArgument(context, viewModel.feiraoSop)
            navController.navigateToRootScreen(RootScreen.Search)
        } else {
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "url",
                "https://carsite.example/simulacao/?env=mobile"
            )
            navController.navigateToRootScreen(RootScreen.Finance)
        }
    }
}
