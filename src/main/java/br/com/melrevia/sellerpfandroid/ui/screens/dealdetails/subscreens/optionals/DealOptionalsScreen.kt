/*
 * Shows an editor for the optionals of a deal's vehicle, built on a view model that holds the
 * list, search text, counters and loading and error flags. DealOptionalsScreen gets the view model
 * from Koin and fills it from the deal once. It collects the view model's event flow for as long
 * as the screen stays composed. It turns user actions into DealOptionalsScreenEvent values and
 * hands all state and callbacks to DealOptionalsScreenContent. The content lays out a confirm-save
 * action sheet, a header with the save button and list, and an error alert. A back press while
 * unsaved changes exist opens the sheet instead of leaving.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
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
import br.com.melrevia.sellerpfandroid.core.data.models.CategoriesOptionals
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.Optionals
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableOptional
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

@Composable
fun DealOptionalsScreen(
    navController: NavController,
    deal: Deal,
    sendFirebaseEvent:(String, Bundle?) -> Unit
) {
    // Koin resolves the view model from the current owner, so the same instance comes back on
    // every recomposition and its state outlives them.
    val viewModel: DealOptionalsViewModel = getViewModel()

    // Recomposition runs this body many times, and the flag keeps the deal from being loaded more
    // than once per view model instance. A different deal passed in later is ignored by this
    // guard.
    if (viewModel.isViewModelInitialized.not()) {
        viewModel.initializeDataFromScreen(deal = deal)
    }
    // The deal's optionals are read on every recomposition, but the remembered state below keeps
    // only the value from the first composition.
    val originalSelectedOptionals = deal.vehicle.optionals
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    val errorAlertHost = remember { IdsAlertHost() }


    // Controle action sheet
    val actionSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    // A constant key launches the effect once when the screen enters composition and cancels it
    // when the screen leaves. With collectLatest, a new event cancels a handler still working on
    // the previous one.
    LaunchedEffect(key1 = true) {
        // The effect's own scope is passed on, so any work the handler launches is cancelled with
        // this collector.
        val collectorScope = this
        viewModel.eventFlow.collectLatest { handleValidationEvent(it, viewModel, navController, collectorScope, errorAlertHost) }
    }

    val state = viewModel.state
    val count = state.selectedOptionalsAmount
    val categoriesOptionals = state.list
    // Because of remember, this holds the first composition's list, and later changes to
    // deal.vehicle.optionals do not reach it.
    val currentDealSelectedOptionals = remember { mutableStateOf(originalSelectedOptionals) }
    val searchText = state.searchText
    val hasError = state.hasError
    val isLoading = state.isListLoading
    // Order matters: loading is checked before "changed". If a save is in flight and the selection
    // has changed, the result is LOADING, not ENABLED. In that case a back press pops the screen
    // instead of opening the sheet.
    val buttonState = when {
        state.isButtonLoading.value -> IdsMainButtonStateType.LOADING
        state.isOptionalsSelectedChanged.value -> IdsMainButtonStateType.ENABLED
        else -> IdsMainButtonStateType.DISABLED
    }

    val onShowAllToggle: (CategoriesOptionals) -> Unit = { category ->
        viewModel.onEvent(
            DealOptionalsScreenEvent.ToggleShowAll(
                category = category
            )
        )
    }

    // The deal is sent with every selection change, together with the option and the category it
    // belongs to.
    val onOptionsSelectedChanged: (SelectableOptional, CategoriesOptionals) -> Unit =
        { selectedOptional, categoryOptional ->
            viewModel.onEvent(
                DealOptionalsScreenEvent.OptionsSelectedChanged(
                    deal = deal,
                    option = selectedOptional,
                    category = categoryOptional
                )
            )
        }

    // The MutableState itself is forwarded rather than its current value, so the receiver reads
    // the text when it handles the event.
    val onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit =
        { textFieldValue ->
            viewModel.onEvent(
                DealOptionalsScreenEvent.SearchBarTextFieldInputChanged(
                    text = textFieldValue
                )
            )
        }

    // Hiding the sheet runs in its own coroutine, and the save event is sent right away without
    // waiting for the hide animation to end.
    val onSaveButtonClicked: () -> Unit = {
        scope.launch {
            actionSheetState.hide()
        }
        viewModel.onEvent(DealOptionalsScreenEvent.SaveButtonClicked)
    }

    // Clearing focus first drops any active text field focus before the screen either opens the
    // sheet or leaves. The sheet only opens when buttonState is ENABLED, which means changes exist
    // and no save is loading. Otherwise the back stack is popped directly.
    val onBackButtonClicked: () -> Unit = {
        focusManager.clearFocus()
        if (buttonState == IdsMainButtonStateType.ENABLED) {
            scope.launch { actionSheetState.show() }
        } else {
            navController.popBackStack()
        }
    }

    // The sheet's cancel path leaves the screen without sending a save event.
    val onCancelActionSheetButtonClicked: () -> Unit = {
        navController.popBackStack()
    }

    DealOptionalsScreenContent(
        count = count,
        actionSheetState = actionSheetState,
        errorAlertHost = errorAlertHost,
        categoriesOptionals = categoriesOptionals,
        currentDealSelectedOptionals = currentDealSelectedOptionals,
        searchText = searchText,
        buttonState = buttonState,
        hasError = hasError,
        isLoading = isLoading,
        onShowAllToggle = onShowAllToggle,
        onOptionsSelectedChanged = onOptionsSelectedChanged,
        onSearchBarTextFieldInputChanged = onSearchBarTextFieldInputChanged,
        onSaveButtonClicked = onSaveButtonClicked,
        onBackButtonClicked = onBackButtonClicked,
        onCancelActionSheetButtonClicked = onCancelActionSheetButtonClicked,
        sendFirebaseEvent = sendFirebaseEvent
    )
}

/**
 * Holds no state of its own. Everything it shows or changes comes in as MutableState or a callback
 * from DealOptionalsScreen.
 */
@Composable
private fun DealOptionalsScreenContent(
    count: MutableState<Int>,
    actionSheetState: ModalBottomSheetState,
    errorAlertHost: IdsAlertHost,
    categoriesOptionals: MutableState<List<CategoriesOptionals>>,
    currentDealSelectedOptionals: MutableState<List<Optionals>>,
    searchText: MutableState<TextFieldValue>,
    buttonState: IdsMainButtonStateType,
    hasError: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    onShowAllToggle: (CategoriesOptionals) -> Unit,
    onOptionsSelectedChanged: (SelectableOptional, CategoriesOptionals) -> Unit,
    onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit,
    onSaveButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
    onCancelActionSheetButtonClicked: () -> Unit,
    sendFirebaseEvent:(String, Bundle?) -> Unit
) {
    // A fixed 32 dp value, unlike paddingSmall below, which comes from the theme.
    val paddingLarge = Dp(32f)
    // The padding comes from the theme token, so its value follows the theme.
    val paddingSmall = Dp(Theme.design.layout.padding.idsLayoutPaddingSm)
    val background = Theme.design.colors.background.idsColorBgBase
    // The same title string is passed as the page name to the handlers that take
    // sendFirebaseEvent.
    val pageName = stringResource(id = R.string.deal_detail_optionals_screen_title)
    Surface(
        Modifier.fillMaxSize()
    ) {
        // The handler is enabled only while the sheet is hidden. While the sheet is visible, a
        // system back press skips this handler and goes to the next one registered.
        BackHandler(
            enabled = actionSheetState.isVisible.not(),
            onBack = backButtonHandler(onBackButtonClicked)
        )
        // Visibility is driven by actionSheetState, which onBackButtonClicked shows and
        // onSaveButtonClicked hides. Cancel and confirm each wrap their screen callback together
        // with the analytics sender and page name.
        IdsActionSheet(
            idsActionSheet = CreateIdsActionSheet(
                title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_title),
                content = confirmSaveSheetDescription,
                fixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultSided(
                        firstButton = CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel),
                            onClick = cancelChangesHandler(sendFirebaseEvent, pageName, onCancelActionSheetButtonClicked)
                        ),
                        secondButton = CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                            onClick = confirmOptionalsChangesHandler(categoriesOptionals, sendFirebaseEvent, pageName, onSaveButtonClicked)
                        )
                    ),
                    false
                )
            ),
            sheetState = actionSheetState,
        )
        // The column fills the screen and paints the theme's base background behind the header and
        // list.
        Column(
            modifier = Modifier.fillMaxSize()
                .background(color = background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header carries the main save button, which takes its enabled, disabled or
            // loading look from buttonState. Its contentList is built from the loading, error,
            // list, search and selection state passed into this function.
            IdsHeaderNavigationBar(
                type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                    smallTitle = stringResource(id = R.string.deal_detail_optionals_screen_subtitle),
                    largeTitle = stringResource(id = R.string.deal_detail_optionals_screen_title)
                ),
                style = IdsHeaderNavigationBarStyleType.Default,
                iconStart = CreateIdsIconBack(
                    state = IdsIconButtonStateType.ENABLED,
                    onClick = backIconButtonHandler(onBackButtonClicked)
                ),
                idsFixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultPrimary(
                        button = CreateIdsMainButton(
                            title = stringResource(id = R.string.deal_detail_color_main_button),
                            stateType = buttonState,
                            hasIcon = false,
                            onClick = SaveOptionalsButtonHandler(buttonState, categoriesOptionals, sendFirebaseEvent, onSaveButtonClicked)
                        )
                    ),
                    true
                ),
                contentList = DealOptionalsListContent(
                    isLoading, hasError, categoriesOptionals, paddingSmall, paddingLarge, searchText, onSearchBarTextFieldInputChanged,
                    count, currentDealSelectedOptionals, onOptionsSelectedChanged, sendFirebaseEvent, onShowAllToggle
                )
            )
        }
        // The alert is tied to errorAlertHost, the same host passed to the event handler in
        // DealOptionalsScreen, so it appears when that host is triggered.
        IdsAlert(
            hostState = errorAlertHost,
            type = IdsAlertStyleType.Error(
                label = stringResource(id = R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(id = R.string.deal_detail_screen_alert_edit_error_description)
            )
        )
    }
}

/**
 * Returns the ids of the selected optionals, in list order, joined by commas with no trailing
 * comma. For selected ids 3, 7 and 9 the result is "3,7,9". With no selected items the result is
 * an empty string.
 */
internal fun getConcatenatedSelectedOptionalsId(optionals: List<SelectableOptional>): String {
    val ids = optionals.filter { optional ->
        optional.selected.value
    }

    var result = ""
    for (data in ids) {
        result += data.id
        // A comma follows every id except the last one. For a single selected id such as 4, no
        // comma is added and the result is "4".
        if (data.id != ids.last().id && ids.size > 1) {
            result += ","
        }
    }

    return result
}
