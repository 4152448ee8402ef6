/*
 * Lists the states of the deal list screen. The five objects carry no data, while the three
 * classes carry a search response, an ErrorDefaultScreen or a list of deals.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import br.com.melrevia.searchpfandroid.core.data.models.Deal
import br.com.melrevia.searchpfandroid.core.data.models.SearchDealsResponse
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefaultScreen

/**
 * Because the class is sealed, every subclass is declared here, so a when over this type can be
 * exhaustive without an else branch.
 */
sealed class ListDealsScreenState {
    object InitialState : ListDealsScreenState()
    object InitialShimmer : ListDealsScreenState()
    object InitialLoading : ListDealsScreenState()
    object Loading : ListDealsScreenState()
    object EmptyListDeals : ListDealsScreenState()
    class SuccessListDeals(val response: SearchDealsResponse) : ListDealsScreenState()
    class ErrorScreen(val error: ErrorDefaultScreen) : ListDealsScreenState()
    class SuccessLoadDeals(val list: List<Deal>) : ListDealsScreenState()
}
