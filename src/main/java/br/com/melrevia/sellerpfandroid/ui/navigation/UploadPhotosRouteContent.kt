/*
 * Draws the upload photos destination. It reads the Deal stored under "deal" by the previous back
 * stack entry, resolves a PhotosViewModel from Koin's root scope with that Deal and the event
 * callback, remembers it in the composition, and passes it to UploadPhotosScreen. It follows the
 * same steps as the photo management route, but builds its parameters and owner with inline
 * lambdas instead of named classes.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.PhotosViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.UploadPhotosScreen
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import org.koin.androidx.compose.getComposeViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class UploadPhotosRouteContent(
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
        val deal = previousBackStackEntry?.savedStateHandle?.get<Deal>("deal")

        // This lambda runs only when Koin builds the view model. The Deal comes first and the
        // callback second, the same order the photo management route uses for this view model
        // class.
        val parameters: Function0<ParametersHolder> = {
            parametersOf(deal, startModuleData.sendFirebaseEvent)
        }
        composer.startReplaceableGroup(1509148315)
        val rootScope = GlobalContext.get().scopeRegistry.rootScope
        composer.startReplaceableGroup(1509148578)
        val composeViewModelOwner = getComposeViewModelOwner(composer, 0)
        composer.endReplaceableGroup()
        // The view model is remembered and only resolved again when the parameters change
        composer.startReplaceableGroup(-3686552)
        val changed = composer.changed(null) or composer.changed(parameters)
        var photosViewModel = composer.rememberedValue()
        // On the first composition the slot holds Composer.Empty, so the view model is always
        // fetched once even if nothing reports a change.
        if (changed || photosViewModel === Composer.Empty) {
            photosViewModel = rootScope.getViewModel(
                qualifier = null,
                owner = { composeViewModelOwner },
                clazz = PhotosViewModel::class,
                parameters = parameters
            )
            composer.updateRememberedValue(photosViewModel)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        UploadPhotosScreen(photosViewModel as PhotosViewModel, navController, startModuleData.sendFirebaseEvent, composer, 72)
    }
}
