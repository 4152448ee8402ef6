/*
 * Holds the editing state for a deal's vehicle mileage and saves it. On creation the view model
 * seeds the state with the deal and loads the highest allowed mileage, falling back to a constant
 * when the limit call returns null. Each text change stores the input and checks whether it
 * differs from the saved mileage and lies within range. Only a valid value is copied into the deal
 * held in state, and the save click sends that copy through the use case and reports the outcome
 * as a one-shot event.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.mileage

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealmileage.DealMileageUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.fieldslimit.FieldsLimitUseCase
import br.com.melrevia.sellerpfandroid.ui.utils.RulesConstants
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DealMileageViewModel(
    private val useCase: DealMileageUseCase,
    private val fieldsLimitUseCase: FieldsLimitUseCase,
    private val deal: Deal
) : ViewModel() {

    var state by mutableStateOf(
        DealMileageScreenStates()
    )

    /**
     * With no replay, an event emitted while no collector is subscribed is dropped, so the screen
     * must be collecting before a save finishes.
     */
    private val _eventFlow: MutableSharedFlow<UiValidationEvent> =
        MutableSharedFlow()
    val eventFlow: SharedFlow<UiValidationEvent> =
        _eventFlow.asSharedFlow()

    sealed class UiValidationEvent {
        object SaveMileageSuccess : UiValidationEvent()
        object SaveMileageError : UiValidationEvent()
    }

    init {
        state = state.copy(deal = deal)
        getMileageFieldMaxValueAllowed()
    }

    fun onEvent(event: DealMileageScreenEvent) {
        when (event) {
            is DealMileageScreenEvent.MileageTextFieldInputChanged -> {
                // The state must be updated first, because verifyIsValidMileage reads the mileage
                // back from state rather than from the event.
                state = state.copy(mileage = event.mileage)
                verifyIsNewMileage(
                    newMileage = event.mileage.value,
                    oldMileage = deal.vehicle.mileage
                )
                verifyIsValidMileage(mileage = state.mileage.value)
                // Invalid input such as an empty field leaves the previous mileage in state.deal,
                // so a save then sends the last valid value.
                if (state.isNewMileageValid.value) {
                    updateDealMileage(
                        deal = deal,
                        mileage = event.mileage.value
                    )
                }
            }
            is DealMileageScreenEvent.SaveButtonClicked -> {
                // init sets state.deal from the constructor's deal, and it holds the last valid
                // edit.
                updateDeal(deal = state.deal!!)
            }
        }
    }

    private fun getMileageFieldMaxValueAllowed() {
        state.isLoading.value = true
        viewModelScope.launch {
            // Fallback limit when the service returns none
            val maxValueMileage = fieldsLimitUseCase.getMileageMaxValueAllowed() ?: RulesConstants.MAXIMUM_MILEAGE_ALLOWED
            // The copy keeps the same isLoading holder, so clearing it on the next line still
            // reaches the screen.
            state = state.copy(maxMileageValueAllowed = maxValueMileage)
            state.isLoading.value = false
        }
    }

    private fun updateDealMileage(deal: Deal, mileage: String) {
        state = state.copy(
            deal = deal.copy(
                vehicle = deal.vehicle.copy(
                    mileage = mileage.toInt()
                )
            )
        )
    }

    private fun updateDeal(deal: Deal) {
        state.isLoading.value = true
        viewModelScope.launch {
            try {
                val request = useCase.updateDeal(deal)
                // There are three outcomes: hasError gives an error, a non-null response gives
                // success, and neither gives an error; a thrown exception also gives an error, and
                // loading is cleared on every path.
                if(request.hasError) {
                    state.isLoading.value = false
                    _eventFlow.emit(UiValidationEvent.SaveMileageError)
                } else if(request.response != null) {
                    state.isLoading.value = false
                    _eventFlow.emit(UiValidationEvent.SaveMileageSuccess)
                } else {
                    _eventFlow.emit(UiValidationEvent.SaveMileageError)
                    state.isLoading.value = false
                }
            } catch (e: Exception) {
                state.isLoading.value = false
                _eventFlow.emit(UiValidationEvent.SaveMileageError)
            }
        }
    }

    private fun verifyIsNewMileage(newMileage: String, oldMileage: Int) {
        // Empty input is compared as text, so "" against a stored 1200 counts as new; "1200"
        // against 1200 does not.
        val isNewMileageInput = if (newMileage != "") {
            newMileage.toInt() != oldMileage
        } else {
            newMileage != oldMileage.toString()
        }
        state.isNewMileageInput.value = isNewMileageInput
    }

    private fun verifyIsValidMileage(mileage: String) {
        val isValidMileage = if (mileage != "") {
            // The range is inclusive at both ends and uses the state's maximum, which stays at its
            // initial default until the limit request in init completes.
            mileage.toInt() in RulesConstants.MINIMUM_MILEAGE_ALLOWED..state.maxMileageValueAllowed
        } else {
            false
        }
        state.isNewMileageValid.value = isValidMileage
    }
}
