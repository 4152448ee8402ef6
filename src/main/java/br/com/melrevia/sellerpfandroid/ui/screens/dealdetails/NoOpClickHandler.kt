/*
 * A single shared click action that does nothing when invoked.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

internal object NoOpClickHandler : () -> Unit {
    override fun invoke() {
    }
}
