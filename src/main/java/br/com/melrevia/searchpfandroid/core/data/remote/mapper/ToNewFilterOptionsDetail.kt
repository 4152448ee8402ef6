/*
 * Turns a network filter option into a detail option whose selection is held in a new Compose
 * mutable state, so the UI can observe and toggle it.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import androidx.compose.runtime.mutableStateOf

import br.com.melrevia.searchpfandroid.core.data.models.NewFilterOptionsDetail
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterOptionsNetwork

internal object ToNewFilterOptionsDetail {
    /**
     * Each call creates a fresh state, so mapping the same network option twice gives two
     * independent selections.
     */
    operator fun invoke(options: NewFilterOptionsNetwork): NewFilterOptionsDetail =
        NewFilterOptionsDetail(
            label = options.label,
            value = options.value,
            count = options.count,
            category = options.category,
            selected = mutableStateOf(options.selected),
            imageUrl = options.imageUrl,
            parentId = options.parentId
        )
}
