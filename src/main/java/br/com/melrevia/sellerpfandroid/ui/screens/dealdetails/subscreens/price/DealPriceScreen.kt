package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import android.os.Bundle
import android.util.Log

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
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
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.compose.getViewModel

@Composable
fun DealPriceScreen(
    navController: NavHostController,
    deal: Deal?,
    model: DealPriceViewModel = getViewModel(),
    sendFirebaseEvent: (String, Bundle) -> Unit,
) {
    val context = LocalContext.current
    deal?.let {
        // Keyed on Unit, so the price and field limit load once per entry into composition. A null
        // deal skips both, leaving the limits unset.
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
    // Remembered so that showAlert from the event collector and the IdsAlert below share one host
    // across recompositions.
    val alertHost = remember { IdsAlertHost() }
    // Both limits must be loaded before showInputError turns true, because the !! on
    // minValueAllowed and priceFieldLimit throws while either is still null.
    val alertState = if (model.showInputError.value) getCurrencyInputErrorMessage(
        inputErrorType = model.state.inputErrorType,
        minValueAllowed = model.priceData.value?.minValueAllowed?.toFloat()!!,
        maxValueAllowed = (model.priceFieldLimit.value)?.toFloat()!!
    ) else IdsInputTextCurrencyState.Enabled()
    // With no previous back stack entry, this falls back to the DealDetails route, which also
    // selects the DealDetails button label below.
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
    val actionSheetBottomActionState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
    // Sent as the Firebase SCREEN_NAME in both sheet events. It matches the header description
    // text, so keep the two in sync.
    val eventScreenTitle = "por quanto você quer vender seu carro?"

    // This runs on every recomposition when arriving from Trim, not once, so the price is
    // re-validated each time the screen redraws.
    if (previousScreen == SellerAppScreens.Trim.route && model.price.value.length <= 9) {
        // The length check comes first, so toInt only ever parses a single character; a lone "0"
        // skips validation.
        if (model.price.value.length == 1 && model.price.value.toInt() == 0) {
            Log.e("input", "max input length")
        } else {
            model.price.value = model.price.value.ifBlank { "" }
            val newPrice = model.price.value.replace(",", "")
            // This path needs a non-null deal, because deal!! throws otherwise.
            model.checkIfNewPriceIsValid(newPrice = newPrice,deal = deal!!)
        }
    }


    // The key never changes, so one collector lives for the whole composition; collectLatest drops
    // an unfinished handler when a newer event arrives.
    LaunchedEffect(true) {
        model.eventFlow.collectLatest { event ->
            when (event) {
                is DealPriceUiEvent.NavigateToConfirmField -> {
                    // filledPrice is 100 times the stored price, so 4500000 becomes 45000.
                    deal?.priceAnalysisResult?.price = event.filledPrice / 100
                    deal?.priceAnalysisResult?.pricePercentile = event.pricePercentile
                    deal?.price = event.marketPrice
                    // The deal fields are written before navigating, so the new price, percentile
                    // and market price are already on the deal when ConfirmEdit opens.
                    // versionToSave must be non-null here, or !! throws.
                    navController.navigate(
                        SellerAppScreens.ConfirmEdit.createRoute(
                            SellerAppScreens.DealDetails.entity,
                            deal?.id,
                            deal?.versionToSave?.id!!,
                            ChecklistEnums.FieldsEnum.PRICE.ordinal
                        )
                    )
                }
                is DealPriceUiEvent.ShowErrorAlert -> alertHost.showAlert()
            }
        }
    }



    Surface {
        // While the button is disabled this handler is off, so system back falls through to the
        // default navigation instead of trackEditPriceBack.
        BackHandler(enabled = model.enableButton.value) {
            trackEditPriceBack(
                model = model,
                previousScreen = previousScreen,
                coroutineScope = coroutineScope,
                navController = navController,
                actionSheetState = actionSheetState,
            )
        }
        IdsHeaderNavigationBar(
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                text = "editar preço do veículo",
                description = "por quanto você quer vender seu carro?"
            ),
            iconStart = CreateIdsIconBack(
                state = IdsIconButtonStateType.ENABLED,
                onClick = {
                    trackEditPriceBack(
                        model = model,
                        previousScreen = previousScreen,
                        coroutineScope = coroutineScope,
                        navController = navController,
                        actionSheetState = actionSheetState,
                    )
                }
            ),
            idsFixedButton = CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultPrimary(
                    CreateIdsMainButton(
                        title = mainButtonLabel,
                        stateType = when {
                            // Loading is checked first, so it wins over disabled when both flags
                            // are set.
                            model.loadingButton.value -> IdsMainButtonStateType.LOADING
                            !model.enableButton.value -> IdsMainButtonStateType.DISABLED
                            else -> IdsMainButtonStateType.ENABLED
                        },
                        roundedCorners = false,
                        onClick = {
                            deal?.priceAnalysisResult?.newPrice =
                                model.priceWithDotFormat.value.toDouble()
                            model.confirmPriceChange_2(
                                price = model.priceWithDotFormat.value,
                                pricePercentile = model.pricePercentile.value,
                                originalPrice = model.originalPrice.value.toString(),
                                deal = deal,
                            )
                        }
                    ),
                ),
                expanded = true,
            ),
        ) {
            item {
                val focusRequester = remember { FocusRequester() }
                Row(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                ) {
                    // A null or 0.0 realValue hides the numeric value.
                    FormInputText(
                        priceComparison = false,
                        model = model.state,
                        showNumericValue = isNotNullOrZero(model.state.realValue),
                        state = alertState,
                        focusRequester = focusRequester,
                        inputFilledCheck = true,
                        showBanner = model.showBanner.value,
                    )
                }
            }
        }

        // This is the confirm-save sheet. Cancel sends its event and pops back without saving, and
        // confirm clears focus before saving.
        IdsActionSheet(
            idsActionSheet = CreateIdsActionSheet(
                title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_title),
                content = {
                    WithMelreviaTheme {
                        SheetBody()
                    }
                },
                fixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultSided(
                        firstButton = CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel),
                            onClick = {
                                sendFirebaseEvent(
                                    Event.UPDATE_PRICE_ACTION_CANCEL,
                                    bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to eventScreenTitle)
                                )
                                navController.popBackStack()
                            }
                        ),
                        secondButton = CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                            onClick = {
                                sendFirebaseEvent(
                                    Event.UPDATE_PRICE_ACTION_CONFIRM,
                                    bundleOf(
                                        FirebaseAnalytics.Param.VALUE to model.state.realValue.toString(),
                                        FirebaseAnalytics.Param.SCREEN_NAME to eventScreenTitle,
                                    )
                                )
                                focusManager.clearFocus()
                                coroutineScope.launch {
                                    // The sheet hides only after saveBasicEdit returns inside the
                                    // launched coroutine, so it stays visible during the save.
                                    model.saveBasicEdit(deal)
                                    actionSheetState.hide()
                                }
                            }
                        )
                    ),
                    expanded = false,
                ),
            ),
            sheetState = actionSheetState
        )

        // This is the pricing tips sheet, which sends EDIT_PRICE_TIP_SHOW whenever its expanded
        // state changes.
        IdsActionSheet(
            onExpandChange = {
                sendFirebaseEvent(Event.EDIT_PRICE_TIP_SHOW, Bundle())
            },
            sheetState = actionSheetBottomActionState,
            idsActionSheet = CreateIdsActionSheet(
                title = "como precificar seu veículo",
                content = {
                    WithMelreviaTheme {
                        TipsBottomSheetBody()
                    }
                },
            ),
        )

        IdsAlert(
            alertHost, IdsAlertStyleType.Error(
                titleVisibility = true,
                label = stringResource(R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(R.string.deal_detail_screen_alert_edit_error_description)
            )
        )
    }
}

private fun getCurrencyInputErrorMessage(
    inputErrorType: CurrencyInputErrorType,
    minValueAllowed: Float,
    maxValueAllowed: Float,
): IdsInputTextCurrencyState.Error {
    // The when covers every CurrencyInputErrorType as an expression, so a new enum value will not
    // compile until it gets a message here.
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
 * Treats null and zero alike as "no value".
 */
fun isNotNullOrZero(number: Double?): Boolean {
    return number != null && number != 0.0
}
