/*
 * Lets the user type a zip code, looks it up once eight characters are entered, and shows the
 * returned address in a card under the input. The typed text lives in local remembered state. The
 * ZipCodeViewModel state LiveData drives both the input's error message and the result card, and
 * each accepted edit resets that state to initial. Confirming with the secondary header button
 * passes the lookup response to LocationViewModel, sends an analytics event, hides the keyboard
 * and navigates back; in any other state it asks the view model for an error state. A screen-name
 * analytics event is sent when the screen enters composition.
 */
package br.com.melrevia.androidapp.presentation.compose

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.os.bundleOf
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.presentation.screenstate.ZipCodeScreenState
import br.com.melrevia.androidapp.presentation.utils.ZipCodeVisualTransformation
import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel
import br.com.melrevia.androidapp.presentation.viewmodels.ZipCodeViewModel
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.input.IdsInputTextField
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextFieldState
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import kotlinx.coroutines.launch

/**
 * popBackNavigation is reached from three places: the system back press, the header back icon and
 * a successful confirmation.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
fun ZipCodeScreen(
    viewModel: ZipCodeViewModel,
    locationViewModel: LocationViewModel,
    popBackNavigation: () -> Unit,
) {
    // The value is null until the LiveData emits; null falls into the else branches below, so the
    // input shows as enabled and no card is drawn.
    val state by viewModel.state.observeAsState()
    val coroutineScope = rememberCoroutineScope()
    // Holds the unmasked input, capped at eight characters by onValueChange; the mask is applied
    // only at display time.
    var text by remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // rememberUpdatedState gives the click lambda the latest Activity. It is null when the context
    // is not an Activity, and in that case the confirm action calls error().
    val activity by rememberUpdatedState(context as? Activity)

    // Hides the keyboard before popping, matching the confirmation path.
    BackHandler(onBack = {
        keyboardController?.hide()
        popBackNavigation()
    })

    // The constant key means this runs each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(true) {
        sendScreenEvent(context = context, viewModel = viewModel)
    }

    // Keyed on the text only while eight digits are present, so the lookup runs when a full code
    // appears or changes, not on every keystroke. Deleting a digit flips it back, and retyping the eighth
    // digit launches a new lookup.
    LaunchedEffect(text.takeIf { it.length == 8 }, block = {
        if (text.length == 8) {
            viewModel.getLocationZipCode(text)
        }
    })

    Box(modifier = Modifier.fillMaxSize()) {
        val primaryText = stringResource(id = R.string.zipcode_title_primary_button)
        // Enabled as soon as there is any text. Its only action is to clear it, which also sets
        // the lookup key above to null, so nothing is fetched.
        val primaryButtonState = if (text.isEmpty()) {
            IdsMainButtonStateType.DISABLED
        } else {
            IdsMainButtonStateType.ENABLED
        }
        val primaryButton = CreateIdsButton(primaryText, primaryButtonState) {
            if (text.isNotEmpty()) {
                // Clearing here does not call emitInitialState, so the current view model state
                // stays until the next edit in the field.
                text = ""
            }
        }

        val secondaryButton = CreateIdsButton(stringResource(id = R.string.zipcode_title_secondary_button)) {
            // The state is read when the button is clicked. Only a success together with a full
            // eight-character text completes the flow; every other combination becomes an error
            // state.
            when (state) {
                is ZipCodeScreenState.SuccessLocationZipCode -> {
                    val response = (state as ZipCodeScreenState.SuccessLocationZipCode).response
                    if (text.length == 8) {
                        // The response is handed over before navigating back, so the receiving
                        // screen has the chosen location when it resumes.
                        locationViewModel.locationZipCode(response)
                        viewModel.sendAnalyticsEventLocation(
                            activity = activity ?: error("Activity is null"),
                            text = response.code,
                            locationScreen = "insira o CEP da sua localização",
                        )
                        // Hiding the keyboard and popping run in the screen's remembered coroutine
                        // scope rather than directly in the click handler.
                        coroutineScope.launch {
                            keyboardController?.hide()
                            popBackNavigation()
                        }
                    } else {
                        // Covers a success state whose text no longer has eight characters.
                        viewModel.emitErrorState()
                    }
                }
                else -> {
                    viewModel.emitErrorState()
                }
            }
        }
        // Both buttons sit side by side in the fixed footer of the header navigation bar.
        val headerButtonStyle = IdsFixedButtonStyleType.DefaultSided(firstButton = primaryButton, secondButton = secondaryButton)
        IdsHeaderNavigationBar(
            background = Color.White,
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.SmallAndLargeTitle(smallTitle = stringResource(id = R.string.zipcode_title), largeTitle = stringResource(id = R.string.zipcode_subtitle)),
            iconStart = CreateIdsIconBack(state = IdsIconButtonStateType.ENABLED, onClick = { popBackNavigation() }),
            idsFixedButton = CreateIdsFixedButton(type = headerButtonStyle, backgroundFilled = true),
        ) {
            // Keeps the input pinned while the list scrolls. The white background and zIndex 1
            // draw it over the items that pass beneath it.
            stickyHeader {
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .zIndex(1f)
                        .padding(top = 56.dp, bottom = 40.dp),
                ) {
                    val placeHolderText = stringResource(id = R.string.zipcode_hint)
                    // Only ErrorScreen produces an error message. Loading, success, initial and
                    // null all show the field as enabled.
                    val inputFieldState = when (state) {
                        is ZipCodeScreenState.ErrorScreen -> {
                            val error = (state as ZipCodeScreenState.ErrorScreen).error

                            // A status of 0 shows the error's own title. Any other status picks a
                            // local message by length: eight characters gives
                            // zipcode_invalid_error, while, for example, five characters gives
                            // zipcode_invalid_count_error.
                            val errorMessage = if (error.status == 0) {
                                error.title
                            } else {
                                if (text.length == 8) {
                                    stringResource(id = R.string.zipcode_invalid_error)
                                } else {
                                    stringResource(id = R.string.zipcode_invalid_count_error)
                                }
                            }
                            IdsInputTextFieldState.Error(errorMessage)
                        }
                        else -> {
                            IdsInputTextFieldState.Enabled()
                        }
                    }
                    IdsInputTextField(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        value = text,
                        onValueChange = {
                            if (it.length <= 8) {
                                text = it
                                // Each accepted edit resets the state, which clears a shown error
                                // or result card until the next lookup emits.
                                viewModel.emitInitialState()
                            }
                        },
                        hint = placeHolderText,
                        state = inputFieldState,
                        visualTransformation = ZipCodeVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    )
                }
            }

            // These branches add list items below the sticky input inside the header bar's lazy
            // content.
            when (state) {
                is ZipCodeScreenState.Loading -> {
                    // Loading adds only an empty item, so nothing is drawn below the input.
                    item {
                    }
                }
                is ZipCodeScreenState.SuccessLocationZipCode -> {
                    val response = (state as ZipCodeScreenState.SuccessLocationZipCode).response
                    // A success from an earlier code is not shown once the text drops below eight
                    // characters.
                    if (text.length == 8) {
                        // This call runs during composition, so the keyboard is hidden each time
                        // this branch recomposes with a full code.
                        keyboardController?.hide()
                        item {
                            // The border reuses the card's 12.dp corner shape so the outline
                            // follows the rounded corners.
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 24.dp)
                                    .border(
                                        width = Theme.design.size.general.idsSizeGeneral1x.dp,
                                        color = Theme.design.colors.border.idsColorBorderSoft,
                                        shape = RoundedCornerShape(12.dp),
                                    ),
                                shape = RoundedCornerShape(12.dp),
                            ) {
                                Column(
                                    modifier = Modifier.padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                                ) {
                                    Box(
                                        modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral24x.dp),
                                    ) {
                                        Column {
                                            IdsIcon(
                                                iconCode = "\ue906",
                                                size = IdsIconsSizeType.LARGE,
                                            )
                                            // The first line shows the response's code, spaced
                                            // 32.dp below the icon; the address name and the
                                            // district info follow in order.
                                            Text(
                                                text = response.code,
                                                modifier = Modifier.padding(top = 32.dp),
                                                color = Theme.design.colors.action.neutral.idsColorActionNeutralVariant,
                                                style = Theme.design.textStyle.label.idsTextStyleLabelMediumRegular,
                                            )
                                            Text(
                                                text = response.addressName,
                                                color = Theme.design.colors.action.neutral.idsColorActionNeutralVariant,
                                                style = Theme.design.textStyle.label.idsTextStyleLabelMediumRegular,
                                            )
                                            // The district line uses the base neutral colour and a
                                            // smaller label style, unlike the two lines above it.
                                            Text(
                                                text = response.districtInfo,
                                                color = Theme.design.colors.action.neutral.idsColorActionNeutralBase,
                                                style = Theme.design.textStyle.label.idsTextStyleLabelSmallRegular,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}

/**
 * Wraps the screen name under the screen_name key of a Bundle. It is called only from the
 * LaunchedEffect above, so the default name is the one sent.
 */
private fun sendScreenEvent(context: Context, viewModel: ZipCodeViewModel, screenName: String = "Localização - CEP") {
    viewModel.sendScreenNameEvent(bundleOf("screen_name" to screenName), context)
}
