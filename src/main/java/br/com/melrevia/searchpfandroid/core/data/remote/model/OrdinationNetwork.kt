/*
 * Holds one ordination entry with its label, value and selected flag.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.model

data class OrdinationNetwork(
    val label: String,
    val value: String,
    val selected: Boolean
)
