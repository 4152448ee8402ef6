package br.com.melrevia.androidapp.ui.home.compose

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import br.com.melrevia.androidapp.ui.home.compose.navigation.AppNavigation
import br.com.melrevia.home.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Hosts the home tab bar's navigation graph and builds the wishlist, favourite-login and WhatsApp
 * scam sheet helpers from the state it is given.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class HomeTabBarNavContent(
    private val navController: NavHostController,
    private val wishListState: MutableState<List<String>>,
    private val restartApp: () -> Unit,
    private val logOut: () -> Unit,
    private val excludeAccount: () -> Unit,
    private val sendFirebaseEvent : (event: String, params: Bundle) -> Unit,
    private val sendFirebaseEventScreen : (event: String) -> Unit,
    private val homeViewModel: HomeViewModel,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val sheetFavoriteLoginState: ModalBottomSheetState,
    private val whatsappScamSheetEventFlow: MutableState<String>,
    private val whatsappScamSheetEventLocation: MutableState<String>,
    private val whatsappScamSheetEventEmailHash: MutableState<String>,
    private val whatsappScamSecurityTipsSheetState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Positional arguments must stay in AppNavigation's parameter order. The three helper
        // objects are created anew on every call here, not remembered across recompositions.
        AppNavigation(
            navController,
            wishListState,
            restartApp,
            logOut,
            excludeAccount,
            WishlistLoader(context, wishListState),
            FavoriteLoginSheetHandler(coroutineScope, sheetFavoriteLoginState),
            sendFirebaseEvent,
            sendFirebaseEventScreen,
            WhatsappScamSheetHandler(whatsappScamSheetEventFlow, whatsappScamSheetEventLocation, whatsappScamSheetEventEmailHash, coroutineScope, whatsappScamSecurityTipsSheetState),
            modifier = Modifier.padding(paddingValues = paddingValues),
            homeViewModel = homeViewModel
        )
    }
}
