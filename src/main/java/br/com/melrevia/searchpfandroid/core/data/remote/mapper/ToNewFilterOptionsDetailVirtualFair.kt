/*
 * Works like ToNewFilterOptionsDetail, except that it ignores the server's selected flag and
 * always marks the option as selected.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import androidx.compose.runtime.mutableStateOf

import br.com.melrevia.searchpfandroid.core.data.models.NewFilterOptionsDetail
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterOptionsNetwork

internal object ToNewFilterOptionsDetailVirtualFair {
    /**
     * It starts in mutableStateOf(true), so every option of a filter mapped by
     * ToNewFilterVirtualFair begins checked, whatever options.selected says.
     */
    operator fun invoke(options: NewFilterOptionsNetwork): NewFilterOptionsDetail =
        NewFilterOptionsDetail(
            label = options.label,
            value = options.value,
            count = options.count,
            category = options.category,
            selected = mutableStateOf(true),
            imageUrl = options.imageUrl,
            parentId = options.parentId
        )
}
