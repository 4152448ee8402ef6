/*
 * Carries the texts and callbacks for a two-button alert sheet; the negative callback may be null.
 */
package br.com.melrevia.searchpfandroid.core.utils

class AlertData(
    val titleSheet: String,
    val title: String,
    val message: String,
    val btnPositiveText: String = "limpar",
    val btnNegativeText: String = "cancelar",
    val onClick: () -> Unit,
    val onClickNegative: (() -> Unit)? = null,
)
