/*
 * Holds the state for the screen where a deal's gearshift is picked. All fields except deal are
 * Compose MutableState holders, so composables that read their value recompose when the value is
 * written.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.Gearshift

/**
 * Because the fields are MutableState objects, copy() keeps the same holders rather than creating
 * new ones, so a write made through a copy is also seen by the original instance.
 */
data class DealGearshiftScreenState(
    val deal: Deal? = null,
    val list: MutableState<List<Gearshift>> = mutableStateOf(emptyList()),
    val selectedOption: MutableState<String> = mutableStateOf(""),
    val isNewOptionSelected: MutableState<Boolean> = mutableStateOf(false),
    val isListLoading: MutableState<Boolean> = mutableStateOf(false),
    val isButtonLoading: MutableState<Boolean> = mutableStateOf(false),
    val hasError: MutableState<Boolean> = mutableStateOf(false),
)
