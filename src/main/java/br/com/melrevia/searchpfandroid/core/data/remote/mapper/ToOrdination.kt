/*
 * Converts a network ordination into a domain one, wrapping its selected flag in a new Compose
 * mutable state that the UI can observe.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import androidx.compose.runtime.mutableStateOf

import br.com.melrevia.searchpfandroid.core.data.models.Ordination
import br.com.melrevia.searchpfandroid.core.data.remote.model.OrdinationNetwork

internal object ToOrdination {
    operator fun invoke(ordinationNetwork: OrdinationNetwork): Ordination =
        Ordination(
            label = ordinationNetwork.label,
            value = ordinationNetwork.value,
            selected = mutableStateOf(ordinationNetwork.selected)
        )
}
