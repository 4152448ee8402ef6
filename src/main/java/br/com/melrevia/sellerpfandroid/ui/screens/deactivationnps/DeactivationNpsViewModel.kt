/*
 * Turns screen events into new DeactivationNpsState values and submits the survey answer through
 * the use case. Text edits recompute the remaining-character count and the special-character flag
 * at once, while sending runs in viewModelScope, first setting isLoading and then either hasError
 * or hasSuccess. The UI reads state as a Compose snapshot value, so each reassignment triggers
 * recomposition.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.deactivationnps

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.DeactivationNps
import br.com.melrevia.sellerpfandroid.core.data.usecases.deactivationnps.DeactivationNpsUseCase
import kotlinx.coroutines.launch

class DeactivationNpsViewModel(
    private val deactivationNpsUseCase: DeactivationNpsUseCase
) : ViewModel() {

    /**
     * Each change replaces the whole object via copy, so Compose observes the reassignment rather
     * than a field mutation.
     */
    var state by mutableStateOf(DeactivationNpsState())

    fun onEvent(event: DeactivationNpsEvents) {
        when (event) {
            is DeactivationNpsEvents.SelectedOptionChanged -> {
                state = state.copy(option = event.selectedOption)
            }

            is DeactivationNpsEvents.MessageChanged -> {
                // Example: a 150-character message gives availableCharacters of -10, and both
                // derived fields always come from the same message.
                state = state.copy(
                    message = event.message,
                    availableCharacters = 140 - event.message.length,
                    showSpecialCharacterError = verifyIfHaveSpecialCharacters(event.message)
                )
            }

            is DeactivationNpsEvents.SendNpsButtonClicked -> {
                sendDeactivationNps()
            }
        }
    }

    private fun sendDeactivationNps() {
        viewModelScope.launch {
            // Loading is set before the suspending call so the UI can show progress while the
            // request runs.
            state = state.copy(isLoading = true)

            val request = deactivationNpsUseCase.sendDeactivationNps(
                DeactivationNps(state.option!!, state.message)
            )
            if (request.hasError) {
                state = state.copy(
                    isLoading = false,
                    hasError = true,
                    hasSuccess = false
                )
            } else {
                state = state.copy(
                    isLoading = false,
                    hasError = false,
                    hasSuccess = true
                )
            }
        }
    }

    /**
     * Example: "Olá, tudo bem." has no match because accented letters fall under \p{L}, while
     * "oi!" matches on the exclamation mark.
     */
    fun verifyIfHaveSpecialCharacters(text: String): Boolean {
        // Anything other than letters, digits, dots, commas and whitespace counts as special
        val specialCharacterRegex = "[^\\p{L}0-9.,\\s]".toRegex()
        return specialCharacterRegex.containsMatchIn(text)
    }
}
