/*
 * Click handler that opens a seller's inventory through the view model, passing along the context
 * and the Firebase event sender.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.content.Context
import android.os.Bundle

import br.com.melrevia.searchpfandroid.core.data.models.Deal
import br.com.melrevia.searchpfandroid.core.data.models.SellerType

class OpenInventoryClick(
    private val deal: Deal,
    private val viewModel: ListDealsViewModel,
    private val context: Context,
    private val sendFirebaseEvent: (eventName: String, bundle: Bundle) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Only PJ sellers react; for any other seller type the click does nothing.
        if (deal.sellerType == SellerType.PJ) {
            viewModel.openInventoryDeal(deal, context, sendFirebaseEvent)
        }
    }
}
