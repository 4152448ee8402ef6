/*
 * Wraps a back callback as a no-argument function object, for use wherever a () -> Unit is
 * expected.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

internal class PhotosManagementBackAction(
    private val onBackButtonClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBackButtonClicked()
    }
}
