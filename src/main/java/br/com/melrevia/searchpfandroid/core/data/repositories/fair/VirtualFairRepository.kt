/*
 * Contract for fetching a virtual fair by path and query parameters.
 */
package br.com.melrevia.searchpfandroid.core.data.repositories.fair

interface VirtualFairRepository {
    suspend fun getVirtualFair(
        path: String,
        params: Map<String, String>,
    ): VirtualFairRepositoryState
}
