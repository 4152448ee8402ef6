/*
 * Runs the open-search request through RetrofitRequest.doRequest with the connection checker, then
 * maps the result onto OpenSearchRemoteDataSourceState. Callers get either the option list or an
 * ErrorDefault, not the raw request wrapper.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.search

import br.com.melrevia.searchpfandroid.core.conection.ConnectionChecker
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.searchpfandroid.core.retrofit.services.OpenSearchService
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault

class OpenSearchRemoteDataSourceImpl(
    private val openSearchService: OpenSearchService,
    private val connectionChecker: ConnectionChecker
) : OpenSearchRemoteDataSource {

    override suspend fun getOpenSearch(text: String?): OpenSearchRemoteDataSourceState {
        // The segment is fixed at 0, and a null text is sent as an empty string.
        val request = RetrofitRequest.doRequest(
            call = {
                openSearchService.getOpenSearch(
                    segment = 0,
                    text = text.orEmpty()
                )
            },
            connectionChecker = connectionChecker
        )

        // The order of checks matters: a reported error wins even if a response is present. With
        // no error but a null response, a generic unexpected-error state is built that keeps the
        // request's status.
        return if (request.hasError)
            OpenSearchRemoteDataSourceState.Error(
                ErrorDefault(
                    title = request.title,
                    status = request.status,
                    message = request.message
                )
            )
        else if (request.response != null)
            OpenSearchRemoteDataSourceState.Success(
                response = request.response
            )
        else
            OpenSearchRemoteDataSourceState.Error(
                ErrorDefault(
                    title = "erro inesperado",
                    status = request.status,
                    message = "Desculpe, o servidor está com problemas para carregar. Por favor, volte mais tarde ou tente recarregar a página."
                )
            )
    }
}
