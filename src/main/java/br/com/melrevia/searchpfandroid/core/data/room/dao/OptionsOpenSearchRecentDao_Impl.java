// What Room's annotation processor (androidx.room:room-compiler 2.6.1) makes from OptionsOpenSearchRecentDao;
// checked in because this Maven build runs no Kotlin annotation processing (see README).
package br.com.melrevia.searchpfandroid.core.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import br.com.melrevia.searchpfandroid.core.data.room.enity.OptionsOpenSearchRecentEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OptionsOpenSearchRecentDao_Impl implements OptionsOpenSearchRecentDao {
    // This is the database that every query and transaction here runs on, and the adapter and
    // shared statement below are bound to it.
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<OptionsOpenSearchRecentEntity> __insertionAdapterOfOptionsOpenSearchRecentEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public OptionsOpenSearchRecentDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOptionsOpenSearchRecentEntity = new EntityInsertionAdapter<OptionsOpenSearchRecentEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) sends NULL in place of an id of 0, so a new entity can take its id
                // from the database instead of 0. With OR REPLACE, a row that clashes on a unique
                // key is replaced rather than failing.
                return "INSERT OR REPLACE INTO `recent_open_search` (`id`,`description`) VALUES (nullif(?, 0),?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final OptionsOpenSearchRecentEntity entity) {
                // Parameters are 1-based and follow the column order in the INSERT: id first, then
                // description.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getDescription());
            }
        };
        // One DELETE statement is shared across calls. deleteAll acquires it and must release it
        // after use.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM recent_open_search";
            }
        };
    }

    // Runs the insert as a suspend call through Room's coroutine executor.
    @Override
    public Object add(final OptionsOpenSearchRecentEntity recentOpenSearch, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() {
                // setTransactionSuccessful is reached only if insert does not throw. Otherwise
                // endTransaction in the finally block rolls the insert back, and the exception
                // propagates to the caller.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfOptionsOpenSearchRecentEntity.insert(recentOpenSearch);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        // Clears every row of recent_open_search in one transaction, as a suspend call.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // The statement is released in the outer finally block even if the delete or
                    // the transaction throws, so it can be acquired again by the next call.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    // Returns a Flow that reruns the query whenever Room reports a change to recent_open_search,
    // emitting the full list each time.
    @Override
    public Flow<List<OptionsOpenSearchRecentEntity>> getAll() {
        // ORDER BY id DESC puts the highest id first. When ids come from the database on insert,
        // that puts the newest entry first. The query has 0 bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from recent_open_search ORDER BY id DESC", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"recent_open_search"}, new Callable<List<OptionsOpenSearchRecentEntity>>() {
            @Override
            @NonNull
            public List<OptionsOpenSearchRecentEntity> call() throws Exception {
                // Each run opens a fresh cursor, and the finally block closes it even if a column
                // lookup throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, and a missing column
                    // throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    // The list is presized to the cursor's row count, and an empty table yields an
                    // empty list, not null.
                    final List<OptionsOpenSearchRecentEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new OptionsOpenSearchRecentEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfDescription)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object is shared by every run of this callable, so it is released only
            // when the callable itself is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
