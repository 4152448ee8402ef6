/*
 * Shows the list of trim versions for a deal and lets the user pick one and save it.
 * DealTrimScreen builds three bottom sheet states and the callbacks, then hands them to
 * MainContent. MainContent reads the view model's state to pick the button state, label and list
 * contents, and collects the view model's events in one long-lived effect. On back with an unsaved
 * choice, it opens one of the three sheets depending on the previous route and on
 * needsToUpdatePrice. DealTrimScreenBase draws the header, the fixed button and the list;
 * setStateHandle puts a deal into the current back stack entry.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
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
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.TrimResponse
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Owns the coroutine scope and the sheet states, so sheets opened from MainContent and hidden by
 * the save or price helpers share the same state objects.
 */
@ExperimentalMaterialApi
@Composable
fun DealTrimScreen(
    deal: Deal?,
    viewModel: DealTrimViewModel,
    navController: NavHostController,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    // The scope is tied to this composable, so coroutines launched from click callbacks are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // The sheet opened on back when the previous screen is the deal details screen.
    val backActionSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // The sheet opened on back when the previous screen is not deal details and needsToUpdatePrice
    // is false.
    val backToPriceActionSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // The sheet opened on back when the previous screen is not deal details and needsToUpdatePrice
    // is true.
    val saveToPriceActionSheet =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // The deal must be non-null by the time an option is tapped, because the !! throws otherwise.
    val onNewOptionSelected: (TrimResponse) -> Unit = {
        viewModel.onEvent(DealTrimScreenEvent.NewOptionSelected(deal!!, it))
    }

    // Sheet show and hide are suspend calls, so the save path runs inside the composable's scope
    // with all three sheet states.
    val onSaveButtonClick: () -> Unit = {
        scope.launch {
            hideSheetsAndSaveTrim(backActionSheet, backToPriceActionSheet, saveToPriceActionSheet, viewModel)
        }
    }

    // Leaves without saving by popping this entry off the back stack.
    val onSheetNavigateBack: () -> Unit = {
        navController.popBackStack()
    }

    // The price screen opens above this one and reads the deal with the new trim from it.
    val onSheetNavigateToPrice: () -> Unit = {
        scope.launch {
            // Receives the navController so it can open the price screen after the sheets are
            // handled.
            hideSheetsAndOpenPrice(backActionSheet, backToPriceActionSheet, saveToPriceActionSheet, navController, viewModel)
        }
    }

    // Passes everything through unchanged; MainContent never creates its own sheet states.
    MainContent(
        deal,
        scope,
        viewModel,
        navController,
        backActionSheet,
        backToPriceActionSheet,
        saveToPriceActionSheet,
        onNewOptionSelected,
        onSaveButtonClick,
        onSheetNavigateBack,
        onSheetNavigateToPrice,
        sendFirebaseEvent
    )
}

/**
 * Derives all visible state from viewModel.state on each recomposition and keeps only the alert
 * host and needsToUpdatePrice as local remembered state.
 */
@ExperimentalMaterialApi
@Composable
private fun MainContent(
    deal: Deal?,
    scope: CoroutineScope,
    viewModel: DealTrimViewModel,
    navController: NavHostController,
    backActionSheet: ModalBottomSheetState,
    backToPriceActionSheet: ModalBottomSheetState,
    saveToPriceActionSheet: ModalBottomSheetState,
    onNewOptionSelected: (TrimResponse) -> Unit,
    onSaveButtonClicked: () -> Unit,
    onSheetNavigateBack: () -> Unit,
    onSheetNavigateToPrice: () -> Unit,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    // A remembered host, so the error alert survives recomposition and the event handler can show
    // it.
    val errorAlert = remember { IdsAlertHost() }
    val focusManager = LocalFocusManager.current
    // This file only reads it; it is handed to handleUiValidationEvent, which is the only place
    // that receives it for writing.
    val needsToUpdatePrice = remember { mutableStateOf(false) }

    // The order of the branches sets precedence. A list load disables the button even while a save
    // is running, and a running save shows loading before selection is checked. For example,
    // isListLoading=false, isButtonLoading=false and isNewOptionSelected=true gives ENABLED.
    val buttonLoadingState =
        when {
            viewModel.state.isListLoading.value -> IdsMainButtonStateType.DISABLED
            viewModel.state.isButtonLoading.value -> IdsMainButtonStateType.LOADING
            viewModel.state.isNewOptionSelected.value -> IdsMainButtonStateType.ENABLED
            else -> IdsMainButtonStateType.DISABLED
        }

    // The screen must have an entry beneath it on the back stack, because the !! throws otherwise.
    // The route decides both the label and which back sheet opens.
    val penultimateScreenRoute = navController.previousBackStackEntry!!.destination.route

    // Coming from deal details shows the deal-details label; any other previous route shows the
    // confirm label.
    val label = when (penultimateScreenRoute) {
        SellerAppScreens.DealDetails.route ->
            stringResource(R.string.deal_detail_color_main_button)
        else ->
            stringResource(R.string.button_confirm)
    }

    // Remembers the state holder, not a snapshot. Reading .value later always gives the current
    // selection.
    val selectedId = remember { viewModel.state.selectedOptionId }

    // A constant key starts the collector once per entry into composition and does not restart it
    // on recomposition.
    LaunchedEffect(key1 = true) {
        // Captured so the handler can launch work that is cancelled together with this effect.
        val collectorScope = this
        viewModel.eventFlow.collectLatest { event ->
            handleUiValidationEvent(
                event, deal, navController, collectorScope, errorAlert, needsToUpdatePrice, saveToPriceActionSheet
            )
        }
    }

    // The alert and the three sheets are declared after the list so they draw on top of it.
    Surface(modifier = Modifier.fillMaxSize()) {
        DealTrimScreenBase(
            buttonState = buttonLoadingState,
            buttonLabel = label,
            options = viewModel.state.list.value,
            selectedOptionId = selectedId.value,
            hasError = viewModel.state.hasError.value,
            isSuccess = viewModel.state.isSuccess.value,
            isLoading = viewModel.state.isListLoading.value,
            onNewOptionSelected = { onNewOptionSelected(it) },
            onBackButtonClicked = {
                focusManager.clearFocus()
                if (buttonLoadingState == IdsMainButtonStateType.ENABLED) {
                    // ENABLED means an unsaved new choice exists, so the user is asked before
                    // leaving. Any other button state leaves at once.
                    scope.launch {
                        // Deal details takes priority over needsToUpdatePrice. That flag only
                        // matters when coming from another screen.
                        if (penultimateScreenRoute == SellerAppScreens.DealDetails.route) {
                            backActionSheet.show()
                        } else if (needsToUpdatePrice.value) {
                            saveToPriceActionSheet.show()
                        } else {
                            backToPriceActionSheet.show()
                        }
                    }
                } else {
                    // With no unsaved choice, or while loading, back skips every sheet.
                    onSheetNavigateBack()
                }
            },
            onSaveButtonClicked = onSaveButtonClicked,
            sendFirebaseEvent = sendFirebaseEvent
        )

        // Shown only through errorAlert; nothing here triggers it directly.
        IdsAlert(
            hostState = errorAlert,
            type = IdsAlertStyleType.Error(
                true,
                label = stringResource(R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(R.string.deal_detail_screen_alert_edit_error_description)
            )
        )

        // Cancel leaves without saving and logs a plain navigation event. Confirm logs the
        // selected option's name, found by id in the current list, then saves. The !! requires the
        // selected id to be in the list.
        IdsActionSheet(
            sheetState = backActionSheet,
            idsActionSheet = CreateIdsActionSheet(
                title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_title),
                DealTrimScreenContents.confirmSaveSheetDescription,
                fixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultSided(
                        firstButton = CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel),
                            onClick = {
                                sendFirebaseEvent("navigation_click", Bundle())
                                onSheetNavigateBack()
                            },
                        ),
                        secondButton = CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                            onClick = {
                                sendFirebaseEvent(
                                    "navigation_click",
                                    GeneralEventsBundle.createSaveChangesButtonFirebaseEventBundle(
                                        option = viewModel.state.list.value.find { it.id == selectedId.value }!!.name,
                                        screenTitle = "qual a versão do seu carro?"
                                    )
                                )
                                onSaveButtonClicked()
                            }
                        )
                    ),
                    false
                )
            )
        )

        // Its first button leaves without saving; its second goes on to the price screen.
        IdsActionSheet(
            sheetState = backToPriceActionSheet,
            idsActionSheet = CreateIdsActionSheet(
                title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_title),
                DealTrimScreenContents.backToPriceSheetDescription,
                fixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultSided(
                        firstButton = CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel),
                            onClick = { onSheetNavigateBack() }
                        ),
                        secondButton = CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                            onClick = { onSheetNavigateToPrice() }
                        )
                    ),
                    false
                )
            )
        )

        // The back button here only hides the sheet and keeps the user on this screen with the
        // choice intact. Continue goes to the price screen.
        IdsActionSheet(
            sheetState = saveToPriceActionSheet,
            idsActionSheet = CreateIdsActionSheet(
                title = stringResource(id = R.string.deal_detail_version_screen_save_action_sheet_title),
                DealTrimScreenContents.saveToPriceSheetDescription,
                fixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultSided(
                        firstButton = CreateIdsButton(
                            title = stringResource(id = R.string.button_back),
                            onClick = { scope.launch { saveToPriceActionSheet.hide() } }
                        ),
                        secondButton = CreateIdsButton(
                            title = stringResource(id = R.string.button_continue),
                            onClick = { onSheetNavigateToPrice() }
                        )
                    ),
                    false
                )
            )
        )
    }
}

/**
 * Stateless; every value and callback comes from MainContent.
 */
@Composable
private fun DealTrimScreenBase(
    buttonState: IdsMainButtonStateType,
    buttonLabel: String,
    options: List<TrimResponse>,
    selectedOptionId: Int,
    hasError: Boolean,
    isSuccess: Boolean,
    isLoading: Boolean,
    onNewOptionSelected: (TrimResponse) -> Unit,
    onBackButtonClicked: () -> Unit,
    onSaveButtonClicked: () -> Unit,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    // Intercepts system back only when a new choice is pending. In every other state the default
    // back behaviour applies, matching the non-ENABLED branch of onBackButtonClicked.
    BackHandler(
        enabled = buttonState == IdsMainButtonStateType.ENABLED
    ) { onBackButtonClicked() }

    // The title is also sent as the screen title in analytics. The same text is repeated in the
    // save sheet's event in MainContent.
    val screenTitle = "editar dados do veículo"
    val title = "qual a versão do seu carro?"

    IdsHeaderNavigationBar(
        style = IdsHeaderNavigationBarStyleType.Default,
        type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
            smallTitle = screenTitle,
            largeTitle = title
        ),
        iconStart = CreateIdsIconBack(
            state = IdsIconButtonStateType.ENABLED,
            onClick = { onBackButtonClicked() }
        ),
        idsFixedButton = CreateIdsFixedButton(
            type = IdsFixedButtonStyleType.DefaultPrimary(
                button = CreateIdsMainButton(
                    title = buttonLabel,
                    stateType = buttonState,
                    false,
                    onClick = {
                        if (buttonState == IdsMainButtonStateType.ENABLED) {
                            // The ENABLED check makes taps while loading or disabled do nothing.
                            // The option name is looked up by id, so the selected id must be in
                            // options.
                            sendFirebaseEvent(
                                "navigation_click",
                                GeneralEventsBundle.createSaveChangesButtonFirebaseEventBundle(
                                    option = options.find { it.id == selectedOptionId }!!.name,
                                    screenTitle = title
                                )
                            )
                            onSaveButtonClicked()
                        }
                    }
                )
            ),
            false
        )
    ) {
        // The spacer is always the first item, whatever the loading state.
        item(content = DealTrimScreenContents.topSpacerItem)
        // Loading wins over error, and error wins over success. If none is set, the list shows
        // only the spacer.
        if (isLoading) {
            item(content = DealTrimScreenContents.loadingItem)
        } else if (hasError) {
            item(content = DealTrimScreenContents.errorItem)
        } else if (isSuccess) {
            // Each row gets its index and the whole list, and it compares against selectedOptionId
            // to mark the chosen row.
            items(options.size) { index ->
                DealTrimOptionItem(index, options, selectedOptionId, onNewOptionSelected)
            }
        }
    }
}

/**
 * Does nothing if there is no current entry. The value is stored under the key "deal", which any
 * reader of this handle must use as well.
 */
internal fun NavController.setStateHandle(deal: Deal?) {
    currentBackStackEntry?.savedStateHandle?.set("deal", deal)
}
