/*
 * Wraps the back callback as a function object that forwards each call.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey

internal class BackButtonClickHandler(
    private val onBackButtonClicked: () -> Unit
): () -> Unit {
    override fun invoke() = onBackButtonClicked()
}
