/*
 * Holds the color subscreen's state in Compose MutableState fields, so composables that read a
 * value recompose when it is set. Only deal is a plain, immutable field.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

import br.com.melrevia.sellerpfandroid.core.data.models.Color
import br.com.melrevia.sellerpfandroid.core.data.models.Deal

/**
 * copy() shares these same MutableState objects. The selection id starts at 0, and both loading
 * flags and hasError start false.
 */
data class DealColorScreenState(
    val deal: Deal? = null,
    val list: MutableState<List<Color>> = mutableStateOf(emptyList()),
    val searchText: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue("")),
    val isNewOptionSelected: MutableState<Boolean> = mutableStateOf(false),
    val selectedOptionId: MutableState<Int> = mutableStateOf(0),
    val isListLoading: MutableState<Boolean> = mutableStateOf(false),
    val isButtonLoading: MutableState<Boolean> = mutableStateOf(false),
    val hasError: MutableState<Boolean> = mutableStateOf(false)
)
