/*
 * Turns one UiReturnEvent from the view model into its side effect: launching the host app's login
 * activity, navigating to MyDeals, asking the view model for a redirect token, or opening the
 * redirect URL in a browser. It must run in a coroutine because hiding the redirect sheet
 * suspends.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

@OptIn(ExperimentalMaterialApi::class)
suspend fun handleLandingPageReturnEvent(
    event: LandingPageViewModel.UiReturnEvent,
    onLoginOkAction: MutableState<() -> Unit>,
    loginResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    navController: NavController,
    viewModel: LandingPageViewModel,
    context: Context,
    redirectSheetState: ModalBottomSheetState,
) {
    when (event) {
        is LandingPageViewModel.UiReturnEvent.SendUserToLoginPage -> {
            // Stored before the launch so the follow-up is already in place when the login result
            // comes back.
            onLoginOkAction.value = LoginOkAction(viewModel = viewModel, event = event)
            // Opens the login screen of the host app; the pending action runs after login succeeds
            Intent().apply {
                setPackage("br.com.melrevia.androidapp")
                setClassName("br.com.melrevia.androidapp", "br.com.melrevia.androidapp.ui.login.LoginActivity")

                putExtra("logout_user", true)
                putExtra("from_seller_navigation", true)
            }.also {
                // Launching returns at once, so the result arrives through the launcher's callback
                // and not here.
                loginResultLauncher.launch(it)
            }
        }

        is LandingPageViewModel.UiReturnEvent.NavigateToMyDeals -> {
            navController.navigate(SellerAppScreens.MyDeals.route)
        }

        is LandingPageViewModel.UiReturnEvent.RequestRedirectToken -> {
            // Sends the request back to the view model as a screen event instead of acting on it
            // here.
            viewModel.onEvent(LandingPageScreenEvents.RedirectTokenRequested)
        }

        is LandingPageViewModel.UiReturnEvent.RedirectToWebBrowser -> {
            // Reads redirectUrl from the current state, so the URL must be set before this event
            // is emitted.
            Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.state.redirectUrl)).also { contractIntent ->
                ContextCompat.startActivity(context, contractIntent, null)
            }

            // Runs only after startActivity returns, so if that call throws, the sheet stays
            // shown.
            redirectSheetState.hide()
        }
    }
}
