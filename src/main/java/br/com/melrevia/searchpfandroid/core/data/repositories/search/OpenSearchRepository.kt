/*
 * Declares a suspend text search that returns a sealed success-or-error state.
 */
package br.com.melrevia.searchpfandroid.core.data.repositories.search

interface OpenSearchRepository {
    suspend fun getOpenSearch(text: String): OpenSearchRepositoryState
}
