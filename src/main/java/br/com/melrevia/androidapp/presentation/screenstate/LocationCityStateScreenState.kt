/*
 * Lists the states of a city-list screen; because the class is sealed, a `when` over it can cover
 * every case without an else branch.
 */
package br.com.melrevia.androidapp.presentation.screenstate

import br.com.melrevia.androidapp.presentation.utils.ErrorDefaultScreen
import br.com.melrevia.common.model.SharedModule

sealed class LocationCityStateScreenState {
    object InitialScreenState : LocationCityStateScreenState()
    object Loading : LocationCityStateScreenState()
    /**
     * Unlike the singleton states, the empty case is a class and carries a flag.
     */
    class EmptyListCities(val isEmptyState: Boolean) : LocationCityStateScreenState()
    class ErrorScreen(val error: ErrorDefaultScreen) : LocationCityStateScreenState()
    class SuccessListCities(val response: List<SharedModule.City>) : LocationCityStateScreenState()
}
