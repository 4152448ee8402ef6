/*
 * Turns one repository fetch of favourite deals into a Flow of Resource. onStart puts loading
 * first, map wraps the result as success, and catch turns an upstream exception into error.
 */
package br.com.melrevia.domain.usecase

import br.com.melrevia.domain.entity.GetFavoriteDealsResponse
import br.com.melrevia.domain.Resource
import br.com.melrevia.domain.repository.HomeRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Loads the user's favourite deals: loading first, then success or error, on IO.
 */
class GetFavoriteDealsUseCase @Inject constructor(
    private val repository: HomeRepository
) {
    /**
     * flowOn moves the fetch and the map to Dispatchers.IO, while the collector keeps its own
     * context.
     */
    operator fun invoke(): Flow<Resource<GetFavoriteDealsResponse>> = flow {
        emit(repository.getFavoriteDeals())
    }.map { Resource.success(it) }
        .onStart { emit(Resource.loading()) }
        .catch { emit(Resource.error(it)) }
        .flowOn(Dispatchers.IO)
}
