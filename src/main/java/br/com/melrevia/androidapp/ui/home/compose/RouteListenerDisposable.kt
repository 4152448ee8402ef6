/*
 * Compose effect result that removes the given destination listener from its controller when the
 * effect is disposed, so the listener stops writing state.
 */
package br.com.melrevia.androidapp.ui.home.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController

class RouteListenerDisposable(
    private val navController: NavController,
    private val observer: NavController.OnDestinationChangedListener
) : DisposableEffectResult {
    override fun dispose() {
        navController.removeOnDestinationChangedListener(observer)
    }
}
