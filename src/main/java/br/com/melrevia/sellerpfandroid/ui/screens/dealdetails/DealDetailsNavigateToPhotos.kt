/*
 * Click action that stores the deal through setStateHandle, then navigates to photo upload if the
 * deal has no photos, otherwise to photo management.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import androidx.navigation.NavHostController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

internal class DealDetailsNavigateToPhotos(
    private val navController: NavHostController,
    private val deal: Deal,
) : () -> Unit {
    override fun invoke() {
        // This runs before either navigate call.
        setStateHandle(navController, deal)

        if (deal.photos.isEmpty()) {
            navController.navigate(SellerAppScreens.UploadPhotos.route)
        } else {
            navController.navigate(SellerAppScreens.PhotosManagement.route)
        }
    }
}
