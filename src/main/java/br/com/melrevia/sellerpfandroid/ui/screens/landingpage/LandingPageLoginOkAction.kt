/*
 * Callback that passes the login event's actionAfterLogin to the view model's onEvent.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

internal class LoginOkAction(private val viewModel: LandingPageViewModel, private val event: LandingPageViewModel.UiReturnEvent) : () -> Unit {

    override operator fun invoke() {

        // Requires a SendUserToLoginPage event, because any other subtype makes this cast throw.
        viewModel.onEvent((event as LandingPageViewModel.UiReturnEvent.SendUserToLoginPage).actionAfterLogin)
    }
}
