/*
 * Gives a text area one of three states: Error must carry text, while Enabled and Disabled take an
 * optional subtitle.
 */
package br.com.melrevia.ids.ui.composition.input.style

sealed class IdsInputTextAreaState {
    data class Enabled(val subtitle: String? = null) : IdsInputTextAreaState()
    data class Error(val errorText: String) : IdsInputTextAreaState()
    data class Disabled(val subtitle: String? = null) : IdsInputTextAreaState()
}
