package br.com.melrevia.home

/**
 * Sealed class representing individual screens in the application.
 *
 * This class defines the routes for each individual screen.
 */
sealed class LeafScreen(
    val route: String,
) {
    /** Screen route for the account screen. */
    object Account : LeafScreen("account")

    /** Screen route for the account excluding screen. */
    object AccountExclude : LeafScreen("account_exclude")

    /** Screen route for the about screen. */
    object About : LeafScreen("about")

    /** Screen route for the web view screen. */
    object WebView : LeafScreen("web_view")

    /** Screen route for the catalog screen. */
    object Catalog : LeafScreen("catalog")

    /** Screen route for the catalog home screen. */
    object CatalogHome : LeafScreen("catalog_home")

    /** Screen route for the favorite screen. */
    object Favorite : LeafScreen("favorite")

    /** Screen route for the favorite home screen. */
    object FavoriteHome : LeafScreen("favorite_home")

    /** Screen route for the finance screen. */
    object Finance : LeafScreen("finance")

    /** Screen route for the FIPE screen. */
    object Fipe : LeafScreen("fipe")

    /** Screen route for the FIPE home screen. */
    object FipeHome : LeafScreen("fipe_home")

    /** Screen route for the home screen. */
    object Home : LeafScreen("home")

    /** Screen route for the login screen. */
    object Login : LeafScreen("login")
    
    /** Screen route for the my deals screen. */
    object MyDeals : LeafScreen("my_deals")

    /** Screen route for the news screen. */
    object News : LeafScreen("news")

    /** Screen route for the notification screen. */
    object Notification : LeafScreen("notification")

    /** Screen route for the profile screen. */
    object Profile : LeafScreen("profile")

    /** Screen route for the profile home screen. */
    object ProfileHome : LeafScreen("profile_home")

    /** Screen route for the search screen. */
    object Search : LeafScreen("search")

    /** Screen route for the seller screen. */
    object Seller : LeafScreen("seller")

    /** Screen route for the service screen. */
    object Service : LeafScreen("service")

    /** Screen route for the vehicle details screen. */
    object VehicleDetails : LeafScreen("vehicle_details")
}
