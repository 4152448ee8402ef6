/*
 * Lets the seller set the asking price of a deal, building the whole edit screen from state held
 * in DealPriceViewModel. DealPriceScreen starts the price and limit loads, then MainContent reads
 * the model's state to build the header, the fixed save button, the input list, two bottom sheets
 * and an error alert. Validation events from model.eventFlow go to HandleValidationEventAction,
 * which shares the alert host with the alert shown here. The previous route on the back stack
 * picks the button label, is handed to both back actions and triggers a revalidation when it is
 * Trim.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import android.os.Bundle
import android.util.Log

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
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
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextCurrencyState
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price.components.HowPriceActionSheetContent
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters

import kotlinx.coroutines.flow.collectLatest

import org.koin.androidx.compose.getViewModel

/**
 * The constant LaunchedEffect key makes getPrice then getPriceFieldLimit run once each time the
 * screen enters composition, not on every recomposition. With a null deal nothing is loaded, but
 * MainContent is still shown.
 */
@Composable
fun DealPriceScreen(
    navController: NavHostController,
    deal: Deal?,
    model: DealPriceViewModel = getViewModel(),
    sendFirebaseEvent: (String, Bundle) -> Unit,
) {
    // Read here because composition locals cannot be read inside the effect's coroutine, which is
    // not a composable scope.
    val context = LocalContext.current
    deal?.let {
        LaunchedEffect(Unit) {
            model.getPrice(deal, context)
            model.getPriceFieldLimit()
        }
    }
    MainContent(
        navController = navController,
        deal = deal,
        model = model,
        sendFirebaseEvent = sendFirebaseEvent
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MainContent(
    navController: NavHostController,
    deal: Deal?,
    model: DealPriceViewModel,
    sendFirebaseEvent: (String, Bundle) -> Unit,
) {
    // Remembered so that the event handler and the IdsAlert below share one host
    // across recompositions.
    val alertHost = remember { IdsAlertHost() }
    // Until both minValueAllowed and priceFieldLimit are loaded, the field shows no error,
    // because the message needs both values.
    val minValueAllowed = model.priceData.value?.minValueAllowed?.toFloat()
    // Either bound may still be null while loading, and the error state below needs both of them.
    val maxValueAllowed = (model.priceFieldLimit.value)?.toFloat()
    // For example, if showInputError is true but priceFieldLimit is still null, the field stays
    // Enabled until the limit arrives.
    val alertState = if (model.showInputError.value && minValueAllowed != null && maxValueAllowed != null) getCurrencyInputErrorMessage(
        inputErrorType = model.state.inputErrorType,
        minValueAllowed = minValueAllowed,
        maxValueAllowed = maxValueAllowed
    ) else IdsInputTextCurrencyState.Enabled()
    // The route is nullable, so previousScreen is too. With nothing behind this entry it defaults
    // to DealDetails, so the label then uses deal_detail_color_main_button.
    val previousScreen: String? = if (navController.previousBackStackEntry != null) {
        val previousEntry = navController.previousBackStackEntry!!
        previousEntry.destination.route
    } else {
        SellerAppScreens.DealDetails.route
    }
    val mainButtonLabel =
        if (previousScreen == SellerAppScreens.DealDetails.route) stringResource(id = R.string.deal_detail_color_main_button) else stringResource(
            R.string.button_confirm
        )
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val actionSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
    // This state drives the pricing tips sheet and is separate from actionSheetState, which drives
    // the confirm-save sheet, so each opens on its own. Only this one is passed to the list
    // content.
    val actionSheetBottomActionState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
    // Sent as the screen title in both sheet events. It matches the header description
    // text, so keep the two in sync.
    val eventScreenTitle = "por quanto você quer vender seu carro?"
    // Nine digits at most, as the check on arriving from Trim below allows.
    val maxInputLength = 9

    // This runs in the composition body, so it repeats on every recomposition while the previous
    // route is Trim. It requires a non-null deal, and prices longer than nine characters are not
    // revalidated.
    if (previousScreen == SellerAppScreens.Trim.route && model.price.value.length <= maxInputLength) {
        // A lone "0" is logged and not validated, so the field can hold a zero without showing a
        // range error.
        if (model.price.value.length == 1 && model.price.value.toInt() == 0) {
            Log.e("input", "max input length")
        } else {
            // ifBlank turns a whitespace-only price into an empty string before commas are
            // stripped. For example, "45,000" becomes "45000" for checkIfNewPriceIsValid.
            model.price.value = model.price.value.ifBlank { "" }
            val newPrice = model.price.value.replace(",", "")
            model.checkIfNewPriceIsValid(newPrice, deal!!)
        }
    }


    // The collection starts once for the life of this composition. collectLatest cancels the
    // handling of one event if a newer event arrives before it finishes. The effect's own scope is
    // passed on, so work the handler launches is cancelled when the screen leaves composition.
    LaunchedEffect(true) {
        val scope = this
        model.eventFlow.collectLatest { HandleValidationEventAction(deal, navController, scope, alertHost)(it) }
    }

    Surface {
        // While the button is disabled this handler is off, so system back falls through to the
        // default navigation.
        BackHandler(enabled = model.enableButton.value) {
            // orEmpty hands the action an empty string when the previous route is null.
            BackButtonClickAction(model, previousScreen.orEmpty(), coroutineScope, navController, actionSheetState)()
        }
        // Both back paths get the same model, route, scope and confirm-sheet state, so the header
        // icon and system back see the same inputs.
        IdsHeaderNavigationBar(
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                smallTitle = "editar preço do veículo",
                largeTitle = "por quanto você quer vender seu carro?"
            ),
            iconStart = CreateIdsIconBack(
                state = IdsIconButtonStateType.ENABLED,
                onClick = BackIconClickAction(model, previousScreen.orEmpty(), coroutineScope, navController, actionSheetState)::invoke
            ),
            idsFixedButton = CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultPrimary(
                    CreateIdsMainButton(
                        title = mainButtonLabel,
                        stateType = when {
                            // Loading is checked first, so a button that is both loading and
                            // disabled shows LOADING.
                            model.loadingButton.value -> IdsMainButtonStateType.LOADING
                            !model.enableButton.value -> IdsMainButtonStateType.DISABLED
                            else -> IdsMainButtonStateType.ENABLED
                        },
                        hasIcon = false,
                        onClick = SavePriceClickAction(model, sendFirebaseEvent, deal)::invoke
                    ),
                ),
                backgroundFilled = true,
            ),
            contentList = DealPriceLazyListContent(
                model, deal, alertState, maxInputLength, sendFirebaseEvent, coroutineScope, actionSheetBottomActionState
            )
        )

        // This confirm-save sheet has an empty body and only two buttons. Its actionSheetState is
        // the same one given to both back actions and to the confirm click, so any of them may
        // open or close it.
        IdsActionSheet(
            idsActionSheet = CreateIdsActionSheet(
                title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_title),
                content = {},
                fixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultSided(
                        CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel),
                            onClick = DealPriceCancelSheetAction(sendFirebaseEvent, eventScreenTitle, navController)
                        ),
                        CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                            onClick = DealPriceConfirmClick(
                                sendFirebaseEvent, model, eventScreenTitle, focusManager, coroutineScope, deal, actionSheetState
                            )
                        )
                    ),
                    backgroundFilled = false,
                ),
            ),
            sheetState = actionSheetState
        )

        // This is the pricing tips sheet; closing it sends its event.
        IdsActionSheet(
            onDismissActionSheet = DealPriceCloseHowToClick(sendFirebaseEvent),
            sheetState = actionSheetBottomActionState,
            idsActionSheet = CreateIdsActionSheet(
                title = "como precificar seu veículo",
                content = { HowPriceActionSheetContent() },
            ),
        )

        // alertHost is the same instance handed to the event handler, so alerts the handler raises
        // appear here with the fixed error title and description.
        IdsAlert(
            alertHost, IdsAlertStyleType.Error(
                label = stringResource(R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(R.string.deal_detail_screen_alert_edit_error_description)
            )
        )
    }
}

/**
 * Only the bound that matches the error type is formatted into the message. The when has no else
 * branch, so adding a constant to CurrencyInputErrorType stops this from compiling until a branch
 * is added for it.
 */
private fun getCurrencyInputErrorMessage(
    inputErrorType: CurrencyInputErrorType,
    minValueAllowed: Float,
    maxValueAllowed: Float,
): IdsInputTextCurrencyState.Error {
    return when (inputErrorType) {
        CurrencyInputErrorType.BELOW_MIN_VALUE_ALLOWED -> IdsInputTextCurrencyState.Error(
            "valor mínimo de até ${StringFormatters.formatPriceBr(minValueAllowed)}",
        )
        CurrencyInputErrorType.ABOVE_MAX_VALUE_ALLOWED -> IdsInputTextCurrencyState.Error(
            "valor máximo de até ${StringFormatters.formatPriceBr(maxValueAllowed)}",
        )
    }
}

/**
 * Returns false for null and for zero, and true for any other value. For example, null gives
 * false, 0.0 gives false and 12.5 gives true. Both operands are statically typed as doubles, so
 * the comparison uses IEEE rules: -0.0 also counts as zero, and NaN gives true.
 */
fun Double?.isNotNullOrZero(): Boolean {
    return this != null && this != 0.0
}
