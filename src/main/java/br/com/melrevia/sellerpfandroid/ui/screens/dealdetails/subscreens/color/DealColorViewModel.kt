/*
 * Keeps the state of the screen where a deal's color is chosen. On creation it loads the colors,
 * then it narrows that list by name prefix as the user types, tracks the chosen color and saves
 * the edited deal. UI events enter through onEvent, which either changes the Compose-observed
 * state directly or launches coroutines in viewModelScope. Save results go out once each through
 * eventFlow. initializeDeal must run before SaveButtonClicked arrives, because saving reads
 * state.deal with a non-null assertion.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.Color
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealcolors.DealColorsUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DealColorViewModel(
    private val useCase: DealColorsUseCase
) : ViewModel() {
    /**
     * List, deal and searchText are replaced through copy, while the loading, error and selection
     * flags are mutable states inside it that are changed in place.
     */
    var state by mutableStateOf(DealColorScreenState())

    /**
     * It has no replay, so an event emitted while nothing is collecting is lost.
     */
    private val _eventFlow = MutableSharedFlow<UiValidationEvent>()
    val eventFlow: SharedFlow<UiValidationEvent> = _eventFlow.asSharedFlow()

    /** In case there is a search, we don't want to override the original list
     * so we cache it here and call it only when leaving the search window*/
    private var cachedColorList = listOf<Color>()

    /** Checks whether we're waiting for a new search
     * in order to override the cached list only once*/
    private var isWaitingASearch = true

    private var isSearching = mutableStateOf(false)

    init {
        getColors()
    }

    fun onEvent(event: DealColorScreenEvent) {
        if (event is DealColorScreenEvent.SearchBarTextFieldInputChanged) {
            state = state.copy(searchText = event.text)

            searchColorInList(event.text)


        } else if (event is DealColorScreenEvent.NewOptionSelected) {
            // Picking the deal's stored color only clears the flag. Any other option writes the
            // new colorId into state.deal, built from event.deal. For example, with stored color
            // 3, option 3 sets the flag false and option 5 sets it true.
            if (event.option == event.deal.vehicle.colorId)
            {
                state.isNewOptionSelected.value = false
                state.selectedOptionId.value = event.deal.vehicle.colorId
            }
            else
            {
                state.isNewOptionSelected.value = true
                state.selectedOptionId.value = event.option
                updateDealColor(event.deal, event.option)
            }

        } else if (event is DealColorScreenEvent.SaveButtonClicked) {
            // This throws if initializeDeal never stored a deal.
            val deal = state.deal!!
            updateDeal(deal)
        }
    }


    fun initializeDeal(deal: Deal) {
        // The body runs only while selectedOptionId is 0, so a repeated call does not overwrite a
        // color the user already picked.
        if(state.selectedOptionId.value == 0) {
            state.selectedOptionId.value = deal.vehicle.colorId
            state = state.copy(
                deal = deal
            )
        }
    }

    private fun getColors() {
        state.isListLoading.value = true

        viewModelScope.launch {
            val request = useCase.getColors()
            // An error flag wins, then a present response, and a missing response counts as an
            // error; every branch clears isListLoading.
            when {
                request.hasError -> {
                    state.hasError.value = true
                    state.isListLoading.value = false
                }
                request.response != null -> {
                    state.isListLoading.value = false
                    state.hasError.value = false
                    state = state.copy(
                        list = mutableStateOf(request.response!!)
                    )
                }
                else -> {
                    state.hasError.value = true
                    state.isListLoading.value = false
                }
            }
        }
    }

    private fun updateDeal(deal: Deal) {
        state.isButtonLoading.value = true

        // A thrown exception is reported the same way as an error response, so the button never
        // stays loading.
        viewModelScope.launch {
            try{
                val request = useCase.updateDeal(deal)
                when {
                    request.hasError -> {
                        state.isButtonLoading.value = false
                        _eventFlow.emit(UiValidationEvent.SaveColorError)
                    }
                    request.response != null -> {
                        state.isButtonLoading.value = false

                        // Only the vehicle from the response is copied into the current deal, and
                        // its other fields stay as held locally.
                        state = state.copy(
                            deal = state.deal!!.copy(vehicle = request.response!!.vehicle)
                        )

                        _eventFlow.emit(UiValidationEvent.SaveColorSuccess)
                    }
                    else -> {
                        _eventFlow.emit(UiValidationEvent.SaveColorError)
                        state.isButtonLoading.value = false
                    }
                }

            }catch (e: Exception){
                state.isButtonLoading.value = false
                _eventFlow.emit(UiValidationEvent.SaveColorError)

            }

        }
    }

    private fun searchColorInList(searchQuery: MutableState<TextFieldValue>)
    {
        // The first query of a search filters the current list, and later queries filter the
        // cache. For example, with [Red, Rose, Blue], typing "R" shows [Red, Rose], and editing it
        // to "Bl" gives [Blue] from the cache.
        val listToSearch = if(isWaitingASearch) state.list.value else cachedColorList

        viewModelScope.launch {
            // An empty query puts back the unfiltered list and starts a new search session.
            if (searchQuery.value.text.isEmpty()) {
                state = state.copy(
                    list = mutableStateOf(listToSearch),
                )
                isWaitingASearch = true
                isSearching.value = false
                return@launch
            }
            val results = listToSearch.filter {
                // Matching is by case-insensitive prefix on the trimmed query, so " re" finds
                // "Red".
                it.name.startsWith(searchQuery.value.text.trim(), ignoreCase = true)
            }
            // The full list is cached only once per session, before it is replaced by the results.
            if(isWaitingASearch){
                cachedColorList = state.list.value
                isWaitingASearch = false
            }

            state = state.copy(
                list = mutableStateOf(results)
            )
            isSearching.value = true

        }

    }

    /**
     * The change stays local until SaveButtonClicked sends state.deal to the server.
     */
    private fun updateDealColor(deal: Deal, optionId: Int) {

       state =  state.copy(
            deal =  deal.copy(
                  vehicle = deal.vehicle.copy(
                      colorId =  optionId
                  )
              ),
        )
    }


    sealed class UiValidationEvent {
        object SaveColorError : UiValidationEvent()
        object SaveColorSuccess : UiValidationEvent()
    }
}
