/*
 * Defines the one user action on the description screen: saving.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description

sealed class DealDescriptionScreenEvent {
    object SaveButtonClicked: DealDescriptionScreenEvent()
}
