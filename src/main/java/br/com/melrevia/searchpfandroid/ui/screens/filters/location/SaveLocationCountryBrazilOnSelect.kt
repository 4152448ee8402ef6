/*
 * Returns a selector-change handler that ignores the new selection value and saves Brazil as the
 * country on every call, forwarding isFromFilter to the view model.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location

import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

fun SaveLocationCountryBrazilOnSelect(
    viewModel: ListFiltersViewModel,
    isFromFilter: Boolean,
): (newValue: IdsSelectorsIconsStateType) -> Unit =
    { viewModel.saveNewLocationCountryBrazil(isFromFilter) }
