/*
 * Holds a profile record as Gson reads it from JSON, with SerializedName tying each wire key to a
 * property. Every property is nullable with a null default, so any key missing from the payload
 * stays null. toProfileEntity later replaces those nulls with empty strings, zero or false.
 */
package br.com.melrevia.data.model

import com.google.gson.annotations.SerializedName

/**
 * The document number arrives twice, as a Long and as a separate string form. The birthdate
 * arrives as a Long timestamp that the mapper formats. Only id is a var, so it alone can be
 * reassigned after parsing.
 */
data class ProfileResponse(
    var id: Int? = null,
    @SerializedName("nome")
    val name: String? = null,
    val email: String? = null,
    @SerializedName("cpf")
    val document: Long? = null,
    @SerializedName("cpfString")
    val documentString: String? = null,
    @SerializedName("dddFixo")
    val codePhone: String? = null,
    @SerializedName("telefoneFixo")
    val phone: String? = null,
    @SerializedName("telefoneMovel")
    val mobilePhone: String? = null,
    @SerializedName("dddMovel")
    val codeMobilePhone: String? = null,
    @SerializedName("endereco")
    val address: String? = null,
    @SerializedName("bairro")
    val neighborhood: String? = null,
    @SerializedName("numero")
    val addressNumber: String? = null,
    @SerializedName("complemento")
    val addressComplement: String? = null,
    @SerializedName("cidadeId")
    val cityId: String? = null,
    @SerializedName("cidade")
    val city: String? = null,
    @SerializedName("uf")
    val countryAcronym: String? = null,
    @SerializedName("ufNome")
    val countryName: String? = null,
    @SerializedName("cep")
    val zipCode: String? = null,
    @SerializedName("dataNascimento")
    val birthdate: Long? = null,
    @SerializedName("sexo")
    val gender: String? = null,
    @SerializedName("receberSMS")
    val receiveSmsNotification: Boolean? = null,
    @SerializedName("ocultarTelefone")
    val hidePhone: Boolean? = null,
    @SerializedName("mostrarTelefone")
    val showPhone: Boolean? = null
)
