/*
 * Shows the user's deal list with a filter header, pull-to-refresh, per-deal option sheets and a
 * button to create a new deal in the browser. MyDealsScreen gets the view model and passes
 * everything to MainContent. MainContent observes the loading flag, the deal list and the selected
 * deal, and draws the header, list, action sheets and alerts from them. A single LaunchedEffect
 * first handles the dealDeactivationType argument and then collects the view model's events.
 * Redirects take two steps: a tap asks for a user token, and the GetRedirectTokenFinish event
 * later opens getRedirectURL in an ACTION_VIEW intent.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlert
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.ids.ui.component.molecules.alert.style.IdsAlertStyleType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.util.CreateIdsIcon
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle
import br.com.melrevia.sellerpfandroid.ui.screens.deactivationnps.NpsActionSheet
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components.DealFilterComponent
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components.DealListComponent
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components.DealOptionsActionSheet
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

@Composable
fun MyDealsScreen(
    navController: NavHostController,
    navHostController: NavController,
    dealDeactivationType: String? = null,
    sendFirebaseEvent: (String, Bundle?) -> Unit,
    showWhatsappScamSecurityTipsSheet: (from: String, eventTrigger: String, selectTriggerSegment: String) -> Unit
) {
    // The view model comes from Koin's getViewModel, so it is kept across recompositions, and
    // every callback below works on this one instance.
    val myDealsViewModel = getViewModel<MyDealsViewModel>()
    MainContent(
        myDealsViewModel,
        navController,
        navHostController,
        dealDeactivationType,
        sendFirebaseEvent,
        showWhatsappScamSecurityTipsSheet
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MainContent(
    dealsViewModel: MyDealsViewModel,
    navController: NavHostController,
    navHostController: NavController,
    dealDeactivationType: String?,
    sendFirebaseEvent: (String, Bundle?) -> Unit,
    showWhatsappScamSecurityTipsSheet: (from: String, eventTrigger: String, selectTriggerSegment: String) -> Unit
) {
    val isLoading = dealsViewModel.isLoading.value
    // Stays null until a card sets dealSelected, and it decides whether DealOptionsActionSheet is
    // composed further down.
    val dealOption by dealsViewModel.dealSelected.observeAsState()
    // Each alert kind gets its own remembered host, so the effect below can show and dismiss one
    // without touching the others.
    val showDeleteSuccessAlert = remember { IdsAlertHost() }
    val showReactiveDealSuccessAlert = remember { IdsAlertHost() }
    val showReactiveDealErrorAlert = remember { IdsAlertHost() }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher
    // The empty initial list lets the header filter compose before the LiveData first emits.
    val deals by dealsViewModel.dealsData.observeAsState(initial = emptyList())
    // With skipHalfExpanded set, this sheet goes from hidden straight to fully expanded; the
    // options and in-analysis sheets keep the default half-expanded step.
    val npsActionSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val dealOptionsActionSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val whyDealInAnalysisActionSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val whatAreExpiredDealsActionSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // The constant key starts this effect once, when MainContent enters composition; recomposition
    // does not restart it, and leaving composition cancels it.
    LaunchedEffect(key1 = true) {
        dealDeactivationType?.let {
            // This runs in its own coroutine, so the 5-second wait in the Deleted branch does not
            // hold up the event collection that follows.
            coroutineScope.launch {
                // The argument is matched against enum constant names, so only the exact strings
                // "Deactivated" and "Deleted" do anything; any other value is ignored.
                when (dealDeactivationType) {
                    DealDeactivationType.Deactivated.name -> {
                        // The call toggles the sheet: if the NPS sheet is already up it is hidden,
                        // and otherwise it is shown.
                        if (npsActionSheetState.isVisible) {
                            npsActionSheetState.hide()
                        } else {
                            npsActionSheetState.show()
                        }
                    }
                    DealDeactivationType.Deleted.name -> {
                        // Showing the alert in a child coroutine starts the 5000 ms timer at once
                        // instead of waiting for showIdsAlert to return; after the timer, whatever
                        // alert the host holds is dismissed.
                        launch { showDeleteSuccessAlert.showIdsAlert() }
                        delay(5000)
                        showDeleteSuccessAlert.currentIdsAlertData?.dismiss()
                    }
                }
            }
        }

        // This collection suspends for as long as the flow stays active, so it has to come after
        // the deactivation handling. With collectLatest, a newer event cancels a handler that is
        // still waiting in its delay.
        dealsViewModel.eventFlow.collectLatest { event ->
            when (event) {
                is MyDealsViewModel.UiValidationEvent.DealReactivateSuccess -> {
                    // The list is reloaded so the reactivated card shows its new status before the
                    // success alert appears.
                    dealsViewModel.getDeals()
                    launch { showReactiveDealSuccessAlert.showIdsAlert() }
                    delay(5000)
                    showReactiveDealSuccessAlert.currentIdsAlertData?.dismiss()
                }
                is MyDealsViewModel.UiValidationEvent.DealReactivateError -> {
                    // Same show-then-dismiss timing as the success case, but the list is not
                    // reloaded.
                    launch { showReactiveDealErrorAlert.showIdsAlert() }
                    delay(5000)
                    showReactiveDealErrorAlert.currentIdsAlertData?.dismiss()
                }

                is MyDealsViewModel.UiValidationEvent.GetRedirectTokenFinish -> {
                    // Reached only after getRedirectUserToken finishes. Both tap paths set
                    // dealSelected before asking for the token. If no installed app handles the
                    // URL, startActivity throws ActivityNotFoundException.
                    val url = dealsViewModel.getRedirectURL()
                    val redirectIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    ContextCompat.startActivity(
                        context,
                        redirectIntent,
                        null
                    )
                }
                else -> {}
            }
        }
    }

    // The header holds the title with the filter component, the back and create icons, and the
    // pull-to-refresh list that drives getDeals.
    IdsHeaderNavigationBar(
        background = Color.White,
        style = IdsHeaderNavigationBarStyleType.Default,
        type = IdsHeaderNavigationBarType.SmallTitleCustomHeader(
            smallTitle = stringResource(R.string.my_deals),
            content = { DealFilterComponent(deals, sendFirebaseEvent) }
        ),
        iconStart = CreateIdsIconBack(
            state = IdsIconButtonStateType.ENABLED,
            onClick = {
                sendFirebaseEvent(
                    "navigation_click",
                    MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("voltar para a home")
                )
                // Falls back to the outer navigation host when the inner one has nothing to pop
                val returnToPreviousDestination: Boolean =
                    navController.popBackStack()
                if (!returnToPreviousDestination) {
                    navHostController.popBackStack()
                }
            }
        ),
        iconFirst = CreateIdsIcon(
            "\ue973",
            state = IdsIconButtonStateType.ENABLED,
            onClick = {
                sendFirebaseEvent(
                    "navigation_click",
                    MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("criar anúncio")
                )
                if (!dealsViewModel.isButtonLoading.value) {
                    // Runs only when no token request is in flight; a tap during loading still
                    // sends the analytics event but starts nothing.
                    dealsViewModel.createDealRedirectUtmMedium.value = "gerenciamento"
                    // a new ad: no card's deal (one picked before) may turn it into that deal's page
                    dealsViewModel.dealSelected.value = null
                    // This call does not open the browser; that happens when
                    // GetRedirectTokenFinish arrives in the event collector above.
                    dealsViewModel.getRedirectUserToken()
                }
            }
        ),
        isLoading = isLoading,
        onSwipeToRefresh = { dealsViewModel.getDeals() },
        contentList = {
            item {
                Spacer(modifier = Modifier.height(40.dp))
                // The whole deal list is rendered inside one lazy item, and it reads
                // filterDealsData from the view model rather than the observed deals given to the
                // filter.
                DealListComponent(
                    filterDealsData = dealsViewModel.filterDealsData,
                    navController = navController,
                    showWhyInAnalysisActionSheet = {
                        coroutineScope.launch {
                            // The isVisible check stops a repeated tap from calling show on a
                            // sheet that is already open.
                            if (!whyDealInAnalysisActionSheetState.isVisible) {
                                whyDealInAnalysisActionSheetState.show()
                            }
                        }
                    },
                    showWhatAreExpiredDealsActionSheet = {
                        coroutineScope.launch {
                            if (!whatAreExpiredDealsActionSheetState.isVisible) {
                                whatAreExpiredDealsActionSheetState.show()
                            }
                        }
                    },
                    onRedirectToWebBrowser = { actionSheetDeal ->
                        dealsViewModel.dealSelected.value = actionSheetDeal
                        if (!dealsViewModel.isButtonLoading.value) {
                            // dealSelected is set before the loading check, so a tap during a
                            // request still changes the selected deal even though no new token is
                            // requested.
                            dealsViewModel.getRedirectUserToken()
                        }
                    },
                    showOptionsActionSheet = { actionSheetDeal ->
                        dealsViewModel.dealSelected.value = actionSheetDeal
                        coroutineScope.launch {
                            // dealSelected is assigned before this coroutine runs, so the options
                            // sheet composes for the tapped deal by the time it expands.
                            if (!dealOptionsActionSheetState.isVisible) {
                                dealOptionsActionSheetState.show()
                            }
                        }
                    },
                    sendFirebaseEvent = sendFirebaseEvent,
                    showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet
                )
            }
        }
    )

    // Because dealOption is a delegated property, Kotlin cannot smart-cast it, so the non-null
    // assertions below rely on this check.
    if (dealOption != null) {
        DealOptionsActionSheet(
            sheetState = dealOptionsActionSheetState,
            status = dealOption!!.status,
            navController = navController,
            dealId = dealOption!!.id,
            sendFirebaseEvent = sendFirebaseEvent
        )
    }

    // This sheet is always composed but stays hidden until the in-analysis callback from the list
    // calls show on its state.
    IdsActionSheet(
        sheetState = whyDealInAnalysisActionSheetState,
        idsActionSheet = CreateIdsActionSheet(
            title = stringResource(R.string.why_deal_in_analysis),
            content = {
                Text(
                    text = stringResource(R.string.why_deal_in_analysis),
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        fontFamily = FontFamily(Font(br.com.melrevia.androidapp.R.font.amazon_ember_regular)),
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Justify
                    )
                )
            }
        )
    )

    // This sheet is opened only by the expired-deals callback from the list, using the same
    // guarded show as the in-analysis sheet.
    IdsActionSheet(
        sheetState = whatAreExpiredDealsActionSheetState,
        idsActionSheet = CreateIdsActionSheet(
            title = stringResource(R.string.what_are_expired_deals),
            content = {
                Text(
                    text = stringResource(R.string.what_are_expired_deals),
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        fontFamily = FontFamily(Font(br.com.melrevia.androidapp.R.font.amazon_ember_regular)),
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Justify
                    )
                )
            }
        )
    )

    // All three alerts stay composed and invisible until the effect calls showIdsAlert on their
    // host.
    IdsAlert(
        hostState = showDeleteSuccessAlert,
        type = IdsAlertStyleType.Success(
            showIcon = true,
            label = stringResource(R.string.delete_alert_success_title),
            body = stringResource(R.string.delete_alert_success_description)
        )
    )

    IdsAlert(
        hostState = showReactiveDealSuccessAlert,
        type = IdsAlertStyleType.Success(
            showIcon = true,
            label = stringResource(R.string.activated_deal_alert),
            body = stringResource(R.string.activated_deal_alert_description)
        )
    )

    // The error alert's label and body come from the error string resources, and it is shown only
    // on DealReactivateError.
    IdsAlert(
        hostState = showReactiveDealErrorAlert,
        type = IdsAlertStyleType.Error(
            showIcon = true,
            label = stringResource(R.string.activated_deal_alert_error),
            body = stringResource(R.string.activated_deal_alert_description_error)
        )
    )

    // The NPS sheet opens only when the screen is entered with a Deactivated deactivation type,
    // through npsActionSheetState.
    NpsActionSheet(
        sheetState = npsActionSheetState,
        sendFirebaseEvent = sendFirebaseEvent
    )
}
