/*
 * Trim record filled by Gson, with JSON keys such as "marcaId" mapped to properties via
 * SerializedName. Beyond Trim's id and name, it carries the make, model, year span and door count.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

data class TrimResponse(
        val id: Int,
        @SerializedName("nome") val name: String,
        @SerializedName("marcaId") val makeId: Int,
        @SerializedName("marcaNome") val makeName: String,
        @SerializedName("modeloId") val modelId: Int,
        @SerializedName("modeloNome") val modelName: String,
        @SerializedName("anoInicial") val initialYear: Int,
        @SerializedName("anoFinal") val endYear: Int,
        @SerializedName("portas") val doors: Int
)
