/*
 * Holds the deal-details screen's optional deal plus loading and error flags kept as Compose
 * MutableState, so composables reading them recompose when they change.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

data class DealDetailsScreenState(
    val deal: Deal? = null,
    val isLoading: MutableState<Boolean> = mutableStateOf(false),
    val hasError: MutableState<Boolean> = mutableStateOf(false)
)
