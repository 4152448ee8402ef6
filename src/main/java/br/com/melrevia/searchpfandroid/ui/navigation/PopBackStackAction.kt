/*
 * Wraps popBackStack in a no-argument callback and discards its Boolean result.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

import androidx.navigation.NavController

internal fun popBackStackAction(navController: NavController): () -> Unit {
    return { navController.popBackStack() }
}
