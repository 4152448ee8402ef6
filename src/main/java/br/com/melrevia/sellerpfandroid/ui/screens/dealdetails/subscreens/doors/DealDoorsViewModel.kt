/*
 * Loads the list of door options when created and keeps screen state in a Compose MutableState so
 * the UI reads and recomposes from it. Picking an option different from the deal's current doors
 * stores a copied deal carrying that count in state. A save click sends that stored deal to the
 * use case and reports the outcome as a one-shot event on a shared flow rather than in state.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdoors.DealDoorsUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DealDoorsViewModel(private val useCase: DealDoorsUseCase) : ViewModel() {

    sealed class UiValidationEvent {
        object SaveDoorsSuccess : UiValidationEvent()
        object SaveDoorsError : UiValidationEvent()
    }

    /**
     * Reassigning state replaces the whole object, while its inner fields are separate mutable
     * states changed in place.
     */
    private val stateDelegate = mutableStateOf(DealDoorsScreenState())
    var state: DealDoorsScreenState
        get() = stateDelegate.value
        set(value) {
            stateDelegate.value = value
        }

    /**
     * With no replay, events emitted while nothing collects are not kept for later collectors.
     */
    private val _eventFlow = MutableSharedFlow<UiValidationEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Runs on construction, so loading starts before any screen event arrives.
     */
    init {
        getDoors()
    }

    fun onEvent(event: DealDoorsScreenEvent) {
        when(event) {
            is DealDoorsScreenEvent.SaveButtonClicked -> {
                // The !! throws if no deal has been put in state before the click.
                updateDeal(state.deal!!)
            }

            is DealDoorsScreenEvent.NewOptionSelected -> {
                // For a deal with 4 doors, picking 2 flags a change and stores a deal with 2;
                // picking 4 clears the flag and leaves state.deal as it is.
                if (event.option != event.deal.vehicle.doors) {
                    state.isNewOptionSelected.value = true
                    state.selectedOption.value = event.option
                    updateDealDoors(event.deal, event.option)

                } else {
                    state.isNewOptionSelected.value = false
                    state.selectedOption.value = event.deal.vehicle.doors
                }
            }
        }
    }

    private fun getDoors() {
        state.isListLoading.value = true
        viewModelScope.launch {
            val request = useCase.getDoors()
            // hasError is checked first, so it wins even when a response exists; a null response
            // without an error is treated as an error too.
            when {
                request.hasError -> {
                    state.hasError.value = true
                    state.isListLoading.value = false
                }
                request.response != null -> {
                    state.isListLoading.value = false
                    state.hasError.value = false
                    state = state.copy(
                        list = mutableStateOf(request.response)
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
        viewModelScope.launch {
            try {
                val request = useCase.updateDeal(deal)
                when {
                    request.hasError -> {
                        state.isButtonLoading.value = false
                        _eventFlow.emit(UiValidationEvent.SaveDoorsError)
                    }
                    request.response != null -> {
                        state.isButtonLoading.value = false
                        _eventFlow.emit(UiValidationEvent.SaveDoorsSuccess)
                    }
                    else -> {
                        _eventFlow.emit(UiValidationEvent.SaveDoorsError)
                        state.isButtonLoading.value = false
                    }
                }
            } catch (e: Exception) {
                state.isButtonLoading.value = false
                _eventFlow.emit(UiValidationEvent.SaveDoorsError)
            }
        }
    }

    private fun updateDealDoors(deal: Deal, option: Int) {
        // The copies build a new deal rather than changing the one passed in the event.
        val vehicle = deal.vehicle.copy(doors = option)
        val tempDeal = deal.copy(vehicle = vehicle)
        state = state.copy(deal = tempDeal)
    }
}
