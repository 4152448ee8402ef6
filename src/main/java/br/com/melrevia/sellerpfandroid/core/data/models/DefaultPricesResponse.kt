package br.com.melrevia.sellerpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson target for default price data: two reference prices, the allowed minimum and maximum values
 * and percentages, and a flag for whether the price is restricted. responseStatus is typed Any, so
 * Gson fills it with whatever JSON shape arrives.
 */
data class DefaultPricesResponse(
    @SerializedName("fipe")
    val fipePrice: Double,
    @SerializedName("melreVia")
    val melreviaPrice: Float,
    @SerializedName("maximoPermitido")
    val maxValueAllowed: Double,
    @SerializedName("minimoPermitido")
    val minValueAllowed: Double,
    @SerializedName("percentualMaximo")
    val maxPercent: Double,
    @SerializedName("percentualMinimo")
    val minPercent: Double,
    @SerializedName("restringirPreco")
    val restrictPrice: Boolean,
    @SerializedName("responseStatus")
    val responseStatus: Any
)
