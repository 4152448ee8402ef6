/*
 * Lets the user pick a new color for a deal from a searchable list and save it, asking for
 * confirmation before leaving with an unsaved choice. DealColorScreen gets its view model from
 * Koin, gives it the deal, collects its one-off events and passes its state to
 * DealColorScreenContent. The save button state comes from checkButtonState. The back callback
 * also uses it to decide between showing the confirm sheet and popping the back stack. One shared
 * IdsAlertHost links the event handler to the error alert drawn at the end of the content.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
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
import br.com.melrevia.sellerpfandroid.core.data.models.Color
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

@Composable
fun DealColorScreen(
    navController: NavController,
    deal: Deal,
    sendFirebaseEvent: (String, Bundle) -> Unit,
) {
    val viewModel = getViewModel<DealColorViewModel>()
    // This runs on every recomposition of DealColorScreen, not only the first. It is called again
    // with the same deal each time the function recomposes.
    viewModel.initializeDeal(deal)

    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // remember keeps one host across recompositions, so the collector started below and the
    // IdsAlert in the content always share the same instance.
    val errorAlertHost = remember { IdsAlertHost() }

    // Recomputed on each recomposition from the state's MutableState values. The back callback
    // captures the value from the latest composition.
    val buttonState = checkButtonState(viewModel.state)

    // Starts hidden. Only the back callback shows it, and only when the save button is ENABLED.
    val actionSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    // The key true never changes, so collection starts once when the screen enters composition and
    // is cancelled when it leaves. collectLatest cancels a handler that is still running when a
    // newer event arrives.
    LaunchedEffect(true) {
        viewModel.eventFlow.collectLatest { event ->
            handleValidationEvent(event, viewModel, navController, coroutineScope, errorAlertHost)
        }
    }

    DealColorScreenContent(
        actionSheetState = actionSheetState,
        errorAlertHost = errorAlertHost,
        buttonState = buttonState,
        colorOptions = viewModel.state.list,
        searchText = viewModel.state.searchText,
        hasError = viewModel.state.hasError,
        isLoading = viewModel.state.isListLoading,
        newSelectedOptionId = viewModel.state.selectedOptionId,
        onSearchBarTextFieldInputChanged = {
            viewModel.onEvent(
                DealColorScreenEvent.SearchBarTextFieldInputChanged(it)
            )
        },
        onSaveButtonClicked = {
            coroutineScope.launch {
                // hide() is a suspending animation, so it runs in the scope. The save event below
                // is sent right away, without waiting for the sheet to finish hiding.
                actionSheetState.hide()
            }
            viewModel.onEvent(DealColorScreenEvent.SaveButtonClicked)
        },
        onNewOptionSelected = { newOptionId ->
            viewModel.onEvent(DealColorScreenEvent.NewOptionSelected(deal = deal, option = newOptionId))
        },
        onBackButtonClicked = {
            focusManager.clearFocus()
            // Unsaved changes: ask before leaving
            if (buttonState == IdsMainButtonStateType.ENABLED) {
                // show() also suspends. Launching it keeps the back callback itself
                // non-suspending.
                coroutineScope.launch {
                    actionSheetState.show()
                }
            } else {
                // Reached for both DISABLED and LOADING. For example, pressing back while a save
                // is in progress leaves without asking.
                navController.popBackStack()
            }
        },
        onCancelActionSheetButtonClicked = { navController.popBackStack() },
        sendFirebaseEvent = sendFirebaseEvent,
    )
}

@Composable
private fun checkButtonState(
    state: DealColorScreenState
): IdsMainButtonStateType =
    when {
        // Checked first, so a save in progress shows LOADING even when a new option is selected
        // and the list is not empty.
        state.isButtonLoading.value -> {
            IdsMainButtonStateType.LOADING
        }

        // Both must hold. A selected option with an empty list, or a non-empty list with nothing
        // newly selected, falls through to DISABLED.
        state.isNewOptionSelected.value && state.list.value.isNotEmpty() -> {
            IdsMainButtonStateType.ENABLED
        }

        else -> {
            IdsMainButtonStateType.DISABLED
        }
    }

/**
 * Stateless layout. Every value arrives from DealColorScreen as MutableState or a plain value, and
 * every user action goes back out through the callbacks.
 */
@Composable
private fun DealColorScreenContent(
    actionSheetState: ModalBottomSheetState,
    errorAlertHost: IdsAlertHost,
    buttonState: IdsMainButtonStateType,
    colorOptions: MutableState<List<Color>>,
    searchText: MutableState<TextFieldValue>,
    hasError: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    newSelectedOptionId: MutableState<Int>,
    onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit,
    onSaveButtonClicked: () -> Unit,
    onNewOptionSelected: (Int) -> Unit,
    onBackButtonClicked: () -> Unit,
    onCancelActionSheetButtonClicked: () -> Unit,
    sendFirebaseEvent: (String, Bundle) -> Unit,
) {
    // The padding comes from the theme, while the spacer is a fixed 32dp. Both are passed only to
    // DealColorListContent.
    val padding = Theme.design.layout.padding.idsLayoutPaddingSm.dp
    val spacer = 32.dp
    val backgroundColor = Theme.design.colors.background.idsColorBgBase
    // Passed to the cancel and confirm sheet actions together with sendFirebaseEvent.
    val screenTitle = stringResource(R.string.deal_detail_color_screen_title)

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        // Turned off while the sheet is visible. System back then does not run the back logic
        // again, which could call show() on a sheet that is already open.
        BackHandler(enabled = !actionSheetState.isVisible) {
            onBackButtonClicked()
        }

        // The sheet has an empty content slot and holds only a title and two side-by-side buttons.
        // Cancel is wired to popping the back stack, and confirm is wired to the same save
        // callback as the main button. Each click builds its action anew and invokes it with the
        // click argument.
        IdsActionSheet(
            sheetState = actionSheetState,
            idsActionSheet = CreateIdsActionSheet(
                title = stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_title),
                content = {},
                fixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultSided(
                        firstButton = CreateIdsButton(
                            title = stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel),
                            onClick = {
                                CancelActionSheetClickAction(sendFirebaseEvent, screenTitle, onCancelActionSheetButtonClicked)(it)
                            }
                        ),
                        secondButton = CreateIdsButton(
                            title = stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                            onClick = {
                                ConfirmChangesClickAction(sendFirebaseEvent, colorOptions, screenTitle, onSaveButtonClicked, newSelectedOptionId)(it)
                            }
                        ),
                    ),
                    backgroundFilled = false
                )
            )
        )
        // Drawn after the action sheet inside the same Surface, and filled with the theme's base
        // background color.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header holds the back icon and the list content. It also holds the fixed primary
            // save button, whose displayed state and click action both receive buttonState.
            IdsHeaderNavigationBar(
                style = IdsHeaderNavigationBarStyleType.Default,
                type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                    smallTitle = stringResource(R.string.deal_detail_screen_title),
                    largeTitle = stringResource(R.string.deal_detail_color_screen_title),
                ),
                iconStart = CreateIdsIconBack(
                    state = IdsIconButtonStateType.ENABLED,
                    onClick = { onBackButtonClicked() },
                ),
                idsFixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultPrimary(
                        button = CreateIdsMainButton(
                            title = stringResource(R.string.deal_detail_color_main_button),
                            stateType = buttonState,
                            hasIcon = false,
                            onClick = SaveButtonClickAction(buttonState, sendFirebaseEvent, colorOptions, onSaveButtonClicked, newSelectedOptionId)
                        )
                    ),
                    backgroundFilled = true
                ),
                contentList = DealColorListContent(
                    isLoading,
                    hasError,
                    colorOptions,
                    padding,
                    spacer,
                    searchText,
                    onSearchBarTextFieldInputChanged,
                    newSelectedOptionId,
                    onNewOptionSelected
                ),
            )
        }

        // Shown through errorAlertHost, which is handed to handleValidationEvent. That handler decides
        // when an edit error is displayed.
        IdsAlert(
            hostState = errorAlertHost,
            type = IdsAlertStyleType.Error(
                showIcon = true,
                label = stringResource(R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(R.string.deal_detail_screen_alert_edit_error_description),
            )
        )
    }
}
