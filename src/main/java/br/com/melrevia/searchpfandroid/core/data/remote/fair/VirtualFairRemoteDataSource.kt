/*
 * Contract for fetching virtual-fair details as a success-or-error state.
 */
package br.com.melrevia.searchpfandroid.core.data.remote.fair

interface VirtualFairRemoteDataSource {
    suspend fun getVirtualFair(path: String, params: Map<String, String>): VirtualFairRemoteDataSourceState
}
