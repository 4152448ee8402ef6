/*
 * Builds the city-or-state picker for the location filter as one Compose screen. It observes the
 * view model's screen state and keeps three remembered lists: first-load suggestions, current
 * cities and the state list. Each recomposition fills or clears these lists from that screen
 * state. The search header, the reload button and the first launch all request data through
 * viewModel.getCities. The lazy list then shows the suggestions while the search text is empty,
 * and otherwise shows states whose names match the text followed by the cities.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.data.models.State
import br.com.melrevia.searchpfandroid.core.utils.removeNonSpacingMarks
import br.com.melrevia.searchpfandroid.core.utils.getListStates
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

/**
 * The opt-in covers stickyHeader, which is used in the header bar's list content below;
 * isFromFilter and the view models are only passed through to the item composables.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LocationCityStateScreen(
    viewModel: LocationCityStateViewModel,
    filterViewModel: ListFiltersViewModel,
    popBackNavigation: () -> Unit,
    isFromFilter: Boolean,
) {

    // observeAsState without an initial value starts from the LiveData's current value, so
    // state.value can be null; then neither `when` matches a branch and only the header and the
    // branch at the end of the list are built.
    val state = viewModel.state.observeAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Filled only from a success that arrives while it is empty, so it keeps the first city list
    // as suggestions; it is emptied again only by an error state or the back handler.
    val citySuggestions = remember {
        mutableStateListOf<City>()
    }
    val cities = remember {
        mutableStateListOf<City>()
    }
    val states = remember {
        mutableStateListOf<State>()
    }
    // Shared with SearchHeader; whether its text is empty decides which branch of the list is
    // built.
    val searchText = remember { mutableStateOf(TextFieldValue("")) }

    val keyboardController = LocalSoftwareKeyboardController.current
    // Runs only for the system back gesture; the header's back icon calls popBackNavigation alone
    // and does not set isOptional, hide the keyboard or clear the lists.
    BackHandler() {
        filterViewModel.isOptional.value = true
        keyboardController?.hide()
        popBackNavigation()
        citySuggestions.clear()
        states.clear()
    }
    // Runs once each time the screen enters composition. At that point `states` has just been
    // remembered and is still empty, so the filtered list passed with "__" has no entries.
    LaunchedEffect(true) {
        val listStates = ArrayList<State>()
        states.forEach {
            // Both the state name and the search text go through removeNonSpacingMarks, and
            // contains is called with ignoreCase = true; the same test is repeated in the reload
            // button and in the list builder.
            if (removeNonSpacingMarks(it.name)
                    .contains(removeNonSpacingMarks(searchText.value.text), true)
            ) {
                listStates.add(it)
            }
        }
        viewModel.getCities("__", listStates)
    }

    Box(modifier = Modifier.fillMaxSize()) {
            val headerNavigationBarStyleType =
                IdsHeaderNavigationBarStyleType.Default
            val headerNavigationBarType = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                "cidade e estado",
                "selecione uma cidade ou estado",
            )
            val idsNavigationIconBack = CreateIdsIconBack(
                state = IdsIconButtonStateType.ENABLED,
                onClick = { iconButtonStateType -> popBackNavigation() },
            )

            // Stays null unless the state is an error or an EmptyListCities with isEmptyState set;
            // the header bar receives null as "no fixed button".
            var idsFixedButton: CreateIdsFixedButton? = null

            when (state.value) {
                is LocationCityStateScreenState.ErrorScreen -> {
                    // The reload button asks for cities again; both branches build the same
                    // filtered state list and differ only in the query, which is the typed text
                    // when present and "__" otherwise.
                    idsFixedButton = CreateIdsFixedButton(
                        type = IdsFixedButtonStyleType.DefaultPrimary(
                            button = CreateIdsMainButton(
                                title = "recarregar",
                                stateType = IdsMainButtonStateType.ENABLED,
                                hasIcon = false,
                                onClick = { mainButtonStateType ->
                                    if (searchText.value.text.isNotEmpty()) {
                                        val filterStates = ArrayList<State>()
                                        states.forEach {
                                            if (removeNonSpacingMarks(it.name).contains(
                                                    removeNonSpacingMarks(
                                                        searchText.value.text
                                                    ), true
                                                )
                                            ) {
                                                filterStates.add(it)
                                            }
                                        }
                                        viewModel.getCities(searchText.value.text, filterStates)
                                    } else {
                                        val listStates = ArrayList<State>()
                                        states.forEach {
                                            if (removeNonSpacingMarks(it.name).contains(
                                                    removeNonSpacingMarks(
                                                        searchText.value.text
                                                    ), true
                                                )
                                            ) {
                                                listStates.add(it)
                                            }
                                        }
                                        viewModel.getCities("__", listStates)
                                    }
                                }
                            )),
                        true
                    )
                }
                is LocationCityStateScreenState.EmptyListCities -> {
                    // The "voltar" button only empties the search text. If suggestions are still
                    // held, the next pass then takes the suggestion branch at the end of the list.
                    if ((state.value as LocationCityStateScreenState.EmptyListCities).isEmptyState) {
                        idsFixedButton = CreateIdsFixedButton(
                            type = IdsFixedButtonStyleType.DefaultPrimary(
                                button = CreateIdsMainButton(
                                    title = "voltar",
                                    stateType = IdsMainButtonStateType.ENABLED,
                                    hasIcon = false,
                                    onClick = { searchText.value = TextFieldValue("") }
                                )),
                            true
                        )
                    }
                }
                else -> {}
            }

            // The trailing lambda is lazy-list content, so stickyHeader, item and items below add
            // rows to the header bar's scrolling list.
            IdsHeaderNavigationBar(
                background = Color.White,
                style = headerNavigationBarStyleType,
                type = headerNavigationBarType,
                iconStart = idsNavigationIconBack,
                idsFixedButton = idsFixedButton
            ) {

            stickyHeader {
                SearchHeader(
                    searchText = searchText,
                    viewModel = viewModel,
                    states = states
                )
            }
            when {
                // Clearing all three lists here makes citySuggestions empty, so the next
                // SuccessListCities refills the suggestions rather than keeping stale ones.
                state.value is LocationCityStateScreenState.ErrorScreen -> {
                    cities.clear()
                    states.clear()
                    citySuggestions.clear()
                    item {
                        ErrorItem(state.value as LocationCityStateScreenState.ErrorScreen)
                    }

                }
                state.value is LocationCityStateScreenState.Loading -> {
                    // The spinner appears only when nothing is cached; a reload with earlier
                    // results keeps showing them instead of a loading row.
                    if (cities.isEmpty() && states.isEmpty() && citySuggestions.isEmpty()){
                        item {
                            LoadingItem()
                        }
                    }
                }
                state.value is LocationCityStateScreenState.SuccessListCities -> {
                    val stateCities =
                        (state.value as LocationCityStateScreenState.SuccessListCities).response
                    // Only the first success after the list is empty becomes suggestions. For
                    // example, if the first response holds 10 cities and a later search returns 2,
                    // the suggestions still hold the 10 and only `cities` becomes the 2.
                    if (citySuggestions.isEmpty()) {
                        citySuggestions.addAll(stateCities)
                    }
                    // Comparing first means an unchanged response does not clear and re-add a
                    // snapshot list during composition. A needless write like that would
                    // invalidate its readers on every pass.
                    if (cities.toList() != stateCities.toList()) {
                        cities.clear()
                        cities.addAll(stateCities)
                    }
                    // States come from getListStates, not from the response, and are replaced only
                    // when the content differs.
                    val listStates = getListStates()
                    if (states.toList() != listStates.toList()) {
                        states.clear()
                        states.addAll(listStates)
                    }
                }
                state.value is LocationCityStateScreenState.EmptyListCities -> {
                    // When isEmptyState is set, both lists are dropped, and the empty message
                    // appears only if the user has typed something. When it is not set, only
                    // cities are cleared, so matching states can still be listed.
                    if ((state.value as LocationCityStateScreenState.EmptyListCities).isEmptyState) {
                        cities.clear()
                        states.clear()
                        if (searchText.value.text.isNotEmpty()) {
                            item {
                                EmptyCitiesItem()
                            }
                        }
                    } else {
                        cities.clear()
                    }
                }
            }

            // Example: with text "" and five held suggestions, the suggestion header and five rows
            // are built. Typing "a" moves to the else branch, which shows matching states and
            // cities. Empty text with no suggestions also takes the else branch.
            if (searchText.value.text.isEmpty() &&
                citySuggestions.isNotEmpty()
            ) {
                // Called on every pass through this branch while it is built, not only once.
                viewModel.setInitialState()
                item {
                    SuggestionsHeader()
                }
                // Each row gets its index plus the whole list and reads its own entry from it;
                // StateItem and CityItem below receive their data the same way.
                items(citySuggestions.size) { index ->
                    SuggestionItem(
                        index = index,
                        filterViewModel = filterViewModel,
                        citySuggestions = citySuggestions,
                        isFromFilter = isFromFilter,
                        coroutineScope = coroutineScope,
                        keyboardController = keyboardController,
                        popBackNavigation = popBackNavigation
                    )
                }
            } else {
                // Recomputed on each pass from the current text, so the states section follows
                // typing without a request to the view model.
                val filterStates = ArrayList<State>()
                states.forEach {
                    if (removeNonSpacingMarks(it.name).contains(
                            removeNonSpacingMarks(
                                searchText.value.text
                            ), true
                        )
                    ) {
                        filterStates.add(it)
                    }
                }
                if (filterStates.isNotEmpty()) {
                    item {
                        StatesHeader()
                    }
                    items(filterStates.size) { index ->
                        StateItem(
                            index = index,
                            filterStates = filterStates,
                            filterViewModel = filterViewModel,
                            isFromFilter = isFromFilter,
                            coroutineScope = coroutineScope,
                            keyboardController = keyboardController,
                            popBackNavigation = popBackNavigation
                        )
                    }
                }
                // `cities` holds the latest SuccessListCities response. It is emptied by error
                // states and by every EmptyListCities state, so this section disappears in those
                // cases.
                if (cities.isNotEmpty()) {
                    item {
                        CitiesHeader()
                    }
                    items(cities.size) { index ->
                        CityItem(
                            index = index,
                            filterViewModel = filterViewModel,
                            cities = cities,
                            isFromFilter = isFromFilter,
                            coroutineScope = coroutineScope,
                            keyboardController = keyboardController,
                            popBackNavigation = popBackNavigation
                        )
                    }
                }
            }
        }
    }
}
