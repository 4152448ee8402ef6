/*
 * Room database holding only the recent-open-search entity, at schema version 1, and shared
 * through one lazily built instance. getInstance returns the cached database or builds it under a
 * lock. Callers then reach the table through optionsOpenSearchRecentDao.
 */
package br.com.melrevia.searchpfandroid.core.data.room.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import br.com.melrevia.searchpfandroid.core.data.room.dao.OptionsOpenSearchRecentDao
import br.com.melrevia.searchpfandroid.core.data.room.enity.OptionsOpenSearchRecentEntity
import kotlinx.coroutines.CoroutineScope

@Database(entities = [OptionsOpenSearchRecentEntity::class], version = 1, exportSchema = false)
abstract class OptionsOpenSearchRecentRoomDataBase: RoomDatabase() {

    abstract fun optionsOpenSearchRecentDao(): OptionsOpenSearchRecentDao

    companion object {

        // Cached singleton instance of the database.
        @Volatile
        private var INSTANCE: OptionsOpenSearchRecentRoomDataBase? = null

        fun getInstance(
            context: Context,
            @Suppress("UNUSED_PARAMETER") scope: CoroutineScope
        ): OptionsOpenSearchRecentRoomDataBase {
            // The first null check skips the lock once the database is built. The second check,
            // inside synchronized, stops two threads that both saw null from each building a
            // database. @Volatile makes the stored instance visible to other threads.
            return INSTANCE ?: synchronized(this) {
                // Building from applicationContext keeps the cached instance from holding on to a
                // shorter-lived context.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    OptionsOpenSearchRecentRoomDataBase::class.java,
                    "recent_open_search_database"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
