/*
 * Lists three hint states, matching HintInputAreaState and HintState.
 */
package br.com.melrevia.ids.ui.composition.input

public enum class HintInputCurrencyState {
    Start,
    Finish,
    UnfocusedNotEmpty
}
