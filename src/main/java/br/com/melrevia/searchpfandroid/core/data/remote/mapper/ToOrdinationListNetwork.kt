/*
 * Converts a domain OrdinationList into its network form, keeping id and label and mapping each
 * ordination entry through ToOrdinationNetwork in the same order.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.OrdinationList
import br.com.melrevia.searchpfandroid.core.data.remote.model.OrdinationListNetwork

internal object ToOrdinationListNetwork {
    operator fun invoke(ordinationList: OrdinationList) : OrdinationListNetwork {
        return ordinationList.let {
            // An empty ordination list gives an empty network list.
            OrdinationListNetwork(
                id = it.id,
                label = it.label,
                ordination = it.ordination.map { ordination ->
                    ToOrdinationNetwork(ordination)
                }
            )
        }
    }
}
