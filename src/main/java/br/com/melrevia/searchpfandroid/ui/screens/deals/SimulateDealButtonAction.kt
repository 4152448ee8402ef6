/*
 * Handles a press on a deal card's simulate button, ignoring the button state passed in. Each
 * press logs a select_item event labelled "simular" with the deal, its index, whether its id
 * string is in wishListId, and the pager's current page. It then opens financing simulation for
 * the deal with true as the second argument.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.searchpfandroid.core.data.models.Deal
import br.com.melrevia.searchpfandroid.core.utils.createCardButtonFirebaseEventDataBase
import com.google.accompanist.pager.PagerState

internal class SimulateDealButtonAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val deal: Deal,
    private val index: Int,
    private val wishListId: MutableState<List<String>>,
    private val pagerState: PagerState,
    private val viewModel: ListDealsViewModel,
    private val context: Context,
): (IdsMainButtonStateType) -> Unit {

    override fun invoke(state: IdsMainButtonStateType) {
        sendFirebaseEvent(
            "select_item",
            createCardButtonFirebaseEventDataBase(
                "simular",
                deal,
                index,
                wishListId.value.contains(deal.dealId.toString()),
                pagerState.currentPage
            )
        )
        // Passing true is the only difference from the message action's call, which passes false
        // here.
        viewModel.openSimulationFinancing(deal, true, context)
    }
}
