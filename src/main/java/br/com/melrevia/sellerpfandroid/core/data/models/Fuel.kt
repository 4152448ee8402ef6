package br.com.melrevia.sellerpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

/**
 * A fuel option with an id and a name read from the JSON key "nome".
 */
data class Fuel(val id: Int,
                @SerializedName("nome") val name: String)
