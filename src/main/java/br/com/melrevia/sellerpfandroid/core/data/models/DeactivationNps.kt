/*
 * Deactivation survey reply; Gson maps nota to answer, conteMais to text.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

data class DeactivationNps(
    @SerializedName("nota")
    val answer: Int,
    @SerializedName("conteMais")
    val text: String
)
