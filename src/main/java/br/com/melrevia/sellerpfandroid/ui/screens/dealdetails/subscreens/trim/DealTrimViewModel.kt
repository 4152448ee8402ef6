/*
 * Holds the trim-picker screen state for one deal. On creation it marks the deal's current trim as
 * selected and loads the available trims. Picking a different option writes that trim's id and
 * name into the deal kept in state. Saving sends that deal through the colors use case. Save
 * outcomes go out as one-shot events on a shared flow, while loading, error and selection flags
 * live in the state's mutable fields.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.TrimResponse
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealcolors.DealColorsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.trim.DealTrimUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DealTrimViewModel(
	private val deal: Deal,
	private val trimUseCase: DealTrimUseCase,
	private val colorsUseCase: DealColorsUseCase
) : ViewModel() {
	private val stateHolder = mutableStateOf(DealTrimScreenState())
	var state: DealTrimScreenState
		get() = stateHolder.value
		set(value) {
			stateHolder.value = value
		}
	private val _eventFlow = MutableSharedFlow<UiValidationEvent>()
	val eventFlow: SharedFlow<UiValidationEvent> = _eventFlow.asSharedFlow()

	init {
		state = state.copy(deal = deal)
		state.selectedOptionId.value = state.deal?.vehicle?.trim!!.id
		if (state.deal != null) getTrims(state.deal!!)
	}

	internal fun onEvent(event: DealTrimScreenEvent) {
		when (event) {
			is DealTrimScreenEvent.NewOptionSelected -> {
				// Choosing the trim already stored on event.deal clears the new-option flag
				// without changing state.deal; any other id marks a change and copies that trim
				// into state.deal.
				if (event.option.id == event.deal.vehicle.trim.id) {
					state.isNewOptionSelected.value = false
					state.selectedOptionId.value = event.deal.vehicle.trim.id
				} else {
					state.isNewOptionSelected.value = true
					state.selectedOptionId.value = event.option.id
					updateDealTrim(event.option)
				}
			}

			is DealTrimScreenEvent.SaveButtonClicked -> {
				updateDeal(state.deal!!)
			}
		}
	}

	private fun getTrims(deal: Deal) {
		viewModelScope.launch {
			state.isListLoading.value = true
			// The 1500 ms pause comes before the request, so the list spinner shows for at least
			// that long.
			delay(1500)
			try {
				val trims = trimUseCase.getTrims(deal)
				// If neither flag is set, the list stays as it was and only the loading flag is
				// cleared.
				if (trims.hasError) {
					state.hasError.value = true
				} else if (trims.isSuccess) {
					state.isSuccess.value = true
					state.list.value = trims.response!!
				}
			} catch (e: Exception) {
				Log.e("error_trims", e.message.toString())
				state.hasError.value = true
			}
			// Reached after both the normal and the catch paths, so loading always ends.
			state.isListLoading.value = false
		}
	}

	private fun updateDealTrim(newTrim: TrimResponse) {
		// Only the trim's id and name are replaced; its other fields keep their previous values.
		state = state.copy(
			deal = state.deal?.copy(
				vehicle = state.deal?.vehicle!!.copy(
					trim = state.deal?.vehicle!!.trim.copy(
						id = newTrim.id,
						name = newTrim.name
					)
				)
			)
		)
	}

	fun updateDeal(deal: Deal) {
		state.isButtonLoading.value = true
		viewModelScope.launch {
			try {
				// The trim copy reuses the same id and name, so the deal is sent with the trim it
				// already holds.
				val result = colorsUseCase.updateDeal(
					deal.copy(
						vehicle = deal.vehicle.copy(
							trim = deal.vehicle.trim.copy(
								id = deal.vehicle.trim.id,
								name = deal.vehicle.trim.name
							)
						)
					)
				)
				if (result.hasError) {
					state.isButtonLoading.value = false
					// Error code "400" maps to NeedsToUpdatePrice; every other error code maps to
					// SaveTrimError.
					if (result.code == "400") {
						_eventFlow.emit(UiValidationEvent.NeedsToUpdatePrice)
					} else {
						_eventFlow.emit(UiValidationEvent.SaveTrimError)
					}
				} else if (result.response != null) {
					state.isButtonLoading.value = false
					_eventFlow.emit(UiValidationEvent.SaveTrimSuccess)
				} else {
					_eventFlow.emit(UiValidationEvent.SaveTrimError)
					state.isButtonLoading.value = false
				}
			} catch (e: Exception) {
				state.isButtonLoading.value = false
				_eventFlow.emit(UiValidationEvent.SaveTrimError)
			}
		}
	}

	sealed class UiValidationEvent {
		object SaveTrimSuccess : UiValidationEvent()
		object NeedsToUpdatePrice : UiValidationEvent()
		object SaveTrimError : UiValidationEvent()
	}

}
