/*
 * Shows the details of one deal in Compose. DealDetailsScreen reads the deal from the view model
 * and starts a single effect. That effect can show the edit-success alert, then handles every
 * event the view model emits. Content is drawn only once the vehicle's trim name is known. The
 * three alert hosts and the redirect sheet state are created in the outer composable and passed to
 * both the event handler and DealDetailsScreenContent, so a show or open call from the handler
 * reaches the matching IdsAlert or IdsActionSheet drawn by the content. The top-level helpers
 * format the trim and year, check a publication's age, and move the deal between back stack
 * entries.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlert
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.ids.ui.component.molecules.alert.style.IdsAlertStyleType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun DealDetailsScreen(
    navController: NavHostController,
    viewModel: DealDetailsViewModel,
    isDealUpdated: Boolean = false,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit
) {
    // Nullable and read on every recomposition, so the screen appears by itself once the view
    // model state holds a deal.
    val deal = viewModel.state.deal

    // remember keeps each host the same object across recompositions; a new host on each pass
    // would break the link between the event handler and the IdsAlert it should show.
    val successAlertHost = remember { IdsAlertHost() }
    val reactivateDealAlertHost = remember { IdsAlertHost() }
    val errorAlertHost = remember { IdsAlertHost() }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Kept here instead of in the content so the event handler can open this sheet too.
    val redirectActionSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)


    // The constant key runs this block once per entry into composition; recompositions do not
    // restart it, and collection lasts until the screen leaves.
    LaunchedEffect(true) {
        if (isDealUpdated) {
            // Launched in its own coroutine so showing the alert does not hold up the event
            // collection below, which suspends for as long as the effect runs.
            coroutineScope.launch { showSuccessAlert(successAlertHost) }
        }

        // The effect's own scope, passed on so work started by the handler is cancelled along with
        // the effect.
        val scope = this
        // collectLatest cancels a handler still running for an earlier event when a newer event
        // arrives.
        viewModel.eventFlow.collectLatest {
            handleUiValidationEvent(it, viewModel, scope, reactivateDealAlertHost, errorAlertHost, context, redirectActionSheet)
        }
    }

    // Both deal and the trim name must be non-null, and the check smart-casts deal to non-null for
    // the call below; until then nothing is drawn, but the effect above still runs.
    if (deal?.vehicle?.trim?.name != null) {
        DealDetailsScreenContent(
            navController = navController,
            viewModel = viewModel,
            deal = deal,
            successAlertHost = successAlertHost,
            reactivateDealAlertHost = reactivateDealAlertHost,
            errorAlertHost = errorAlertHost,
            redirectActionSheet = redirectActionSheet,
            sendFirebaseEvent = sendFirebaseEvent,
            showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet
        )

    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DealDetailsScreenContent(
    navController: NavHostController,
    viewModel: DealDetailsViewModel,
    deal: Deal,
    successAlertHost: IdsAlertHost,
    reactivateDealAlertHost: IdsAlertHost,
    errorAlertHost: IdsAlertHost,
    redirectActionSheet: ModalBottomSheetState,
    showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit,
    sendFirebaseEvent: (String, Bundle) -> Unit

) {

    val background = Theme.design.colors.background.idsColorBgBase
    // With skipHalfExpanded the sheet moves straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val showConfirmationDialog = remember { mutableStateOf(false) }
    // Passed to NpsSurveyClick to start the activity; only a RESULT_OK result sets the flag, and
    // any other result code leaves it as it was.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                showConfirmationDialog.value = true
            }
        }

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // contentList calls DealDetailsListContent, which returns a function, and applies it
            // to this header's receiver scope.
            IdsHeaderNavigationBar(
                style = IdsHeaderNavigationBarStyleType.Default,
                type = IdsHeaderNavigationBarType.SmallTitle(smallTitle = stringResource(id = R.string.deal_details)),
                iconStart = CreateIdsIconBack(
                    state = IdsIconButtonStateType.ENABLED,
                    onClick = PopBackStackAction(navController)
                ),
                contentList = {
                    DealDetailsListContent(
                        viewModel, deal, sendFirebaseEvent, navController, sheetState,
                        showWhatsappScamSecurityTipsSheet, coroutineScope, redirectActionSheet
                    )(this)
                }
            )
        }
        // Sheet controlled by redirectActionSheet: cancel goes through RedirectSheetClick, and
        // continue shows LOADING while isButtonLoading is true; reading .value here makes the
        // button redraw when the flag changes.
        IdsActionSheet(
            sheetState = redirectActionSheet, idsActionSheet = CreateIdsActionSheet(
                title = stringResource(id = R.string.redirect_actionsheet_title),
                content = {},
                fixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultSided(
                        secondButton = CreateIdsButton(
                            title = stringResource(id = R.string.redirect_actionsheet_button_cancel),
                            onClick = RedirectSheetClick(coroutineScope, redirectActionSheet)
                        ), firstButton = CreateIdsButton(
                            title = stringResource(id = R.string.redirect_actionsheet_button_continue),
                            state = if (viewModel.isButtonLoading.value) IdsMainButtonStateType.LOADING
                            else IdsMainButtonStateType.ENABLED,
                            onClick = ButtonLoadingClick(viewModel)
                        )
                    ),
                    false
                )
            )
        )
        // Sheet controlled by sheetState; dismissing it in any way calls PopUpControlClick with
        // the deal and the view model.
        IdsActionSheet(
            onDismissActionSheet = PopUpControlClick(deal, viewModel),
            sheetState = sheetState,
            idsActionSheet = CreateIdsActionSheet(
                title = "avalie a experiência",
                content = {},
                fixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultPrimary(
                        button = CreateIdsMainButton(
                            title = "avaliar experiência",
                            stateType = IdsMainButtonStateType.ENABLED,
                            true,
                            onClick = NpsSurveyClick(coroutineScope, viewModel, deal, context, launcher, sheetState)
                        )
                    ),
                    false
                )
            )
        )

        // The alerts come after the Column inside the Surface, so they are drawn on top of the
        // screen content.
        IdsAlert(
            hostState = successAlertHost, type = IdsAlertStyleType.Success(
                showIcon = true,
                label = stringResource(id = R.string.deal_detail_screen_alert_edit_success_title),
                body = stringResource(R.string.deal_detail_screen_alert_edit_success_description)
            )
        )

        IdsAlert(
            hostState = reactivateDealAlertHost, type = IdsAlertStyleType.Success(
                showIcon = true,
                label = stringResource(id = R.string.activated_deal_alert),
                body = stringResource(R.string.activated_deal_alert_description)
            )
        )
        IdsAlert(
            hostState = errorAlertHost, type = IdsAlertStyleType.Error(
                showIcon = true,
                label = stringResource(id = R.string.activated_deal_alert_error),
                body = stringResource(R.string.activated_deal_alert_description_error)
            )
        )
    }

}


/**
 * The model year is added only when it differs, e.g. manufactureYear 2020 and modelYear 2021 give
 * "<trim> 2020/2021", while 2020 and 2020 give "<trim> 2020"; the if is an expression joined to
 * the first string.
 */
internal fun buildTrimWithYear(deal: Deal) = "${deal.vehicle.trim.name} ${deal.vehicle.manufactureYear}" +
        if (deal.vehicle.manufactureYear == deal.vehicle.modelYear) {
            ""
        } else {
            "/${deal.vehicle.modelYear}"
        }



/**
 * The limit is 5 * 24 * 60 * 60 * 1000 = 432,000,000 ms, which fits in an Int, and the comparison
 * is strict. A date exactly five days old returns false, and a future date gives a negative
 * difference and also returns false.
 */
internal fun isGreaterThan5DaysFromNow(publicationDate: Long): Boolean {
    val currentMillis = System.currentTimeMillis()
    return currentMillis - publicationDate > 5 * 24 * 60 * 60 * 1000
}

internal fun setStateHandle(navController: NavController, deal: Deal) {
    // The previous entry's copy is cleared before the deal is stored on the current entry, so only
    // the current entry holds a value under the key "deal"; if there is no previous or current
    // entry, that step does nothing.
    navController.previousBackStackEntry?.savedStateHandle?.remove<Deal>("deal")
    navController.currentBackStackEntry?.savedStateHandle?.set("deal", deal)
}
