/*
 * Lets the user edit the door count of a deal's vehicle. DealDoorsScreen gets a Koin view model
 * and passes its mutable state to the stateless DealDoorContent. DealDoorContent draws a header
 * with the option list and a save button, a confirmation action sheet and an error alert. Picking
 * an option sends NewOptionSelected to the view model, and saving hides the sheet and sends
 * SaveButtonClicked. Events from the view model's eventFlow go to handleValidationEvent along with
 * the navigator and the alert host. Back asks for confirmation through the sheet only while the
 * save button is enabled, and otherwise leaves the screen.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import android.os.Bundle
import androidx.activity.compose.BackHandler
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.getViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DealDoorsScreen(
    navController: NavController,
    deal: Deal,
    sendFirebaseEvent: (eventName: String, eventBundle: Bundle) -> Unit
) {
    val viewModel: DealDoorsViewModel = getViewModel()
    val coroutineScope = rememberCoroutineScope()
    val errorAlert = remember { IdsAlertHost() }
    val focusManager = LocalFocusManager.current
    val state = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    // A selectedOption of 0 counts as "not yet set", so the deal's current door count is copied in
    // on first composition. This requires deal.vehicle.doors to be non-null, because the !! throws
    // a NullPointerException otherwise.
    if (viewModel.state.selectedOption.value == 0) {
        viewModel.state.selectedOption.value = deal.vehicle.doors!!
    }

    // Loading takes priority over everything else. The button is enabled only when a new option
    // was picked and the list has entries. For example, isButtonLoading false, isNewOptionSelected
    // true and an empty list gives DISABLED.
    val buttonState = if (viewModel.state.isButtonLoading.value) IdsMainButtonStateType.LOADING
                      else if (viewModel.state.isNewOptionSelected.value && viewModel.state.list.value.isNotEmpty()) IdsMainButtonStateType.ENABLED
                      else IdsMainButtonStateType.DISABLED

    // The constant key starts collection once when the screen enters composition and keeps
    // recomposition from restarting it. collectLatest cancels the handling of an earlier event if
    // a newer one arrives, and the effect's own scope is passed to the handler.
    LaunchedEffect(true) {
        viewModel.eventFlow.collectLatest { uiEvent ->
            handleValidationEvent(uiEvent, viewModel, navController, this, errorAlert)
        }
    }

    DealDoorContent(
        state,
        errorAlert,
        buttonState,
        viewModel.state.list,
        viewModel.state.hasError,
        viewModel.state.isListLoading,
        viewModel.state.selectedOption,
        onSaveButtonClicked = {
            coroutineScope.launch {
                // hide() suspends while the sheet animates, so it runs in a coroutine. The save
                // event below is sent at once without waiting for the sheet to close.
                state.hide()
            }
            viewModel.onEvent(DealDoorsScreenEvent.SaveButtonClicked)
        },
        onNewOptionSelected = {
            viewModel.onEvent(DealDoorsScreenEvent.NewOptionSelected(deal, it))
        },
        onBackButtonClicked = {
            focusManager.clearFocus()
            if(buttonState == IdsMainButtonStateType.ENABLED) {
                // Unsaved changes: ask for confirmation before leaving
                coroutineScope.launch {
                    // An enabled button means a changed option is pending, so the confirmation
                    // sheet is shown instead of leaving the screen.
                    state.show()
                }
            } else {
                // With nothing to save, or while a save is loading, back leaves the screen
                // directly.
                navController.popBackStack()
            }
        },
        onCancelActionSheetButtonClicked = { navController.popBackStack() },
        sendFirebaseEvent = sendFirebaseEvent
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DealDoorContent(
    state: ModalBottomSheetState,
    errorAlert: IdsAlertHost,
    buttonState: IdsMainButtonStateType,
    doorsOptions: MutableState<List<Int>>,
    hasError: MutableState<Boolean>,
    isListLoading: MutableState<Boolean>,
    selectedOption: MutableState<Int>,
    onSaveButtonClicked: () -> Unit,
    onNewOptionSelected: (Int) -> Unit,
    onBackButtonClicked: () -> Unit,
    onCancelActionSheetButtonClicked: () -> Unit,
    sendFirebaseEvent: (eventName: String, eventBundle: Bundle) -> Unit
) {
    val layoutPaddingSmall = Theme.design.layout.padding.idsLayoutPaddingSm.dp
    val background = Theme.design.colors.background.idsColorBgBase
    // Also sent as the screen title in every analytics bundle on this screen.
    val eventScreenTitle = stringResource(R.string.deal_detail_doors_screen_title)

    Surface(modifier = Modifier.fillMaxSize()) {
        // The handler is off while the sheet is visible, so a system back press then does not run
        // onBackButtonClicked again and re-open the confirmation.
        BackHandler(enabled = !state.isVisible) { onBackButtonClicked.invoke() }

        // Builds the confirmation sheet. Cancel leads to onCancelActionSheetButtonClicked, which
        // pops the back stack and discards the choice, and confirm leads to onSaveButtonClicked.
        // Both click builders also receive the analytics sender and the screen title.
        val sheet = CreateIdsActionSheet(
            title = stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_title),
            { DealDoorsScreenConfirmSaveContent() },
            fixedButton = CreateIdsFixedButton(
                IdsFixedButtonStyleType.DefaultSided(
                    firstButton = CreateIdsButton(
                        title = stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel),
                        onClick = CancelChangesActionSheetClick(sendFirebaseEvent, eventScreenTitle, onCancelActionSheetButtonClicked)
                    ),
                    secondButton = CreateIdsButton(
                        title = stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                        onClick = ConfirmChangesActionSheetClick(sendFirebaseEvent, doorsOptions, eventScreenTitle, onSaveButtonClicked, selectedOption)
                    )
                ),
                false
            )
        )

        // The sheet uses the same ModalBottomSheetState that DealDoorsScreen shows on back and
        // hides on save, so the two functions share its visibility.
        IdsActionSheet(sheetState = state, idsActionSheet = sheet)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header's back icon uses the same onBackButtonClicked as the system BackHandler,
            // so both back paths follow the same confirm-or-leave rule. The fixed main button gets
            // the buttonState computed by the caller, and the option list is built from the list,
            // loading, error and selection states.
            IdsHeaderNavigationBar(
                type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                    smallTitle = stringResource(R.string.deal_detail_screen_title),
                    largeTitle = stringResource(R.string.deal_detail_doors_screen_title)
                ),
                iconStart = CreateIdsIconBack(
                    state = IdsIconButtonStateType.ENABLED,
                    onClick = { onBackButtonClicked.invoke() }
                ),
                idsFixedButton = CreateIdsFixedButton(
                    IdsFixedButtonStyleType.DefaultPrimary(
                        button = CreateIdsMainButton(
                            title = stringResource(R.string.deal_detail_color_main_button),
                            stateType = buttonState,
                            false,
                            onClick = SaveButtonClick(buttonState, sendFirebaseEvent, doorsOptions, eventScreenTitle, onSaveButtonClicked, selectedOption)
                        )
                    ),
                    false
                ),
                style = IdsHeaderNavigationBarStyleType.Default,
                contentList = DealDoorOptionsListContent(isListLoading, hasError, doorsOptions, layoutPaddingSmall, selectedOption, onNewOptionSelected)
            )
        }

        // The error alert is attached to the same errorAlert host that DealDoorsScreen passes to
        // handleValidationEvent, so that handler can show the edit-error message here.
        IdsAlert(
            hostState = errorAlert,
            type = IdsAlertStyleType.Error(
                label = stringResource(id = R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(id = R.string.deal_detail_screen_alert_edit_error_description),
                showIcon = true
            )
        )
    }
}
