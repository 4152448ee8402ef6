/*
 * Adapts the back callback to a () -> Unit and calls it unchanged on each invoke.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

internal class UploadPhotosScreenBackAction(
    private val onBackButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackButtonClicked()
    }
}
