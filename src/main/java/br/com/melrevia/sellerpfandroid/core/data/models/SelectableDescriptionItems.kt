/*
 * Pairs an id and name from JSON with a Compose MutableState flag, starting unselected, so
 * composables reading selected recompose whenever toggleSelection flips it.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.google.gson.annotations.SerializedName

data class SelectableDescriptionItems(
    val id: Int,
    @SerializedName("nome") val name: String,
    val selected: MutableState<Boolean> = mutableStateOf(false),
) {
    fun toggleSelection(){
        selected.value = !selected.value
    }
}
