/*
 * Groups OrdinationNetwork entries under one id and label.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

data class OrdinationListNetwork(
    val id: String,
    val label: String,
    val ordination: List<OrdinationNetwork>
)
