/*
 * Composable screen where the user types a CEP, has it looked up through ZipCodeViewModel, sees
 * the resolved address in a card and applies it to ListFiltersViewModel. The typed characters live
 * in the local `text` state. Each accepted edit resets the view model to its initial state, and
 * reaching 8 characters starts a lookup whose result comes back through the observed `state`
 * LiveData. That state drives both the input field's error message and the list body, which shows
 * a spinner while loading and an address card on success. Applying saves only when the state holds
 * a successful lookup and the text still has 8 characters; otherwise it asks the view model for an
 * error state.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location.zipcode

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.activity.compose.BackHandler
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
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
import br.com.melrevia.searchpfandroid.core.utils.ZipCodeVisualTransformation
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because the header's content calls stickyHeader, which Compose Foundation
 * marks as experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ZipCodeScreen(
    viewModel: ZipCodeViewModel,
    filterViewModel: ListFiltersViewModel,
    popBackNavigation: () -> Unit,
    isFromFilter: Boolean,
) {
    // The value is null until the LiveData emits, so both `when` blocks below fall to their
    // default branches on first composition: the field is enabled and the body is empty.
    val state = viewModel.state.observeAsState()
    val coroutineScope = rememberCoroutineScope()
    // Holds the unformatted input and never grows past 8 characters, because onValueChange rejects
    // longer values. Any mask is applied only at display time by ZipCodeVisualTransformation.
    val text = remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    // System back sets filterViewModel.isOptional to true and hides the keyboard before leaving.
    // The header's back icon only calls popBackNavigation, so the two exits leave the filter view
    // model in different states.
    BackHandler {
        filterViewModel.isOptional.value = true
        keyboardController?.hide()
        popBackNavigation.invoke()
    }

    // A complete CEP has 8 digits; only then look it up
    LaunchedEffect(text.value.takeIf { it.length == 8 }) {
        // The effect also runs on first composition with a null key. This check keeps that run
        // and any change back below 8 digits from calling the lookup.
        if (text.value.length == 8) {
            // The effect is keyed on the 8-character string. Editing "12345678" to "12345679"
            // changes the key and triggers a new lookup. Typing the same value again after
            // deleting a character also re-fires, because the key goes from null back to that
            // value.
            viewModel.getLocationZipCode(text.value)
        }
    }

    // The header bar's trailing lambda builds lazy-list content, so the input is its sticky header
    // and the lookup result follows as items.
    Box(modifier = Modifier.fillMaxSize()) {
        IdsHeaderNavigationBar(
            background = Color.White,
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                "CEP",
                "insira o CEP de sua localizaçao"
            ),
            iconStart = CreateIdsIconBack(IdsIconButtonStateType.ENABLED, onClick = {
                popBackNavigation.invoke()
            }),
            idsFixedButton = CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultSided(
                    firstButton = CreateIdsButton(
                        title = "limpar",
                        state = if (text.value.isEmpty()) {
                            // "limpar" is disabled while the field is empty, so its click handler
                            // only runs when there is text to clear.
                            IdsMainButtonStateType.DISABLED
                        } else {
                            IdsMainButtonStateType.ENABLED
                        },
                        onClick = {
                            if (text.value.isNotEmpty()) {
                                // Clearing does not call emitInitialState, so the view model keeps
                                // any earlier success or error. The address card still hides
                                // because it needs 8 characters, but an error message stays in the
                                // field.
                                text.value = ""
                            }
                        }
                    ),
                    secondButton = CreateIdsButton(
                        title = "aplicar",
                        onClick = {
                            val state = state.value
                            if (state is ZipCodeScreenState.SuccessLocationZipCode) {
                                // After "limpar" the state can still be SuccessLocationZipCode
                                // while the text is empty. This check stops that stale address
                                // from being saved.
                                if (text.value.length == 8) {
                                    filterViewModel.saveNewLocationZipCode(
                                        zipCode = state.response,
                                        isFromFilter = isFromFilter
                                    )
                                    // The save above runs synchronously first. Hiding the keyboard
                                    // and popping the screen then run in a coroutine from the
                                    // composition's scope.
                                    coroutineScope.launch {
                                        keyboardController?.hide()
                                        popBackNavigation.invoke()
                                    }
                                } else {
                                    // The field then shows whichever message the resulting error's
                                    // status selects in the `when` below.
                                    viewModel.emitErrorState()
                                }
                            } else {
                                // This covers null, loading, initial and error states. For
                                // example, applying with "0123" typed and no lookup done lands
                                // here.
                                viewModel.emitErrorState()
                            }
                        }
                    )
                ),
                backgroundFilled = true
            )
        ) {
            // The header keeps the input pinned while the list scrolls. The white background and
            // zIndex 1 make it draw over items passing beneath it.
            stickyHeader {
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .zIndex(1f)
                        .padding(bottom = 40.dp, top = 56.dp),
                ) {
                    IdsInputTextField(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        value = text.value,
                        state = when (val state = state.value) {
                            is ZipCodeScreenState.ErrorScreen -> {
                                // A status of 0 shows the error's own title. Any other status
                                // shows a fixed message chosen by input length. For example,
                                // status 3 with "12345678" shows "CEP inválido", and status 3 with
                                // "1234" shows "digite um CEP válido".
                                if (state.error.status == 0) {
                                    IdsInputTextFieldState.Error(state.error.title)
                                } else {
                                    if (text.value.length == 8) {
                                        IdsInputTextFieldState.Error("CEP inválido")
                                    } else {
                                        IdsInputTextFieldState.Error("digite um CEP válido")
                                    }
                                }
                            }

                            else -> {
                                // Loading, success, initial and null states all leave the field in
                                // its normal enabled look.
                                IdsInputTextFieldState.Enabled()
                            }
                        },
                        hint = "digite o CEP",
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()

                            }
                        ),
                        visualTransformation = ZipCodeVisualTransformation(),
                        onValueChange = { zipCode ->
                            if (zipCode.length <= 8) {
                                // Input longer than 8 characters is dropped as a whole rather than
                                // cut, so a 9-character paste leaves the previous text unchanged.
                                text.value = zipCode
                                // Each accepted edit clears a previous error or address. When the
                                // edit completes 8 characters, the LaunchedEffect then moves the
                                // state on to a lookup.
                                viewModel.emitInitialState()
                            }
                        }
                    )
                }
            }

            // Error, initial and null states add no items here, so an error appears only inside
            // the input field.
            when (val state = state.value) {
                is ZipCodeScreenState.Loading -> {
                    // While loading, the spinner is the only item below the input.
                    item {
                        IdsLoadingCircular(
                            style = IdsLoadingCircularStyle.Primary,
                            loadingSize = IdsLoadingCircularSize.MEDIUM,
                        )
                    }
                }

                is ZipCodeScreenState.SuccessLocationZipCode -> {
                    val response = state.response
                    // This branch requires 8 characters as well as success, so a success left over
                    // after clearing shows no card.
                    if (text.value.length == 8) {
                        // This call runs directly in composition, not in an effect, so it repeats
                        // on every recomposition of this branch.
                        keyboardController?.hide()
                        item {
                            val corner = 12.dp
                            // The border and the card share the same 12 dp RoundedCornerShape, so
                            // the outline follows the card's clipped corners.
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 24.dp)
                                    .border(
                                        width = Theme.design.size.general.idsSizeGeneral1x.dp,
                                        color = Theme.design.colors.border.idsColorBorderSoft,
                                        shape = RoundedCornerShape(corner)
                                    ),
                                shape = RoundedCornerShape(corner)
                            ) {
                                Column(
                                    modifier = Modifier.padding(Theme.design.size.general.idsSizeGeneral24x.dp)
                                ) {
                                    Box(
                                        modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral24x.dp)
                                    ) {
                                        Column {
                                            // The icon, the response's addressName and its
                                            // districtInfo stack vertically. The 44 dp top padding
                                            // separates the name from the icon.
                                            IdsIcon("\ue906", size = IdsIconsSizeType.LARGE)
                                            Text(
                                                text = response.addressName,
                                                modifier = Modifier.padding(top = 44.dp),
                                                color = Theme.design.colors.action.neutral.idsColorActionNeutralVariant,
                                                style = Theme.design.textStyle.label.idsTextStyleLabelMediumRegular
                                            )
                                            Text(
                                                text = response.districtInfo,
                                                color = Theme.design.colors.action.neutral.idsColorActionNeutralBase,
                                                style = Theme.design.textStyle.label.idsTextStyleLabelSmallRegular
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
