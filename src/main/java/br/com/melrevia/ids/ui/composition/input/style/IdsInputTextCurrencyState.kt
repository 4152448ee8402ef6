/*
 * Gives a currency input one of three states: only Error needs text, and the other two may show a
 * subtitle.
 */
package br.com.melrevia.ids.ui.composition.input.style

sealed class IdsInputTextCurrencyState {
    data class Enabled(val subtitle: String? = null) : IdsInputTextCurrencyState()
    data class Error(val errorText: String) : IdsInputTextCurrencyState()
    data class Disabled(val subtitle: String? = null) : IdsInputTextCurrencyState()
}
