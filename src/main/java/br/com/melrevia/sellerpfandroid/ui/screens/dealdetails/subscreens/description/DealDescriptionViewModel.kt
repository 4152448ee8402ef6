/*
 * Edits one deal's description and saves it through the use case. initializeDeal seeds the text
 * and state, and checkIfDescriptionChanged enables or disables the save button. SaveButtonClicked
 * launches the save in viewModelScope; isButtonLoading is true while it runs, and the outcome is
 * emitted on eventFlow.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealcolors.DealColorsUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DealDescriptionViewModel(
    private val useCase: DealColorsUseCase
): ViewModel() {

    /**
     * Edited text, checked against the deal's text to enable the button and sent on save.
     */
    val description = mutableStateOf("")
    val isButtonEnabled = mutableStateOf(false)
    val isButtonLoading = mutableStateOf(false)
    sealed class UiValidationEvent {
        object SaveDescriptionSuccess: UiValidationEvent()
        object SaveDescriptionError: UiValidationEvent()
    }

    var state by mutableStateOf(DealDescriptionScreenState())
    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    private val _eventFlow = MutableSharedFlow<UiValidationEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    fun onEvent(event: DealDescriptionScreenEvent){
        when(event){
            is DealDescriptionScreenEvent.SaveButtonClicked -> {
                // initializeDeal must have run first, or the !! on a null deal throws.
                updateDeal(state.deal!!)
            }
        }
    }

    fun initializeDeal(deal: Deal){
        // A null text becomes an empty description here.
        description.value = deal.text ?: ""
        state = state.copy(
            deal = deal
        )
    }

    fun checkIfDescriptionChanged(deal: Deal){
        // Compares against the deal passed in, not state. Example: text "Old" with description
        // "New" enables the button; "Old" or "   " disables it.
        isButtonEnabled.value = deal.text != description.value && description.value.isNotBlank()
    }

    private fun updateDeal(deal: Deal){
        viewModelScope.launch {
            isButtonLoading.value = true
            try {
                // One-second pause before the request, with the loading flag already set.
                delay(1000)
                val request = useCase.updateDeal(deal.copy(text = description.value))
                // On error the state keeps the old text.
                if(request.hasError){
                    isButtonLoading.value = false
                    _eventFlow.emit(UiValidationEvent.SaveDescriptionError)
                    return@launch
                }

                // Reached only without error; the new text goes into state before the response is
                // checked.
                state = state.copy(
                    deal = deal.copy(text = description.value)
                )

                if(request.response != null){
                    isButtonLoading.value = false
                    _eventFlow.emit(UiValidationEvent.SaveDescriptionSuccess)
                }else{
                    _eventFlow.emit(UiValidationEvent.SaveDescriptionError)
                    isButtonLoading.value = false
                }
            }catch (e: Exception){
                isButtonLoading.value = false
                _eventFlow.emit(UiValidationEvent.SaveDescriptionError)
            }
        }
    }
}
