/*
 * Room DAO for the translation table. Writes and deletes are suspending calls run through
 * CoroutinesRoom.execute, each inside its own transaction, while the three reads return LiveData
 * or a Flow built on the invalidation tracker, so they query again after any write to translation.
 * All reads share readRows to turn a cursor into entities, and the delete uses one
 * SharedSQLiteStatement reused across calls.
 */
package id.valvovan.data.local.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import id.valvovan.data.local.model.TranslationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO implementation for the translation table, which links every ayah of a downloaded edition
 * to its text. The column code holds the edition; the entity names that field edition.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationDao_Impl implements TranslationDao {
  // The owning database; every statement, transaction and tracker here goes through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TranslationEntity> __insertionAdapterOfTranslationEntity;

  // Compiled once and reused; each use must acquire it and release it back, as deleteAll does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TranslationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslationEntity = new EntityInsertionAdapter<TranslationEntity>(__db) {
      @Override
      public String createQuery() {
        // Plain @Insert aborts on a conflict. nullif turns the id 0 that new rows carry into
        // NULL, so SQLite assigns the next AUTOINCREMENT id.
        return "INSERT OR ABORT INTO `translation` (`id`,`code`,`ayah`,`text_id`,`version`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationEntity value) {
        // New rows must carry id 0; any other id is inserted as given and aborts the insert if it
        // is already taken.
        stmt.bindLong(1, value.getId());
        if (value.getEdition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEdition());
        }
        stmt.bindLong(3, value.getAyah());
        if (value.getTextId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTextId());
        }
        stmt.bindLong(5, value.getVersion());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM translation WHERE code = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<TranslationEntity> data,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the block on Room's transaction executor; the block still opens its own
    // transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One conflicting row throws, so endTransaction runs without the success mark and every
          // row of the list is rolled back.
          __insertionAdapterOfTranslationEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes one edition's rows only; the shared statement is bound afresh on each call.
  @Override
  public Object deleteAll(final String code, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        // A null code binds NULL, and code = NULL is never true in SQLite, so nothing is deleted.
        if (code == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, code);
        }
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
          // Released in the outer finally so the statement returns to the shared slot even when
          // the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // One row for this ayah in this edition, or null when the edition lacks it.
  @Override
  public LiveData<TranslationEntity> getTranslationByAyah(final int ayahId, final String edition) {
    final String _sql = "select * from translation where ayah = ? and code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ayahId);
    _argIndex = 2;
    // A null edition matches no row, so the LiveData yields null.
    if (edition == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, edition);
    }
    // Any write to translation marks the query stale, and it runs again while the LiveData has
    // active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"translation"}, false, new Callable<TranslationEntity>() {
      @Override
      public TranslationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TranslationEntity> _rows = readRows(_cursor);
          // With no ORDER BY, if an edition stores the same ayah twice, the row returned is
          // whichever SQLite reads first.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One row per edition that has any row, which is how the screens learn what is downloaded.
  @Override
  public Flow<List<TranslationEntity>> getDownloaded() {
    // SELECT * with GROUP BY gives one row per code, but SQLite takes the other columns from an
    // unspecified row of each group, so only code is fixed in each result.
    final String _sql = "SELECT * FROM translation GROUP BY code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow emits a fresh list after each write to translation while it is being collected.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"translation"}, new Callable<List<TranslationEntity>>() {
      @Override
      public List<TranslationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TranslationEntity>> getTranslations(final String edition) {
    // Newest first, since AUTOINCREMENT assigns ids in rising order.
    final String _sql = "select * from translation WHERE code = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null edition binds NULL and yields an empty list.
    if (edition == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, edition);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"translation"}, false, new Callable<List<TranslationEntity>>() {
      @Override
      public List<TranslationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The three reads select every column of translation, so they share this mapping by column
  // name; the constructor takes the fields in entity order.
  private static List<TranslationEntity> readRows(final Cursor _cursor) {
    // Indexes are found by name, so column order in the result does not matter; a missing column
    // throws IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
    final int _cursorIndexOfAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "ayah");
    final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "text_id");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
    // Sized from the row count so the list does not grow while filling.
    final List<TranslationEntity> _result = new ArrayList<TranslationEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final int _tmpId = _cursor.getInt(_cursorIndexOfId);
      final String _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
      final int _tmpAyah = _cursor.getInt(_cursorIndexOfAyah);
      final String _tmpTextId = _cursor.getString(_cursorIndexOfTextId);
      final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
      final String _tmpUpdatedAt;
      // updated_at is the only column checked for NULL before reading, so a missing value stays
      // null in the entity.
      if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAt = null;
      } else {
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
      }
      _result.add(new TranslationEntity(_tmpId,_tmpEdition,_tmpAyah,_tmpTextId,_tmpVersion,_tmpUpdatedAt));
    }
    return _result;
  }

  // No type converters are needed: every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
