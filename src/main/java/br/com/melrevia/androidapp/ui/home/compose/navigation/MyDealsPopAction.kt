/*
 * Pops the navigation back stack only when a current entry exists, so with an empty stack the call
 * does nothing.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

import androidx.navigation.NavController

internal class MyDealsPopAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        val entry = navController.currentBackStackEntry
        if (entry != null) {
            navController.popBackStack()
        }
    }
}
