/*
 * Gives a text field one of three states: Error requires its message, while Enabled and Disabled
 * may omit the subtitle.
 */
package br.com.melrevia.ids.ui.composition.input.style

sealed class IdsInputTextFieldState {
    data class Enabled(val subtitle: String? = null) : IdsInputTextFieldState()
    data class Error(val errorText: String) : IdsInputTextFieldState()
    data class Disabled(val subtitle: String? = null) : IdsInputTextFieldState()
}
