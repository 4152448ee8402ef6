/*
 * Mirrors the navigation controller's current destination route into a Compose state on every
 * destination change; the stored value becomes null for destinations that have no route.
 */
package br.com.melrevia.androidapp.ui.home.compose

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination

internal class CurrentRouteListener(
    private val selectedItem: MutableState<String?>
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        selectedItem.value = destination.route
    }
}
