/*
 * Sealed route holder with a single member whose route is seller_root.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

sealed class MonolitoAppScreens(val route: String) {
    object SellerRoot : MonolitoAppScreens("seller_root")
}
