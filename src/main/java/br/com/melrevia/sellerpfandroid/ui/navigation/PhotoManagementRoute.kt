/*
 * Builds a photos view model from the deal the previous destination stored under "deal" and the
 * module's event sender. It then composes the photo management screen with that view model, the
 * navigation controller and the sender.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.PhotosViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement.PhotoManagementScreen
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

internal class PhotoManagementRoute(
    private val navController: NavHostController,
    private val startModuleData: StartSellerModuleData
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry){
        // This is null when there is no previous entry or key, and it is still handed to the view
        // model parameters.
        val deal: Deal? = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get("deal")

        // The parameters take effect only when the view model is first created for the current
        // store owner. Later compositions receive the existing instance, so a changed deal is not
        // picked up.
        val viewModel = getViewModel<PhotosViewModel>(parameters = {
            parametersOf(deal, startModuleData.sendFirebaseEvent)
        })

        PhotoManagementScreen(viewModel, navController, startModuleData.sendFirebaseEvent)
    }
}
