/*
 * Fetches virtual-fair details from the filters service's detail endpoint and turns the wrapped
 * response into a sealed success-or-error state. The service call goes as a lambda to
 * RetrofitRequest.doRequest, together with the connection checker. The returned wrapper is then
 * checked in order: the error flag first, then whether a payload is present.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.fair

import br.com.melrevia.searchpfandroid.core.conection.ConnectionChecker
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.searchpfandroid.core.retrofit.services.FiltersServices
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault

class VirtualFairRemoteDataSourceImpl(
    private val filtersServices: FiltersServices,
    private val connectionChecker: ConnectionChecker
) : VirtualFairRemoteDataSource {
    override suspend fun getVirtualFair(
        path: String,
        params: Map<String, String>
    ): VirtualFairRemoteDataSourceState {
        return RetrofitRequest.doRequest(
            call = {
                filtersServices.getDetailsFilter(path, params)
            },
            connectionChecker = connectionChecker
        ).let { response ->
            if(response.hasError) {
                // The error flag takes priority even when a payload is present, and its title,
                // message and status are copied unchanged.
                VirtualFairRemoteDataSourceState.Error(
                    error = ErrorDefault(
                        title = response.title,
                        message = response.message,
                        status = response.status
                    )
                )
            } else if (response.response != null) {
                VirtualFairRemoteDataSourceState.Success(
                    response = response.response
                )
            } else {
                // Reached when no error is flagged but the payload is null; a fixed message fills
                // the gap, while the wrapper's status is kept.
                VirtualFairRemoteDataSourceState.Error(
                    error = ErrorDefault(
                        title = "erro inesperado",
                        message = "Desculpe, o servidor está com problemas para carregar. Por favor, volte mais tarde ou tente recarregar a página.",
                        status = response.status
                    )
                )
            }
        }
    }
}
