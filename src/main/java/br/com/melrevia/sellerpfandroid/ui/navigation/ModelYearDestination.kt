/*
 * Composes the model year screen with a Koin-built DealModelYearViewModel, and both receive the
 * Deal that the preceding back stack entry saved under "deal". The view model is requested before
 * the deal is checked, so a missing deal still yields a view model with a null parameter while the
 * screen itself is skipped.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear.DealModelYearViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear.ModelYearScreen
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ModelYearDestination(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val data = navController.previousBackStackEntry?.savedStateHandle?.get<Deal?>("deal")
        // A new lambda is created on every composition, capturing the deal read in that pass.
        val parameter:() -> ParametersHolder = {
            parametersOf(data)
        }

        val viewModel = getViewModel<DealModelYearViewModel>(
            parameters = parameter
        )
        data?.let {
            ModelYearScreen(viewModel, navController, it, startModuleData.sendFirebaseEvent)
        }
    }
}
