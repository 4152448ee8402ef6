/*
 * Contract for open search. It covers looking up options by text, saving the chosen text or a
 * search-all choice, and reading, adding and clearing the stored list of recent searches.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.deals

import br.com.melrevia.searchpfandroid.core.data.room.enity.OptionsOpenSearchRecentEntity
import kotlinx.coroutines.flow.Flow

interface OpenSearchUseCase {
    fun  getAllOptionsOpenSearchRecent(): Flow<List<OptionsOpenSearchRecentEntity>>

    suspend fun getOpenSearch(text: String): GetOpenSearchUseCaseState

    fun saveOpenSearch(text: String): SaveOpenSearchUseCaseState

    fun saveSearchAll(): SaveSearchAllUseCaseState

    fun addListRecentOpenSearch(text: String): AddListRecentOpenSearchUseCaseState

    fun removeAllListRecentOpenSearch(): RemoveListRecentOpenSearchUseCaseState
}
