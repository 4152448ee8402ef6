/*
 * Gson target for a feature-toggle response. Only responseStatus is declared nullable, while
 * section, key and value are non-null strings.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

data class MinimumPhotosFeatureToggleResponse(
    @SerializedName("responsestatus")
    val responseStatus: String?,
    @SerializedName("section")
    val section: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
