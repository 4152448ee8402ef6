/*
 * Holds the trim screen's state for one deal: the loaded trim list, the chosen option, and the
 * loading, error and success flags, each in a Compose MutableState so that changing it triggers
 * recomposition.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.TrimResponse

/**
 * Because copy() is shallow, a copied instance shares these same MutableState holders with the
 * original.
 */
data class DealTrimScreenState(
    val deal: Deal? = null,
    val list: MutableState<List<TrimResponse>> = mutableStateOf(listOf()),
    val isNewOptionSelected: MutableState<Boolean> = mutableStateOf(false),
    val selectedOptionId: MutableState<Int> = mutableStateOf(0),
    val isListLoading: MutableState<Boolean> = mutableStateOf(false),
    val isButtonLoading: MutableState<Boolean> = mutableStateOf(false),
    val hasError: MutableState<Boolean> = mutableStateOf(false),
    val isSuccess: MutableState<Boolean> = mutableStateOf(false)
)
