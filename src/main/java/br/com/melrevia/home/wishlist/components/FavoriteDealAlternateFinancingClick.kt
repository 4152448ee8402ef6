/*
 * Button click handler, usable as a plain function, that passes the stored deal's id and context
 * to openSimulationFinancing.
 */
package br.com.melrevia.home.wishlist.components

import android.content.Context
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

internal class FavoriteDealAlternateFinancingClick(
    private val deal: FavoriteDeal,
    private val context: Context
) : Function1<IdsMainButtonStateType, Unit> {
    override fun invoke(state: IdsMainButtonStateType) {
        // The received button state is ignored, and isFinancing is always true here, unlike in
        // FavoriteDealFinancingClick.
        openSimulationFinancing(
            dealId = deal.dealId,
            isFinancing = true,
            context = context
        )
    }

}
