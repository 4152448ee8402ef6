/*
 * Builds a no-argument handler that first resets the view model through emitInitialState, then
 * runs the city/state navigation callback.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location

import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

fun NavigateToCityStateAction(
    viewModel: ListFiltersViewModel,
    onNavigateToLocationCityState: () -> Unit,
): () -> Unit = {
    viewModel.emitInitialState()
    onNavigateToLocationCityState.invoke()
}
