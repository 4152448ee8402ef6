/*
 * Renders a modal bottom sheet that asks for a numeric rating and an optional short message, then
 * shows a success or error view once the send finishes. NpsActionSheet reads every flag from the
 * view model's state and passes them to the content and button builders. It turns user actions
 * into DeactivationNpsEvents sent through onEvent. The chosen rating lives in one remembered
 * MutableState that both the rating field and the button builder read, so the form and the send
 * button agree on whether something is selected. Analytics go through the sendFirebaseEvent
 * callback on dismiss, send and retry, always under the event name navigation_click.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.deactivationnps

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.composition.input.IdsInputTextField
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextFieldState
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.rating.IdsRatingNumberField
import br.com.melrevia.ids.ui.composition.organism.rating.style.IdsRatingNumberFieldType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DeactivationNpsEventsBundle
import org.koin.androidx.compose.getViewModel

/**
 * The view model defaults to one resolved by Koin's getViewModel, so callers usually supply only
 * the sheet state and the analytics callback.
 */
@Composable
fun NpsActionSheet(
    sheetState: ModalBottomSheetState,
    viewModel: DeactivationNpsViewModel = getViewModel<DeactivationNpsViewModel>(),
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    // Seeded once from the state's option and kept by remember across recompositions, so later
    // changes to viewModel.state.option do not reset it here; onSelectedChanged is what pushes
    // this value back into the view model.
    val selectedOption = remember { mutableStateOf<Int?>(viewModel.state.option) }
    // On dismiss, the reported screen name follows the flags with success checked first, then
    // error, otherwise the rating screen. getNpsActionSheetContent checks error before success, so
    // the two orders pick differently only when both flags are set.
    IdsActionSheet(
        onDismissActionSheet = {
            var screenName =
                if (viewModel.state.hasSuccess)
                    "agradecemos o seu feedback"
                else if (viewModel.state.hasError)
                    "desculpe, não conseguimos enviar as informações"
                else // anúncio excluído
                    "seu anúncio foi excluído com sucesso"
            sendFirebaseEvent(
                "navigation_click",
                DeactivationNpsEventsBundle.createCloseDeactivationNpsActionSheetFirebaseEventBundle(screenName)
            )
        },
        sheetState = sheetState,
        idsActionSheet = CreateIdsActionSheet(
            title = "",
            content = {
                getNpsActionSheetContent(
                    hasError = viewModel.state.hasError,
                    hasSuccess = viewModel.state.hasSuccess,
                    selectedOption = selectedOption,
                    message = viewModel.state.message,
                    availableCharacters = viewModel.state.availableCharacters,
                    showSpecialCharacterError = viewModel.state.showSpecialCharacterError,
                    onSelectedChanged = { viewModel.onEvent(DeactivationNpsEvents.SelectedOptionChanged(it)) },
                    onMessageChanged = { viewModel.onEvent(DeactivationNpsEvents.MessageChanged(it)) },
                )
            },
            fixedButton = getNpsActionSheetButtons(
                showSpecialCharacterError = viewModel.state.showSpecialCharacterError,
                hasError = viewModel.state.hasError,
                hasSuccess = viewModel.state.hasSuccess,
                isLoading = viewModel.state.isLoading,
                state = selectedOption,
                onSentNpsButtonClicked = {
                    if (!viewModel.state.showSpecialCharacterError) {
                        // Logged before the view model event so the bundle carries the option and
                        // message exactly as they are at the click. The whole send is skipped
                        // while the special-character error shows, which is also when the button
                        // is DISABLED.
                        sendFirebaseEvent(
                            "navigation_click",
                            DeactivationNpsEventsBundle.createSendDeactivationNpsActionSheetFirebaseEventBundle(
                                viewModel.state.option!!,
                                viewModel.state.message
                            )
                        )
                        viewModel.onEvent(DeactivationNpsEvents.SendNpsButtonClicked)
                    }
                },
                onTryAgainButtonClicked = {
                    sendFirebaseEvent(
                        "navigation_click",
                        DeactivationNpsEventsBundle.createTryAgainDeactivationNpsActionSheetFirebaseEventBundle()
                    )
                    viewModel.onEvent(DeactivationNpsEvents.SendNpsButtonClicked)
                }
            )
        )
    )
}

/**
 * Picks the sheet body from the two result flags: error wins over success, and the rating form
 * appears only when neither is set. The form callbacks are wrapped in new lambdas that just
 * forward to the ones passed in.
 */
@Composable
private fun getNpsActionSheetContent(
    hasError: Boolean,
    hasSuccess: Boolean,
    selectedOption: MutableState<Int?>,
    message: String?,
    availableCharacters: Int,
    showSpecialCharacterError: Boolean,
    onSelectedChanged: (Int?) -> Unit,
    onMessageChanged: (String) -> Unit
) {
    when {
        hasError -> {
            NpsActionSheetContentError()
        }
        hasSuccess -> {
            NpsActionSheetContentSuccess()
        }
        else -> {
            ActionSheetContentNPS(
                selectedOption,
                message,
                availableCharacters,
                showSpecialCharacterError,
                { onSelectedChanged(it) },
                { onMessageChanged(it) }
            )
        }
    }
}

/**
 * Builds the sheet's fixed bottom button, or returns null when none should show. The one
 * buttonState computed here applies to whichever button is built.
 */
@Composable
private fun getNpsActionSheetButtons(
    showSpecialCharacterError: Boolean,
    hasError: Boolean,
    hasSuccess: Boolean,
    isLoading: Boolean,
    state: MutableState<Int?>,
    onSentNpsButtonClicked: () -> Unit,
    onTryAgainButtonClicked: () -> Unit
): CreateIdsFixedButton? {
    // Precedence is loading, then the special-character error, then whether a rating is selected.
    // For example, isLoading=false, showSpecialCharacterError=false and state.value=7 gives
    // ENABLED. The same inputs with state.value=null give DISABLED. isLoading=true gives LOADING
    // whatever the rest.
    var buttonState =
        if (isLoading) IdsMainButtonStateType.LOADING else if (showSpecialCharacterError) IdsMainButtonStateType.DISABLED else if (state.value != null) IdsMainButtonStateType.ENABLED else IdsMainButtonStateType.DISABLED
    return when {
        // No fixed button is built after success, leaving only the success content in the sheet.
        hasSuccess -> null
        hasError -> {
            // The error case offers a secondary retry button. Because it reuses buttonState, it
            // shows LOADING whenever isLoading is set and is DISABLED if no rating is selected.
            CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultSecondary(
                    button = CreateIdsMainButton(
                        title = stringResource(id = R.string.nps_actionsheet_try_again_button),
                        stateType = buttonState,
                        false,
                        onClick = { onTryAgainButtonClicked() }
                    )
                ),
                false
            )
        }
        else -> {
            // The default case is the primary send button, which is enabled only once a rating
            // exists and no special-character error is shown.
            CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultPrimary(
                    button = CreateIdsMainButton(
                        title = stringResource(id = R.string.nps_actionsheet_sent_button),
                        stateType = buttonState,
                        false,
                        onClick = { onSentNpsButtonClicked() }
                    )
                ),
                false
            )
        }
    }
}

/**
 * The rating form is laid out top to bottom as title, description, rating field, then the message
 * input, separated by 24dp spacers.
 */
@Composable
private fun ActionSheetContentNPS(
    selectedOption: MutableState<Int?>,
    message: String?,
    availableCharacters: Int,
    showSpecialCharacterError: Boolean,
    onSelectedChanged: (Int?) -> Unit,
    onMessageChanged: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IdsTextTitle(
            text = stringResource(R.string.nps_actionsheet_title),
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE
        )
        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
        )
        IdsTextBody(
            text = stringResource(R.string.nps_actionsheet_description),
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR
        )
        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
        )
        // The field receives the shared MutableState itself. The callback ignores its own
        // arguments and forwards the current selectedOption.value, so the view model gets the same
        // value the button builder reads.
        IdsRatingNumberField(
            type = IdsRatingNumberFieldType.MAX_RANGE,
            selectedOption = selectedOption,
            onSelectedChanged = { _, isSelected -> onSelectedChanged(selectedOption.value) },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
        )
        // The message input appears only after a rating is chosen. Because selectedOption is a
        // MutableState, reading it here recomposes the form when a rating is picked.
        if (selectedOption.value != null) {
            // The shown text comes from view-model state, so typed input appears only after
            // MessageChanged updates it. A rejected 141-character edit leaves the field on its
            // previous text. The helper line shows the counter, for example
            // availableCharacters=120 gives "120 " followed by the characters string. The error
            // message replaces the counter while special characters are flagged.
            IdsInputTextField(
                value = message.orEmpty(),
                hint = stringResource(id = R.string.nps_actionsheet_hint),
                state = if (showSpecialCharacterError)
                    IdsInputTextFieldState.Error(stringResource(id = R.string.nps_actionsheet_characters_error))
                else
                    IdsInputTextFieldState.Enabled("$availableCharacters ${stringResource(id = R.string.nps_actionsheet_characters)}"),
                // Messages longer than 140 characters are ignored
                onValueChange = { newValue -> if (newValue.length <= 140) onMessageChanged(newValue) }
            )
            Spacer(
                modifier = Modifier
                    .height(24.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Shown when hasSuccess is set and hasError is not; it has no fixed button, so this content is all
 * the sheet shows.
 */
@Composable
private fun NpsActionSheetContentSuccess() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Height comes from the theme's idsSizeGeneral48x size, and FillHeight scales the image
        // uniformly to that height, so its width follows the drawable's aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_nps_depoimentos),
            contentDescription = stringResource(R.string.nps_actionsheet_success_cd),
            modifier = Modifier.height(Theme.design.size.general.idsSizeGeneral48x.dp),
            contentScale = ContentScale.FillHeight
        )

        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
        )

        IdsTextTitle(
            text = stringResource(R.string.nps_actionsheet_success_title),
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE
        )
        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
        )
        IdsTextBody(
            text = stringResource(R.string.nps_actionsheet_success_description),
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR
        )
        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
        )
    }
}

@Composable
private fun NpsActionSheetContentLoading() {
    Column(
        modifier = Modifier.height(100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IdsLoadingCircular(
            style = IdsLoadingCircularStyle.Primary,
            loadingSize = IdsLoadingCircularSize.MEDIUM
        )
    }
}

/**
 * Shown whenever hasError is set, alongside the retry button from getNpsActionSheetButtons. It
 * uses the same layout as the success view with the error drawable and strings.
 */
@Composable
private fun NpsActionSheetContentError() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sized the same way as the success image: the theme's idsSizeGeneral48x height, with
        // FillHeight keeping the aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_nps_erro),
            contentDescription = stringResource(R.string.nps_actionsheet_erro_cd),
            modifier = Modifier.height(Theme.design.size.general.idsSizeGeneral48x.dp),
            contentScale = ContentScale.FillHeight
        )

        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
        )

        IdsTextTitle(
            text = stringResource(R.string.nps_actionsheet_error_title),
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE
        )
        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
        )
        IdsTextBody(
            text = stringResource(R.string.nps_actionsheet_error_description),
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR
        )
        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
        )
    }
}
