/*
 * Shows a list of manufacture years for a deal and saves the one the user picks.
 * ManufactureYearScreen reads the view model state and works out the button state and label. It
 * collects the view model's events and passes plain values and callbacks to
 * ManufactureYearScreenBase, which builds the header, the fixed save button, a confirmation action
 * sheet and an error alert. ManufactureYearScreenContent draws a spinner, an error illustration or
 * a radio list. What save and back do depends on the previous back stack route: from ModelYear the
 * picked year is handed on to the Trim screen, and from other routes the save goes through the
 * view model.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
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
import br.com.melrevia.sellerpfandroid.core.data.models.Trim
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Stateful entry point: everything below it in this file gets plain values and lambdas from here,
 * so view model and navigation access stay in this function.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ManufactureYearScreen(
    viewModel: DealManufactureYearViewModel,
    navController: NavHostController,
    deal: Deal,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val manager = LocalFocusManager.current
    // The confirmation sheet starts hidden and is only shown by the back callback below when there
    // is a change that has not been saved.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    // remember keeps the same host across recompositions, so alerts sent to it from the event
    // handler reach the IdsAlert bound to it in ManufactureYearScreenBase.
    val host = remember { IdsAlertHost() }
    // Loading is checked first, so a loading button stays LOADING even when a new option is
    // selected. ENABLED needs both a new selection and a non-empty list; for example, a selection
    // over an empty list gives DISABLED.
    val type =
        when {
            viewModel.getState().isButtonLoading.value -> IdsMainButtonStateType.LOADING
            viewModel.getState().isNewOptionSelected.value && viewModel.getState().list.value.isNotEmpty() -> IdsMainButtonStateType.ENABLED
            else -> IdsMainButtonStateType.DISABLED
        }
    // The !! throws if this screen is the root of the back stack. The route read here decides the
    // button label, the save flow and the back flow.
    val route = navController.previousBackStackEntry!!.destination.route
    // Coming from DealDetails gives the deal-detail main button text; any other previous route,
    // ModelYear included, gives the generic confirm text.
    val buttonLabel =
        if (route == SellerAppScreens.DealDetails.route) {
            stringResource(id = R.string.deal_detail_color_main_button)
        } else {
            stringResource(id = R.string.button_confirm)
        }

    // Observa as ações a serem executadas
    LaunchedEffect(true) {
        // With the constant key true, the effect starts once when the screen enters composition
        // and is not restarted on recomposition. Its own scope is handed on, so work launched by
        // the handler is cancelled when the screen leaves.
        val scope = this
        // collectLatest cancels a handler that is still running when a newer event arrives, so
        // only the latest event is fully handled.
        viewModel.eventFlow.collectLatest { handleValidationEvent(it, viewModel, navController, scope, host) }
    }

    ManufactureYearScreenBase(
        options = viewModel.getState().list.value,
        selectedOption = viewModel.getState().selectedOption.value,
        actionSheetState = state,
        isLoading = viewModel.getState().isListLoading.value,
        hasError = viewModel.getState().hasError.value,
        errorAlertHost = host,
        buttonState = type,
        buttonLabel = buttonLabel,
        onNewOptionSelected = { manufactureYear ->
            viewModel.onEvent(DealManufactureYearScreenEvent.NewOptionSelected(deal, manufactureYear))
        },
        onSaveButtonClicked = {
            coroutineScope.launch {
                // hide() suspends, so it runs in a coroutine. The navigation or save below starts
                // without waiting for the sheet animation to finish.
                state.hide()
            }
            if (route == SellerAppScreens.ModelYear.route) {
                // The year comes from the view model's deal, not from the deal parameter, and the
                // !! throws if that state deal is null. Trim is replaced with Trim(0) alongside
                // the new year.
                val vehicle = deal.vehicle.copy(trim = Trim(0), manufactureYear = viewModel.getState().deal!!.vehicle.manufactureYear)
                val updatedVehicleDeal = deal.copy(vehicle = vehicle)
                // The updated deal is stored under "deal" on the current entry before navigate()
                // runs, and that entry stays below Trim in the stack.
                navController.setStateHandle(updatedVehicleDeal)
                navController.navigate(SellerAppScreens.Trim.route)
            } else {
                // From any other previous route, saving is left to the view model; outcomes come
                // back through eventFlow to handleValidationEvent.
                viewModel.onEvent(DealManufactureYearScreenEvent.SaveButtonClicked)
            }
        },
        onBackButtonClicked = {
            manager.clearFocus()
            if (route != SellerAppScreens.ModelYear.route && type == IdsMainButtonStateType.ENABLED) {
                coroutineScope.launch {
                    state.show()
                }
            } else {
                // Nothing to confirm, or the ModelYear flow, so back leaves the screen without
                // saving.
                navController.popBackStack()
            }
        },
        onCancelActionSheetButtonClicked = {
            AppNavigationUtils.navigateToDealDetailWithArguments(
                navController = navController,
                isDealUpdated = false,
                dealId = deal.id
            )
        },
        sendFirebaseEvent = sendFirebaseEvent
    )
}

/**
 * Stateless layout: it holds no state of its own and sends every user action to the callbacks it
 * receives.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ManufactureYearScreenBase(
    options: List<Int>,
    selectedOption: Int,
    actionSheetState: ModalBottomSheetState,
    isLoading: Boolean,
    hasError: Boolean,
    errorAlertHost: IdsAlertHost,
    buttonState: IdsMainButtonStateType,
    buttonLabel: String,
    onNewOptionSelected: (option: Int) -> Unit,
    onSaveButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
    onCancelActionSheetButtonClicked: () -> Unit,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    val paddingSmall = Theme.design.layout.padding.idsLayoutPaddingSm.dp
    val background = Theme.design.colors.background.idsColorBgBase
    val eventScreenTitle = stringResource(id = R.string.deal_detail_manufacture_year_screen_title)

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        // Passing true keeps the handler always enabled, so system back runs the same callback as
        // the header back icon.
        BackHandler(true, BackButtonHandler(onBackButtonClicked))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header back icon is always ENABLED, whatever the loading or error state.
            val leftArea = CreateIdsIconBack(
                state = IdsIconButtonStateType.ENABLED,
                onClick = IconButtonBackAction(onBackButtonClicked)
            )

            // The fixed main button gets the label and state computed by the caller, and its click
            // wrapper receives the options, the selected year, the screen title and the save
            // callback.
            val rightArea = IdsFixedButtonStyleType.DefaultPrimary(
                button = CreateIdsMainButton(
                    buttonLabel,
                    buttonState,
                    false,
                    SaveChangesButtonAction(sendFirebaseEvent, options, eventScreenTitle, onSaveButtonClicked, selectedOption)
                )
            )

            // Both titles come from string resources. The list body is built by
            // ManufactureYearListContent from the same options, selection, loading and error
            // flags.
            IdsHeaderNavigationBar(
                type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                    smallTitle = stringResource(id = R.string.deal_detail_screen_title),
                    largeTitle = stringResource(id = R.string.deal_detail_manufacture_year_screen_title)
                ),
                style = IdsHeaderNavigationBarStyleType.Default,
                iconStart = leftArea,
                idsFixedButton = CreateIdsFixedButton(rightArea, false),
                contentList = ManufactureYearListContent(
                    Theme.design.layout.padding.idsLayoutPaddingSm,
                    options,
                    selectedOption,
                    isLoading,
                    hasError,
                    onNewOptionSelected
                )
            )
        }

        // Cancel gets the analytics callback and the screen title along with the cancel callback,
        // which in the caller goes to deal detail with isDealUpdated false.
        val actionSheetActionLeft = CreateIdsButton(
            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel),
            onClick = CancelActionSheetButtonClickHandler(sendFirebaseEvent, eventScreenTitle, onCancelActionSheetButtonClicked)
        )

        // Confirm reuses onSaveButtonClicked, whose first step hides the sheet before saving.
        val actionSheetActionRight = CreateIdsButton(
            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
            onClick = SaveButtonClickHandler(sendFirebaseEvent, options, eventScreenTitle, onSaveButtonClicked, selectedOption)
        )

        // The sheet's visibility is driven only by actionSheetState, which the caller shows on
        // back and hides on save.
        IdsActionSheet(
            sheetState = actionSheetState,
            idsActionSheet = CreateIdsActionSheet(
                title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_title),
                DealManufactureYearScreenContents.confirmSaveSheetDescription,
                fixedButton = CreateIdsFixedButton(
                    IdsFixedButtonStyleType.DefaultSided(
                        firstButton = actionSheetActionLeft,
                        secondButton = actionSheetActionRight
                    ),
                    false
                )
            )
        )

        // The error alert is shown only when something is posted to errorAlertHost.
        IdsAlert(
            hostState = errorAlertHost,
            type = IdsAlertStyleType.Error(
                true,
                label = stringResource(id = R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(id = R.string.deal_detail_screen_alert_edit_error_description)
            )
        )
    }
}

/**
 * Picks one of three bodies: spinner, error illustration, or a radio list of years.
 */
@Composable
internal fun ManufactureYearScreenContent(
    options: List<Int>,
    selectedOption: Int,
    isLoading: Boolean,
    hasError: Boolean,
    onNewOptionSelected: (option: Int) -> Unit
) {
    val paddingSmall = Theme.design.layout.padding.idsLayoutPaddingSm.dp

    // Loading is checked first, so a spinner hides any stale error or list.
    if (isLoading) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = paddingSmall),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IdsLoadingCircular(
                style = IdsLoadingCircularStyle.Primary,
                loadingSize = IdsLoadingCircularSize.MEDIUM
            )
        }
    } else {
        // An error and an empty list show the same illustration and text, so the user cannot tell
        // them apart.
        if (hasError || options.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = paddingSmall),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ids_illustration_hero_emptyspaceresult_neutral),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 32.dp)
                        .height(208.dp),
                    contentScale = ContentScale.FillHeight
                )

                IdsTextTitle(
                    text = stringResource(id = R.string.unexpected_error_title),
                    style = IdsTextTitleStyle.Default,
                    stateType = IdsTextTitleStateType.BASE
                )

                IdsTextBody(
                    text = stringResource(id = R.string.unexpected_error_description),
                    style = IdsTextBodyStyle.Body1Default,
                    type = IdsTextBodyType.BASE,
                    font = IdsTextBodyFont.REGULAR,
                    modifier = Modifier
                        .padding(top = paddingSmall),
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // Each year gets a radio row labeled with its number. The last row has no divider.
            // Selection compares values, so with [2023, 2022] and selectedOption 2022 only the
            // second row is checked; an equal repeated year would also be checked and, if it
            // equals the last year, would also lose its divider.
            options.forEach { option ->
                IdsSelectorListItem(
                    style = IdsSelectorListItemStyleType.RadioButton,
                    labelType = IdsSelectorListItemLabelType.Single(label = option.toString()),
                    avatarType = IdsSelectorListItemAvatarType.None,
                    hasDivider = option != options.last(),
                    selected = selectedOption == option,
                    onCheckedChanged = { onNewOptionSelected(option) },
                    modifier = Modifier.padding(horizontal = paddingSmall),
                )
            }
        }
    }
}

/**
 * Stores the deal under the key "deal" on the current entry's saved state. The safe calls make it
 * do nothing when there is no current entry.
 */
private fun NavController.setStateHandle(deal: Deal) {
    currentBackStackEntry?.savedStateHandle?.set("deal", deal)
}
