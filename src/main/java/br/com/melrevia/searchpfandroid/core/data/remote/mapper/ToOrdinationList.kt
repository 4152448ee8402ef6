/*
 * Maps a network ordination list into a domain list. id and label are copied, and each ordination
 * passes through ToOrdination in its original order.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.OrdinationList
import br.com.melrevia.searchpfandroid.core.data.remote.model.OrdinationListNetwork

object ToOrdinationList {
    operator fun invoke(ordinationListNetwork: OrdinationListNetwork): OrdinationList =
        OrdinationList(
            id = ordinationListNetwork.id,
            label = ordinationListNetwork.label,
            ordination = ordinationListNetwork.ordination.map { ToOrdination(it) }
        )
}
