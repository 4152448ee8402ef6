/*
 * Shows the mileage destination. The Deal saved under "deal" on the previous back stack entry is
 * wrapped in a MileageRouteParameters provider, and a DealMileageViewModel is resolved from Koin's
 * root scope with it and the composition's view model owner. That instance is kept in the
 * composer's remembered slot, and DealMileageScreen is rendered only when a deal exists.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.mileage.DealMileageViewModel

import org.koin.androidx.compose.getComposeViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MileageRouteContent(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {

    public override fun invoke(
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changedFlags: Int,
    ) {
        val deal =
                navController.previousBackStackEntry?.savedStateHandle?.get<Deal>("deal")
        // The provider may carry a null deal, in which case Koin receives parametersOf(null).
        val parameters: () -> ParametersHolder = MileageRouteParameters(deal)
        // Koin view model from the root scope, remembered per qualifier and parameters
        composer.startReplaceableGroup(1509148315)
        val rootScope: Scope = GlobalContext.get().scopeRegistry.rootScope
        // Every start here has a matching end, and an unbalanced pair corrupts the composer's
        // group structure.
        composer.startReplaceableGroup(1509148578)
        val composeViewModelOwner = getComposeViewModelOwner(composer, 0)
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-3686552)
        // Each changed call compares its value with the one stored on the last pass. Using `or`
        // rather than `||` evaluates both calls, so both slots are recorded.
        val invalid = composer.changed(null) or composer.changed(parameters)
        var remembered = composer.rememberedValue()
        if (invalid || remembered == Composer.Empty) {
            remembered = rootScope.getViewModel(null, { composeViewModelOwner },
                    DealMileageViewModel::class, parameters = parameters)
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val viewModel = remembered as DealMileageViewModel
        // The view model was already resolved, even when this check fails and nothing is shown.
        if (deal != null) {
            br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.mileage.DealMileageScreen(navController,
                    viewModel,
                    startModuleData.sendFirebaseEvent, composer, 72, 0)
        }
    }
}
