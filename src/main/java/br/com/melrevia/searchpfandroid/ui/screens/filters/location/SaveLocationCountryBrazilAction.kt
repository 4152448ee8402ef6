/*
 * Wraps saving Brazil as the location country in a no-argument handler, forwarding isFromFilter to
 * the view model.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location

import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

fun SaveLocationCountryBrazilAction(
    viewModel: ListFiltersViewModel,
    isFromFilter: Boolean,
): () -> Unit = { viewModel.saveNewLocationCountryBrazil(isFromFilter) }
