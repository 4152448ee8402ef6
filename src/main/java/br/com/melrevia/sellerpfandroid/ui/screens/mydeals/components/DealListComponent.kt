/*
 * Renders the body of the seller's deal list, picking one of three views: an empty state, the
 * populated list, or a network error. It picks from the observed deals plus state flags read from
 * a MyDealsViewModel obtained through Koin. Most taps first log a Firebase event through
 * sendFirebaseEvent and then call the matching callback from the caller or a view model method.
 * Navigation and sheets stay with the caller. The deals sit in a plain Column, so all of them are
 * composed at once rather than lazily.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.navigation.NavHostController
import br.com.melrevia.ids.ui.common.securityalert.whatsappscam.WhatsAppScamSecurityCard
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.components.NetworkErrorComponent
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel
import org.koin.androidx.compose.getViewModel

@Composable
fun DealListComponent(
    filterDealsData: LiveData<List<Deal>>,
    navController: NavHostController,
    showWhyInAnalysisActionSheet: () -> Unit,
    showWhatAreExpiredDealsActionSheet: () -> Unit,
    onRedirectToWebBrowser: (deal: Deal) -> Unit,
    showOptionsActionSheet: (deal: Deal) -> Unit,
    sendFirebaseEvent : (key: String, params: Bundle?) -> Unit,
    showWhatsappScamSecurityTipsSheet: (String, String, String)->Unit
) {
    // The view model is resolved here instead of being passed in: its flags choose the branch,
    // while the deal data itself comes only from filterDealsData.
    val viewModel: MyDealsViewModel = getViewModel()
    // observeAsState starts from an empty list, so before the LiveData emits, this composition
    // sees no deals.
    val savedDealsList: List<Deal> by filterDealsData.observeAsState(emptyList())

    // The empty state needs all three conditions: no deals, a 404 reported and no load running.
    // For example, an empty list with has404Error false falls to the else branch, and if hasError
    // is false that shows the card with no deal rows.
    if ((savedDealsList.isEmpty() && viewModel.has404Error.value) && !viewModel.isLoading.value) {
        // The create tap always logs, then returns early while a button load is running, so
        // repeated taps log each time but do not start another token request. The utm medium is
        // set before getRedirectUserToken is called.
        EmptyDealListComponent(
            onCreateDealButtonClicked = {
                sendFirebaseEvent(
                    "navigation_click",
                    MyDealsEventsBundle.createCreateDealEmptyListFirebaseEventBundle()
                )

                if (viewModel.isButtonLoading.value) return@EmptyDealListComponent
                viewModel.createDealRedirectUtmMedium.value = "gerenciamento"
                viewModel.getRedirectUserToken()
            },
            viewModel = viewModel,
            sendFirebaseEvent = sendFirebaseEvent,
            showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet
        )
    } else {
        // Only an exact false shows the list; any other value of hasError leads to
        // NetworkErrorComponent.
        if (viewModel.hasError.value == false) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // At most one informative button appears, and the in-analysis chip takes
                // precedence when both chip flags are set.
                if (viewModel.isChipInAnalysisActive.value) {
                    InformativeButtonComponent(
                        text = stringResource(id = R.string.why_deal_in_analysis),
                        onClick = {
                            sendFirebaseEvent(
                                "navigation_click",
                                MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("por que o anúncio está em análise?")
                            )

                            showWhyInAnalysisActionSheet()
                        }
                    )
                } else if (viewModel.isChipExpiredDealsActive.value) {
                    InformativeButtonComponent(
                        text = stringResource(id = R.string.what_are_expired_deals),
                        onClick = {
                            sendFirebaseEvent(
                                "navigation_click",
                                MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("o que são anúncios expirados?")
                            )

                            showWhatAreExpiredDealsActionSheet()
                        })
                }

                Surface(modifier = Modifier.padding(horizontal = 24.dp)) {
                    // A missing user email is sent as an empty string instead of null.
                    WhatsAppScamSecurityCard(onButtonClick = {
                        showWhatsappScamSecurityTipsSheet("seller_pf", "lista de anúncios", viewModel.userEmail.value ?: "")
                    })
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Continue and pay both open the deal in the browser and differ only in the logged
                // label. The options and reactivate taps log nothing: options opens the sheet and
                // reactivate passes the id to the view model.
                savedDealsList.forEach { deal ->
                    DealComponent(
                        deal = deal,
                        navController = navController,
                        onOptionsButtonClicked = { showOptionsActionSheet(it) },
                        onContinueButtonClicked = { item ->
                            sendFirebaseEvent(
                                "navigation_click",
                                MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("continuar anúncio")
                            )

                            onRedirectToWebBrowser(item)
                        },
                        onPayButtonClicked = { item ->
                            sendFirebaseEvent(
                                "navigation_click",
                                MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("fazer o pagamento")
                            )

                            onRedirectToWebBrowser(item)
                        },
                        onReactivatePlanButtonClicked = { id -> viewModel.reactivateDeal(id) },
                        sendFirebaseEvent = sendFirebaseEvent
                    )
                }
            }
        } else {
            // Shown whenever hasError is not false, even if deals were already loaded.
            NetworkErrorComponent()
        }
    }
}
