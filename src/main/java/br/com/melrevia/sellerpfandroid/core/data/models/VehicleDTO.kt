/*
 * Uses the same JSON keys as Vehicle but leaves out the plate, make, model, display names and
 * gearshift. Trim, optionals and description items use DTO types, and the class is not Parcelable.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

data class VehicleDTO(
    @SerializedName("versao")
    val trim: TrimDTO,
    @SerializedName("anoModelo")
    val modelYear: Int,
    @SerializedName("anoFabricacao")
    val manufactureYear: Int,
    @SerializedName("corId")
    val colorId: Int,
    @SerializedName("combustivelId")
    val fuelId: Int,
    @SerializedName("portas")
    val doors: Int? = null,
    @SerializedName("opcionais")
    val optionals: List<OptionalDTO>,
    @SerializedName("itensDescricao")
    val descriptionItems: List<DescriptionItemsDTO>,
    @SerializedName("km")
    val mileage: Int
)
