/*
 * Lists three hint states, which HintInputAreaState and HintInputCurrencyState repeat.
 */
package br.com.melrevia.ids.ui.composition.input

public enum class HintState {
    Start,
    Finish,
    UnfocusedNotEmpty
}
