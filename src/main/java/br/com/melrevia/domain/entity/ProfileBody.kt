/*
 * Carries one profile as a Gson-mapped data class: each annotated property is read from and
 * written to the JSON key in its @SerializedName, while id and email use their own property names
 * as keys. The document number appears under two keys, one as a Long and one as a String, and a
 * phone number is split into an area code and a number.
 */
package br.com.melrevia.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so any key missing from the JSON or omitted by the caller
 * stays null. Callers must therefore null-check each value before using it.
 */
data class ProfileBody(
    val id: Int? = null,
    @SerializedName(value = "nome") val name: String? = null,
    val email: String? = null,
    @SerializedName(value = "cpf") val document: Long? = null,
    @SerializedName(value = "cpfString") val documentString: String? = null,
    @SerializedName(value = "dddFixo") val codePhone: String? = null,
    @SerializedName(value = "telefoneFixo") val phone: String? = null,
    @SerializedName(value = "telefoneMovel") val mobilePhone: String? = null,
    @SerializedName(value = "dddMovel") val codeMobilePhone: String? = null,
    @SerializedName(value = "endereco") val streetAddress: String? = null,
    @SerializedName(value = "bairro") val district: String? = null,
    @SerializedName(value = "numero") val addressNumber: String? = null,
    @SerializedName(value = "complemento") val addressComplement: String? = null,
    @SerializedName(value = "cidadeId") val cityId: String? = null,
    @SerializedName(value = "cidade") val city: String? = null,
    @SerializedName(value = "uf") val uf: String? = null,
    @SerializedName(value = "ufNome") val countryName: String? = null,
    @SerializedName(value = "cep") val zipCode: String? = null,
    @SerializedName(value = "dataNascimento") val birthdate: Long? = null,
    @SerializedName(value = "sexo") val gender: String? = null,
    @SerializedName(value = "receberSMS") val receiveSmsNotification: Boolean? = null,
    @SerializedName(value = "ocultarTelefone") val hidePhone: Boolean? = null,
    @SerializedName(value = "mostrarTelefone") val showPhone: Boolean? = null
)
