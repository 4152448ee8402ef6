/*
 * Fetches the profile once per collection and emits it as a Flow of Resource: loading, then
 * success with the profile, or error if the fetch throws.
 */
package br.com.melrevia.domain.usecase

import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.domain.Resource
import br.com.melrevia.domain.repository.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Loads the logged user's profile: loading first, then success or error, on IO.
 */
class GetProfileUseCase @Inject constructor(
    private val repository: ProfileRepository
) {
    /**
     * catch follows onStart and map, so a throw from the fetch becomes one error item rather than
     * reaching the collector.
     */
    operator fun invoke(): Flow<Resource<ProfileEntity>> = flow {
        emit(repository.fetchProfile())
    }.map { Resource.success(it) }
        .onStart { emit(Resource.loading()) }
        .catch { emit(Resource.error(it)) }
        .flowOn(Dispatchers.IO)
}
