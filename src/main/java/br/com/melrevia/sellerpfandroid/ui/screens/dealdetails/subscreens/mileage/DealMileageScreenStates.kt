/*
 * Holds the mileage screen's state: the optional deal, the entered mileage text, an upper limit,
 * input and validity flags, and loading and error flags.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.mileage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.utils.RulesConstants

/**
 * Most fields are MutableState holders, so copy() shares the same holders between instances. The
 * limit defaults to RulesConstants.MAXIMUM_MILEAGE_ALLOWED.
 */
data class DealMileageScreenStates(
    val deal: Deal? = null,
    val mileage: MutableState<String> = mutableStateOf(""),
    val maxMileageValueAllowed: Int = RulesConstants.MAXIMUM_MILEAGE_ALLOWED,
    val isNewMileageInput: MutableState<Boolean> = mutableStateOf(false),
    val isNewMileageValid: MutableState<Boolean> = mutableStateOf(false),


    val isLoading: MutableState<Boolean> = mutableStateOf(false),
    val hasError: MutableState<Boolean> = mutableStateOf(false)
)
