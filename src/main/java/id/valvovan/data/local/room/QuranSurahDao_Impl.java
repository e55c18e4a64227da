package id.valvovan.data.local.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import id.valvovan.data.local.model.QuranSurahEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO implementation for the quran_surah table, in the form of QuranAyahDao_Impl: one insertion
 * adapter used inside an explicit transaction, and a LiveData read that re-runs on every change
 * to quran_surah. The splash screen waits on that LiveData until the asset rows are there.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuranSurahDao_Impl implements QuranSurahDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuranSurahEntity> __insertionAdapterOfQuranSurahEntity;

  public QuranSurahDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuranSurahEntity = new EntityInsertionAdapter<QuranSurahEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE follows the DAO's REPLACE strategy: seeding a surah id again overwrites it.
        // The column order fixes the bind indexes below.
        return "INSERT OR REPLACE INTO `quran_surah` (`id`,`arabic`,`latin`,`transliteration`,`translation`,`location`,`num_ayah`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuranSurahEntity value) {
        stmt.bindLong(1, value.getId());
        // The Kotlin fields are non-null, but an explicit JSON null read by Gson still arrives
        // as null; it is bound as NULL, so the NOT NULL column rejects the row.
        if (value.getArabicName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArabicName());
        }
        if (value.getLatinName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatinName());
        }
        if (value.getTransliteration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTransliteration());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTranslation());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        stmt.bindLong(7, value.getNumAyah());
      }
    };
  }

  // Suspending bulk insert: the whole list commits in one transaction or not at all.
  @Override
  public Object insertAll(final List<QuranSurahEntity> data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuranSurahEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Every surah in id order. An empty table gives an empty list, never null.
  @Override
  public LiveData<List<QuranSurahEntity>> getQuranSurah() {
    final String _sql = "SELECT * FROM quran_surah ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"quran_surah"}, false, new Callable<List<QuranSurahEntity>>() {
      @Override
      public List<QuranSurahEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfArabicName = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic");
          final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latin");
          final int _cursorIndexOfTransliteration = CursorUtil.getColumnIndexOrThrow(_cursor, "transliteration");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNumAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "num_ayah");
          final List<QuranSurahEntity> _result = new ArrayList<QuranSurahEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuranSurahEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpArabicName;
            _tmpArabicName = _cursor.getString(_cursorIndexOfArabicName);
            final String _tmpLatinName;
            _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
            final String _tmpTransliteration;
            _tmpTransliteration = _cursor.getString(_cursorIndexOfTransliteration);
            final String _tmpTranslation;
            _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final int _tmpNumAyah;
            _tmpNumAyah = _cursor.getInt(_cursorIndexOfNumAyah);
            // The full constructor, in field order; the JvmOverloads shorter forms are not used.
            _item = new QuranSurahEntity(_tmpId,_tmpArabicName,_tmpLatinName,_tmpTransliteration,_tmpTranslation,_tmpLocation,_tmpNumAyah);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement serves every refresh and goes back to the pool only when the
      // LiveData is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
