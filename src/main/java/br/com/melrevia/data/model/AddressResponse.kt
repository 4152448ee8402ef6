/*
 * Holds an address as Gson parses it, each field read from the JSON key of the same name; every
 * field is nullable and defaults to null, so absent keys stay null.
 */
package br.com.melrevia.data.model

import com.google.gson.annotations.SerializedName

data class AddressResponse(
    @SerializedName("zipCode")
    var zipCode: String? = null,

    @SerializedName("streetAddress")
    var streetAddress: String? = null,

    @SerializedName("cityId")
    var cityId: String? = null,

    @SerializedName("cityDescription")
    var cityDescription: String? = null,

    @SerializedName("uf")
    var uf: String? = null,

    @SerializedName("latitude")
    var latitude :Double? = null,

    @SerializedName("longitude")
    var longitude : Double? = null,

    @SerializedName("district")
    var district: String? = null
)
