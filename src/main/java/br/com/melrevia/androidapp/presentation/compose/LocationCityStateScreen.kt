/*
 * Shows a screen for choosing a city or a state. It observes the view model's LiveData state and
 * keeps three remembered snapshot lists: suggested cities, cities and states. These lists fill the
 * lazy content of a header navigation bar. On entry it sends a screen-name event and asks the view
 * model for cities with the query "__". Each SuccessListCities refills the lists, while
 * ErrorScreen and EmptyListCities send analytics. The text value, shared with the sticky header,
 * decides whether the suggestions or the filtered state and city sections are shown. The system
 * back press and the header back icon share one lambda.
 */
package br.com.melrevia.androidapp.presentation.compose

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.*
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf

import br.com.melrevia.androidapp.presentation.screenstate.LocationCityStateScreenState
import br.com.melrevia.androidapp.presentation.utils.getListStates
import br.com.melrevia.androidapp.presentation.utils.removeNonSpacingMarks
import br.com.melrevia.androidapp.presentation.viewmodels.LocationCityStateViewModel
import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel
import br.com.melrevia.common.model.SharedModule.City
import br.com.melrevia.common.model.SharedModule.State
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType

/**
 * viewModel serves the city queries, analytics and state resets, locationViewModel is only handed
 * to the row builders, and popBackNavigation runs on back and is also passed to every selectable
 * row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LocationCityStateScreen(
    viewModel: LocationCityStateViewModel,
    locationViewModel: LocationViewModel,
    popBackNavigation: () -> Unit
) {
    // Holds null until the LiveData first emits; null falls into the else branches, so no fixed
    // button and no state-specific rows are shown.
    val screenState = viewModel.state.observeAsState()
    val coroutineScope = rememberCoroutineScope()
    // The cast gives null when the context is not an Activity, and rememberUpdatedState keeps the
    // latest value, which the analytics branches below read and throw on if null.
    val activity = LocalContext.current.let {
        rememberUpdatedState(it as? Activity)
    }
    val context = LocalContext.current
    // Keyed on Unit, so the screen event is sent once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        sendScreenEvent(context, viewModel)
    }

    val titlePage = "cidade e estado"

    // Filled only while empty, so the first successful result becomes the suggestion list and
    // later searches leave it alone.
    val listSuggestionCity = remember {
        mutableStateListOf<City>()
    }

    val listCity = remember {
        mutableStateListOf<City>()
    }

    // Refilled from getListStates on every success and filtered locally by the search text when
    // rendered.
    val listStatesMutable = remember {
        mutableStateListOf<State>()
    }

    // Shared with the sticky header; an empty text switches the content to the suggestion list.
    val text =
        remember { mutableStateOf(TextFieldValue("")) }

    val keyboardController = LocalSoftwareKeyboardController.current

    // The lists are stable references, so the lambda is rebuilt mainly when the keyboard
    // controller or callback changes; order is hide keyboard, pop, then clear the suggestion and
    // state lists.
    val navigationEvent: () -> Unit = remember(keyboardController, popBackNavigation, listSuggestionCity, listStatesMutable) {
        {
            keyboardController?.hide()
            popBackNavigation()

            listSuggestionCity.clear()
            listStatesMutable.clear()
        }
    }

    BackHandler(
        onBack = navigationEvent
    )

    // On first launch listStatesMutable is still empty, so the filter yields an empty list and the
    // request is getCities("__", emptyList()).
    LaunchedEffect(true) {
        val listStates = listStatesMutable.filter { state: State ->
            state.name.removeNonSpacingMarks().contains(text.value.text.removeNonSpacingMarks(), true)
        }
        viewModel.getCities("__", listStates)
    }

    // Analytics and list refills run once per screen state, outside the list content builder.
    LaunchedEffect(screenState.value) {
        // Keyed on the state value, so each new state runs these side effects once instead of on
        // every recomposition of the list.
        when (val state = screenState.value) {
            is LocationCityStateScreenState.ErrorScreen -> {
                // Requires an Activity; a non-Activity context throws here.
                val activityState = activity.value ?: throw IllegalStateException("Activity is null")
                viewModel.sendAnalyticsEventLocation(activityState, "alert_message", "erro ao selecionar cidade", locationScreen = "selecione uma cidade")
            }
            is LocationCityStateScreenState.SuccessListCities -> {
                val cities: List<City> = state.response
                // Example: a first success with cities [A, B] sets suggestions to [A, B]; a later
                // success with [C] keeps suggestions [A, B] while listCity becomes [C].
                if (listSuggestionCity.isEmpty()) {
                    listSuggestionCity.addAll(cities)
                }
                listCity.clear()
                // Cleared before adding so repeated emissions of the same state do not duplicate
                // rows.
                listStatesMutable.clear()
                listCity.addAll(cities)
                listStatesMutable.addAll(getListStates())
            }
            is LocationCityStateScreenState.EmptyListCities -> {
                val activityState = activity.value ?: throw IllegalStateException("Activity is null")
                viewModel.sendAnalyticsEventLocation(activityState, text = "não encontramos nenhum resultado para a sua pesquisa", locationScreen = "selecione uma cidade")
            }
            else -> {}
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        IdsHeaderNavigationBar(
            background = Color.White,
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                smallTitle = titlePage,
                largeTitle = "selecione uma cidade ou estado"
            ),
            iconStart = CreateIdsIconBack(IdsIconButtonStateType.ENABLED) {
                navigationEvent()
            },
            idsFixedButton = when (val currentState = screenState.value) {
                is LocationCityStateScreenState.ErrorScreen -> {
                    // In the error state the fixed button retries: a non-empty text is sent as the
                    // query, otherwise "__" is sent, with the states filtered the same way in both
                    // cases.
                    CreateIdsFixedButton(
                        IdsFixedButtonStyleType.DefaultPrimary(
                            CreateIdsMainButton(
                                "recarregar",
                                IdsMainButtonStateType.ENABLED,
                                true
                            ) {
                                if (text.value.text.isNotEmpty()) {
                                    val listStates = listStatesMutable.filter { state: State ->
                                        state.name.removeNonSpacingMarks().contains(text.value.text.removeNonSpacingMarks(), true)
                                    }
                                    viewModel.getCities(
                                        text.value.text,
                                        listStates
                                    )
                                } else {
                                    val listStates = listStatesMutable.filter { state: State ->
                                        state.name.removeNonSpacingMarks().contains(text.value.text.removeNonSpacingMarks(), true)
                                    }
                                    viewModel.getCities(
                                        "__",
                                        listStates
                                    )
                                }
                            }
                        ),
                        true
                    )
                }
                is LocationCityStateScreenState.EmptyListCities -> {
                    // Only a true empty state shows "voltar", which resets the text and so returns
                    // the content to the suggestion list.
                    if (currentState.isEmptyState) {
                        CreateIdsFixedButton(
                            IdsFixedButtonStyleType.DefaultPrimary(
                                CreateIdsMainButton(
                                    "voltar",
                                    IdsMainButtonStateType.ENABLED,
                                    true
                                ) {
                                    text.value = TextFieldValue("")
                                }
                            ),
                            true
                        )
                    } else null
                }
                else -> {
                    null
                }
            }
        ) {
            stickyHeader {
                // The sticky header gets the shared text, the view model and the state list, so
                // typing there drives both the local filter and new queries.
                with(LocationCityStateStickyHeader(text, viewModel, listStatesMutable)) { invoke() }
            }
            when (val state = screenState.value) {
                is LocationCityStateScreenState.ErrorScreen -> {
                    // All three lists are cleared here, so the next success repopulates the
                    // suggestions as well, because they are empty again.
                    listCity.clear()
                    listStatesMutable.clear()
                    listSuggestionCity.clear()
                    item {
                        with(LocationCityStateErrorItem(state)) { invoke() }
                    }
                }
                is LocationCityStateScreenState.Loading -> {
                    // The loading row appears only when nothing is shown yet; during later reloads
                    // the previous rows stay visible.
                    if (listCity.isEmpty() && listStatesMutable.isEmpty() && listSuggestionCity.isEmpty()) {
                        item(content = LocationCityStateScreenItems.loadingItem)
                    }
                }
                is LocationCityStateScreenState.SuccessListCities -> {
                }
                is LocationCityStateScreenState.EmptyListCities -> {
                    // A true empty state drops both cities and states and shows the empty-search
                    // row only while text is present; otherwise only the cities are dropped and
                    // the local state filter still applies.
                    if (state.isEmptyState) {
                        listCity.clear()
                        listStatesMutable.clear()
                        if (text.value.text.isNotEmpty()) {
                            item(content = LocationCityStateScreenItems.emptySearchItem)
                        }
                    } else {
                        listCity.clear()
                    }
                }
                else -> {}
            }

            // Suggestion mode needs an empty text and a non-empty suggestion list; setInitialState
            // is called each time the content builder runs in this mode.
            if (text.value.text.isEmpty() && listSuggestionCity.isNotEmpty()) {
                viewModel.setInitialState()
                item(content = LocationCityStateScreenItems.suggestedCitiesHeader)
                items(listSuggestionCity.size) { index: Int ->
                    CitySuggestionItemContent(
                        locationViewModel = locationViewModel,
                        listCitySuggestion = listSuggestionCity,
                        coroutineScope = coroutineScope,
                        keyboardController = keyboardController,
                        popBackNavigation = popBackNavigation
                    ).invoke(this, index)
                }
            } else {
                // Both sides pass through removeNonSpacingMarks before an ignore-case contains
                // check; for example "rio" matches a state named "Rio de Janeiro", and an empty
                // text matches every state.
                val listStates = listStatesMutable.filter { state: State ->
                    state.name.removeNonSpacingMarks().contains(text.value.text.removeNonSpacingMarks(), true)
                }
                if (listStates.isNotEmpty()) {
                    // States are listed before cities, each section with its own header and only
                    // when it has rows.
                    item(content = LocationCityStateScreenItems.statesHeader)
                    items(listStates.size) { index: Int ->
                        with(LocationCityStateItem(
                            listStateFilter = listStates,
                            locationViewModel = locationViewModel,
                            coroutineScope = coroutineScope,
                            keyboardController = keyboardController,
                            popBackNavigation = popBackNavigation
                        )) { Item(index) }
                    }
                }
                // listCity is not filtered locally; it holds whatever the last successful query
                // returned.
                if (listCity.isNotEmpty()) {
                    item(content = LocationCityStateScreenItems.citiesHeader)
                    items(listCity.size) { index: Int ->
                        CityListItem(
                            locationViewModel = locationViewModel,
                            listCity = listCity,
                            viewModel = viewModel,
                            coroutineScope = coroutineScope,
                            activityDelegate = activity,
                            keyboardController = keyboardController,
                            popBackNavigation = popBackNavigation
                        ).invoke(this, index)
                    }
                }
            }
        }
    }
}

/**
 * The screen name defaults to the city-and-state label and is sent under the "screen_name" bundle
 * key with the given context.
 */
private fun sendScreenEvent(context: Context, viewModel: LocationCityStateViewModel, screenName: String = "Localização - Cidade e estado") {
    viewModel.sendScreenNameEvent(
        bundle = bundleOf("screen_name" to screenName),
        context = context
    )
}
