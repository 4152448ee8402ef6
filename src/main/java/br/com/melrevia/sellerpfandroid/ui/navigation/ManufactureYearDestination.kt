/*
 * Composes the manufacture year screen with a Koin-built DealManufactureYearViewModel, and both
 * receive the Deal that the preceding back stack entry stored under "deal" in its saved state. The
 * view model is requested before the deal is checked, so a missing deal still yields a view model
 * built with a null parameter.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear.DealManufactureYearViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear.ManufactureYearScreen
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ManufactureYearDestination(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val data = navController.previousBackStackEntry?.savedStateHandle?.get<Deal?>("deal")
        // The lambda is not remembered, so each composition builds a new one around the deal read
        // in that pass.
        val parameter:() -> ParametersHolder = {
            parametersOf(data)
        }

        val viewModel = getViewModel<DealManufactureYearViewModel>(
            parameters = parameter
        )
        data?.let {
            ManufactureYearScreen(viewModel, navController, it, startModuleData.sendFirebaseEvent)
        }
    }
}
