/*
 * Replaces a Compose state with the deal ids, as strings, taken from the wishlist held by the app
 * singleton.
 */
package br.com.melrevia.androidapp.ui.home.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import br.com.melrevia.androidapp.app.AppSingleton

internal class WishlistDealIdsUpdate(
    private val wishListState: MutableState<List<String>>,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        // A missing wishlist or deals list yields an empty list instead of keeping the previous
        // ids.
        wishListState.value =
            AppSingleton.getInstance(context).wishlist?.deals?.map { it.dealId.toString() } ?: listOf()
    }
}
