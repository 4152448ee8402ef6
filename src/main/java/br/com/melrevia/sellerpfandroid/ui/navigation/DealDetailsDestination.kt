/*
 * Composes the deal details screen from a navigation entry's arguments. The integer "dealId" is
 * widened to Long and handed to Koin to build DealDetailsViewModel, and "isDealDetailUpdated" goes
 * straight to the screen. After the view model is obtained, the arguments bundle is emptied. After
 * the screen is composed, "deal_update_status" is removed from the current entry's saved state.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.DealDetailsScreen
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.DealDetailsScreenStateParcelable
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.DealDetailsViewModel
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class DealDetailsDestination(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val dealId = backStackEntry.arguments?.getInt("dealId")?.toLong()
        val isDealDetailsUpdated = backStackEntry.arguments?.getBoolean("isDealDetailUpdated")

        // Keyed on dealId, remember keeps one parameters lambda across recompositions and builds a
        // new one only when dealId changes.
        val dealDetailsParameters: () -> ParametersHolder = remember(dealId) {
            { parametersOf(dealId) }
        }

        val viewModel = getViewModel<DealDetailsViewModel>(
            parameters = dealDetailsParameters
        )
        // Arguments are consumed once the view model has been created
        backStackEntry.arguments?.clear()
        DealDetailsScreen(
            navController,
            viewModel,
            isDealDetailsUpdated!!,
            startModuleData.sendFirebaseEvent,
            startModuleData.showWhatsappScamSecurityTipsSheet
        )
        // Drop the pending update status from the current entry
        navController.currentBackStackEntry?.savedStateHandle
            ?.remove<DealDetailsScreenStateParcelable>("deal_update_status")
    }
}
