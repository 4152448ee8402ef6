/*
 * Button click handler that routes by seller. Deals whose sellerType equals
 * SellerType.DEALERSHIP's value go to openDealershipMessage. Every other seller type goes to
 * openSimulationFinancing with isFinancing false.
 */
package br.com.melrevia.home.wishlist.components

import android.content.Context
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.searchpfandroid.core.data.models.SellerType

internal class FavoriteDealDealerOrFinancingClick(
    private val deal: FavoriteDeal,
    private val context: Context
) : Function1<IdsMainButtonStateType, Unit> {
    override fun invoke(state: IdsMainButtonStateType) {
        // The received button state is ignored, so only the deal decides the route.
        if (deal.sellerType == SellerType.DEALERSHIP.value) {
            openDealershipMessage(deal.dealId, context)
        } else {
            openSimulationFinancing(
                dealId = deal.dealId,
                isFinancing = false,
                context = context
            )
        }
    }

}
