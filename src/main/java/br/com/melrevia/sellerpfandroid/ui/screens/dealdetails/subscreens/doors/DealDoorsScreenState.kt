/*
 * Holds the doors screen's observable state. Every field except deal is a Compose MutableState, so
 * writes to it trigger recomposition.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import br.com.melrevia.sellerpfandroid.core.data.models.Deal

/**
 * Copying this data class shares the same MutableState holders instead of creating new ones.
 */
data class DealDoorsScreenState(
  val deal: Deal? = null,
  val list: MutableState<List<Int>> = mutableStateOf(emptyList()),
  val selectedOption: MutableState<Int> = mutableStateOf(0),
  val isNewOptionSelected: MutableState<Boolean> = mutableStateOf(false),
  val isListLoading: MutableState<Boolean> = mutableStateOf(false),
  val isButtonLoading: MutableState<Boolean> = mutableStateOf(false),
  val hasError: MutableState<Boolean> = mutableStateOf(false),
)
