/*
 * Models the mileage screen's two user actions: editing the mileage field and clicking save.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.mileage

import androidx.compose.runtime.MutableState

sealed class DealMileageScreenEvent {

    /**
     * Carries the MutableState holder itself, not a String snapshot.
     */
    data class MileageTextFieldInputChanged(val mileage: MutableState<String>) : DealMileageScreenEvent()
    object SaveButtonClicked : DealMileageScreenEvent()
}
