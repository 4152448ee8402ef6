/*
 * Holds the model-year screen's state: the deal, a flag for the divider and search bar, and
 * Compose MutableState holders for the year list, search text, selected year, loading and error
 * flags, so composables reading them recompose when they change.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import br.com.melrevia.sellerpfandroid.core.data.models.Deal

/**
 * As a data class, copy() reuses the same MutableState holders, so a copied state shares its list,
 * search text and flags with the original.
 */
data class DealModelYearScreenState(
    val deal: Deal? = null,
    val showDividerAndSearch: Boolean = false,
    val list: MutableState<List<Int>> = mutableStateOf(listOf()),
    val searchText: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue("")),
    val isNewOptionSelected: MutableState<Boolean> = mutableStateOf(false),
    val selectedOption: MutableState<Int> = mutableStateOf(0),
    val isListLoading: MutableState<Boolean> = mutableStateOf(false),
    val isButtonLoading: MutableState<Boolean> = mutableStateOf(false),
    val hasError: MutableState<Boolean> = mutableStateOf(false),
)
