/*
 * Loads the list of available differentials on construction and marks as selected the ones already
 * on the deal's vehicle. User toggles update both that list and a working copy of the deal held in
 * `state`, and the save event sends the working copy to the use case. Save results reach the
 * screen as one-shot events through `eventFlow`, while loading and error flags live in `state`.
 * `initializeDataFromScreen` must run before any toggle or save, because both read `state.deal`
 * with a non-null assertion.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DescriptionItems
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableDescriptionItems
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdifferentials.DealDifferentialsUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DealDifferentialsViewModel(
    private val useCase: DealDifferentialsUseCase
): ViewModel() {

    /**
     * Reassigning `state` through `copy` gives Compose a new value to observe. The flags inside it
     * are mutated in place.
     */
    var state by mutableStateOf(DealDifferentialsScreenState())
    var isViewModelInitialized by mutableStateOf(false)

    /**
     * Has no replay, so a save result emitted while nothing collects is dropped.
     */
    private val _eventFlow = MutableSharedFlow<UiValidationEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Runs before the screen can supply the deal. If the response arrives while `state.deal` is
     * still null, every option starts unselected.
     */
    init {
        getDifferentials()
    }

    fun onEvent(event: DealDifferentialsScreenEvent) {
        when (event) {
            is DealDifferentialsScreenEvent.OptionsSelectedChanged -> {
                // The baseline is the deal passed with the event. `newList` starts from the
                // working copy, so the changed flag compares the accumulated edits against that
                // baseline.
                val oldList = event.deal.vehicle.descriptionItems
                val newList = state.deal?.vehicle?.descriptionItems?.toMutableList()
                val selectedOption = event.option

                // Flips the option in place. The branches below then add or remove it by id to
                // match the new flag.
                selectedOption.toggleSelection()

                if(!selectedOption.selected.value) {
                    newList?.removeIf { it.id == selectedOption.id }
                } else {
                    if(selectedOption.selected.value) newList?.add(DescriptionItems(selectedOption.id, selectedOption.name))
                }

                // Throws if `state.deal` or its items are null.
                state.isDifferentialsSelectedChanged.value = !isDescriptionItemsEquals(oldList, newList!!)
                val existingDifferential = state.list.value
                // Finds the entry by equality with the toggled option, so this fails if the option
                // is not an element of the current list.
                existingDifferential[existingDifferential.indexOf(event.option)].selected.value = selectedOption.selected.value
                state = state.copy(list = mutableStateOf(existingDifferential))
                updateDealDescriptionItems(event.deal, newList)
            }
            is DealDifferentialsScreenEvent.SaveButtonClicked -> {
                updateDeal(state.deal!!)
            }
        }
    }

    fun initializeDataFromScreen(deal: Deal) {
        state = state.copy(deal = deal)
        isViewModelInitialized = true
    }

    private fun getDifferentials() {

        state.isListLoading.value = true

        viewModelScope.launch {
            val result = useCase.getDifferentials()

            if(result.hasError) { // Houve um erro desconhecido
                state.hasError.value = true
                state.isListLoading.value = false
            } else if (result.response != null) { // Request obteve sucesso

                state.isListLoading.value = false
                state.hasError.value = false
                state = state.copy(list = mutableStateOf(listSelectableDifferentials(result.response!!)))
            }else{
                state.hasError.value = true
                state.isListLoading.value = false
            }
        }
    }

    /**
     * Replaces only the vehicle's item list and keeps the rest of the deal as given.
     */
    private fun updateDealDescriptionItems(deal: Deal, descriptionItems: List<DescriptionItems>) {
        val vehicles = deal.vehicle.copy(descriptionItems = descriptionItems)
        state = state.copy(deal = deal.copy(vehicle = vehicles))
    }


    private fun updateDeal(deal: Deal) {

        state.isButtonLoading.value = true

        viewModelScope.launch{
            try {
                val result = useCase.updateDeal(deal)

                // Every outcome clears the button spinner. The error event is emitted for an error
                // flag, for a null response and for a thrown exception.
                if (result.hasError) { // Houve um erro desconhecido
                    state.isButtonLoading.value = false
                    _eventFlow.emit(UiValidationEvent.SaveDifferentialsError)
                } else if (result.response != null) { // Request obteve sucesso
                    state.isButtonLoading.value = false
                    _eventFlow.emit(UiValidationEvent.SaveDifferentialsSuccess)
                } else {
                    _eventFlow.emit(UiValidationEvent.SaveDifferentialsError)
                    state.isButtonLoading.value = false
                }
            } catch (e: Exception) {
                state.isButtonLoading.value = false
                _eventFlow.emit(UiValidationEvent.SaveDifferentialsError)
            }
        }

    }

    /**
     * Compares ids only and ignores order. For old ids [1,2], new [2,1] gives true and new [1,3]
     * gives false.
     */
    private fun isDescriptionItemsEquals(oldList: List<DescriptionItems>, newList: List<DescriptionItems>): Boolean {
        if(newList.size != oldList.size) return false

        return oldList.all { oldItem ->
            newList.any { newItem ->
                newItem.id == oldItem.id
            }
        }
    }

    private fun listSelectableDifferentials(allOptions: List<DescriptionItems>): List<SelectableDescriptionItems> {
        // Selection is taken from whatever deal is in `state` when the response arrives, matched
        // by id.
        return allOptions.map { option ->
            val isSelected = state.deal?.vehicle?.descriptionItems?.any { it.id == option.id } ?: false

            SelectableDescriptionItems(
                id = option.id,
                name = option.name,
                selected = mutableStateOf(isSelected)
            )
        }
    }

    /**
     * One-shot results of a save, consumed through `eventFlow`.
     */
    sealed class UiValidationEvent {
        object SaveDifferentialsSuccess: UiValidationEvent()
        object SaveDifferentialsError: UiValidationEvent()
    }

}
