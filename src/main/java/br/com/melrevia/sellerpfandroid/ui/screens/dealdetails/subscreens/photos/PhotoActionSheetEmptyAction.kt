/*
 * Singleton () -> Unit whose invoke does nothing when called.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

internal object PhotoActionSheetEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
