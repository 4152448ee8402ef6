/*
 * Lists every state the ListFiltersScreen observes from its view model. Singleton objects mark
 * states without data, and classes carry the filter, shortcut settings, ordination, selected list,
 * error or alert each state needs.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.models.OrdinationList
import br.com.melrevia.searchpfandroid.core.data.models.SettingsFilters
import br.com.melrevia.searchpfandroid.core.utils.AlertData
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefaultScreen

sealed class ListFiltersScreenState {
    /**
     * InitialSheet, LoadingCarousel, SuccessSheetOrdination and ErrorScreen have no branch in
     * ListFiltersScreen's `when`, so that screen draws nothing for them.
     */
    object InitialSheet: ListFiltersScreenState()
    object LoadingCarousel: ListFiltersScreenState()
    object LoadingScreen: ListFiltersScreenState()
    object SuccessGetSop: ListFiltersScreenState()
    class SuccessShortcut(val filters: SettingsFilters): ListFiltersScreenState()
    class SuccessSheet(val filter: NewFilter): ListFiltersScreenState()
    class SuccessSheetOrdination(val ordination: OrdinationList): ListFiltersScreenState()
    class SuccessSheetOptionals(val filter: NewFilter): ListFiltersScreenState()
    class SuccessGetListFiltersSelected(val list: List<NewFilter>): ListFiltersScreenState()
    class ErrorSheet(val error: ErrorDefaultScreen): ListFiltersScreenState()
    class ErrorScreen(val error: ErrorDefaultScreen): ListFiltersScreenState()
    class AlertSheet(val alertData: AlertData): ListFiltersScreenState()
}
