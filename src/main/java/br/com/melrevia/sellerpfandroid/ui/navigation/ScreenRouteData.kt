/*
 * Wraps each argument key in braces, such as {dealId}, giving the placeholders that the
 * SellerAppScreens route templates declare.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

class ScreenRouteData {
    companion object {
        const val isDealDetailsUpdated = "{${NavArgumentNames.isDealDetailsUpdated}}"
        const val dealDeactivationType = "{${NavArgumentNames.dealDeactivationType}}"
        const val dealId = "{${NavArgumentNames.dealId}}"
        const val dealStatus = "{${NavArgumentNames.dealStatus}}"
    }
}
