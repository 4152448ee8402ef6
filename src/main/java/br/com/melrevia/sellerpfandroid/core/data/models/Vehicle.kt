/*
 * Holds one vehicle's identity, catalog classification, years, color and fuel (as ids plus
 * optional names), equipment and mileage. Gson maps each property to a Portuguese JSON key, and
 * Parcelable lets the object travel in Android bundles and intents.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from these constructor properties. The nested types must be
 * parcelable too. Default values apply only when Kotlin code calls the constructor directly.
 */
@Parcelize
data class Vehicle(
    @SerializedName("placa")
    val plate: String,
    @SerializedName("marca")
    val make: Make,
    @SerializedName("modelo")
    val model: Model,
    @SerializedName("versao")
    val trim: Trim,
    @SerializedName("anoModelo")
    val modelYear: Int,
    @SerializedName("anoFabricacao")
    val manufactureYear: Int,
    @SerializedName("corId")
    val colorId: Int,
    @SerializedName("corNome")
    val colorName: String? = null,
    @SerializedName("combustivelId")
    val fuelId: Int,
    @SerializedName("combustivelNome")
    val fuelName: String? = null,
    @SerializedName("portas")
    val doors: Int? = null,
    @SerializedName("opcionais")
    val optionals: List<Optionals>,
    @SerializedName("itensDescricao")
    val descriptionItems: List<DescriptionItems> = listOf(),
    @SerializedName("km")
    val mileage: Int,
    @SerializedName("cambio")
    val gearshift: String? = null
) : Parcelable
