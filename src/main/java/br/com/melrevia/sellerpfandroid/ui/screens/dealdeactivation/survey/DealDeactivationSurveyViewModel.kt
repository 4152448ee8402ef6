/*
 * Loads the deactivation survey answers when the view model is created, and deletes a deal when
 * the deactivate-button event arrives. Loading writes into the screen state's MutableState flags
 * and replaces the list by copying the state. Deletion toggles only the button loading flag and
 * reports its outcome through a shared flow of success or error events.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdeactivation.DealDeactivationUseCase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DealDeactivationSurveyViewModel(
    private val useCase: DealDeactivationUseCase
) : ViewModel() {

    /**
     * Created with no replay, so an event emitted while nothing collects eventFlow is not kept for
     * later collectors.
     */
    private val _eventFlow = MutableSharedFlow<UiValidationEvent>()
    val eventFlow: SharedFlow<UiValidationEvent> = _eventFlow.asSharedFlow()

    /**
     * Reassigning state recomposes readers of it, while its inner MutableState fields notify on
     * their own when changed in place.
     */
    var state by mutableStateOf(DealDeactivationSurveyScreenState())

    /**
     * The fetch starts here, so isListLoading is already true by the time the screen first reads
     * state.
     */
    init {
        getDealDeactivationAnswers()
    }

    /**
     * Only DeactivateDealButtonClicked is handled; its surveyAnswer is sent as the reason id, and
     * any other event is ignored.
     */
    fun onEvent(event: DealDeactivationSurveyScreenEvent) {
        when(event) {
            is DealDeactivationSurveyScreenEvent.DeactivateDealButtonClicked -> {
                deleteDeal(event.dealId, event.surveyAnswer)
            }
            else -> {}
        }
    }

    private fun getDealDeactivationAnswers() {
        state.isListLoading.value = true
        viewModelScope.launch {
            val request = useCase.getDealDeactivationSurveyAnswers("publicado")


            // There are three outcomes: an error, a non-null response, or a null response without
            // error. The first and last both set hasError and stop loading.
            if(request.hasError) {
                state.hasError.value = true
                state.isListLoading.value = false
            } else if(request.response != null) {
                state.isListLoading.value = false
                state.hasError.value = false
                // The flags above were written to objects the copy still shares. Only the list
                // gets a new MutableState, and reassigning state triggers recomposition.
                state = state.copy(list = mutableStateOf(request.response))

            }
            else {
                state.hasError.value = true
                state.isListLoading.value = false
            }
        }
    }

    private fun deleteDeal(dealId: Long, reasonId: Int) {
        state.isButtonLoading.value = true
        viewModelScope.launch {

            // Any exception from the use case becomes the same error event, so the flow carries
            // only success or error.
            try {
                val request = useCase.deleteDeal(dealId, reasonId)
                if(request.hasError) {
                    state.isButtonLoading.value = false
                    _eventFlow.emit(
                        UiValidationEvent.SaveSurveyAnswerError
                    )
                } else if(request.response != null) {
                    // Success needs both no error and a non-null response; the spinner is cleared
                    // before the event is emitted.
                    state.isButtonLoading.value = false
                    _eventFlow.emit(
                        UiValidationEvent.SaveSurveyAnswerSuccess
                    )
                } else {
                    // Here the event is emitted before the flag is cleared, so the spinner stays
                    // on while emit suspends for collectors.
                    _eventFlow.emit(
                        UiValidationEvent.SaveSurveyAnswerError
                    )
                    state.isButtonLoading.value = false
                }
        } catch (e: Exception){
            state.isButtonLoading.value = false
            _eventFlow.emit(
                UiValidationEvent.SaveSurveyAnswerError
            )
        }

        }
    }

    /**
     * Both events are singleton objects that carry no details about the failure.
     */
    sealed class UiValidationEvent {
        object SaveSurveyAnswerError : UiValidationEvent()
        object SaveSurveyAnswerSuccess : UiValidationEvent()
    }
}
