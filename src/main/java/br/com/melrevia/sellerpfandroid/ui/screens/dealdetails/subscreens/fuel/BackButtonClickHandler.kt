/*
 * Adapts a no-argument back callback into a function object that forwards each call.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

class BackButtonClickHandler(
    private val onBackButtonClicked: () -> Unit

): () -> Unit {


    override fun invoke() {
        onBackButtonClicked()
    }

}
