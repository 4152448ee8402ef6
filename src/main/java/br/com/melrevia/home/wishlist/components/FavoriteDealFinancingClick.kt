/*
 * Button click handler that ignores the button state and calls openSimulationFinancing with the
 * stored deal's id and context and isFinancing false, the counterpart of
 * FavoriteDealAlternateFinancingClick.
 */
package br.com.melrevia.home.wishlist.components

import android.content.Context
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

internal class FavoriteDealFinancingClick(
        private val deal: FavoriteDeal,
        private val context: Context
) : Function1<IdsMainButtonStateType, Unit> {
    override fun invoke(state: IdsMainButtonStateType) {

        openSimulationFinancing(
            dealId = deal.dealId,
            isFinancing = false,
            context = context
        )
    }

}
