package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.Ordination
import br.com.melrevia.searchpfandroid.core.data.remote.model.OrdinationNetwork

internal object ToOrdinationNetwork {
    operator fun invoke(ordination: Ordination): OrdinationNetwork {
        return ordination.let {
            // A null selected.value counts as not selected, so selected is never null.
            OrdinationNetwork(
                label = it.label,
                value = it.value,
                selected = it.selected.value == true
            )
        }
    }
}
