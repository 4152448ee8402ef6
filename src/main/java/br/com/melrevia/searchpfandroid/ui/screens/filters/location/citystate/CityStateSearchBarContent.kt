/*
 * Renders the search bar as a lazy-list item in a white, raised box, and turns each edit into a
 * city search. On every change it stores the new value and filters the held states by name against
 * the query. It then passes the query and the filtered states to
 * LocationCityStateViewModel.getCities. An empty query is sent as a fixed placeholder instead.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import br.com.melrevia.ids.ui.composition.input.IdsInputSearchBar
import br.com.melrevia.ids.ui.composition.input.style.IdsInputSearchBarStyleType
import br.com.melrevia.searchpfandroid.core.data.models.State
import br.com.melrevia.searchpfandroid.core.utils.removeNonSpacingMarks

import kotlin.jvm.internal.Ref

/**
 * text is a Kotlin Ref.ObjectRef, so onValueChange can replace the wrapped MutableState itself
 * rather than only its value. listState holds the full set of states that each search filters.
 */
class CityStateSearchBarContent(
    private val text: Ref.ObjectRef<MutableState<TextFieldValue>>,
    private val viewModel: LocationCityStateViewModel,
    private val listState: SnapshotStateList<State>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(
            Modifier
                .background(Color.White)
                .zIndex(1f)
                .padding(top = 24.dp, bottom = 40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            IdsInputSearchBar(
                textState = text.element,
                style = IdsInputSearchBarStyleType.Default,
                onValueChange = {
                    text.element = it

                    if (text.element.value.text.isNotEmpty()) {
                        // Both the state name and the query pass through removeNonSpacingMarks
                        // before an ignore-case contains, so the query "PA" matches a state named
                        // "Paraná". The whole list is filtered on every keystroke. In the empty
                        // branch the filter compares against the empty text, so every state
                        // passes.
                        viewModel.getCities(
                            text.element.value.text,
                            listState.filter { state ->
                                removeNonSpacingMarks(state.name).contains(
                                    removeNonSpacingMarks(
                                        text.element.value.text
                                    ), true
                                )
                            })
                    } else {
                        // An empty query is sent as "__"
                        viewModel.getCities(
                            "__",
                            listState.filter { state ->
                                removeNonSpacingMarks(state.name).contains(
                                    removeNonSpacingMarks(
                                        text.element.value.text
                                    ), true
                                )
                            })
                    }
                }
            )
        }
    }
}
