/*
 * Builds a callback that stores a fixed argument with ConnectionUtilsSearchModule, then navigates
 * to the Search root screen.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

import android.content.Context

import androidx.navigation.NavController

import br.com.melrevia.searchpfandroid.core.utils.ConnectionUtilsSearchModule

internal fun showHomeAction(
    context: Context,
    navController: NavController
): () -> Unit {
    return {
        val args = "mar_36.1_"
        // Each invocation creates a new instance and saves the argument again, before navigating.
        ConnectionUtilsSearchModule().saveSopArgument(context, args)
        navController.navigateToRootScreen(rootScreen = RootScreen.Search)
    }
}
