/*
 * Shows a confirmation step before a deal is deactivated or deleted, with the wording chosen from
 * the deal's status name. The stateful entry point collects one-shot events from the survey view
 * model, then passes callbacks and the confirm button's state to a stateless layout. That layout
 * draws the header, two stacked buttons, the body content and an error alert that shares one alert
 * host with the event collector. Both buttons send an analytics event before they act.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlert
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.ids.ui.component.molecules.alert.style.IdsAlertStyleType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealStatus
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey.DealDeactivationSurveyScreenEvent
import br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey.DealDeactivationSurveyViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.DealDeactivationType
import br.com.melrevia.sellerpfandroid.ui.utils.RulesConstants
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

/**
 * Connects navigation and the view model to the layout. A success event returns to the deals list,
 * and an error event shows the alert for five seconds.
 */
@Composable
fun DealDeactivationVerifyScreen(
    navController: NavController,
    dealId: Long,
    dealStatusName: String,
    model: DealDeactivationSurveyViewModel = getViewModel(),
    sendFirebaseEvent: (String, Bundle) -> Unit
) {

    // Alert timers are started in this composition-bound scope rather than inside the collector
    // block, because collectLatest cancels that block when the next event arrives and would cut
    // the timer short.
    val coroutineScope = rememberCoroutineScope()

    // Remembered so the collector below and the IdsAlert in the layout keep using the same host
    // across recompositions.
    val host = remember { IdsAlertHost() }

    // Worked out again on every recomposition from the view model's loading flag. While a request
    // is pending, the confirm button shows LOADING instead of ENABLED.
    val type = if (model.state.isButtonLoading.value) IdsMainButtonStateType.LOADING else IdsMainButtonStateType.ENABLED

    // The constant key starts the collector once when the screen enters composition. Recomposition
    // does not restart it, and it is cancelled when the screen leaves.
    LaunchedEffect(true) {
        model.eventFlow.collectLatest { event ->
            when (event) {
                is DealDeactivationSurveyViewModel.UiValidationEvent.SaveSurveyAnswerSuccess -> {
                    // The argument passed to the deals list is always the name of
                    // DealDeactivationType.Deleted, whatever the deal's status was.
                    navController.navigate(
                        SellerAppScreens.MyDeals.passArgument(
                            DealDeactivationType.Deleted.name
                        )
                    ) {
                        // When MyDeals is on the back stack, every entry above it is popped and
                        // MyDeals itself is kept, so pressing back from the new list does not
                        // reopen this confirmation screen.
                        popUpTo(SellerAppScreens.MyDeals.route) {
                            inclusive = false
                        }
                    }
                }

                is DealDeactivationSurveyViewModel.UiValidationEvent.SaveSurveyAnswerError -> {
                    // Show the error alert and dismiss it after five seconds
                    coroutineScope.launch {
                        // Showing runs in its own child coroutine, so the five-second timer starts
                        // at once instead of waiting for showIdsAlert to return.
                        launch {
                            host.showIdsAlert()
                        }
                        // Example: an error at 0 ms shows the alert, and at 5000 ms it is
                        // dismissed. If no alert is current by then, the safe call does nothing.
                        delay(5000)
                        host.currentIdsAlertData?.dismiss()
                    }
                }
            }
        }
    }

    DealDeactivationVerifyScreenBase(
        dealStatusName = dealStatusName,
        host = host,
        onDeactivateButtonClick = {
            if(dealStatusName == DealStatus.ACTIVE.name){
                // Active deals go to the survey screen first, carrying dealId. The view model is
                // not called on this path.
                navController.navigate(SellerAppScreens.DeactivationSurvey.passArgument(dealId))
            } else if(!model.state.isButtonLoading.value){
                // Every other status asks the view model directly, using the fixed survey id for
                // deletion without a survey. The loading check drops taps made while a request is
                // pending, so no duplicate event is sent.
                model.onEvent(DealDeactivationSurveyScreenEvent.DeactivateDealButtonClicked(dealId, RulesConstants.SURVEY_ID_DELETE_DEAL_WITHOUT_SURVEY))
            }

        },
        onBackButtonClicked = {
            navController.navigateUp()
        },
        buttonState = type,
        sendFirebaseEvent = sendFirebaseEvent
    )

}

/**
 * Holds no view model or navigation of its own. All behaviour comes from its parameters, which
 * keeps the layout free of side effects apart from the analytics callback.
 */
@Composable
private fun DealDeactivationVerifyScreenBase(
    dealStatusName: String,
    host: IdsAlertHost,
    onDeactivateButtonClick: () -> Unit,
    onBackButtonClicked: () -> Unit,
    buttonState: IdsMainButtonStateType,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    // Example: "EXPIRED" gives "desativar", so the analytics screen label becomes "modal desativar
    // anúncio". Any other name, including an unknown string, gives "excluir".
    val typeLabel =
        if (dealStatusName == DealStatus.ACTIVE.name || dealStatusName == DealStatus.EXPIRED.name) {
            "desativar"
        } else {
            "excluir"
        }

    Surface(modifier = Modifier.fillMaxSize()) {
        // Always enabled, so system back goes through the same callback as the header icon and the
        // maintain button.
        BackHandler(true) { onBackButtonClicked() }

        IdsHeaderNavigationBar(
            iconStart = CreateIdsIconBack(
                state = IdsIconButtonStateType.ENABLED,
                onClick = {
                    onBackButtonClicked()
                }),
            idsFixedButton = CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultPiled(
                    secondButton = CreateIdsButton(
                        title = stringResource(id = R.string.maintain_deal_button),
                        state = IdsMainButtonStateType.ENABLED,
                        onClick = {
                            sendFirebaseEvent(
                                "navigation_click",
                                GeneralEventsBundle.createDeactivateExcludeOrMaintainDealFirebaseEventBundle(
                                    "manter anúncio",
                                    "modal $typeLabel anúncio"
                                )
                            )
                            onBackButtonClicked()
                       }
                    ),
                    firstButton = CreateIdsButton(
                        title =
                        if(dealStatusName == DealStatus.ACTIVE.name || dealStatusName == DealStatus.EXPIRED.name) {
                            // Uses the same ACTIVE/EXPIRED check as typeLabel, so the button title
                            // and the analytics labels always match.
                            stringResource(id = R.string.deactivate_deal_button)
                        } else {
                            stringResource(id = R.string.delete_deal_seller_pf)
                        },
                        state = buttonState,
                        onClick = {
                            sendFirebaseEvent(
                                "navigation_click",
                                GeneralEventsBundle.createDeactivateExcludeOrMaintainDealFirebaseEventBundle(
                                    "$typeLabel anúncio",
                                    "modal $typeLabel anúncio"
                                )
                            )
                            onDeactivateButtonClick()
                        }
                    )

                ),
                backgroundFilled = false
            ),
            type = IdsHeaderNavigationBarType.NoTitle,
            style = IdsHeaderNavigationBarStyleType.Default,
            contentList = {
                item {
                    // The raw status name is passed through so the content can pick its title with
                    // the same rule.
                    DealDeactivationVerifyScreenContent(dealStatus = dealStatusName)
                }
            }
        )

        // Declared after the header inside the Surface, so it draws above the content. It stays
        // hidden until the host shows it.
        IdsAlert(
            hostState = host,
            type = IdsAlertStyleType.Error(
                showIcon = true,
                label = stringResource(id = R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(id = R.string.deal_detail_screen_alert_edit_error_description)
            )
        )
    }
}

/**
 * Lays out the illustration, title and description in a centred column inside the header's
 * scrolling list.
 */
@Composable
private fun DealDeactivationVerifyScreenContent(dealStatus: String) {
    val smallPadding = Theme.design.layout.padding.idsLayoutPaddingSm.dp
    val largerPadding = Theme.design.layout.padding.idsLayoutPaddingLg.dp
    // Vertical padding is zero here. Vertical spacing comes from the image's own top and bottom
    // padding instead.
    val albumModifier = Modifier
        .fillMaxSize()
        .padding(
            vertical = 0.dp,
            horizontal = smallPadding
        )

    Column(
        modifier = albumModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fills the width and keeps its aspect ratio through FillWidth. The null content
        // description marks it as decorative for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.deal_deactivation_feedback),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = largerPadding, bottom = smallPadding),
            contentScale = ContentScale.FillWidth,
            contentDescription = null
        )

        // Uses the deactivation title only for ACTIVE or EXPIRED. Every other status gets the
        // delete title.
        IdsTextTitle(
            text = if(dealStatus == DealStatus.ACTIVE.name || dealStatus == DealStatus.EXPIRED.name){
                stringResource(id = R.string.deactivation_screen_verify_title)
            } else {
                stringResource(id = R.string.delete_screen_verify_title)
            },
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE,
            textAlign = TextAlign.Center
        )

        // The description string is the same for every status, unlike the title above it.
        IdsTextBody(
            text = stringResource(id = R.string.deactivation_screen_verify_description),
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center
        )

    }
}

/**
 * Removes the "deal" key from the previous back stack entry's saved state, then stores the given
 * deal under that key on the current entry. If an entry or its handle is null, that step is
 * skipped.
 */
private fun setStateHandle(navController: NavController, deal: Deal) {
    navController.previousBackStackEntry?.savedStateHandle?.remove<Deal>("deal")
    navController.currentBackStackEntry?.savedStateHandle?.set("deal", deal)
}
