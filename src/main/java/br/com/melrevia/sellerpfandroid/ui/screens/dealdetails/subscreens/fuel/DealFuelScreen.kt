/*
 * Shows a screen for choosing a deal's vehicle fuel from a searchable list and saving the choice.
 * DealFuelScreen gets DealFuelViewModel, seeds its selected fuel from the deal, and works out the
 * save button state. It forwards user actions to the view model as DealFuelScreenEvent values and
 * collects the view model's events into an effect that can use the alert host and navigation.
 * DealFuelScreenContent receives the view model's MutableState holders and callbacks and lays out
 * the header, list, confirmation action sheet and error alert. The back path depends on the button
 * state: with an unsaved selection the confirmation sheet opens, and otherwise the screen pops.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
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
import br.com.melrevia.sellerpfandroid.core.data.models.Fuel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

/**
 * Wires DealFuelViewModel state and events to DealFuelScreenContent for one deal, and passes
 * sendFirebaseEvent through to the content's click handlers.
 */
@Composable
fun DealFuelScreen(
    navController: NavController,
    deal: Deal,
    sendFirebaseEvent: (event: String, params: Bundle) -> Unit,
) {
    // Koin supplies the view model, and its state object holds the MutableState values that the
    // content reads and writes directly.
    val viewModel = getViewModel<DealFuelViewModel>()

    val scope = rememberCoroutineScope()
    // The host is remembered so the same instance is given to the event effect and to the IdsAlert
    // drawn in the content.
    val alertHost = remember { IdsAlertHost() }
    val localFocusManager = LocalFocusManager.current
    // The sheet starts hidden and only opens through the back path when the save button is
    // ENABLED.
    val actionSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )

    // A selected id of 0 counts as not yet chosen. On a composition where it is still 0, it takes
    // the vehicle's current fuelId, and later compositions leave any non-zero choice alone. If
    // fuelId is itself 0, the check passes again on every recomposition.
    if (viewModel.state.selectedOptionId.value == 0)
        viewModel.state.selectedOptionId.value = deal.vehicle.fuelId

    // Loading wins over every other flag. ENABLED needs both a new selection and a non-empty list:
    // with isButtonLoading false, isNewOptionSelected true and an empty list, the result is
    // DISABLED.
    val buttonState: IdsMainButtonStateType = when {
        viewModel.state.isButtonLoading.value -> IdsMainButtonStateType.LOADING
        viewModel.state.isNewOptionSelected.value &&
            viewModel.state.list.value.isNotEmpty() -> IdsMainButtonStateType.ENABLED
        else -> IdsMainButtonStateType.DISABLED
    }

    // A constant key starts the collector once when the screen enters composition and does not
    // restart it on recomposition.
    LaunchedEffect(key1 = true) {
        viewModel.eventFlow.collectLatest {
            // A new effect object is built for each event and invoked with it, getting the
            // effect's coroutine scope as this. collectLatest cancels a still-running handler when
            // the next event arrives.
            UiValidationEventEffect(viewModel, navController, this, alertHost)(it)
        }
    }

    // The content gets the MutableState holders rather than their values, so it reads and writes
    // the view model's state itself.
    DealFuelScreenContent(
        actionSheetState = actionSheetState,
        errorAlertHost = alertHost,
        buttonState = buttonState,
        fuelOptions = viewModel.state.list,
        searchText = viewModel.state.searchText,
        hasError = viewModel.state.hasError,
        isLoading = viewModel.state.isListLoading,
        newSelectedOptionId = viewModel.state.selectedOptionId,
        onSearchBarTextFieldInputChanged = { viewModel.onEvent(DealFuelScreenEvent.SearchBarTextFieldInputChanged(it)) },
        onSaveButtonClicked = {
            scope.launch { HideActionSheetEffect(actionSheetState)() }
            viewModel.onEvent(DealFuelScreenEvent.SaveButtonClicked)
        },
        onNewOptionSelected = { optionId -> viewModel.onEvent(DealFuelScreenEvent.NewOptionSelected(deal, optionId)) },
        onBackButtonClicked = {
            localFocusManager.clearFocus()
            when (buttonState) {
                // unsaved changes: ask for confirmation before leaving
                IdsMainButtonStateType.ENABLED ->
                    scope.launch {
                        // The back path only reaches this branch when buttonState is ENABLED, so
                        // the sheet is shown only for an unsaved selection. In every other state
                        // the screen pops straight away. The sheet's own save button hides it in a
                        // launched coroutine that does not block, so SaveButtonClicked reaches the
                        // view model at once.
                        ToggleActionSheetEffect(actionSheetState)()
                    }
                else -> navController.popBackStack()
            }
        },
        onCancelActionSheetButtonClicked = { navController.popBackStack() },
        sendFirebaseEvent
    )
}

/**
 * Lays out the fuel screen from the state holders and callbacks it is given. Back presses, the
 * header's back icon and both action sheet buttons are routed into those callbacks. The action
 * sheet, the header and list, and the error alert are drawn in that order inside one Surface.
 */
@Composable
private fun DealFuelScreenContent(
    actionSheetState: ModalBottomSheetState,
    errorAlertHost: IdsAlertHost,
    buttonState: IdsMainButtonStateType,
    fuelOptions: MutableState<List<Fuel>>,
    searchText: MutableState<TextFieldValue>,
    hasError: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    newSelectedOptionId: MutableState<Int>,
    onSearchBarTextFieldInputChanged: (text: MutableState<TextFieldValue>) -> Unit,
    onSaveButtonClicked: () -> Unit,
    onNewOptionSelected: (optionId: Int) -> Unit,
    onBackButtonClicked: () -> Unit,
    onCancelActionSheetButtonClicked: () -> Unit,
    sendFirebaseEvent: (event: String, params: Bundle) -> Unit,
) {
    // The theme padding value is a plain number, wrapped here as Dp for the list's horizontal
    // padding.
    val horizontalPadding = Dp(Theme.design.layout.padding.idsLayoutPaddingSm)
    val topPadding = Dp(32f)
    val backgroundColor = Theme.design.colors.background.idsColorBgBase
    // The title is resolved once and used both as the header's large title and as an argument to
    // each click handler that also gets sendFirebaseEvent.
    val screenTitle =
        stringResource(id = R.string.deal_detail_fuel_screen_title)

    Surface(modifier = Modifier.fillMaxSize()) {

        // The handler is off while the sheet is visible, so a system back press then does not run
        // onBackButtonClicked.
        BackHandler(enabled = !actionSheetState.isVisible) {
            onBackButtonClicked()
        }

        IdsActionSheet(
            sheetState = actionSheetState,
            idsActionSheet = CreateIdsActionSheet(
                title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_title),
                confirmSaveSheetDescription,
                fixedButton =
                CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultSided(
                        firstButton = CreateIdsButton(stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel)) {
                            // Cancel discards the pending choice by running
                            // onCancelActionSheetButtonClicked, which pops the back stack without
                            // sending SaveButtonClicked.
                            CancelChangesClickHandler(sendFirebaseEvent, screenTitle, onCancelActionSheetButtonClicked)(it)
                        },
                        secondButton = CreateIdsButton(
                            stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                            onClick = {
                                SaveChangesClickHandler(sendFirebaseEvent, fuelOptions, screenTitle, onSaveButtonClicked, newSelectedOptionId)(it)
                            }
                        )
                    ),
                    false
                )
            )
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header holds the back icon, the fixed save button and the list content. The save
            // button's click goes through SaveButtonStateClickHandler along with the current
            // buttonState.
            IdsHeaderNavigationBar(
                style = IdsHeaderNavigationBarStyleType.Default,
                type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                    smallTitle = stringResource(id = R.string.deal_detail_screen_title),
                    largeTitle = screenTitle
                ),
                iconStart = CreateIdsIconBack(
                    state = IdsIconButtonStateType.ENABLED,
                    onClick = {
                        onBackButtonClicked()
                    }
                ),
                idsFixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultPrimary(
                        button = CreateIdsMainButton(
                            title = stringResource(id = R.string.deal_detail_color_main_button),
                            stateType = buttonState,
                            false,
                            onClick = {
                                SaveButtonStateClickHandler(buttonState, sendFirebaseEvent, fuelOptions, screenTitle, onSaveButtonClicked, newSelectedOptionId)(it)
                            }
                        )
                    ),
                    true
                ),
                contentList = DealFuelScreenListContent(
                    isLoading,
                    hasError,
                    fuelOptions,
                    horizontalPadding,
                    topPadding,
                    searchText,
                    onSearchBarTextFieldInputChanged,
                    newSelectedOptionId,
                    onNewOptionSelected
                )
            )
        }

        // The alert is bound to the same host the event effect receives, so events from the view
        // model can bring up this edit error.
        IdsAlert(
            hostState = errorAlertHost,
            type = IdsAlertStyleType.Error(
                showIcon = true,
                label = stringResource(
                    R.string.deal_detail_screen_alert_edit_error_title
                ),
                body = stringResource(
                    R.string.deal_detail_screen_alert_edit_error_description
                ),
            )
        )
    }
}
