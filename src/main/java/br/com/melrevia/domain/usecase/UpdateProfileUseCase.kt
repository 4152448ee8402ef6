/*
 * Turns one profile update into a flow that emits loading, then success carrying the repository's
 * Boolean result, or an error wrapping any thrown exception, with the upstream work moved to the
 * IO dispatcher.
 */
package br.com.melrevia.domain.usecase

import br.com.melrevia.domain.Resource
import br.com.melrevia.domain.entity.ProfileBody
import br.com.melrevia.domain.repository.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class UpdateProfileUseCase @Inject constructor(
    private val repository: ProfileRepository
) {
    operator fun invoke(body: ProfileBody): Flow<Resource<Boolean>> {
        return flow{
            // Nothing runs until the flow is collected, and each new collector triggers another
            // update call.
            emit(repository.updateProfile(body))
        }.map { Resource.success(it) }
            .onStart { emit(Resource.loading<Boolean>()) }
            .catch { emit(Resource.error<Boolean>(it)) }
            .flowOn(Dispatchers.IO)
    }
}
