/*
 * Names a categorised option with an icon code whose selection lives in a caller-supplied Compose
 * MutableState, so toggleSelection flips state shared with whoever passed it in.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import androidx.compose.runtime.MutableState

import com.google.gson.annotations.SerializedName

data class SelectableOptional(
    val id: Int,
    @SerializedName("nome") val name: String,
    @SerializedName("categoria") val category: String,
    val iconCode: String,
    val selected: MutableState<Boolean>
    ) {

    fun toggleSelection(){
        selected.value = !selected.value
    }
}
