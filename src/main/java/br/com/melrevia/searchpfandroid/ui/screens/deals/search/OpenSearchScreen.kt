/*
 * Builds a search screen in Compose from two inputs on OpenSearchViewModel: a LiveData of
 * OpenSearchScreenState and a flow of recent search entities. On entry it requests the option list
 * once. Each SuccessGetListOpenSearch state refills a local snapshot list, putting the typed text
 * first. SuccessSearch leads to onNavigate after a short delay, and Error clears the list and
 * turns the bottom button into a reload button. The LazyItemScope helpers at the end wrap each row
 * composable so the lazy list builder only passes the shared view model, analytics callback, lists
 * and row index.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search

import androidx.compose.foundation.ExperimentalFoundationApi
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.home.HomeOpenSearchRecentSearchesItem
import br.com.melrevia.searchpfandroid.ui.screens.deals.ErrorScreenItem
import br.com.melrevia.searchpfandroid.core.data.room.enity.OptionsOpenSearchRecentEntity
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.util.CreateIdsIcon
import br.com.melrevia.searchpfandroid.core.data.models.OptionsOpenSearch
import br.com.melrevia.searchpfandroid.core.utils.createOpenSearchFirebaseEventDataBase
import br.com.melrevia.searchpfandroid.core.utils.lockScreenLoading
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Needed because the content list uses stickyHeader, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OpenSearchScreen(
    viewModel: OpenSearchViewModel,
    onNavigate: () -> Unit,
    sendFirebaseEvent: (nameEvent: String, bundle: Bundle) -> Unit
) {

    // Tied to this composition and cancelled when the screen leaves it; only the reload button
    // uses it, to launch OpenSearchErrorClickAction.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Stays null until the LiveData emits; a null state matches no branch below, so the screen
    // shows no list rows, no error and no loading overlay.
    val openSearchState: OpenSearchScreenState? by viewModel.state.observeAsState()

    // Kept across recompositions but not owned by the view model; the state branches below rebuild
    // it from the latest response.
    val listOptionsOpenSearch = remember {
        mutableStateListOf<OptionsOpenSearch>()
    }

    // The empty initial value keeps the recent section hidden until the flow emits its first list.
    val listRecentOptions by viewModel.allOptionsOpenSearchRecent
        .collectAsState(initial = emptyList())

    // The one source of typed text: the sticky header writes it, and the list conditions, the
    // first list entry, the analytics event and the save call all read it.
    val textState = remember { mutableStateOf(TextFieldValue("")) }

    val keyboardController = LocalSoftwareKeyboardController.current

    /** Atualiza a lista de opções ao entrar na tela **/
    LaunchedEffect(key1 = true) {
        // Keyed on a constant, so it runs once when the screen enters composition and not on later
        // recompositions.
        viewModel.getOpenSearch("__")
    }

    // Runs on every recomposition while the state stays a success, so the list is cleared before
    // refilling to avoid duplicate rows. For example, a response [a, b] with typed text "tv" gives
    // ["tv", a, b].
    if (openSearchState is OpenSearchScreenState.SuccessGetListOpenSearch) {
        val response =
            (openSearchState as OpenSearchScreenState.SuccessGetListOpenSearch).response
        listOptionsOpenSearch.clear()
        listOptionsOpenSearch.addAll(response)
        if (textState.value.text.isNotEmpty()) {
            listOptionsOpenSearch.add(0, OptionsOpenSearch(textState.value.text))
        }
    } else if (openSearchState is OpenSearchScreenState.SuccessSearch) {

        /** Faz a navegação após um breve atraso **/
        LaunchedEffect(key1 = true) {
            // This effect starts when the SuccessSearch branch enters composition; if the state
            // changes within the 200 ms, the effect is cancelled and onNavigate is not called.
            delay(200)
            onNavigate()
        }
    } else if (openSearchState is OpenSearchScreenState.Error) {
        // With no options, only the error row from the list builder below is shown.
        listOptionsOpenSearch.clear()
    }

    /** Componentes da tela de OpenSearchScreen **/
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        /** Ícones do header **/
        val iconBack = CreateIdsIconBack(
            onClick = { onNavigate() },
            state = IdsIconButtonStateType.ENABLED
        )
        // The close icon takes the same exit path as the back icon.
        val icClose = CreateIdsIcon(
            icon = "\ue956",
            onClick = { onNavigate() },
            state = IdsIconButtonStateType.ENABLED
        )

        // Picked again on each recomposition, so the button follows the current state between
        // reload and show offers.
        val buttonMain =
            if (openSearchState is OpenSearchScreenState.Error) {
                // A delegated local cannot be smart-cast, so the state is cast by hand and kept
                // for the click action.
                val stateValue = openSearchState as OpenSearchScreenState.Error
                CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultPrimary(
                        CreateIdsMainButton(
                            title = "recarregar",
                            stateType = IdsMainButtonStateType.ENABLED,
                            hasIcon = false,
                            onClick = {
                                coroutineScope.launch(block = OpenSearchErrorClickAction(stateValue))
                            }
                        )
                    ),
                    backgroundFilled = true
                )
            } else {
                // Clicking only sends the analytics event and asks the view model to save the
                // text; navigation comes later, through the SuccessSearch branch above.
                CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultPrimary(
                        CreateIdsMainButton(
                            title = "ver ofertas",
                            stateType = IdsMainButtonStateType.ENABLED,
                            hasIcon = false,
                            onClick = {
                                /** Send Firebase Analytics Event **/
                                sendFirebaseEvent(
                                    "navigation_click",
                                    createOpenSearchFirebaseEventDataBase(textState.value.text)
                                )
                                viewModel.saveOpenSearch(textState.value.text, listRecentOptions)
                            }
                        )
                    ),
                    backgroundFilled = true
                )
            }

        // The header bar owns the lazy list, and contentList is its item builder, so rows appear
        // in the order they are declared below.
        IdsHeaderNavigationBar(
            background = Color.White,
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.SmallTitle("buscar"),
            iconStart = iconBack,
            iconFirst = icClose,
            idsFixedButton = buttonMain,
            contentList = {

                /** Componentes do header **/
                stickyHeader {
                    // Stays pinned at the top while rows scroll and updates textState as the user
                    // types.
                    OpenSearchHeader(textState = textState, viewModel = viewModel)
                }

                /** Componentes das listas **/
                if (textState.value.text.isEmpty() &&
                    listRecentOptions.isNotEmpty() &&
                    listOptionsOpenSearch.isNotEmpty()
                ) {
                    // The recent section needs empty text, at least one recent entry and at least
                    // one option, so an Error (which clears the options) also hides it.
                    item {
                        OpenSearchRecentTitle(viewModel = viewModel)
                    }
                    if (listOptionsOpenSearch.isNotEmpty()) {
                        // One row per recent entry; each row receives the whole list and picks its
                        // entry by index.
                        items(listRecentOptions.size) { index ->
                            OpenSearchRecentItem(
                                viewModel = viewModel,
                                sendFirebaseEvent = sendFirebaseEvent,
                                listRecentOptions = listRecentOptions,
                                index = index
                            )
                        }
                    }
                }
                if (textState.value.text.isEmpty() && listOptionsOpenSearch.isNotEmpty()) {
                    // The suggestions title only shows before typing; once there is text, the
                    // first option row is the typed text itself.
                    item {
                        OpenSearchSuggestionsTitle()
                    }
                }
                items(listOptionsOpenSearch.size) { index ->
                    OpenSearchItem(
                        viewModel = viewModel,
                        listOptionsOpenSearch = listOptionsOpenSearch,
                        sendFirebaseEvent = sendFirebaseEvent,
                        listRecentOptions = listRecentOptions,
                        index = index
                    )
                }

                when (openSearchState) {
                    is OpenSearchScreenState.SuccessGetListOpenSearch -> {
                        // Reached only when the fetch returned nothing and no text is typed, since
                        // typed text always adds one entry.
                        if (listOptionsOpenSearch.isEmpty()) {
                            item {
                                OpenSearchEmptyList()
                            }
                        }
                    }

                    is OpenSearchScreenState.Error -> {
                        // Cast by hand for the same reason as the button branch, so the error row
                        // receives the error payload.
                        val errorState = openSearchState as OpenSearchScreenState.Error
                        item {
                            OpenSearchErrorItem(errorState)
                        }
                    }

                    else -> {}
                }
            }
        )

        // Declared after the header bar inside the Box, so the loading spinner is drawn on top of
        // the list while the state is Loading.
        when (openSearchState) {
            is OpenSearchScreenState.Loading -> {
                IdsLoadingCircular(
                    modifier = Modifier.lockScreenLoading(),
                    style = IdsLoadingCircularStyle.Primary,
                    loadingSize = IdsLoadingCircularSize.LARGE)
            }

            else -> {}
        }

    }

}

// The header, rows and messages of OpenSearchScreen.

@Composable
internal fun LazyItemScope.OpenSearchHeader(textState: MutableState<TextFieldValue>, viewModel: OpenSearchViewModel) =
    OpenSearchStickyHeader(Ref.ObjectRef<MutableState<TextFieldValue>>().apply { element = textState }, viewModel)

/**
 * Renders the recent-searches title through HomeOpenSearchRecentSearchesItem, built with the
 * shared view model.
 */
@Composable
internal fun LazyItemScope.OpenSearchRecentTitle(viewModel: OpenSearchViewModel) =
    with(HomeOpenSearchRecentSearchesItem(viewModel)) { invoke() }

/**
 * rememberUpdatedState lets the row read the newest recent list without being rebuilt when the
 * list changes.
 */
@Composable
internal fun LazyItemScope.OpenSearchRecentItem(
    viewModel: OpenSearchViewModel,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    listRecentOptions: List<OptionsOpenSearchRecentEntity>,
    index: Int
) = OpenSearchRecentItem(viewModel, sendFirebaseEvent, rememberUpdatedState(listRecentOptions)).Content(this, index)

/**
 * Draws the suggestions title from a shared composable that takes no parameters.
 */
@Composable
internal fun LazyItemScope.OpenSearchSuggestionsTitle() = ComposableSingletonsOpenSearchScreen.suggestionsTitle(this)

/**
 * Passes the live snapshot list, so the row at an index reads the same list the lazy builder
 * counted.
 */
@Composable
internal fun LazyItemScope.OpenSearchItem(
    viewModel: OpenSearchViewModel,
    listOptionsOpenSearch: SnapshotStateList<OptionsOpenSearch>,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    listRecentOptions: List<OptionsOpenSearchRecentEntity>,
    index: Int
) = OpenSearchItemContent(viewModel, listOptionsOpenSearch, sendFirebaseEvent, rememberUpdatedState(listRecentOptions))(this, index)

/**
 * Message shown when a successful fetch leaves the option list empty.
 */
@Composable
internal fun LazyItemScope.OpenSearchEmptyList() = ComposableSingletonsOpenSearchScreen.emptyResult(this)

/**
 * Passes only the error payload of the state to the shared error row.
 */
@Composable
internal fun LazyItemScope.OpenSearchErrorItem(errorState: OpenSearchScreenState.Error) = ErrorScreenItem(errorState.error)(this)
