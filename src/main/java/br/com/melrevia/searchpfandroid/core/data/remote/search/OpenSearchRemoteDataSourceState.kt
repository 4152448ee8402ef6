/*
 * Result of the open-search data source: either the server's list of options or an ErrorDefault
 * describing the failure.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.search

import br.com.melrevia.searchpfandroid.core.data.remote.model.OptionsOpenSearchNetwork
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault

sealed class OpenSearchRemoteDataSourceState {

    class Success(val response: List<OptionsOpenSearchNetwork>) :
        OpenSearchRemoteDataSourceState()

    class Error(val error: ErrorDefault) : OpenSearchRemoteDataSourceState()
}
