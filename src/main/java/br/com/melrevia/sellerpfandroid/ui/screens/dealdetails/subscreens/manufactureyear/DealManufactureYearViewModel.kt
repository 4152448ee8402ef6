/*
 * Holds the screen state for choosing a deal's vehicle manufacture year and for saving that
 * choice. On creation it puts the deal into state, preselects the deal's current manufacture year
 * and builds the year options. It then sets the search and divider flag from the size of that
 * option list. Selecting a different, nonzero year swaps a copy of the deal in state. The save
 * event sends that state deal through the use case and reports the outcome on eventFlow.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealcolors.DealColorsUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DealManufactureYearViewModel(
    private val deal: Deal,
    private val useCase: DealColorsUseCase
) : ViewModel() {

    private var state = mutableStateOf(DealManufactureYearScreenState())
    private val _eventFlow = MutableSharedFlow<UiValidationEvent>()
    val eventFlow: SharedFlow<UiValidationEvent> = _eventFlow.asSharedFlow()
    private var cachedYearList = listOf<Int>()
    private var isWaitingASearch = true
    private var isSearching = mutableStateOf(false)

    init {
        setState(getState().copy(deal = deal))
        // The !! depends on the line above having just stored the deal, so these two setState
        // calls must stay in this order.
        setState(getState().copy(selectedOption = mutableStateOf(getState().deal!!.vehicle.manufactureYear)))
        getDealManufactureYears()
        verifyToShowDividerAndSearch()

    }

    fun getState(): DealManufactureYearScreenState {
        return state.value
    }

    fun setState(newState: DealManufactureYearScreenState) {
        state.value = newState
    }

    fun onEvent(event: DealManufactureYearScreenEvent) {
        when (event) {
            is DealManufactureYearScreenEvent.NewOptionSelected -> {
                // Picking the vehicle's current year, or 0, clears the new-option flag and resets
                // the selection to that stored year, leaving the deal unchanged.
                if (event.option != event.deal.vehicle.manufactureYear && event.option != 0) {
                    getState().isNewOptionSelected.value = true
                    getState().selectedOption.value = event.option
                    updateDealManufactureYear(event.deal,event.option)
                } else {
                    getState().isNewOptionSelected.value = false
                    getState().selectedOption.value = event.deal.vehicle.manufactureYear
                }
            }

            DealManufactureYearScreenEvent.SaveButtonClicked -> {
                updateDeal(
                    getState().deal!!
                )
            }
        }
    }

    private fun updateDeal(
        deal: Deal,
    ) {
        getState().isButtonLoading.value = true
        // Each path clears isButtonLoading and emits a success or error event, so the button never
        // stays in its loading state.
        viewModelScope.launch {
            try {
                val updateDealRequest = useCase.updateDeal(deal)
                if (updateDealRequest.hasError) {
                    getState().isButtonLoading.value = false
                    _eventFlow.emit(UiValidationEvent.SaveManufactureYearError)
                    return@launch
                } else if(updateDealRequest.response != null){
                    getState().isButtonLoading.value = false
                    _eventFlow.emit(UiValidationEvent.SaveManufactureYearSuccess)
                    return@launch
                }
                // Reached only when there is no error flag and no response either, which counts as
                // a failed save.
                _eventFlow.emit(UiValidationEvent.SaveManufactureYearError)
                getState().isButtonLoading.value = false
            } catch (e: Exception) {
                getState().isButtonLoading.value = false
                _eventFlow.emit(UiValidationEvent.SaveManufactureYearError)
                return@launch
            }
        }
    }

    // The manufacture year is either the model year or the year before it
    private fun getDealManufactureYears() {
        // For a model year of 2024 the options are 2024 and 2023, in that order.
        setState(getState().copy(
            list = mutableStateOf(listOf(deal.vehicle.modelYear, deal.vehicle.modelYear - 1))
        ))
    }

    private fun updateDealManufactureYear(deal: Deal, option: Int) {
        // Only the deal held in state gets the new year, and that copy is what a later save sends.
        val updatedDeal = deal.copy(vehicle = deal.vehicle.copy(manufactureYear = option))
        setState(getState().copy(deal = updatedDeal))
    }

    private fun verifyToShowDividerAndSearch() {
        // With the two-year list built in init this is false; it becomes true only for lists of
        // ten or more entries.
        setState(state.value.copy(showDividerAndSearch = state.value.list.value.size > 9))
    }

    /**
     * One-shot save outcomes, sent once per save attempt through eventFlow.
     */
    sealed class UiValidationEvent {
        object SaveManufactureYearSuccess : UiValidationEvent()
        object SaveManufactureYearError : UiValidationEvent()
    }

}
