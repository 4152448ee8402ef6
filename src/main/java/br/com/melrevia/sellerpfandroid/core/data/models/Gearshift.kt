/*
 * A gearshift option from getGearshift; Gson fills name from the JSON key nome.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

data class Gearshift(
    val id: Int,
    @SerializedName("nome")
    val name: String
)
