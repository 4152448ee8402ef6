/*
 * Turns a city search result into a result of domain cities, mapping each child through ToCity; a
 * failure keeps its original exception.
 */
package br.com.melrevia.data.mapper

import br.com.melrevia.common.model.SharedModule

object ToListCity {

    operator fun invoke(
        result: Result<SharedModule.LocationSearchCityNetwork>
    ): Result<List<SharedModule.City>> {
        if(result.isSuccess){
            val response = result.getOrNull()
            val children = response?.children
            val cityes = if(children != null){
                children.map { cityNetwork ->
                    ToCity.invoke(cityNetwork)
                }
            }else{
                // A null response or null children gives a successful empty list, not a failure.
                emptyList()
            }
            return Result.success(cityes)
        } else {
            return Result.failure(result.exceptionOrNull()!!)
        }
    }
}
