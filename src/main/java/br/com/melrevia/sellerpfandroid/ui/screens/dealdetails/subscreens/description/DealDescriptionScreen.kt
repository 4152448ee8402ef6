/*
 * Edits a deal's description in Compose. DealDescriptionScreen gets a Koin view model and seeds it
 * with the deal. MainContent then derives the input state and every button state from the view
 * model's description, isButtonEnabled and isButtonLoading values. Edits go through
 * DescriptionChangeHandler, saves go through SaveButtonClickHandler, and each eventFlow event goes
 * to handleValidationEvent along with the alert host that IdsAlert displays. When isButtonEnabled
 * is true, leaving by the header or the system back opens a bottom sheet instead of popping. That
 * sheet offers save-or-discard, or back-or-leave when the description is empty.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlert
import br.com.melrevia.ids.ui.component.molecules.alert.style.IdsAlertStyleType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.input.IdsInputTextArea
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextAreaState
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

@Composable
fun DealDescriptionScreen(
    deal: Deal?, navController: NavController, sendFirebaseEvent: (String, Bundle) -> Unit
) {
    // Obtained through Koin's Compose helper rather than constructed here, so MainContent and the
    // handlers all share this one instance.
    val viewModel = getViewModel<DealDescriptionViewModel>()
    // A null deal renders nothing: no header, input or sheet is composed.
    deal?.let {
        // Runs on each composition of this function, before MainContent reads the view model's
        // state.
        viewModel.initializeDeal(it)
        MainContent(
            viewModel = viewModel,
            deal = it,
            controller = navController,
            sendFirebaseEvent = sendFirebaseEvent
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MainContent(
    viewModel: DealDescriptionViewModel,
    deal: Deal,
    controller: NavController,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {

    // Resolved during composition so the plain click lambda for "não salvar" can use it, since
    // stringResource cannot be called outside composition.
    val eventScreenTitle = stringResource(R.string.deal_description_header_large_title)

    // remember keeps one host across recompositions, so handleValidationEvent and IdsAlert act on the same
    // instance.
    val idsAlertHost = remember { IdsAlertHost() }
    // Tied to this composition and used to launch the suspending show and hide calls of the sheet
    // from click callbacks.
    val scope = rememberCoroutineScope()
    // Captured here because the confirm click lambda cannot read a CompositionLocal itself.
    val focusManager = LocalFocusManager.current

    // With skipHalfExpanded, show() opens the sheet fully expanded instead of stopping half way.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )

    // The length check comes before the empty check. For example, 520 characters gives Error
    // "520/500 caracteres", an empty text gives the empty-input error, and 120 characters gives
    // Enabled "120/500 caracteres".
    val inputState = when {
        viewModel.description.value.length > 500 -> {
            IdsInputTextAreaState.Error("${viewModel.description.value.length}/500 caracteres")
        }

        viewModel.description.value.isEmpty() -> {
            IdsInputTextAreaState.Error(stringResource(R.string.deal_description_input_error))
        }

        else -> {
            IdsInputTextAreaState.Enabled("${viewModel.description.value.length}/500 caracteres")
        }
    }

    // The constant key starts the collector once per composition and keeps it across
    // recompositions. collectLatest cancels an unfinished handleValidationEvent call when a newer event
    // arrives.
    LaunchedEffect(true) {
        // Runs handleValidationEvent inside the effect's coroutine scope, so work it launches
        // there is cancelled when the screen leaves composition.
        viewModel.eventFlow.collectLatest { event ->
            handleValidationEvent(event, viewModel, controller, this, idsAlertHost)
        }
    }

    // The header and the alert are composed first and the action sheet last, so the sheet is
    // composed on top when shown.
    Surface {

        // Only intercepts system back while isButtonEnabled is true; otherwise back is handled by
        // the normal dispatcher and the screen pops.
        BackHandler(viewModel.isButtonEnabled.value, onBack = {
            scope.launch { modalBottomSheetState.show() }
        })

        // The trailing lambda supplies the scrolling body items under the header, with the fixed
        // save button from idsFixedButton.
        IdsHeaderNavigationBar(
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                smallTitle = stringResource(R.string.deal_description_header_small_title),
                largeTitle = stringResource(R.string.deal_description_header_large_title)
            ),
            iconStart = CreateIdsIconBack(state = IdsIconButtonStateType.ENABLED, onClick = {
                // Unsaved changes ask for confirmation before leaving
                if (viewModel.isButtonEnabled.value) {
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                } else {
                    controller.popBackStack()
                }
            }),
            idsFixedButton = CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultPrimary(
                    button = CreateIdsMainButton(
                        title = stringResource(R.string.deal_detail_color_main_button),
                        stateType = when {
                            // The length check wins over loading, so 501 characters with
                            // isButtonLoading true still gives DISABLED rather than LOADING.
                            viewModel.description.value.length > 500 -> IdsMainButtonStateType.DISABLED
                            viewModel.isButtonLoading.value -> IdsMainButtonStateType.LOADING
                            !viewModel.isButtonEnabled.value -> IdsMainButtonStateType.DISABLED
                            else -> IdsMainButtonStateType.ENABLED
                        }, false, SaveButtonClickHandler(viewModel, sendFirebaseEvent))),
                false
            )
        ) {
            // The input is the only body item; its maxCharacters and the 500 used above must stay
            // equal, or the counter and limits disagree.
            item {
                IdsInputTextArea(
                    value = viewModel.description.value,
                    state = inputState,
                    onValueChange = DescriptionChangeHandler(viewModel, deal),
                    hint = stringResource(R.string.deal_description),
                    maxCharacters = 500
                )
            }
        }

        // Shows the error alert through the same host that handleValidationEvent is given in the
        // LaunchedEffect.
        IdsAlert(
            hostState = idsAlertHost, type = IdsAlertStyleType.Error(
                showIcon = true,
                label = stringResource(R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(R.string.deal_detail_screen_alert_edit_error_description)
            )
        )

        // The sheet's title and buttons are re-chosen on every recomposition from whether the
        // current description is empty.
        IdsActionSheet(
            sheetState = modalBottomSheetState,
            idsActionSheet = CreateIdsActionSheet(
                title = if (viewModel.description.value.isEmpty()) stringResource(R.string.deal_description_is_empty)
                else stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_title),
                content = {
                    Text(text = viewModel.description.value)
                },
                fixedButton = if (viewModel.description.value.isNotEmpty()) {
                    // With a description, "não salvar" logs the cancel event with the screen title
                    // and pops, while "confirmar" saves through the same handler as the main
                    // button.
                    CreateIdsFixedButton(
                        type = IdsFixedButtonStyleType.DefaultSided(
                            firstButton = CreateIdsButton(title = "não salvar",
                                onClick = {
                                    sendFirebaseEvent.invoke(
                                        "navigation_click",
                                        GeneralEventsBundle.createCancelChangesActionSheetFirebaseEventBundle(eventScreenTitle)
                                    )
                                    controller.popBackStack()
                                }),
                            secondButton = CreateIdsButton(
                                title = "confirmar",
                                state = when {
                                    viewModel.description.value.length > 500 -> IdsMainButtonStateType.DISABLED
                                    viewModel.isButtonLoading.value -> IdsMainButtonStateType.LOADING
                                    !viewModel.isButtonEnabled.value -> IdsMainButtonStateType.DISABLED
                                    else -> IdsMainButtonStateType.ENABLED
                                }) {
                                // Removes focus from the text area before the save handler runs.
                                focusManager.clearFocus()
                                // Builds a fresh handler and immediately calls it with the click
                                // argument that the button passes in.
                                SaveButtonClickHandler(viewModel, sendFirebaseEvent)(it)
                            },
                        ),
                        false
                    )
                } else {
                    // With an empty description, the sheet offers only going back to edit or
                    // leaving; it offers no save.
                    CreateIdsFixedButton(
                        type = IdsFixedButtonStyleType.DefaultSided(
                            firstButton = CreateIdsButton(title = "voltar", onClick = {
                                scope.launch {
                                    // Only dismisses the sheet, so the user stays on the screen
                                    // with the empty text.
                                    modalBottomSheetState.hide()
                                }
                            }),
                            secondButton = CreateIdsButton(
                                title = "continuar",
                                state = when {
                                    // With an empty description the length check can never be
                                    // true, so this state comes from isButtonLoading and
                                    // isButtonEnabled alone.
                                    viewModel.description.value.length > 500 -> IdsMainButtonStateType.DISABLED
                                    viewModel.isButtonLoading.value -> IdsMainButtonStateType.LOADING
                                    !viewModel.isButtonEnabled.value -> IdsMainButtonStateType.DISABLED
                                    else -> IdsMainButtonStateType.ENABLED
                                }) {
                                // This leaves the screen without saving.
                                controller.popBackStack()
                            },
                        ),
                        false
                    )
                }
            )
        )

    }
}
