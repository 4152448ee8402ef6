/*
 * Shows a picker for a deal's vehicle model year and handles confirming the change.
 * ModelYearScreen holds the selection, sheet and navigation state, derives whether the save button
 * is enabled, and passes everything to the stateless ModelYearScreenBase as values and callbacks.
 * ModelYearScreenBase draws the header, the save button, a confirmation ActionSheet and an error
 * alert, and puts ModelYearScreenContent inside the header's lazy list. ModelYearScreenContent
 * shows a loader, an error, the year rows or an empty result, in that order of priority.
 * Continuing from the sheet copies the deal with the new year, stores it in the back stack entry,
 * and then navigates to the manufacture year route.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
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
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.composition.input.IdsInputSearchBar
import br.com.melrevia.ids.ui.composition.input.style.IdsInputSearchBarStyleType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.IdsSelectorListItem
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import kotlinx.coroutines.launch

/**
 * Holds the screen state and sends events. The selected year is read from and written to a state
 * holder taken from the view model, while search text and list changes go through
 * viewModel.onEvent. The save and back buttons both clear focus and open one shared bottom sheet
 * when there is an unsaved change. Each button first sets which sheet variant to show and what the
 * sheet's first button does.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModelYearScreen(
    viewModel: DealModelYearViewModel,
    navController: NavHostController,
    deal: Deal,
    sendFirebaseEvent: (String, Bundle) -> Unit,
) {
    // Opening and hiding the sheet are suspend calls, so the click handlers launch them in this
    // composition-scoped coroutine scope.
    val coroutineScope = rememberCoroutineScope()
    // Focus is cleared before the sheet opens or the screen pops, so the search field's keyboard
    // does not stay up over the sheet or the previous screen.
    val focusManager = LocalFocusManager.current
    // The same host instance must survive recomposition, because IdsAlert below listens to it.
    val errorAlertHost = remember { IdsAlertHost() }
    // The saved holder is the view model's selectedOption state. onNewOptionSelected writes its
    // value directly, which recomposes this screen and recomputes the button state below.
    val selectedOption = rememberSaveable { viewModel.state.selectedOption }
    // Starts hidden. Only the save, back and sheet handlers change its visibility.
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // A change counts only when a real year other than the deal's current one is picked. For
    // example, if deal.vehicle.modelYear is 2020, picking 2020 keeps the button DISABLED and
    // picking 2021 makes it ENABLED. A selection of 0 is treated as nothing picked.
    val modelYearButtonState = if (selectedOption.value == 0 || selectedOption.value == deal.vehicle.modelYear) IdsMainButtonStateType.DISABLED else IdsMainButtonStateType.ENABLED
    // Defaults to the back-button variant. Both the save and back handlers overwrite it before
    // showing the sheet, so the default matters only until the first click.
    val sheetType = remember { mutableStateOf(SheetType.CALLED_BY_BACK_BUTTON) }
    // Action of the sheet's first button, set by whichever button opened the sheet
    val sheetBackAction = remember { mutableStateOf<() -> Unit>({ navController.popBackStack() }) }
    // The sheet's first button runs whatever sheetBackAction holds at that moment. After save it
    // only hides the sheet, and after back it pops the screen, discarding the pick. The continue
    // handler hides the sheet, copies the deal with the selected model year, stores it on the
    // current back stack entry, and then navigates.
    ModelYearScreenBase(
        options = viewModel.state.list.value,
        searchText = viewModel.state.searchText,
        selectedOption = selectedOption.value,
        modelYearButtonState = modelYearButtonState,
        showSearchBarAndDivider = viewModel.state.showDividerAndSearch,
        isListLoading = viewModel.state.isListLoading.value,
        hasError = viewModel.state.hasError.value,
        errorAlertHost = errorAlertHost,
        sheetState = modalBottomSheetState,
        sheetType = sheetType.value,
        onNewOptionSelected = { selectedOption.value = it },
        onSearchBarTextFieldInputChanged = { viewModel.onEvent(DealModelYearScreenEvent.SearchBarTextFieldInputChanged(it)) },
        onSaveButtonClicked = {
            sheetType.value = SheetType.CALLED_BY_SAVE_BUTTON
            sheetBackAction.value = { coroutineScope.launch { modalBottomSheetState.hide() } }
            focusManager.clearFocus()
            if (modelYearButtonState == IdsMainButtonStateType.ENABLED) {
                // When the button state is DISABLED, a save click only clears focus. The handler
                // lambda is rebuilt on each recomposition, so it sees the current button state.
                coroutineScope.launch { modalBottomSheetState.show() }
            }
        },
        onBackButtonClicked = {
            sheetType.value = SheetType.CALLED_BY_BACK_BUTTON
            sheetBackAction.value = { navController.popBackStack() }
            focusManager.clearFocus()
            if (modelYearButtonState == IdsMainButtonStateType.ENABLED) {
                // A pending change makes back ask for confirmation first, so leaving the screen
                // goes through the sheet's first button.
                coroutineScope.launch { modalBottomSheetState.show() }
            } else {
                // With nothing changed, back leaves right away without showing a sheet.
                navController.popBackStack()
            }
        },
        onActionSheetBackButtonClicked = { sheetBackAction.value() },
        onActionSheetContinueButtonClicked = {
            coroutineScope.launch { modalBottomSheetState.hide() }
            // The manufacture year is reset and chosen again on the next screen
            val vehicle = deal.vehicle.copy(modelYear = selectedOption.value, manufactureYear = 0)
            val newDeal = deal.copy(vehicle = vehicle)
            navController.setStateHandle(newDeal)
            navController.navigate(SellerAppScreens.ManufactureYear.route)
        },
        sendFirebaseEvent = sendFirebaseEvent
    )
}

/**
 * Renders only from its parameters and reports every interaction through the callbacks, so it
 * holds no state of its own beyond reading resources.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ModelYearScreenBase(
    options: List<Int>,
    searchText: MutableState<TextFieldValue>,
    selectedOption: Int,
    errorAlertHost: IdsAlertHost,
    modelYearButtonState: IdsMainButtonStateType,
    showSearchBarAndDivider: Boolean,
    isListLoading: Boolean,
    hasError: Boolean,
    sheetState: ModalBottomSheetState,
    sheetType: SheetType,
    onNewOptionSelected: (Int) -> Unit,
    onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit,
    onSaveButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
    onActionSheetBackButtonClicked: () -> Unit,
    onActionSheetContinueButtonClicked: () -> Unit,
    sendFirebaseEvent: (String, Bundle) -> Unit,
) {
    // The localized screen title is used as the event name for every button event sent from this
    // screen, each with an empty Bundle.
    val screenName = stringResource(id = R.string.deal_detail_model_year_screen_title)
    Surface(Modifier.fillMaxSize()) {
        // Disabled while the sheet is visible, so a system back press then does not call
        // onBackButtonClicked. Otherwise it could set the sheet variant and show the sheet again
        // while it is already open.
        BackHandler(enabled = !sheetState.isVisible) { onBackButtonClicked() }
        // Arguments are positional: the sheet state and variant, then the first-button and
        // second-button handlers.
        ActionSheet(
            sheetState,
            sheetType,
            {
                // Each sheet button logs the event before delegating, so the event is sent even if
                // the handler then navigates away.
                sendFirebaseEvent(screenName, Bundle())
                onActionSheetBackButtonClicked()
            },
            {
                // This event is sent before continuing, which hides the sheet and navigates to the
                // manufacture year screen.
                sendFirebaseEvent(screenName, Bundle())
                onActionSheetContinueButtonClicked()
            }
        )
        // The column fills the Surface under the sheet and the alert, and its background comes
        // from the theme's base background color.
        Column(
            Modifier
                .fillMaxSize()
                .background(Theme.design.colors.background.idsColorBgBase),
            Arrangement.Top,
            Alignment.Start,
        ) {
            // The large title and the save button both live in the header. The trailing lambda
            // fills the header's lazy list, and whether the fixed button area has a filled
            // background follows showSearchBarAndDivider.
            IdsHeaderNavigationBar(
                style = IdsHeaderNavigationBarStyleType.Default,
                type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                    stringResource(id = R.string.deal_detail_screen_title),
                    stringResource(id = R.string.deal_detail_model_year_screen_title),
                ),
                iconStart = CreateIdsIconBack(
                    state = IdsIconButtonStateType.ENABLED,
                    onClick = { onBackButtonClicked() }
                ),
                idsFixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultPrimary(
                        button = CreateIdsMainButton(
                            title = stringResource(id = R.string.deal_detail_color_main_button),
                            stateType = modelYearButtonState,
                            false,
                            onClick = {
                                sendFirebaseEvent(screenName, Bundle())
                                onSaveButtonClicked()
                            }
                        )
                    ),
                    backgroundFilled = showSearchBarAndDivider
                )
            ) {
                // All content sits in one lazy item, so every year row is composed together rather
                // than item by item.
                item {
                    // Loading, error and empty states all render inside this single item below the
                    // optional search bar.
                    ModelYearScreenContent(
                        options = options,
                        searchText = searchText,
                        selectedOption = selectedOption,
                        showSearch = showSearchBarAndDivider,
                        isLoading = isListLoading,
                        hasError = hasError,
                        onNewOptionSelected = onNewOptionSelected,
                        onSearchBarTextFieldInputChanged = onSearchBarTextFieldInputChanged
                    )
                }
            }
        }
        // Shows the error-style alert with icon, title and description whenever errorAlertHost is
        // asked to display it.
        IdsAlert(
            hostState = errorAlertHost,
            type = IdsAlertStyleType.Error(
                showIcon = true,
                label = stringResource(id = R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(id = R.string.deal_detail_screen_alert_edit_error_description)
            )
        )
    }
}

/**
 * Picks one body for the list area, checking in this order: loading, then error, then rows, then
 * the empty result. The search bar is independent of that choice and stays visible even during
 * loading or error when showSearch is true.
 */
@Composable
internal fun LazyItemScope.ModelYearScreenContent(
    options: List<Int>,
    searchText: MutableState<TextFieldValue>,
    selectedOption: Int,
    showSearch: Boolean,
    isLoading: Boolean,
    hasError: Boolean,
    onNewOptionSelected: (Int) -> Unit,
    onSearchBarTextFieldInputChanged: (MutableState<TextFieldValue>) -> Unit
) {

    // The theme's small layout padding is used as the top padding of the search row and the
    // horizontal padding of every body.
    val paddingRightFromSpace4 = Theme.design.layout.padding.idsLayoutPaddingSm.dp
    // A fixed 32 dp gap under the search row and under the illustrations.
    val paddingBottomFromSpace8 = 32.dp
    // The search row is drawn only when the view model flags showDividerAndSearch.
    if (showSearch) {
        Row(
            modifier = Modifier.padding(
                start = 0.dp,
                top = paddingRightFromSpace4,
                end = 0.dp,
                bottom = paddingBottomFromSpace8
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The bar edits the shared searchText holder and passes that same holder back. The
            // screen forwards it as a SearchBarTextFieldInputChanged event, and the view model
            // updates the list from it.
            IdsInputSearchBar(
                textState = searchText,
                style = IdsInputSearchBarStyleType.Default,
                onValueChange = {
                    onSearchBarTextFieldInputChanged(it)
                }
            )
        }
    }

    // Loading takes priority, so an error flag or stale options are not shown while a load is
    // still running.
    if (isLoading) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = paddingRightFromSpace4),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IdsLoadingCircular(
                style = IdsLoadingCircularStyle.Primary,
                loadingSize = IdsLoadingCircularSize.MEDIUM
            )
        }
    } else if (hasError) {
        // Error body: an illustration, a title and a centered description built from the generic
        // unexpected-error strings.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = paddingRightFromSpace4),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Height is fixed at 208 dp, and FillHeight scales the drawable to that height,
            // keeping its aspect ratio.
            Image(
                painter = painterResource(R.drawable.ids_illustration_hero_emptyspaceresult_neutral),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = paddingBottomFromSpace8)
                    .height(height = 208.dp),
                contentScale = ContentScale.FillHeight
            )
            // Title text comes from the unexpected-error title string.
            IdsTextTitle(
                text = stringResource(R.string.unexpected_error_title),
                style = IdsTextTitleStyle.Default,
                stateType = IdsTextTitleStateType.BASE
            )
            // Centered body text, separated from the title by the small theme padding.
            IdsTextBody(
                text = stringResource(R.string.unexpected_error_description),
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.BASE,
                font = IdsTextBodyFont.REGULAR,
                modifier = Modifier.padding(top = paddingRightFromSpace4),
                textAlign = TextAlign.Center
            )
        }
    } else if (options.isNotEmpty()) {
        // One radio row per year, labelled by the number. hasDivider compares values, so every row
        // equal to the last value has no divider. For example, with options [2024, 2023] and
        // selectedOption 2023, the first row has a divider and is unchecked, and the second row
        // has no divider and is checked. Tapping a row reports its year and never clears the
        // selection.
        options.forEach { option ->
            IdsSelectorListItem(
                style = IdsSelectorListItemStyleType.RadioButton,
                labelType = IdsSelectorListItemLabelType.Single(
                    option.toString()
                ),
                avatarType = IdsSelectorListItemAvatarType.None,
                hasDivider = option != options.last(),
                selected = selectedOption == option,
                onCheckedChanged = {
                    onNewOptionSelected(option)
                },
                modifier = Modifier.padding(
                    horizontal = paddingRightFromSpace4
                )
            )
        }
    } else {
        // Reached only when loading is false, hasError is false and options is empty. It shows the
        // empty-search-result texts.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingRightFromSpace4),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same illustration and sizing as the error body, so both states line up the same
            // way.
            Image(
                painter = painterResource(R.drawable.ids_illustration_hero_emptyspaceresult_neutral),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = paddingBottomFromSpace8)
                    .height(height = 208.dp),
                contentScale = ContentScale.FillHeight
            )
            // Title text comes from the empty-search-result title string.
            IdsTextTitle(
                text = stringResource(R.string.deal_detail_empty_search_result_title),
                style = IdsTextTitleStyle.Default,
                stateType = IdsTextTitleStateType.BASE
            )
            // Centered explanation under the title, with the same top padding as the error body.
            IdsTextBody(
                text = stringResource(R.string.deal_detail_empty_search_result_description),
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.BASE,
                font = IdsTextBodyFont.REGULAR,
                modifier = Modifier.padding(top = paddingRightFromSpace4),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Maps the SheetType to one of two action sheets bound to the same sheet state. The first and
 * second buttons always call onFirstButtonClick and onSecondButtonClick, and only the title,
 * content text and button labels differ.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ActionSheet(
    state: ModalBottomSheetState,
    type: SheetType,
    onFirstButtonClick: () -> Unit,
    onSecondButtonClick: () -> Unit
) {
    // Only the title, body and labels differ between the two variants. The button wiring is the same.
    when (type) {
        // Shown after a back click with a pending change. Cancel runs the first handler, which
        // pops the screen, and confirm continues to the manufacture year step.
        SheetType.CALLED_BY_BACK_BUTTON -> {
            // Body text comes from backActionSheetDescription, a value this file reads but does
            // not define.
            IdsActionSheet(
                sheetState = state,
                idsActionSheet = CreateIdsActionSheet(
                    title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_title),
                    content = backActionSheetDescription,
                    fixedButton = CreateIdsFixedButton(
                        type = IdsFixedButtonStyleType.DefaultSided(
                            firstButton = CreateIdsButton(
                                title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel),
                                onClick = { onFirstButtonClick() }
                            ),
                            secondButton = CreateIdsButton(
                                title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                                onClick = { onSecondButtonClick() }
                            )
                        ),
                        backgroundFilled = false
                    )
                )
            )
        }
        // Shown after a save click. Back runs the first handler, which only hides the sheet so the
        // user can keep picking, and continue proceeds to the next step.
        SheetType.CALLED_BY_SAVE_BUTTON -> {
            // Body text comes from saveActionSheetDescription, a value this file reads but does
            // not define.
            IdsActionSheet(
                sheetState = state,
                idsActionSheet = CreateIdsActionSheet(
                    title = stringResource(id = R.string.deal_detail_model_year_screen_save_action_sheet_title),
                    content = saveActionSheetDescription,
                    fixedButton = CreateIdsFixedButton(
                        type = IdsFixedButtonStyleType.DefaultSided(
                            firstButton = CreateIdsButton(
                                title = stringResource(id = R.string.button_back),
                                onClick = { onFirstButtonClick() }
                            ),
                            secondButton = CreateIdsButton(
                                title = stringResource(id = R.string.button_continue),
                                onClick = { onSecondButtonClick() }
                            )
                        ),
                        backgroundFilled = false
                    )
                )
            )
        }
        else -> {
            // No action by default
        }
    }
}

/**
 * Writes the edited deal under the key "deal" into the current back stack entry's
 * SavedStateHandle. It is called before navigate, so the entry written is this screen's own. With
 * no current entry the safe calls skip the write. SavedStateHandle.set rejects values of a type a
 * Bundle cannot hold, so Deal must stay storable.
 */
private fun NavController.setStateHandle(deal: Deal) {
    this.currentBackStackEntry?.savedStateHandle?.set("deal", deal)
}
