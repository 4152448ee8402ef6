/*
 * Lets the user change a deal's gearshift by picking one name from a radio list kept in
 * DealGearshiftViewModel's state, then confirming the save. DealGearshiftScreen seeds the
 * selection from the deal, works out the main button state, collects the view model's event flow
 * and builds the callbacks. DealGearshiftScreenComponent only draws the state holders it is given
 * and calls those callbacks. A back press with an unsaved choice opens a confirmation action
 * sheet, whose buttons either save or leave without saving. Every save or cancel tap also sends a
 * "button_click" analytics event through sendFirebaseEvent.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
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
import br.com.melrevia.sellerpfandroid.core.data.models.Gearshift

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.koin.androidx.compose.getViewModel

/**
 * Reads and writes the view model's state holders directly, so every recomposition works out
 * buttonState again from their current values.
 */
@Composable
fun DealGearshiftScreen(
    navController: NavController,
    deal: Deal,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    // Resolved through Koin, so the state lives outside this function's recompositions. That is
    // what lets the seeding check below run only until a value is held.
    val viewModel: DealGearshiftViewModel = getViewModel()
    val coroutineScope = rememberCoroutineScope()
    // Remembered so that handleValidationEvent and IdsAlert share the same host across
    // recompositions.
    val errorAlertHost = remember { IdsAlertHost() }
    val focusManager = LocalFocusManager.current

    // Starts hidden. Only onBackButtonClicked shows it and only onSaveButtonClicked hides it.
    val actionSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Starts with the gearshift currently set on the deal
    if (viewModel.state.selectedOption.value == "") {
        // Skipped once any option is held, so a later pick by the user is not overwritten when the
        // screen recomposes.
        viewModel.state.selectedOption.value = deal.vehicle.gearshift!!
    }

    // Cases are checked in order: loading wins, then DISABLED when no new option is flagged or no
    // options are loaded, otherwise ENABLED. Example: not loading, isNewOptionSelected true but an
    // empty list gives DISABLED.
    val buttonState = when {
        viewModel.state.isButtonLoading.value -> IdsMainButtonStateType.LOADING
        !viewModel.state.isNewOptionSelected.value || viewModel.state.list.value.isEmpty() -> IdsMainButtonStateType.DISABLED
        else -> IdsMainButtonStateType.ENABLED
    }


    // Keyed on a constant, so collection starts once when the screen enters composition and is
    // cancelled when it leaves. collectLatest cancels handling of an event when a newer one
    // arrives. Passing this gives handleValidationEvent the effect's coroutine scope.
    LaunchedEffect(true) {
        viewModel.eventFlow.collectLatest {
            handleValidationEvent(it, viewModel, navController, this, errorAlertHost)
        }
    }

    // The hide runs in its own coroutine, so the save event is dispatched at once without waiting
    // for the sheet animation.
    val onSaveButtonClicked: () -> Unit = {
        coroutineScope.launch { actionSheetState.hide() }
        viewModel.onEvent(DealGearshiftScreenEvent.SaveButtonClicked)
    }

    // Sends the deal together with each picked name to the view model.
    val onNewOptionSelected = { newOption: String ->
        viewModel.onEvent(DealGearshiftScreenEvent.NewOptionSelected(deal, newOption))
    }

    // ENABLED means a new choice is waiting to be saved, so back asks for confirmation through the
    // sheet instead of leaving. LOADING or DISABLED leave at once, so a back press during a save
    // does not prompt.
    val onBackButtonClicked: () -> Unit = {
        focusManager.clearFocus()
        if (buttonState == IdsMainButtonStateType.ENABLED) {
            coroutineScope.launch { actionSheetState.show() }
        } else {
            navController.popBackStack()
        }
    }

    // Leaves the screen without saving; the view model gets no event.
    val onCancelActionSheetButtonClicked: () -> Unit = {
        navController.popBackStack()
    }


    DealGearshiftScreenComponent(
        state = actionSheetState,
        errorAlertHost = errorAlertHost,
        buttonState = buttonState,
        list = viewModel.state.list,
        hasError = viewModel.state.hasError,
        isLoading = viewModel.state.isListLoading,
        selectedOption = viewModel.state.selectedOption,
        onSaveButtonClicked = onSaveButtonClicked,
        onNewOptionSelected = onNewOptionSelected,
        onBackButtonClicked = onBackButtonClicked,
        onCancelActionSheetButtonClicked = onCancelActionSheetButtonClicked,
        sendFirebaseEvent = sendFirebaseEvent
    )
}

/**
 * Receives MutableState holders rather than plain values, so it reads their value where needed and
 * recomposes when the view model changes them.
 */
@Composable
private fun DealGearshiftScreenComponent(
    state: ModalBottomSheetState,
    errorAlertHost: IdsAlertHost,
    buttonState: IdsMainButtonStateType,
    list: MutableState<List<Gearshift>>,
    hasError: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    selectedOption: MutableState<String>,
    onSaveButtonClicked: () -> Unit,
    onNewOptionSelected: (String) -> Unit,
    onBackButtonClicked: () -> Unit,
    onCancelActionSheetButtonClicked: () -> Unit,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    val defaultSpacer = Theme.design.layout.padding.idsLayoutPaddingSm.dp
    val backgroundColor = Theme.design.colors.background.idsColorBgBase
    val screenTitle = stringResource(id = R.string.deal_detail_gearshift_screen_title)

    Surface(modifier = Modifier.fillMaxSize()) {
        // Turned off while the sheet is visible, so this handler neither catches that back press
        // nor tries to reopen the sheet.
        BackHandler(enabled = !state.isVisible) {
            onBackButtonClicked()
        }

        // Confirmation sheet opened by onBackButtonClicked. The first button leaves without saving
        // and the second saves.
        IdsActionSheet(
            sheetState = state,
            idsActionSheet = CreateIdsActionSheet(
                stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_title),
                DealGearshiftScreenContents.confirmSaveSheetDescription,
                fixedButton = CreateIdsFixedButton(
                    IdsFixedButtonStyleType.DefaultSided(
                        CreateIdsButton(
                            stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel),
                            onClick = {
                                sendFirebaseEvent(
                                    "button_click",
                                    Bundle().apply {
                                        // The cancel event carries only the screen title.
                                        putString("screen_name", screenTitle)
                                    }
                                )
                                onCancelActionSheetButtonClicked()
                            }
                        ),
                        CreateIdsButton(
                            stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                            onClick = {
                                sendFirebaseEvent(
                                    "button_click",
                                    Bundle().apply {
                                        putString("screen_name", screenTitle)
                                        // The find followed by ?.name gives selectedOption's value
                                        // when the list holds a gearshift with that name, and null
                                        // otherwise. Example: "Manual" selected with the list
                                        // [Automatic, Manual] puts "Manual"; an empty list puts
                                        // null.
                                        putString(
                                            "gearshift",
                                            list.value.find { gearshift -> gearshift.name == selectedOption.value }?.name
                                        )
                                    }
                                )
                                onSaveButtonClicked()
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
            IdsHeaderNavigationBar(
                style = IdsHeaderNavigationBarStyleType.Default,
                type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                    stringResource(id = R.string.deal_detail_screen_title),
                    stringResource(id = R.string.deal_detail_gearshift_screen_title)
                ),
                iconStart = CreateIdsIconBack(IdsIconButtonStateType.ENABLED) {
                    onBackButtonClicked()
                },
                idsFixedButton = CreateIdsFixedButton(
                    IdsFixedButtonStyleType.DefaultPrimary(
                        CreateIdsMainButton(
                            stringResource(id = R.string.deal_detail_color_main_button),
                            buttonState,
                            false
                        ) {
                            // The button state is checked again here, so clicks while LOADING or
                            // DISABLED neither log an event nor save.
                            if (buttonState == IdsMainButtonStateType.ENABLED) {
                                sendFirebaseEvent(
                                    "button_click",
                                    Bundle().apply {
                                        putString("screen_name", screenTitle)
                                        putString(
                                            "gearshift",
                                            list.value.find { gearshift -> gearshift.name == selectedOption.value }?.name
                                        )
                                    }
                                )
                                onSaveButtonClicked()
                            }
                        }
                    ),
                    false
                )
            ) {
                // Lazy list content. A single spinner item shows while loading, nothing is added
                // on error, and otherwise there is one radio row per loaded gearshift.
                when {
                    isLoading.value -> item {
                        CircularProgressIndicator(modifier = Modifier.padding(defaultSpacer))
                    }
                    // The error state adds no items, so the list area stays empty.
                    hasError.value -> Unit
                    else -> items(list.value) { gearshift ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = defaultSpacer),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // selectedOption holds the gearshift's name, as the deal stores it.
                            RadioButton(
                                selected = selectedOption.value == gearshift.name,
                                onClick = { onNewOptionSelected(gearshift.name) }
                            )
                            // The name is shown exactly as stored, the same string that is
                            // compared with selectedOption.
                            Text(text = gearshift.name)
                        }
                    }
                }
            }
        }

        // Placed after the column inside the Surface. It appears when errorAlertHost is triggered,
        // and this screen hands that host to handleValidationEvent.
        IdsAlert(
            hostState = errorAlertHost,
            type = IdsAlertStyleType.Error(
                true,
                stringResource(id = R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(id = R.string.deal_detail_screen_alert_edit_error_description)
            )
        )
    }
}
