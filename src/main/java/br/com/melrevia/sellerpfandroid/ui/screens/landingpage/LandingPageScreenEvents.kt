/*
 * Screen events passed to the view model's onEvent, as the return-event handler does with
 * RedirectTokenRequested.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

sealed class LandingPageScreenEvents {
    object AlreadyADealButtonClicked: LandingPageScreenEvents()
    object StartDealBottomButtonClicked: LandingPageScreenEvents()
    object StartDealButtonClicked: LandingPageScreenEvents()
    object RedirectTokenRequested: LandingPageScreenEvents()
}
