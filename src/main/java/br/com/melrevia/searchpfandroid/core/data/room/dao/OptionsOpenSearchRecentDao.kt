/*
 * Room DAO for the recent_open_search table. getAll emits every stored search as a Flow, ordered
 * by id newest first. add inserts one row and replaces it on a key conflict, and deleteAll empties
 * the table.
 */
package br.com.melrevia.searchpfandroid.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.melrevia.searchpfandroid.core.data.room.enity.OptionsOpenSearchRecentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface OptionsOpenSearchRecentDao {

    @Query("SELECT * from recent_open_search ORDER BY id DESC")
    fun getAll(): Flow<List<OptionsOpenSearchRecentEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(recentOpenSearch: OptionsOpenSearchRecentEntity)

    @Query("DELETE FROM recent_open_search")
    suspend fun deleteAll()
}
