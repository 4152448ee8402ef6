package br.com.melrevia.searchpfandroid.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import br.com.melrevia.searchpfandroid.core.data.models.StartModuleData

/**
 * The module's entry screen ("request_route"): loads the settings, seeds the preferences and then
 * moves on to the start leaf.
 */
@Composable
fun HomeScreen(viewModel: HostViewModel, startModuleData: StartModuleData, navController: NavController) {
    val content = remember(viewModel) { SearchRouteContent(viewModel, startModuleData, navController) }
    content(navController.getBackStackEntry("request_route"))
}
