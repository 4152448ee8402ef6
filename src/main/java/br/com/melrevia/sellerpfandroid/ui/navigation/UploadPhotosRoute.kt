/*
 * Creates the photos view model from the deal in the previous entry's saved state and the event
 * sender. It then composes the upload photos screen with that view model, the navigation
 * controller and the sender.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.PhotosViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.UploadPhotosScreen
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

internal class UploadPhotosRoute(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry){
        // This may be null if the previous entry is missing or holds no "deal", and it is
        // forwarded to Koin as is.
        val deal: Deal? = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get("deal")

        // The deal and sender parameters are only consumed on first creation for the current store
        // owner. Recomposition returns the same instance without rereading them.
        val viewModel = getViewModel<PhotosViewModel>(parameters = {
            parametersOf(deal, startModuleData.sendFirebaseEvent)
        })

        UploadPhotosScreen(viewModel, navController, startModuleData.sendFirebaseEvent)
    }
}
