/*
 * Lists the states the city search screen can be in: initial, loading, an error that carries an
 * ErrorDefaultScreen, a list of found cities, or an empty result.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate

import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefaultScreen

sealed class LocationCityStateScreenState
{
    // isEmptyState is true when the search was run with no state filter.
    class EmptyListCities(val isEmptyState: Boolean) : LocationCityStateScreenState()

    class ErrorScreen(val error: ErrorDefaultScreen) : LocationCityStateScreenState()

    class SuccessListCities(
        val response: List<City>
    ) : LocationCityStateScreenState()

    object Loading : LocationCityStateScreenState()

    object InitialScreenState : LocationCityStateScreenState()
}
