/*
 * Handles the sheet's delete option. It logs a navigation_click event with the delete label,
 * stores the deal through setStateHandle, opens the DeactivationVerify route and then hides the
 * sheet. Because the class is a Function0<Unit>, an instance fits any no-argument click slot.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import br.com.melrevia.sellerpfandroid.core.analytics.EventUtils
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel

internal class DeleteDealAction(
    private val context: Context,
    private val navController: NavController,
    private val deal: MutableLiveData<Deal>,
    private val viewModel: MyDealsViewModel
    ) : Function0<Unit> {
    override fun invoke() {
        EventUtils.sendEvent(
            context,
            "navigation_click",
            MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("opções - excluir anúncio")
        )
        // This requires deal to hold a value, since !! throws NullPointerException on null, and it
        // must run before navigate.
        setStateHandle(navController,deal.value!!)
        navController.navigate(SellerAppScreens.DeactivationVerify.route)
        viewModel.showActionSheet.value = false
    }
}
