/*
 * Declares a suspending open-search lookup by optional text that returns a success-or-error state.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.search

interface OpenSearchRemoteDataSource {
    suspend fun getOpenSearch(text: String?): OpenSearchRemoteDataSourceState
}
