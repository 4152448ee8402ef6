/*
 * Shows a screen for editing a deal's vehicle mileage. DealMileageScreen reads the view model's
 * state and derives three things from it: the text field value, the save button state and the
 * field's error state. It passes these, with callbacks, to the stateless DealMileageScreenContent.
 * Each accepted keystroke goes back to the view model as MileageTextFieldInputChanged, and saving
 * sends SaveButtonClicked. The view model's eventFlow then answers with SaveMileageSuccess, which
 * opens deal detail, or SaveMileageError, which shows an alert for five seconds. Going back with a
 * savable edit opens a confirmation action sheet instead of leaving.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.mileage

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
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
import br.com.melrevia.ids.ui.composition.input.IdsInputTextField
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextFieldState
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.ui.navigation.AppNavigationUtils
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters
import br.com.melrevia.sellerpfandroid.ui.utils.visualtransformation.ThousandSeparatorTransformation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

/**
 * Holds the view model, the coroutine scope, the alert host and the sheet state, and turns view
 * model state into plain values and callbacks for the content composable.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable fun DealMileageScreen(
    navController: NavController,
    model: DealMileageViewModel = getViewModel(),
    sendFirebaseEvent: (name: String, eventParams: Bundle?) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val errorAlert = remember { IdsAlertHost() }
    val focusManager = LocalFocusManager.current
    val actionSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Until isNewMileageInput is set, the field shows the deal's stored mileage in a locally
    // remembered state. After that it shows the view model's mileage state, so typed input
    // replaces the initial value.
    val mileageTextFieldInput =
        if (model.state.isNewMileageInput.value)
            model.state.mileage
        else
            remember { mutableStateOf(model.state.deal?.vehicle?.mileage.toString()) }

    // LOADING wins over everything else. ENABLED needs both new input and a valid value, so an
    // untouched field keeps the button DISABLED.
    val buttonState =
        if (model.state.isLoading.value) {
            IdsMainButtonStateType.LOADING
        } else {
            if (model.state.isNewMileageInput.value && model.state.isNewMileageValid.value) {
                IdsMainButtonStateType.ENABLED
            } else {
                IdsMainButtonStateType.DISABLED
            }
        }

    // An error is only shown for new input that fails validation. Its message embeds
    // maxMileageValueAllowed, formatted with a decimal separator.
    val mileageTextFieldInputState =
        if (model.state.isNewMileageInput.value) {
            if (model.state.isNewMileageValid.value) {
                IdsInputTextFieldState.Enabled()
            } else {
                val errorMessage = stringResource(R.string.deal_detail_mileage_screen_input_text_error, with(StringFormatters) { model.state.maxMileageValueAllowed.formatDecimalSeparator() })
                IdsInputTextFieldState.Error(errorMessage)
            }
        } else {
            IdsInputTextFieldState.Enabled()
        }

    // The constant key starts the collector once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = true) {
        // collectLatest cancels the previous handler when a new event arrives. A second error
        // within five seconds therefore restarts the wait before dismissal.
        model.eventFlow.collectLatest { event ->
            when (event) {
                is DealMileageViewModel.UiValidationEvent.SaveMileageError -> {
                    // showIdsAlert is launched in the effect's scope rather than awaited, so the
                    // handler can go on to time the dismissal. A new event does not cancel this
                    // launch.
                    launch { errorAlert.showIdsAlert() }
                    delay(5000)
                    errorAlert.currentIdsAlertData?.dismiss()
                }
                is DealMileageViewModel.UiValidationEvent.SaveMileageSuccess -> {
                    // This relies on the deal being loaded by the time a save succeeds. The id and
                    // the true flag are passed through to the deal detail navigation.
                    val id = model.state.deal!!.id
                    AppNavigationUtils.navigateToDealDetailWithArguments(navController, true, id)
                }
                else -> Unit
            }
        }
    }

    // The save callback hides the sheet before sending SaveButtonClicked, so saving from the sheet
    // closes it. The back callback clears focus first, which hides the keyboard before any sheet
    // or navigation change.
    DealMileageScreenContent(
        actionSheetState = actionSheetState,
        errorAlertHost = errorAlert,
        buttonState = buttonState,
        mileageTextFieldInput = mileageTextFieldInput,
        mileageTextFieldInputState = mileageTextFieldInputState,
        onMileageTextFieldInputChanged = { model.onEvent(DealMileageScreenEvent.MileageTextFieldInputChanged(it)) },
        onSaveButtonClicked = {
            coroutineScope.launch { actionSheetState.hide() }
            model.onEvent(DealMileageScreenEvent.SaveButtonClicked)
        },
        onBackButtonClicked = {
            focusManager.clearFocus()
            if (buttonState == IdsMainButtonStateType.ENABLED) {
                // An ENABLED button means there is a valid unsaved edit. Back then toggles the
                // confirmation sheet instead of leaving; with no such edit, back simply pops the
                // screen.
                coroutineScope.launch { if (actionSheetState.isVisible) actionSheetState.hide() else actionSheetState.show() }
            } else { navController.popBackStack() }
        },
        onCancelActionSheetButtonClicked = { navController.popBackStack() },
        sendFirebaseEvent = sendFirebaseEvent
    )
}

/**
 * Stateless layout: it draws the confirmation sheet, the header with its save button, the mileage
 * input and the error alert. It reports user actions and analytics through the callbacks it
 * receives.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable private fun DealMileageScreenContent(
    actionSheetState: ModalBottomSheetState,
    errorAlertHost: IdsAlertHost,
    buttonState: IdsMainButtonStateType,
    mileageTextFieldInput: MutableState<String>,
    mileageTextFieldInputState: IdsInputTextFieldState,
    onMileageTextFieldInputChanged: (MutableState<String>) -> Unit,
    onSaveButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
    onCancelActionSheetButtonClicked: () -> Unit,
    sendFirebaseEvent: (name: String, eventParams: Bundle?) -> Unit,
) {
    val horizontalSpaceSmall = Dp(value = Theme.design.layout.padding.idsLayoutPaddingSm)
    val background = Theme.design.colors.background.idsColorBgBase
    // The screen title is reused as the screen name in every analytics bundle sent from here.
    val eventScreenTitle = stringResource(id = R.string.deal_detail_mileage_screen_title)
    // Caps input at eight digits, so the largest enterable value is 99999999.
    val maxLength = 8
    Surface(modifier = Modifier.fillMaxSize()) {
        // While the sheet is visible, this handler is disabled, so system back does not reach
        // onBackButtonClicked then.
        BackHandler(enabled = !actionSheetState.isVisible) { onBackButtonClicked() }
        // Cancel logs the event and pops the back stack, discarding the edit. Confirm logs the
        // current input and runs the same save path as the header button.
        IdsActionSheet(
            sheetState = actionSheetState,
            idsActionSheet = CreateIdsActionSheet(
                title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_title),
                DealMileageScreenContents.confirmSaveSheetDescription,
                fixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultSided(
                        CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel),
                            onClick = {
                                sendFirebaseEvent("navigation_click", GeneralEventsBundle.createCancelChangesActionSheetFirebaseEventBundle(eventScreenTitle))
                                onCancelActionSheetButtonClicked()
                            }
                        ),
                        CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                            onClick = {
                                sendFirebaseEvent("navigation_click", GeneralEventsBundle.createConfirmChangesActionSheetFirebaseEventBundle(mileageTextFieldInput.value, eventScreenTitle))
                                onSaveButtonClicked()
                            }
                        ),
                    ),
                    backgroundFilled = false,
                ),
            ),
        )
        // The header hosts the scrolling items in its trailing lambda, and the fixed save button
        // sits below them.
        Column(Modifier.fillMaxSize().background(color = background)) {
            IdsHeaderNavigationBar(
                style = IdsHeaderNavigationBarStyleType.Default,
                type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                    smallTitle = stringResource(id = R.string.deal_detail_screen_title),
                    largeTitle = stringResource(id = R.string.deal_detail_mileage_screen_title)
                ),
                iconStart = CreateIdsIconBack(
                    state = IdsIconButtonStateType.ENABLED,
                    onClick = { onBackButtonClicked() },
                ),
                idsFixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultPrimary(
                        button = CreateIdsMainButton(
                            title = stringResource(id = R.string.deal_detail_color_main_button),
                            stateType = buttonState,
                            hasIcon = false,
                            onClick = {
                                if (buttonState == IdsMainButtonStateType.ENABLED) {
                                    // The handler only acts in the ENABLED state. A click while
                                    // LOADING or DISABLED sends neither an analytics event nor a
                                    // save.
                                    sendFirebaseEvent("navigation_click", GeneralEventsBundle.createSaveChangesButtonFirebaseEventBundle(mileageTextFieldInput.value, eventScreenTitle))
                                    onSaveButtonClicked()
                                }
                            }
                        ),
                    ),
                    backgroundFilled = true,
                ),
            ) {
                // Gives the input the same top spacing as its horizontal padding.
                item { Spacer(modifier = Modifier.fillMaxWidth().height(height = horizontalSpaceSmall)) }
                item {
                    // The filter is remembered so its identity stays stable across recompositions.
                    // It is rebuilt only if maxLength or the callback changes. The field is
                    // controlled, so a rejected keystroke leaves the shown value unchanged.
                    val onValueChange = remember(key1 = maxLength, key2 = onMileageTextFieldInputChanged) {{ input: String ->
                        if (TextUtils.isDigitsOnly(input)) {
                            // Accepts digit strings of up to maxLength characters, except a lone
                            // "0". For example, "0" is rejected, "05" and "123" pass, "123456789"
                            // fails on length and "12a" fails the digit check. An empty string
                            // passes both tests, so the field can be cleared. toInt is only
                            // reached for one-character input, so it cannot overflow.
                            if (input.length <= maxLength && !(input.length == 1 && input.toInt() == 0)) {
                                // Each accepted value is wrapped in a new MutableState for the
                                // view model's event. The field's own state object is not written
                                // here.
                                onMileageTextFieldInputChanged(mutableStateOf(input))
                            }
                        }
                    }}
                    // ThousandSeparatorTransformation only changes what is displayed. The value
                    // held and sent to the view model stays as plain digits.
                    IdsInputTextField(
                        modifier = Modifier.padding(horizontal = horizontalSpaceSmall),
                        value = mileageTextFieldInput.value,
                        onValueChange = onValueChange,
                        hint = stringResource(id = R.string.deal_detail_mileage_screen_input_text_hint),
                        state = mileageTextFieldInputState,
                        visualTransformation = ThousandSeparatorTransformation(),
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    )
                }
            }
        }
        // The alert is drawn last so it sits above the rest of the screen. It appears only when
        // DealMileageScreen calls showIdsAlert on the shared host.
        IdsAlert(
            hostState = errorAlertHost,
            type = IdsAlertStyleType.Error(
                label = stringResource(id = R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(id = R.string.deal_detail_screen_alert_edit_error_description),
            ),
        )
    }
}
