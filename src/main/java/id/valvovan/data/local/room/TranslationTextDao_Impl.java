/*
 * Room DAO for translation_text with one bulk insert and two deletes, each a suspending call that
 * CoroutinesRoom.execute runs inside its own transaction. Both delete statements are
 * SharedSQLiteStatements compiled once and acquired and released around each use.
 */
package id.valvovan.data.local.room;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import id.valvovan.data.local.model.TranslationTextEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO implementation for translation_text, the texts that translation rows point at by id
 * ("CODE|id"). Writes only; the texts are read through the TranslatedQuranAyah view.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationTextDao_Impl implements TranslationTextDao {
  private final RoomDatabase __db;

  // Built once in the constructor; its query fixes the bind order id, translation, footnotes.
  private final EntityInsertionAdapter<TranslationTextEntity> __insertionAdapterOfTranslationTextEntity;

  // The DELETE with no WHERE clause, reused by every deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes by a LIKE pattern on id, unlike the unfiltered statement above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCode;

  public TranslationTextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslationTextEntity = new EntityInsertionAdapter<TranslationTextEntity>(__db) {
      @Override
      public String createQuery() {
        // Plain @Insert: a text id that is already stored aborts the whole list.
        return "INSERT OR ABORT INTO `translation_text` (`id`,`translation`,`footnotes`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationTextEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTranslation());
        }
        // Most texts have no footnotes; those stay NULL.
        if (value.getFootnotes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFootnotes());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The DAO's statement has no placeholder, so the code argument is not bound and every
        // row of translation_text goes.
        final String _query = "DELETE FROM translation_text";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares the whole id, case-insensitively for ASCII letters, so the code argument
        // must carry its own % wildcard to match every id that shares a prefix.
        final String _query = "DELETE FROM translation_text WHERE id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<TranslationTextEntity> data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Any duplicate id throws, and endTransaction then rolls back the rows already inserted
          // from the list.
          __insertionAdapterOfTranslationTextEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final String code, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByCode(final String code, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared statement, or a fresh one if another call is holding it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCode.acquire();
        int _argIndex = 1;
        // A null code binds NULL, and LIKE NULL is never true, so nothing is deleted.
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
          // Released in the outer finally so the shared statement is free for the next call even
          // when the delete fails.
          __preparedStmtOfDeleteByCode.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empty: all three columns are Strings and need no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
