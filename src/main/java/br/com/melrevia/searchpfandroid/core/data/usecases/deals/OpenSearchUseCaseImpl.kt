/*
 * Implements open search over three stores: OpenSearchRepository for option lookup,
 * SharedPreferences for the current search choice, and the Room DAO for recent searches. Recent
 * searches are read straight from the DAO's Flow, so the inserts and deletes launched here reach
 * observers through that Flow. Preference writes report Error only when an exception is thrown.
 * DAO writes run in the background and always report Success at once.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.deals

import android.content.SharedPreferences
import br.com.melrevia.searchpfandroid.core.data.repositories.search.OpenSearchRepository
import br.com.melrevia.searchpfandroid.core.data.repositories.search.OpenSearchRepositoryState
import br.com.melrevia.searchpfandroid.core.data.room.dao.OptionsOpenSearchRecentDao
import br.com.melrevia.searchpfandroid.core.data.room.enity.OptionsOpenSearchRecentEntity
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class OpenSearchUseCaseImpl(
        private val openSearchRepository: OpenSearchRepository,
        private val preferences: SharedPreferences,
        private val optionsOpenSearchRecentDao: OptionsOpenSearchRecentDao,
): OpenSearchUseCase {

    /**
     * Each launch below switches to Dispatchers.IO, so DAO work runs on the IO pool rather than on
     * Main.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun getAllOptionsOpenSearchRecent(): Flow<List<OptionsOpenSearchRecentEntity>> = optionsOpenSearchRecentDao.getAll()

    override suspend fun getOpenSearch(text: String): GetOpenSearchUseCaseState {
        // An empty text is sent as "__", so the repository always receives a non-empty query.
        return when (val response = openSearchRepository.getOpenSearch(if (text.isNotEmpty()) text else "__")) {
            is OpenSearchRepositoryState.Success -> {
                GetOpenSearchUseCaseState.Success(response.response)
            }
            is OpenSearchRepositoryState.Error -> {
                GetOpenSearchUseCaseState.Error(response.error)
            }
        }
    }

    override fun saveOpenSearch(text: String): SaveOpenSearchUseCaseState {
        return try {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, returning before that write finishes.
            preferences.edit().putString("open_search", text).apply()
            SaveOpenSearchUseCaseState.Success
        } catch (e: Exception) {
            SaveOpenSearchUseCaseState.Error(ErrorDefault())
        }
    }

    override fun saveSearchAll(): SaveSearchAllUseCaseState = try {
        // Three separate edits, each applied on its own, in this order: clear the text, clear sop,
        // then set the search_all flag.
        preferences.edit().putString("open_search", "").apply()
        preferences.edit().putString("sop", "").apply()
        preferences.edit().putBoolean("search_all", true).apply()
        SaveSearchAllUseCaseState.Success
    } catch (e: Exception) {
        SaveSearchAllUseCaseState.Error(ErrorDefault())
    }

    override fun addListRecentOpenSearch(text: String): AddListRecentOpenSearchUseCaseState {
        // Success is returned before the row is written, so the new entry shows up later through
        // getAllOptionsOpenSearchRecent. Since Room assigns a new id each time, repeating the same
        // text adds another row.
        coroutineScope.launch(Dispatchers.IO) {
            optionsOpenSearchRecentDao.add(OptionsOpenSearchRecentEntity(description = text))
        }
        return AddListRecentOpenSearchUseCaseState.Success
    }

    override fun removeAllListRecentOpenSearch(): RemoveListRecentOpenSearchUseCaseState {
        // The table is emptied in the background after Success has already been returned.
        coroutineScope.launch(Dispatchers.IO) {
            optionsOpenSearchRecentDao.deleteAll()
        }
        return RemoveListRecentOpenSearchUseCaseState.Success
    }
}
