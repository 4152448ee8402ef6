/*
 * Loads the gearshift options when created, tracks which option the user picks for a deal, and
 * saves the edited deal on request. A selection event updates the screen state's observable flags.
 * When the pick differs from the vehicle's current gearshift, it also stores an edited copy of the
 * deal in that state. The save event sends the stored deal through the use case and reports the
 * result as a one-shot event. Save reads the stored deal with a non-null assertion, so a deal must
 * already be stored, for example by a differing selection.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealgearshift.DealGearshiftUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DealGearshiftViewModel(
    private val useCase: DealGearshiftUseCase,
) : ViewModel() {

    /**
     * Two places replace the whole state through copy, while other fields are changed in place
     * through their inner state holders.
     */
    var state by mutableStateOf(DealGearshiftScreenState())

    /**
     * Created with no replay, so an event emitted while nothing collects is lost.
     */
    private val _eventFlow = MutableSharedFlow<UiValidationEvent>()
    val eventFlow: SharedFlow<UiValidationEvent> = _eventFlow.asSharedFlow()

    init {
        getGearshift()
    }

    fun onEvent(event: DealGearshiftScreenEvent) {
        when (event) {
            is DealGearshiftScreenEvent.NewOptionSelected -> {
                // Picking the current gearshift clears the flag but leaves the stored deal alone,
                // so an edited deal from an earlier different pick is still what save sends.
                if (event.option == event.deal.vehicle.gearshift) {
                    state.isNewOptionSelected.value = false
                    state.selectedOption.value = event.deal.vehicle.gearshift
                } else {
                    state.isNewOptionSelected.value = true
                    state.selectedOption.value = event.option
                    updateDealGearshift(event.deal, event.option)
                }
            }

            is DealGearshiftScreenEvent.SaveButtonClicked -> {
                // Throws if no deal has been stored in state yet.
                updateDeal(state.deal!!)
            }

            else -> {}
        }
    }

    private fun getGearshift() {
        state.isListLoading.value = true
        viewModelScope.launch {
            val request = useCase.getGearshift()
            when {
                // An error flag wins over any response, and a null response without an error also
                // counts as a failure.
                request.hasError -> {
                    state.hasError.value = true
                    state.isListLoading.value = false
                }

                request.response != null -> {
                    state.isListLoading.value = false
                    state.hasError.value = false
                    // The options are sorted by name, so names "Manual" and "Automatic" arrive as
                    // "Automatic" then "Manual".
                    state = state.copy(
                        list = mutableStateOf(
                            request.response!!.sortedBy {
                                it.name
                            }
                        )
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
                val request = useCase.updateDeal(deal = deal)
                when {
                    request.hasError -> {
                        state.isButtonLoading.value = false
                        _eventFlow.emit(UiValidationEvent.SaveGearshiftError)
                    }

                    request.response != null -> {
                        state.isButtonLoading.value = false
                        _eventFlow.emit(UiValidationEvent.SaveGearshiftSuccess)
                    }

                    else -> {
                        _eventFlow.emit(UiValidationEvent.SaveGearshiftError)
                        state.isButtonLoading.value = false
                    }
                }
            } catch (e: Exception) {
                state.isButtonLoading.value = false
                _eventFlow.emit(UiValidationEvent.SaveGearshiftError)
            }
        }
    }

    private fun updateDealGearshift(deal: Deal, option: String) {
        // The stored deal takes every field from the event's deal except the vehicle's gearshift,
        // which becomes the chosen option.
        state = state.copy(
            deal = deal.copy(
                vehicle = deal.vehicle.copy(
                    gearshift = option,
                )
            )
        )
    }

    sealed class UiValidationEvent {
        object SaveGearshiftSuccess : UiValidationEvent()
        object SaveGearshiftError : UiValidationEvent()
    }

}
