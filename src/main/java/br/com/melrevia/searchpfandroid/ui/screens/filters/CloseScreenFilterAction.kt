/*
 * Wraps a no-argument callback as a function object that simply runs it.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

internal class CloseScreenFilterAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick.invoke()
}
