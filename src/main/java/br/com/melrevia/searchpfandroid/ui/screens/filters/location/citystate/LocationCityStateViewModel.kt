/*
 * Runs a city search through GetLocationUseCase on viewModelScope and turns the treated request
 * into LocationCityStateScreenState values, which it emits through BaseViewModel. Each search
 * first emits Loading and then exactly one of error, empty or success.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate

import androidx.lifecycle.viewModelScope

import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.data.models.State
import br.com.melrevia.searchpfandroid.core.data.usecases.location.GetLocationUseCase
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefaultScreen
import br.com.melrevia.searchpfandroid.ui.base.BaseViewModel

import kotlinx.coroutines.launch

class LocationCityStateViewModel(
    private val getLocationUseCase: GetLocationUseCase
) : BaseViewModel<LocationCityStateScreenState>()
{
    fun setInitialState()
    {
        emit(LocationCityStateScreenState.InitialScreenState)
    }

    fun getCities(search: String, listStateFilter: List<State>)
    {
        viewModelScope.launch {

            emit(LocationCityStateScreenState.Loading)

            val request = getLocationUseCase.getCities(search)

            // The reload callback captures the same search and filter, so a retry from the error
            // screen reruns this exact request and emits Loading again.
            reduceGetCities(
                listStateFilter,
                request,
                onClickReload = { getCities(search, listStateFilter) }
            )
        }
    }

    private fun reduceGetCities(
        listStateFilter: List<State>,
        result: RetrofitRequest.RetrofitTreatedRequest<List<City>>,
        onClickReload: () -> Unit
    )
    {
        // An error takes priority even when a response is present. Only a non-null, non-empty list
        // reaches the success branch, which keeps the !! below from throwing.
        when {

            result.hasError -> emit(LocationCityStateScreenState.ErrorScreen(

                ErrorDefaultScreen(
                    title = result.title,
                    message = result.message,
                    status = result.status,
                    onClickReload = onClickReload
                )
            ))

            // listStateFilter matters only here: an empty filter list with zero cities gives
            // EmptyListCities(true).
            result.response.isNullOrEmpty() -> emit(LocationCityStateScreenState.EmptyListCities(listStateFilter.isEmpty()))

            else -> emit(LocationCityStateScreenState.SuccessListCities(result.response!!))
        }
    }
}
