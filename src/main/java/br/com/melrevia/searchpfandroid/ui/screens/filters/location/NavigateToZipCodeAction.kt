/*
 * Builds a no-argument handler that first resets the view model through emitInitialState, then
 * runs the zip code navigation callback.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location

import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

fun NavigateToZipCodeAction(
    viewModel: ListFiltersViewModel,
    onNavigateToLocationZipCode: () -> Unit,
): () -> Unit = {
    viewModel.emitInitialState()
    onNavigateToLocationZipCode.invoke()
}
