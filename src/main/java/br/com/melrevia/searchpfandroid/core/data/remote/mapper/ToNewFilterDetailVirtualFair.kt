/*
 * Delegates the whole conversion to ToNewFilterVirtualFair and adds no logic of its own.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork

object ToNewFilterDetailVirtualFair {
    operator fun invoke(newFilterNetwork: NewFilterNetwork): NewFilter {
        return ToNewFilterVirtualFair(newFilterNetwork)
    }
}
