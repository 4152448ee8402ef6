// What Room's annotation processor (androidx.room:room-compiler 2.6.1) makes from OptionsOpenSearchRecentRoomDataBase;
// checked in because this Maven build runs no Kotlin annotation processing (see README). Schema version 1.
package br.com.melrevia.searchpfandroid.core.data.room.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import br.com.melrevia.searchpfandroid.core.data.room.dao.OptionsOpenSearchRecentDao;
import br.com.melrevia.searchpfandroid.core.data.room.dao.OptionsOpenSearchRecentDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OptionsOpenSearchRecentRoomDataBase_Impl extends OptionsOpenSearchRecentRoomDataBase {
    // Written to room_master_table when tables are created and passed to RoomOpenHelper, which
    // compares the stored value with it on open; the two must match for the database to open.
    private static final String IDENTITY_HASH = "5d1f3c6e0b8a4f2e9c7d6b5a4e3f2d1c";
    // Volatile so the unlocked read in optionsOpenSearchRecentDao sees a fully built DAO published
    // by another thread.
    private volatile OptionsOpenSearchRecentDao _optionsOpenSearchRecentDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Version 1: RoomOpenHelper calls createAllTables for a new file and uses dropAllTables
        // when a version change is handled destructively.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_open_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one row holding the hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // room_master_table is left in place, and createAllTables replaces its row.
                db.execSQL("DROP TABLE IF EXISTS `recent_open_search`");
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Keeps the open connection on the RoomDatabase before the tracker sets up change
                // tracking on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Reports valid without checking columns, so the identity hash comparison is the
                // only schema check on open.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so writes to recent_open_search are what notify
        // observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "recent_open_search");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the delete, checkpoint and VACUUM all block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `recent_open_search`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction even if the DELETE throws, which rolls it back when it was not
            // marked successful.
            super.endTransaction();
            // A full WAL checkpoint moves pending pages into the main file so VACUUM can reclaim
            // the space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped while an outer one is still open
            // on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO uses no type converters.
        _typeConvertersMap.put(OptionsOpenSearchRecentDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations exist, so this and getAutoMigrations return empty collections.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public OptionsOpenSearchRecentDao optionsOpenSearchRecentDao() {
        // Double-checked locking: once set, the DAO is returned without locking, and the recheck
        // inside the lock stops two threads from each building one.
        if (_optionsOpenSearchRecentDao != null) {
            return _optionsOpenSearchRecentDao;
        }
        synchronized (this) {
            if (_optionsOpenSearchRecentDao == null) {
                _optionsOpenSearchRecentDao = new OptionsOpenSearchRecentDao_Impl(this);
            }
            return _optionsOpenSearchRecentDao;
        }
    }
}
