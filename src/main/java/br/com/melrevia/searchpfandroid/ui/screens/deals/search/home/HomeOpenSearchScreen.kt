/*
 * Builds the open-search home screen from an OpenSearchViewModel: its LiveData state drives both
 * the Scaffold's fixed bottom button and an overlay drawn above the list. The list body comes from
 * HomeOpenSearchLazyColumnContent, which receives the screen's shared text field value, option
 * list, recent-options state and observed state. The option list is a snapshot list owned by this
 * composable; it is rebuilt when a SuccessGetListOpenSearch state arrives and emptied on Error. A
 * SuccessSearch state leads to onNavigate after a short delay. The two top-level lambdas are
 * lazy-list items for a section title and an empty result.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.searchpfandroid.core.utils.searchEmptyScreen
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.IdsFixedButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.searchpfandroid.core.data.models.OptionsOpenSearch
import br.com.melrevia.searchpfandroid.core.utils.lockScreenLoading
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchScreenState
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Typed as a LazyItemScope extension, so it can only be invoked inside a lazy list item. The list
 * builder passes that item scope as the receiver.
 */
internal val HomeOpenSearchSuggestionsTitle: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Buscas populares",
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 24.dp,
            ),
        style = Theme.design.textStyle.head.idsTextStyleSection02,
    )
}

/**
 * fillParentMaxHeight comes from LazyItemScope and sizes the column against the lazy list's
 * viewport. For example, an 1000 px viewport gives an 800 px column, with the message centered
 * inside it. zIndex(1f) draws it above siblings left at the default z-index.
 */
internal val HomeOpenSearchEmptyState: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(1f)
            .fillParentMaxHeight(0.8f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        searchEmptyScreen(
            message = "Tente novamente utilizando outras palavras",
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun HomeOpenSearchScreen(
    viewModel: OpenSearchViewModel,
    onNavigate: () -> Unit,
    sendFirebaseEvent: (type: String, bundle: Bundle) -> Unit
) {
    // observeAsState yields a nullable value that stays null until the LiveData first emits. In
    // that case the bottom bar takes the else branch, and the overlay when matches no listed
    // state.
    val state = viewModel.state.observeAsState()
    // The scope is tied to this composition, so coroutines launched through it, such as the retry
    // handler's, are cancelled when the screen leaves composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val scrollState = rememberLazyListState()
    // remember keeps the same list instance across recompositions. Composables that read it
    // recompose when it is mutated below.
    val list = remember {
        mutableStateListOf<OptionsOpenSearch>()
    }
    // Stays an empty list until the flow emits its first value.
    val listRecentOptionsState = viewModel.allOptionsOpenSearchRecent
        .collectAsState(initial = listOf())
    val textState = remember {
        mutableStateOf(TextFieldValue(""))
    }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Loads the initial list of search options once
    LaunchedEffect(key1 = true) {
        // Because the key is the constant true, this call runs again only if the screen leaves and
        // re-enters composition.
        viewModel.getOpenSearch("__")
    }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Scaffold(
            bottomBar = {
                if (state.value is OpenSearchScreenState.Error) {
                    // The captured Error instance is the one whose retry runs on click, even if
                    // the state changes before the tap.
                    val errorState = state.value as OpenSearchScreenState.Error
                    // Shown only while the state is Error, in place of the offers button.
                    val style = CreateIdsFixedButton(
                        type = IdsFixedButtonStyleType.DefaultPrimary(
                            button = CreateIdsMainButton(
                                title = "recarregar",
                                stateType = IdsMainButtonStateType.ENABLED,
                                hasIcon = false,
                                onClick = ErrorRetryClick(coroutineScope, errorState)
                            )
                        ),
                        backgroundFilled = true
                    )
                    IdsFixedButton(
                        type = style.type,
                        backgroundFilled = style.backgroundFilled,
                        modifier = style.modifier
                    )
                } else {
                    // Covers every state other than Error, including the null value before the
                    // first emission.
                    val style = CreateIdsFixedButton(
                        type = IdsFixedButtonStyleType.DefaultPrimary(
                            button = CreateIdsMainButton(
                                title = "conferir todas as ofertas",
                                stateType = IdsMainButtonStateType.ENABLED,
                                hasIcon = false,
                                onClick = SearchAllOffersClick(sendFirebaseEvent, viewModel)
                            )
                        ),
                        backgroundFilled = true
                    )
                    IdsFixedButton(
                        type = style.type,
                        backgroundFilled = style.backgroundFilled,
                        modifier = style.modifier
                    )
                }
            }) {
            // Scaffold's content padding keeps the list from lying under the fixed bottom button.
            Box(
                modifier = Modifier.padding(it)
            ) {
                LazyColumn(
                    state = scrollState,
                    modifier = Modifier.background(color = Color.Transparent)
                ) {
                    // The list content shares this screen's state, text value and option list.
                    HomeOpenSearchLazyColumnContent(
                        Ref.ObjectRef<MutableState<TextFieldValue>>().apply { element = textState },
                        list,
                        viewModel,
                        listRecentOptionsState,
                        sendFirebaseEvent,
                        state
                    )(this)
                }
            }
        }
        // Emitted after the Scaffold inside the same Box, so whatever a branch draws sits on top
        // of the screen.
        when (state.value) {
            is OpenSearchScreenState.Loading -> {
                // lockScreenLoading is applied to the spinner while the state is Loading.
                IdsLoadingCircular(
                    modifier = Modifier.lockScreenLoading(),
                    style = IdsLoadingCircularStyle.Primary,
                    loadingSize = IdsLoadingCircularSize.LARGE)
            }

            is OpenSearchScreenState.SuccessSearch -> {
                // Short pause before leaving the screen
                LaunchedEffect(key1 = true) {
                    // The effect lives only while this branch stays in composition. If the state
                    // changes within these 200 ms, the coroutine is cancelled and onNavigate is
                    // not called.
                    delay(200L)
                    onNavigate()
                }
            }

            is OpenSearchScreenState.SuccessGetListOpenSearch -> {
                // The cast is needed because state.value is a delegated read and cannot be
                // smart-cast from the when subject.
                val response =
                    (state.value as OpenSearchScreenState.SuccessGetListOpenSearch).response
                // This code runs during composition, so it runs again on each recomposition while
                // this state holds. Clearing first makes each pass replace the list rather than
                // append to it. For example, a response of [A, B] with typed text "tv" gives [tv,
                // A, B] every time.
                list.clear()
                list.addAll(response)
                // The typed text is offered as the first option
                if (textState.value.text.isNotEmpty()) {
                    list.add(0, OptionsOpenSearch(textState.value.text))
                }
            }

            is OpenSearchScreenState.Error -> list.clear()
            else -> Unit
        }
    }
}
