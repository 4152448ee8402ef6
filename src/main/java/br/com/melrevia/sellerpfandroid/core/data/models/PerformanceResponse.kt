/*
 * Gson target for listing performance counters: detail views, phone clicks and list appearances,
 * each null when absent from the JSON.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import com.google.gson.annotations.SerializedName

data class PerformanceResponse(@SerializedName("acessosAoDetalhe") val detailView: Int? = null,
                               @SerializedName("cliquesNoTelefone") val phoneClicks: Int? = null,
                               @SerializedName("exibicoesNaLista") val viewAtList: Int? = null)
