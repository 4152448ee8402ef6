/*
 * Holds the differentials screen's data, with each changeable value in its own Compose
 * MutableState so reads during composition recompose on change. Because these are holders, a
 * data-class copy shares the same holders rather than new ones.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableDescriptionItems

data class DealDifferentialsScreenState(
    val deal: Deal? = null,
    val list: MutableState<List<SelectableDescriptionItems>> = mutableStateOf(emptyList()),
    val searchText: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue()),
    val isDifferentialsSelectedChanged: MutableState<Boolean> = mutableStateOf(false),
    val isListLoading: MutableState<Boolean> = mutableStateOf(false),
    val isButtonLoading: MutableState<Boolean> = mutableStateOf(false),
    val hasError: MutableState<Boolean> = mutableStateOf(false),
)
