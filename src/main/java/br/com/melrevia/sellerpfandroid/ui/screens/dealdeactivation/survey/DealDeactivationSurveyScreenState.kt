/*
 * Holds the survey screen's UI state as Compose MutableState fields. The view model flips flags
 * such as isListLoading in place, and swaps the answer list by copying the state with a new
 * MutableState.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealDeactivationSurveyAnswer

/**
 * copy() reuses the same MutableState objects as the original, so only fields given new
 * mutableStateOf values differ between the two instances.
 */
data class DealDeactivationSurveyScreenState(
    val deal: Deal? = null,
    val list: MutableState<List<DealDeactivationSurveyAnswer>> = mutableStateOf(emptyList()),
    val selectedOption: MutableState<Int> = mutableStateOf(value = 0),
    val isNewOptionSelected: MutableState<Boolean> = mutableStateOf(false),
    val isListLoading: MutableState<Boolean> = mutableStateOf(false),
    val isButtonLoading: MutableState<Boolean> = mutableStateOf(false),
    val hasError: MutableState<Boolean> = mutableStateOf(false)
)
