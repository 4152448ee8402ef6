/*
 * Reduces each network open-search option to its description, keeping list order. An empty list
 * maps to an empty list.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.OptionsOpenSearch
import br.com.melrevia.searchpfandroid.core.data.remote.model.OptionsOpenSearchNetwork

object ToOpenSearch {
    operator fun invoke(listOpenSearchNetwork: List<OptionsOpenSearchNetwork>): List<OptionsOpenSearch> =
        listOpenSearchNetwork.map {
            OptionsOpenSearch(
                description = it.description
            )
        }
}
