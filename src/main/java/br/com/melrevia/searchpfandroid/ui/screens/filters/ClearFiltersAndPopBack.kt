/*
 * Closing action for the filters screen: it leaves through the navigation back stack, then empties
 * the selected filters.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import androidx.navigation.NavController

internal class ClearFiltersAndPopBack(
    private val navController: NavController,
    private val viewModel: ListFiltersViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            navController.popBackStack()
            listFiltersSelected.clear()
        }
    }
}
