/*
 * Shows the price destination. It remembers a PriceRouteParameters provider per
 * StartSellerModuleData and resolves a DealPriceViewModel from Koin's root scope with that
 * provider and the composition's owner. It remembers that instance as well, then renders
 * DealPriceScreen with the Deal saved under "deal" on the previous back stack entry.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price.DealPriceViewModel

import org.koin.androidx.compose.getComposeViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PriceRouteContent(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData,
    private val dirty: Int,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {

    public override fun invoke(
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changedFlags: Int,
    ) {
        val deal =
                navController.previousBackStackEntry?.savedStateHandle?.get<Deal>("deal")
        val data = startModuleData
        // Parameters provider remembered per module data
        composer.startReplaceableGroup(1157296644)
        // Because the provider is remembered rather than rebuilt, the same instance reaches
        // changed(parameters) below on later passes. The cached view model is therefore kept until
        // the module data differs.
        val dataChanged = composer.changed(data)
        var rememberedParameters = composer.rememberedValue()
        if (dataChanged || rememberedParameters == Composer.Empty) {
            rememberedParameters = PriceRouteParameters(data)
            composer.updateRememberedValue(rememberedParameters)
        }
        composer.endReplaceableGroup()
        // The cast holds because this slot only ever stores a PriceRouteParameters.
        @Suppress("UNCHECKED_CAST")
        val parameters = rememberedParameters as Function0<ParametersHolder>
        // Koin view model from the root scope, remembered per qualifier and parameters
        composer.startReplaceableGroup(1509148315)
        val rootScope: Scope = GlobalContext.get().scopeRegistry.rootScope
        // Each start here is closed by a matching end in the same order, keeping the composer's
        // group nesting balanced.
        composer.startReplaceableGroup(1509148578)
        val composeViewModelOwner = getComposeViewModelOwner(composer, 0)
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-3686552)
        // Using `or` evaluates both changed calls so both slots are recorded, and the qualifier
        // slot is always null.
        val invalid = composer.changed(null) or composer.changed(parameters)
        var remembered = composer.rememberedValue()
        if (invalid || remembered == Composer.Empty) {
            // The owner is wrapped in PriceRouteViewModelOwner so that Koin receives it as a
            // provider function.
            remembered = rootScope.getViewModel(null,
                    PriceRouteViewModelOwner(composeViewModelOwner),
                    DealPriceViewModel::class, parameters = parameters)
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val viewModel = remembered as DealPriceViewModel
        // The deal is not among the view model parameters; it goes straight to the screen, which
        // is composed even when no deal was saved.
        br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price.DealPriceScreen(navController,
                deal, viewModel, startModuleData.sendFirebaseEvent, composer, 584, 0)
    }
}
