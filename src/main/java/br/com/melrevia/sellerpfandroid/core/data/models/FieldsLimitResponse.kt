package br.com.melrevia.sellerpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

/**
 * Wraps the client limits that the JSON gives under the "android" key.
 */
data class FieldsLimitResponse(@SerializedName("android") val androidClient: FieldsLimitClient)
