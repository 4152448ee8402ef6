package br.com.melrevia.home

/**
 * Sealed class representing the root screens in the application.
 *
 * This class defines the routes for each main screen, such as home, search, service, etc.
 */
sealed class RootScreen(
    val route: String,
) {
    /** Route for the home screen. */
    object Home : RootScreen("home_root")

    /** Route for the search screen. */
    object Search : RootScreen("search_root")

    /** Route for the service screen. */
    object Service : RootScreen("service_root")

    /** Route for the finance screen. */
    object Finance : RootScreen("finance_root")

    /** Route for the seller screen. */
    object Seller : RootScreen("seller_root")

    /** Route for the my deals screen. */
    object MyDeals : RootScreen("my_deals_root")
}
