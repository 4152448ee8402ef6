/*
 * Runs the screen where a seller picks a deal's differentials, drawn as a checkable list of
 * description items. DealDescriptionItemsScreen gets its view model from Koin and seeds it with
 * the deal once. It works out the save button state from the view model's state and sends view
 * model events to handleValidationEvent. It also turns user actions into view model events or
 * navigation. DealDescriptionItemsScreenContent only draws: a confirm sheet for leaving with
 * unsaved changes, a header that holds the list and the save button, and an error alert.
 * listSelectableDifferentials builds a fresh selectable list marked by id.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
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
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItems
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableDescriptionItems
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

/**
 * Owns all state and navigation for the screen and hands only values and callbacks to the content
 * composable.
 */
@Composable
fun DealDescriptionItemsScreen(
    navController: NavController,
    deal: Deal,
    sendFirebaseEvent: (nameEvent: String, dataEvent: Bundle) -> Unit
) {
    // Koin's getViewModel ties the instance to the current ViewModelStoreOwner, so the same view
    // model is kept across recompositions.
    val differentialsViewModel: DealDifferentialsViewModel =
        getViewModel()
    // Back clears focus with it before the screen leaves or the sheet opens.
    val focusManager = LocalFocusManager.current
    // Remembered so one host is kept across recompositions. handleValidationEvent shows alerts on
    // it, and the IdsAlert in the content draws them.
    val errorAlertHost = remember { IdsAlertHost() }
    // This check runs on every recomposition, so only the flag keeps the deal from being loaded
    // into the view model again.
    if (!differentialsViewModel.isViewModelInitialized) {
        differentialsViewModel.initializeDataFromScreen(deal)
    }
    val coroutineScope = rememberCoroutineScope()
    // Starts hidden and is shown only from the back path when there are unsaved changes.
    val modalSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Branch order matters: loading wins over changed. With both true the result is LOADING, so a
    // second tap during a save is ignored. With neither true the button is DISABLED.
    val buttonState = when {
        differentialsViewModel.state.isButtonLoading.value -> {
            IdsMainButtonStateType.LOADING
        }
        differentialsViewModel.state.isDifferentialsSelectedChanged.value -> {
            IdsMainButtonStateType.ENABLED
        }
        else -> {
            IdsMainButtonStateType.DISABLED
        }
    }

    // A constant key starts the collector once for the life of this composition. collectLatest
    // cancels handling of an earlier event if a newer one arrives first. The effect's own scope is
    // passed on as `this`.
    LaunchedEffect(true) {
        differentialsViewModel.eventFlow.collectLatest { event ->
            handleValidationEvent(differentialsViewModel, navController, this, errorAlertHost, event)
        }
    }

    DealDescriptionItemsScreenContent(
        actionSheetState = modalSheetState,
        errorAlertHost = errorAlertHost,
        buttonState = buttonState,
        descriptionItemsOptions = differentialsViewModel.state.list,
        hasError = differentialsViewModel.state.hasError,
        isLoading = differentialsViewModel.state.isListLoading,
        onSaveButtonClicked = {
            coroutineScope.launch {
                // hide() is a suspend call, so it runs in a coroutine. The save event is sent at
                // once rather than after the sheet finishes closing.
                modalSheetState.hide()
            }
            differentialsViewModel.onEvent(DealDifferentialsScreenEvent.SaveButtonClicked)
        },
        onOptionsSelectedChanged = { item ->
            differentialsViewModel.onEvent(
                DealDifferentialsScreenEvent.OptionsSelectedChanged(deal, item)
            )
        },
        onBackButtonClicked = {
            focusManager.clearFocus()
            // Unsaved changes: ask before leaving
            if (buttonState == IdsMainButtonStateType.ENABLED) {
                // show() suspends while the sheet animates, so it is launched rather than called
                // inline.
                coroutineScope.launch {
                    modalSheetState.show()
                }
            } else {
                // Reached when the button is DISABLED or LOADING, so the screen leaves without
                // asking.
                navController.popBackStack()
            }
        },
        onCancelActionSheetButtonClicked = {
            navController.popBackStack()
        },
        sendFirebaseEvent = sendFirebaseEvent,
    )

}

/**
 * Takes the MutableState holders themselves, not their values, and passes them on to
 * DescriptionItemsListBuilder.
 */
@Composable
private fun DealDescriptionItemsScreenContent(
    actionSheetState: ModalBottomSheetState,
    errorAlertHost: IdsAlertHost,
    buttonState: IdsMainButtonStateType,
    descriptionItemsOptions: MutableState<List<SelectableDescriptionItems>>,
    hasError: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    onSaveButtonClicked: () -> Unit,
    onOptionsSelectedChanged: (item: SelectableDescriptionItems) -> Unit,
    onBackButtonClicked: () -> Unit,
    onCancelActionSheetButtonClicked: () -> Unit,
    sendFirebaseEvent: (nameEvent: String, dataEvent: Bundle) -> Unit
) {
    val paddingSmall = Dp(Theme.design.layout.padding.idsLayoutPaddingSm)
    val background = Theme.design.colors.background.idsColorBgBase
    val eventScreenTitle = stringResource(id = R.string.deal_detail_description_items_screen_title)
    Surface(modifier = Modifier.fillMaxSize()) {
        // Turned off while the sheet is visible, so system back then does not run
        // onBackButtonClicked again. That call would re-show the sheet or pop the screen.
        BackHandler(enabled = actionSheetState.isVisible.not()) {
            onBackButtonClicked()
        }
        // Cancel drops the changes and pops the screen. Confirm runs the same save path as the
        // header button, which also hides the sheet. Both buttons send the same analytics event,
        // named by the screen title, with an empty Bundle.
        IdsActionSheet(
            idsActionSheet = CreateIdsActionSheet(
                title = stringResource(
                    id = R.string.deal_detail_screen_confirm_save_action_sheet_title,
                ),
                content = {
                    Text(
                        text = stringResource(
                            id = br.com.melrevia.androidapp.R.string.deal_detail_screen_confirm_save_action_sheet_message
                        )
                    )
                },
                fixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultSided(
                        firstButton = CreateIdsButton(
                            title = stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel),
                            onClick = {
                                sendFirebaseEvent(eventScreenTitle, Bundle())
                                onCancelActionSheetButtonClicked()
                            }
                        ),
                        secondButton = CreateIdsButton(
                            title = stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                            onClick = {
                                sendFirebaseEvent(eventScreenTitle, Bundle())
                                onSaveButtonClicked()
                            }
                        )
                    ),
                    backgroundFilled = false
                )
            ),
            sheetState = actionSheetState
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background)
        ) {
            IdsHeaderNavigationBar(
                style = IdsHeaderNavigationBarStyleType.Default,
                type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                    smallTitle = stringResource(id = R.string.deal_detail_description_items_screen_title),
                    largeTitle = stringResource(id = R.string.deal_detail_description_items_screen_subtitle),
                ),
                iconStart = CreateIdsIconBack(
                    state = IdsIconButtonStateType.ENABLED,
                    onClick = { onBackButtonClicked() },
                ),
                idsFixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultPrimary(
                        CreateIdsMainButton(
                            stringResource(R.string.deal_detail_color_main_button),
                            buttonState,
                            false
                        ) {
                            // Only ENABLED saves. Taps while LOADING or DISABLED are dropped, so a
                            // running save cannot be started twice.
                            if (buttonState == IdsMainButtonStateType.ENABLED) {
                                onSaveButtonClicked()
                            }
                        }
                    ),
                    backgroundFilled = true
                ),
                contentList = DescriptionItemsListBuilder(isLoading, hasError, descriptionItemsOptions, paddingSmall, onOptionsSelectedChanged)
            )

        }
        // Shown by handleValidationEvent on a save error; the title and description here are
        // fixed for every error.
        IdsAlert(
            hostState = errorAlertHost,
            type = IdsAlertStyleType.Error(
                label = stringResource(R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(R.string.deal_detail_screen_alert_edit_error_description)
            )
        )
    }
}

/**
 * Marks an option as selected when any entry in selectedOptions has the same id. A null or empty
 * selectedOptions leaves every option unselected. The output keeps the order and size of
 * allOptions. Example: options with ids 1, 2, 3 and selected [2] give false, true, false.
 */
private fun listSelectableDifferentials(
    selectedOptions: List<DescriptionItems>?,
    allOptions: List<SelectableDescriptionItems>,
): List<SelectableDescriptionItems> {
    val newList = mutableListOf<SelectableDescriptionItems>()
    allOptions.forEach { option ->
        var selected = false
        // Nested scan: the cost is options times selected entries, which is fine for short lists.
        selectedOptions?.forEach { selectedOption ->
            if (selectedOption.id == option.id) {
                selected = true
                // This labeled return ends only the current lambda call, so the remaining selected
                // entries are still scanned. selected cannot go back to false after a match.
                return@forEach
            }
        }
        // Each entry gets its own new MutableState, so toggling the result never changes the
        // selected state held by allOptions.
        newList.add(
            SelectableDescriptionItems(
                id = option.id,
                name = option.name,
                selected = mutableStateOf(selected)
            )
        )
    }
    return newList
}
