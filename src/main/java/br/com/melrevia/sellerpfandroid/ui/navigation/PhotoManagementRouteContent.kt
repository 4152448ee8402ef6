/*
 * Draws the photo management destination in three steps. It takes the Deal that the previous back
 * stack entry saved under "deal", then resolves a PhotosViewModel from Koin's root scope using
 * that Deal and the event callback, and keeps the view model in the composer's slot table across
 * recompositions. Finally it hands the view model to PhotoManagementScreen.
 * PhotoManagementRouteParameters supplies the constructor arguments, and
 * PhotoManagementRouteViewModelOwner supplies the store owner taken from the current composition.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.PhotosViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement.PhotoManagementScreen
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import org.koin.androidx.compose.getComposeViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder

internal class PhotoManagementRouteContent(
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
        // A null Deal is not filtered out; it is passed on to the view model's parameters
        // unchanged.
        val deal = previousBackStackEntry?.savedStateHandle?.get<Deal>("deal")

        val parameters: Function0<ParametersHolder> = PhotoManagementRouteParameters(deal, startModuleData)
        composer.startReplaceableGroup(1509148315)
        // GlobalContext.get() throws if Koin has not been started, so Koin must be running before
        // this destination is drawn.
        val rootScope = GlobalContext.get().scopeRegistry.rootScope
        composer.startReplaceableGroup(1509148578)
        val composeViewModelOwner = getComposeViewModelOwner(composer, 0)
        composer.endReplaceableGroup()
        // The view model is remembered and only resolved again when the parameters change
        composer.startReplaceableGroup(-3686552)
        val changed = composer.changed(null) or composer.changed(parameters)
        var photosViewModel = composer.rememberedValue()
        // Composer.Empty marks a slot with nothing remembered yet, as on the first composition, so
        // a view model is always fetched then.
        if (changed || photosViewModel === Composer.Empty) {
            photosViewModel = rootScope.getViewModel(
                qualifier = null,
                owner = PhotoManagementRouteViewModelOwner(composeViewModelOwner),
                clazz = PhotosViewModel::class,
                parameters = parameters
            )
            composer.updateRememberedValue(photosViewModel)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // rememberedValue is typed Any?, hence the cast back to the view model stored above.
        PhotoManagementScreen(photosViewModel as PhotosViewModel, navController, startModuleData.sendFirebaseEvent, composer, 72)
    }
}
