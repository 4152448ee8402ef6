package br.com.melrevia.sellerpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

/**
 * Basic Deal model Data Transfer Object
 */
data class DealDTO (
    @SerializedName("veiculo") val vehicleDTO: VehicleDTO,
    @SerializedName("valorVenda") val sellPrice: Double,
    @SerializedName("texto") val text: String? = null
)
