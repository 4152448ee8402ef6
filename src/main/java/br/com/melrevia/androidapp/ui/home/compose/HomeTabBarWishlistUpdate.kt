/*
 * Converts the received FavoriteDeal items into Deal models and stores them on the app singleton's
 * wishlist. It then writes their ids, as strings, into the shared wish list state. Input order is
 * kept in both lists, and an empty input yields two empty lists.
 */
package br.com.melrevia.androidapp.ui.home.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.model.Deal
import br.com.melrevia.androidapp.ui.home.compose.navigation.toDeal
import br.com.melrevia.domain.entity.FavoriteDeal

/**
 * Atualiza a wishlist em memória e a lista de ids favoritos a partir dos ``FavoriteDeal`` recebidos.
 */
internal class HomeTabBarWishlistUpdate(
    private val context: Context,
    private val wishListState: MutableState<List<String>>,
) : Function1<List<FavoriteDeal>, Unit> {
    override fun invoke(deals: List<FavoriteDeal>) {
        val dealsModels = ArrayList<Deal>(deals.size)
        var index = 0
        for (item in deals) {
            // Inserting at a counter that starts at zero and grows by one appends each item, so
            // the list follows the input order.
            dealsModels.add(index, item.toDeal())
            index++
        }
        // If the singleton's wishlist is null, the models are not stored anywhere, but the id list
        // below is still published.
        AppSingleton.getInstance(context).wishlist?.deals = dealsModels
        val dealsIds = ArrayList<String>(dealsModels.size)
        var idIndex = 0
        for (item in dealsModels) {
            // Each id is the toString of the Deal's dealId, taken from the converted models rather
            // than from the FavoriteDeal items.
            dealsIds.add(idIndex, item.dealId.toString())
            idIndex++
        }
        // The whole list is replaced in a single write after it is fully built, so readers never
        // see a partly filled list.
        wishListState.value = dealsIds
    }
}
