/*
 * Holds a Long id that Gson maps to the JSON key feiraoId.
 */
package br.com.melrevia.domain.entity

import com.google.gson.annotations.SerializedName

data class Feirao(
    @SerializedName("feiraoId") val id: Long
)
