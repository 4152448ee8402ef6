package br.com.melrevia.searchpfandroid.core.data.repositories.search

import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToOpenSearch
import br.com.melrevia.searchpfandroid.core.data.remote.search.OpenSearchRemoteDataSource
import br.com.melrevia.searchpfandroid.core.data.remote.search.OpenSearchRemoteDataSourceState
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault

/**
 * Runs an open text search through the remote data source and converts its state into this
 * repository's own sealed state. A successful response is mapped into option models.
 */
class OpenSearchRepositoryImpl(
    private val openSearchRemoteDataSource: OpenSearchRemoteDataSource
): OpenSearchRepository {

    override suspend fun getOpenSearch(text: String): OpenSearchRepositoryState {
        // Remote errors are forwarded with their original error object untouched.
        return when (val searchWithText = openSearchRemoteDataSource.getOpenSearch(text)) {
            is OpenSearchRemoteDataSourceState.Error -> {
                OpenSearchRepositoryState.Error(
                    searchWithText.error
                )
            }
            is OpenSearchRemoteDataSourceState.Success -> {
                // An exception thrown while mapping is caught here, so a malformed payload becomes
                // an Error state and does not reach the caller. The fallback error carries no
                // throwable, so the cause is not kept.
                try {
                    OpenSearchRepositoryState.Success(
                        response = ToOpenSearch(searchWithText.response)
                    )
                } catch (e: Exception) {
                    // Mapping failures are reported as a generic server error
                    OpenSearchRepositoryState.Error(
                        ErrorDefault(
                            message = "Desculpe, o servidor está com problemas para carregar. Por favor, volte mais tarde ou tente recarregar a página.",
                            title = "erro inesperado",
                            throwable = null
                        )
                    )
                }
            }
        }
    }

}
