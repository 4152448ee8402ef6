package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import br.com.melrevia.sellerpfandroid.core.data.models.Deal

/**
 * Class responsible to save an instance of deal manufacture year list state
 *
 * @param isNewOptionSelected [MutableState] represents the state of a new selected or not option
 * @param showDividerAndSearch Boolean represents the visibility of divider and search
 * @param isListLoading [MutableState] represents the loading state of the list
 * @param isButtonLoading [MutableState] represents the state of button during load a saving
 * @param hasError [MutableState] represents the state of existence of an error to be handled
 */
data class DealManufactureYearScreenState(
    val deal: Deal? = null,
    val showDividerAndSearch: Boolean = false,
    val list: MutableState<List<Int>> = mutableStateOf(listOf()),
    val isNewOptionSelected: MutableState<Boolean> = mutableStateOf(false),
    val selectedOption: MutableState<Int> = mutableStateOf(0),
    val isListLoading: MutableState<Boolean> = mutableStateOf(false),
    val isButtonLoading: MutableState<Boolean> = mutableStateOf(false),
    val hasError: MutableState<Boolean> = mutableStateOf(false),
)
