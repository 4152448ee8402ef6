/*
 * Draws the trim destination for a deal. It reads the Deal that the previous back stack entry
 * saved under "deal", then resolves a DealTrimViewModel from Koin's root scope with that Deal as
 * its only parameter and remembers it in the composition. It passes both the Deal and the view
 * model to DealTrimScreen. TrimRouteParameters builds the Koin parameters, and
 * TrimRouteViewModelOwner hands Koin the store owner of the current composition.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim.DealTrimScreen
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim.DealTrimViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import org.koin.androidx.compose.getComposeViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder

internal class TrimRouteContent(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) : Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changedFlags: Int
    ) {
        val previousBackStackEntry = navController.previousBackStackEntry
        // This is null if there is no entry below this one or that entry saved no Deal; the same
        // value feeds both the view model and the screen.
        val deal = previousBackStackEntry?.savedStateHandle?.get<Deal>("deal")
        val parameters: Function0<ParametersHolder> = TrimRouteParameters(deal)
        composer.startReplaceableGroup(1509148315)
        // GlobalContext.get() throws if Koin was not started.
        val rootScope = GlobalContext.get().scopeRegistry.rootScope
        composer.startReplaceableGroup(1509148578)
        // The owner is taken from the current composition, so the view model is kept in that
        // owner's ViewModelStore rather than tied to this single call.
        val composeViewModelOwner = getComposeViewModelOwner(composer, 0)
        composer.endReplaceableGroup()
        // The view model is remembered and only resolved again when the parameters change
        composer.startReplaceableGroup(-3686552)
        val changed = composer.changed(null) or composer.changed(parameters)
        var dealTrimViewModel = composer.rememberedValue()
        if (changed || dealTrimViewModel === Composer.Empty) {
            dealTrimViewModel = rootScope.getViewModel(
                qualifier = null,
                owner = TrimRouteViewModelOwner(composeViewModelOwner),
                clazz = DealTrimViewModel::class,
                parameters = parameters
            )
            composer.updateRememberedValue(dealTrimViewModel)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        DealTrimScreen(
            deal,
            dealTrimViewModel as DealTrimViewModel,
            navController,
            startModuleData.sendFirebaseEvent,
            composer,
            584
        )
    }
}
