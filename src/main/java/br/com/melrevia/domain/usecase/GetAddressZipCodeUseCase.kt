/*
 * Wraps one repository lookup of a ZIP code in a Flow of Resource values. It emits loading when
 * collection starts, then success with the address, or error with the thrown exception. The lookup
 * runs on the IO dispatcher.
 */
package br.com.melrevia.domain.usecase

import br.com.melrevia.domain.entity.AddressEntity
import br.com.melrevia.domain.Resource
import br.com.melrevia.domain.repository.AddressRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Loads the address of a ZIP code: loading first, then success or error, on IO.
 */
class GetAddressZipCodeUseCase @Inject constructor(
    private val repository: AddressRepository
) {
    operator fun invoke(zipCode: String): Flow<Resource<AddressEntity>> = flow {
        // Each collection repeats the lookup, since the flow builder runs anew per collector.
        emit(repository.fetchAddressFromZipcode(zipCode))
    }.map { Resource.success(it) }
        .onStart { emit(Resource.loading()) }
        .catch { emit(Resource.error(it)) }
        .flowOn(Dispatchers.IO)
}
