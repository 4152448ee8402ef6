/*
 * Draws the search bar that sits above the location list. Each edit filters the loaded states
 * against the typed text, ignoring case. It then asks LocationCityStateViewModel for cities,
 * passing both the query and the matching states. The view model receives the text and the
 * filtered list together, so the states shown and the city search stay in step.
 */
package br.com.melrevia.androidapp.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import br.com.melrevia.androidapp.presentation.utils.removeNonSpacingMarks
import br.com.melrevia.androidapp.presentation.viewmodels.LocationCityStateViewModel
import br.com.melrevia.common.model.SharedModule
import br.com.melrevia.ids.ui.composition.input.IdsInputSearchBar
import br.com.melrevia.ids.ui.composition.input.style.IdsInputSearchBarStyleType

/**
 * searchText is a var because the value-change callback replaces the held state object with the
 * one the search bar hands back.
 */
internal class LocationCityStateStickyHeader(
    private var searchText: MutableState<TextFieldValue> ,
    private val viewModel: LocationCityStateViewModel ,
    private val listState: SnapshotStateList<SharedModule.State> ,
) {
    @Composable
    operator fun LazyItemScope.invoke(){
        Box(
            modifier = Modifier
                .background(Color.White)
                .zIndex(1F)
                .padding(top = 24.dp, bottom = 40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The callback first stores the new value and then filters. Both the state name and
            // the query pass through removeNonSpacingMarks, and the match uses contains with
            // ignoreCase = true, so case differences never block a match. An empty query matches
            // every state, because contains("") is true.
            IdsInputSearchBar(
                textState = searchText ,
                style = IdsInputSearchBarStyleType.Default,
                onValueChange ={ value ->
                    searchText = value
                    val matchingStates = listState.filter { state ->
                            state.name.removeNonSpacingMarks().contains(other = searchText.value.text.removeNonSpacingMarks(), ignoreCase = true)
                    }
                    if (searchText.value.text.isNotEmpty()){
                        // Non-empty text goes to getCities unchanged, and matchingStates goes with
                        // it in both branches.
                        viewModel.getCities(search = searchText.value.text, listStateFilter = matchingStates)
                    }else{
                        // an empty query is sent as "__"
                        viewModel.getCities(search = "__", listStateFilter = matchingStates)
                    }
                },

            )
        }
    }
}
