/*
 * Handles a press on a deal card's main button as a function of the button state, which it
 * ignores. Each press first logs a select_item analytics event with the button text, the deal, its
 * index, whether the deal id as a string is in wishListId, and the pager's current page. It then
 * picks a view-model flow by seller type.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.searchpfandroid.core.data.models.Deal
import br.com.melrevia.searchpfandroid.core.data.models.SellerType
import br.com.melrevia.searchpfandroid.core.utils.createCardButtonFirebaseEventDataBase
import com.google.accompanist.pager.PagerState

internal class DealButtonAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val textButton: String,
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
                textButton,
                deal,
                index,
                wishListId.value.contains(deal.dealId.toString()),
                pagerState.currentPage
            )
        )

        // Any seller type other than DEALERSHIP goes to financing simulation with false as the
        // second argument.
        if (deal.sellerType == SellerType.DEALERSHIP) {
            viewModel.openDealershipMessage(deal, context)
        } else {
            viewModel.openSimulationFinancing(deal, false, context)
        }
    }
}
