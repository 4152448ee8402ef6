/*
 * Handles a press on a deal card's message button, ignoring the button state passed in. Each press
 * logs a select_item event labelled "mensagem" with the deal, its index, whether its id string is
 * in wishListId, and the current pager page. It then opens financing simulation for the deal with
 * false as the second argument.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.searchpfandroid.core.data.models.Deal
import br.com.melrevia.searchpfandroid.core.utils.createCardButtonFirebaseEventDataBase
import com.google.accompanist.pager.PagerState

internal class MessageDealButtonAction(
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
                "mensagem",
                deal,
                index,
                wishListId.value.contains(deal.dealId.toString()),
                pagerState.currentPage
            )
        )
        // Unlike DealButtonAction, this path never checks the seller type, so dealership deals
        // also land in simulation.
        viewModel.openSimulationFinancing(deal, false, context)
    }
}
