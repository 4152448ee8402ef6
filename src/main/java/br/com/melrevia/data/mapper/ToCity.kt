package br.com.melrevia.data.mapper

import br.com.melrevia.common.model.SharedModule
import kotlin.text.substringAfter
import kotlin.text.substringBefore

object ToCity {

    // The network id combines the city id and the state, separated by "-"
    operator fun invoke(
        cityNetwork: SharedModule.CityNetwork
    ): SharedModule.City{
        // Splits at the first "-": "123-SP" gives id "123" and state "SP". Without a "-", both get
        // the whole id.
        return SharedModule.City(
            id = cityNetwork.id.substringBefore("-"),
            name = cityNetwork.name,
            state= cityNetwork.id.substringAfter("-")
        )
    }
}
