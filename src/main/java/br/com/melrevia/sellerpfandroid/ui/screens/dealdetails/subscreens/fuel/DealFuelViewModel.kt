/*
 * Runs a fuel picker for a deal. It loads the fuel list through the use case as soon as it is
 * built, filters that list as the user types, records the picked fuel on a copy of the deal and
 * saves that copy when asked. Screen data sits in one Compose state holder whose value is swapped
 * for copies, while the loading, error and selection flags inside it are mutable states changed in
 * place. Save results go out through a shared flow as one-off events instead of state. While a
 * search runs, the full list is kept aside so clearing the query can bring it back.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.Fuel
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealfuel.DealFuelUseCase
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DealFuelViewModel(private val useCase: DealFuelUseCase) : ViewModel() {
    private val stateHolder = mutableStateOf(DealFuelScreenState())
    /**
     * Reads and writes go through the Compose holder, so assigning a copy here makes composables
     * that read state recompose.
     */
    var state: DealFuelScreenState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    /**
     * A shared flow with no replay, so a save event emitted before the screen starts collecting is
     * not delivered later.
     */
    private val _eventFlow = MutableSharedFlow<UiValidationEvent>()
    val eventFlow: SharedFlow<UiValidationEvent> = _eventFlow.asSharedFlow()

    private var cachedFuelList = listOf<Fuel>()
    /**
     * True while no search is active, so state.list holds the full list; false once the full list
     * has been moved to cachedFuelList.
     */
    private var isWaitingASearch: Boolean = true
    private var isSearching = mutableStateOf(false)

    init {
        getFuels()
    }

    fun onEvent(event: DealFuelScreenEvent) {
        when (event) {
            is DealFuelScreenEvent.SearchBarTextFieldInputChanged -> {
                state = state.copy(searchText = event.text)
                searchFuelInList(event.text)
            }

            is DealFuelScreenEvent.NewOptionSelected -> {
                // Picking the deal's current fuel counts as no change: the flag is cleared and
                // state.deal is not touched.
                if (event.option == event.deal.vehicle.fuelId) {
                    state.isNewOptionSelected.value = false
                    state.selectedOptionId.value = event.deal.vehicle.fuelId
                } else {
                    state.isNewOptionSelected.value = true
                    state.selectedOptionId.value = event.option
                    updateDealFuel(event.deal, event.option)
                }
            }

            is DealFuelScreenEvent.SaveButtonClicked -> {
                // The !! throws if state.deal is null; a NewOptionSelected with a fuel other than
                // the deal's own stores a deal there first.
                updateDeal(state.deal!!)
            }
        }
    }

    /**
     * A null response with no error flag is treated as an error too; every branch clears the
     * loading flag.
     */
    private fun getFuels() {
        state.isListLoading.value = true
        viewModelScope.launch {
            val request = useCase.getFuels()
            if (request.hasError) {
                state.hasError.value = true
                state.isListLoading.value = false
            } else if (request.response != null) {
                state.isListLoading.value = false
                state.hasError.value = false
                state = state.copy(list = mutableStateOf(request.response))
            } else {
                state.hasError.value = true
                state.isListLoading.value = false
            }
        }
    }

    /**
     * Only fuelId changes, on nested copies, so the deal passed in is left as it was.
     */
    private fun updateDealFuel(deal: Deal, optionId: Int) {
        state = state.copy(
            deal = deal.copy(
                vehicle = deal.vehicle.copy(
                    fuelId = optionId
                )
            )
        )
    }

    private fun updateDeal(deal: Deal) {
        state.isButtonLoading.value = true
        viewModelScope.launch {
            try {
                val request = useCase.updateDeal(deal)
                // hasError is checked first, so an error wins even when a response is present;
                // exceptions also map to SaveFuelError.
                when {
                    request.hasError -> {
                        state.isButtonLoading.value = false
                        _eventFlow.emit(UiValidationEvent.SaveFuelError)
                    }

                    request.response != null -> {
                        state.isButtonLoading.value = false
                        _eventFlow.emit(UiValidationEvent.SaveFuelSuccess)
                    }

                    else -> {
                        _eventFlow.emit(UiValidationEvent.SaveFuelError)
                        state.isButtonLoading.value = false
                    }
                }
            } catch (e: Exception) {
                state.isButtonLoading.value = false
                _eventFlow.emit(UiValidationEvent.SaveFuelError)
            }
        }
    }

    private fun searchFuelInList(searchQuery: MutableState<TextFieldValue>) {
        // Chosen before launching: on the first keystroke of a search this is the full list in
        // state, later it is the cache.
        val listToSearch = if (isWaitingASearch) state.list.value else cachedFuelList
        viewModelScope.launch {
            // An empty query puts listToSearch back, which is the full list, and marks the search
            // as finished.
            if (searchQuery.value.text.isEmpty()) {
                state = state.copy(list = mutableStateOf(listToSearch))
                isWaitingASearch = true
                isSearching.value = false
                return@launch
            }
            // For query "gas", both "Gasolina" and "Flex gasolina" match, and "Gasolina" comes
            // first; sortedBy is stable, so ties keep their list order.
            val results = listToSearch.filter {
                // Accents are stripped from both names and the trimmed query.
                StringFormatters.removeAccentsFromString(it.name)
                    .contains(StringFormatters.removeAccentsFromString(searchQuery.value.text.trim()), ignoreCase = true)
            }.sortedBy {
                // false sorts before true, so names that start with the query come before those
                // that only contain it.
                !StringFormatters.removeAccentsFromString(it.name)
                    .startsWith(StringFormatters.removeAccentsFromString(searchQuery.value.text.trim()), ignoreCase = true)
            }
            // The full list is cached only on the first search step, so later filtering never
            // overwrites it with a filtered list.
            if (isWaitingASearch) {
                cachedFuelList = state.list.value
                isWaitingASearch = false
            }
            state = state.copy(list = mutableStateOf(results))
            isSearching.value = true
        }
    }

    sealed class UiValidationEvent {
        object SaveFuelError : UiValidationEvent()
        object SaveFuelSuccess : UiValidationEvent()
    }
}
