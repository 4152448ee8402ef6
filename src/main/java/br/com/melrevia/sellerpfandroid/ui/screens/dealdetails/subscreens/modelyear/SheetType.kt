/*
 * Tells whether a sheet was opened by the back button or the save button.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

internal enum class SheetType {
    CALLED_BY_BACK_BUTTON,
    CALLED_BY_SAVE_BUTTON
}
