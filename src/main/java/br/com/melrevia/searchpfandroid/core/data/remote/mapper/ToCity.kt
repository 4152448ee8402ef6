/*
 * Converts a network city into a City by splitting its id string at the first dash.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.mapper

import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.data.remote.model.CityNetwork

/**
 * For id "10-ab-c", id becomes "10" and state becomes "ab-c", since the state runs to the end of
 * the string. An id with no dash makes substring throw.
 */
object ToCity {
    // The network id carries both parts, separated by the first "-"
    operator fun invoke(cityNetwork: CityNetwork): City =
        City(
            id = cityNetwork.id.substring(0, cityNetwork.id.indexOf("-")),
            name = cityNetwork.name,
            state = cityNetwork.id.substring(cityNetwork.id.indexOf("-") + 1, cityNetwork.id.lastIndex + 1)
        )
}
