/*
 * Click handler that passes a deal, the nav controller and the current wish list ids to the view
 * model to open the deal's detail.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import br.com.melrevia.searchpfandroid.core.data.models.Deal

class OpenDealClick(
    private val viewModel: ListDealsViewModel,
    private val deal: Deal,
    private val navController: NavController,
    private val wishListId: MutableState<List<String>>
) : () -> Unit {
    override fun invoke() {
        // The wish list is read at click time, so later updates to it are seen.
        viewModel.openDealDetail(deal, navController, wishListId.value)
    }
}
