/*
 * Color with id and name, Gson-mapped from JSON key nome.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

data class Color (
    val id: Int,
    @SerializedName("nome")
    val name: String
)
