/*
 * Holds one open-search entry, mapped by Gson from the JSON key "v".
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class OptionsOpenSearchNetwork(
    @SerializedName("v")
    val description: String
)
