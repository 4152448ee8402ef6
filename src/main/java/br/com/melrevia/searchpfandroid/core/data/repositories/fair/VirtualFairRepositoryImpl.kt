/*
 * Fetches a virtual fair from VirtualFairRemoteDataSource and turns its state into a
 * VirtualFairRepositoryState. A remote success is mapped to NewFilter through
 * ToNewFilterDetailVirtualFair, and a remote error passes its ErrorDefault through.
 */
package br.com.melrevia.searchpfandroid.core.data.repositories.fair

import br.com.melrevia.searchpfandroid.core.data.remote.fair.VirtualFairRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.fair.VirtualFairRemoteDataSourceState
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToNewFilterDetailVirtualFair
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault

class VirtualFairRepositoryImpl(private val virtualFairRemoteDataSource: VirtualFairRemoteDataSource) :
    VirtualFairRepository {
    override suspend fun getVirtualFair(
        path: String,
        params: Map<String, String>,
    ): VirtualFairRepositoryState {
        return when (val virtualFairRemoteDataSourceState = virtualFairRemoteDataSource.getVirtualFair(
            path,
            params)) {
            is VirtualFairRemoteDataSourceState.Success -> {
                // Any exception thrown while mapping the response becomes an Error with a fixed
                // generic title and message rather than reaching the caller, so callers handle
                // only the two states.
                try {
                    VirtualFairRepositoryState.Success(ToNewFilterDetailVirtualFair(virtualFairRemoteDataSourceState.response))
                } catch (e: Exception) {
                    VirtualFairRepositoryState.Error(
                        ErrorDefault(
                            title = "erro inesperado",
                            message = "Desculpe, o servidor est\u00e1 com problemas para carregar. Por favor, volte mais tarde ou tente recarregar a p\u00e1gina."
                        )
                    )
                }
            }
            is VirtualFairRemoteDataSourceState.Error -> {
                // The remote error is forwarded as is, keeping its own title and message.
                VirtualFairRepositoryState.Error(virtualFairRemoteDataSourceState.error)
            }
        }
    }

}
