/*
 * Maps each navigation destination to one of the RootScreen tabs and stores it in a Compose state,
 * matching routes against the destination and every graph that encloses it.
 */
package br.com.melrevia.androidapp.ui.home.compose

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.RootScreen

internal class ScreenListener(
    private val selectedItem: MutableState<RootScreen>
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Branches are tried in order and the first match wins; if no route in the hierarchy
        // matches any branch, the selected tab keeps its previous value.
        when {
            destination.hierarchy.any { it.route == RootScreen.Home.route } -> {
                selectedItem.value = RootScreen.Home
            }
            destination.hierarchy.any { it.route == RootScreen.Search.route } -> {
                selectedItem.value = RootScreen.Search
            }
            // The MyDeals leaf route also selects the Seller tab, so a destination whose hierarchy
            // contains MyDeals but not the Seller route still highlights Seller.
            destination.hierarchy.any { it.route == RootScreen.Seller.route || it.route == LeafScreen.MyDeals.route } -> {
                selectedItem.value = RootScreen.Seller
            }
            destination.hierarchy.any { it.route == RootScreen.Finance.route } -> {
                selectedItem.value = RootScreen.Finance
            }
            destination.hierarchy.any { it.route == RootScreen.Service.route } -> {
                selectedItem.value = RootScreen.Service
            }
        }
    }
}
