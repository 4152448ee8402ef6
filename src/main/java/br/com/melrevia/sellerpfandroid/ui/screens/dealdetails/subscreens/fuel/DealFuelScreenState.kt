/*
 * Holds the fuel screen's state in Compose MutableState holders, so views read and set each
 * field's value instead of replacing the whole state object.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.Fuel

/**
 * copy() shares the same MutableState holders with the original. selectedOptionId starts at 0,
 * which selects no row unless a fuel has id 0.
 */
data class DealFuelScreenState(
    val deal: Deal? = null,
    val list: MutableState<List<Fuel>> = mutableStateOf(emptyList()),
    val searchText: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue("")),
    val isNewOptionSelected: MutableState<Boolean> = mutableStateOf(false),
    val selectedOptionId: MutableState<Int> = mutableStateOf(0),
    val isListLoading: MutableState<Boolean> = mutableStateOf(false),
    val isButtonLoading: MutableState<Boolean> = mutableStateOf(false),
    val hasError: MutableState<Boolean> = mutableStateOf(false),
)
