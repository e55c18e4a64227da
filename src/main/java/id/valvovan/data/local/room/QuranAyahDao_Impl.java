/*
 * Reads and writes ayah rows in a Room database: one batch insert into the quran_ayah table and a
 * set of observable queries over quran_ayah and TranslatedQuranAyah. Writes go through a single
 * insertion adapter built in the constructor and run inside a transaction on a coroutine. Each
 * read binds its arguments into a pooled RoomSQLiteQuery once, then hands a Callable either to the
 * database's invalidation tracker, giving LiveData, or to CoroutinesRoom.createFlow, giving Flow.
 * That Callable reruns the query whenever the named table changes while someone observes, maps
 * each cursor row to an object by looking columns up by name, and closes the cursor. The bound
 * statement is shared by every rerun and is released only from the Callable's finalize.
 */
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

import id.valvovan.data.local.model.QuranAyahEntity;
import id.valvovan.data.local.model.TranslatedQuranAyah;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements QuranAyahDao against one RoomDatabase; the suppressed unchecked and deprecation
 * warnings do not change behaviour. Every query method builds a fresh statement and Callable at
 * call time, so calling the same getter twice yields two independent observables, each holding its
 * own pooled statement until it is collected.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuranAyahDao_Impl implements QuranAyahDao {
  // The one database used by the insertion adapter, the insert transaction and every query. All
  // observables register with this database's invalidation tracker, so a write to a watched table
  // through this database makes them re-query.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insertAll call; it compiles the INSERT
  // text returned by createQuery and calls bind once for each entity it is given.
  private final EntityInsertionAdapter<QuranAyahEntity> __insertionAdapterOfQuranAyahEntity;

  public QuranAyahDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is bound to __db, so it takes its statement from that database; building it here
    // rather than inside insertAll lets the same compiled INSERT serve every later batch.
    this.__insertionAdapterOfQuranAyahEntity = new EntityInsertionAdapter<QuranAyahEntity>(__db) {
      // Supplies the SQL the adapter compiles; the twelve ? marks map to the twelve listed columns
      // in order, and bind below has to fill them using exactly that order.
      @Override
      public String createQuery() {
        // OR REPLACE means an incoming row that clashes with an existing row on a primary key or
        // unique constraint removes the old row and inserts the new one instead of failing, so
        // inserting the same batch twice leaves one copy of each clashing row rather than an
        // error.
        return "INSERT OR REPLACE INTO `quran_ayah` (`id`,`surah_id`,`ayah`,`page`,`page_md`,`juz`,`arabic`,`latin`,`quarter_hizb`,`manzil`,`no_tashkeel`,`has_asbabun`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders for one entity. Indexes are 1-based and tied to the column list in
      // createQuery, so adding, removing or reordering a column means changing the SQL text and
      // these index numbers together, or values land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, QuranAyahEntity value) {
        // The integer fields id, surah_id, ayah, page, page_md and juz are bound with bindLong and
        // no null check, so the entity has to supply a number for each of them.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSurahId());
        stmt.bindLong(3, value.getAyah());
        stmt.bindLong(4, value.getPage());
        stmt.bindLong(5, value.getPageMd());
        stmt.bindLong(6, value.getJuz());
        // Arabic text may be absent; it is stored as SQL NULL rather than as an empty string, and
        // every reader below turns that NULL back into a Java null.
        if (value.getArabic() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArabic());
        }
        // The latin text follows the same rule as arabic: null becomes SQL NULL at placeholder 8.
        if (value.getLatin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLatin());
        }
        // quarter_hizb is the only fractional column; it is stored as a REAL through bindDouble,
        // so a value such as 2.5 comes back unchanged from getDouble in the readers, and a null
        // goes in as NULL.
        if (value.getQuarterHizb() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getQuarterHizb());
        }
        // manzil is bound as a plain integer without a null check, like the other numeric columns
        // before the text fields.
        stmt.bindLong(10, value.getManzil());
        // no_tashkeel is nullable text and goes to placeholder 11 as NULL when the entity holds
        // none.
        if (value.getNoTashkeel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNoTashkeel());
        }
        // has_asbabun is stored as an integer, not as a boolean; every reader returns the raw int
        // to the entity without converting it.
        stmt.bindLong(12, value.getHasAsbabun());
      }
    };
  }

  // Suspends the calling coroutine while the whole list is written in one transaction. The
  // Continuation parameter makes this a Kotlin suspend call, and the returned Object is whatever
  // CoroutinesRoom.execute hands back for that continuation.
  @Override
  public Object insertAll(final List<QuranAyahEntity> data,
      final Continuation<? super Unit> continuation) {
    // Passing true tells CoroutinesRoom that the Callable runs as a transaction, so Room moves it
    // to its transaction executor rather than running it on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The begin, mark-successful and end calls around the batch make it all or nothing: either
        // every entity in data is stored, or, if any bind or insert throws, none of them is.
        __db.beginTransaction();
        try {
          // Runs the compiled INSERT once per element of data with the same statement; an empty
          // list inserts nothing but still commits an empty transaction.
          __insertionAdapterOfQuranAyahEntity.insert(data);
          // Reached only when every insert has returned normally; if an exception skips this line,
          // endTransaction rolls the whole batch back.
          __db.setTransactionSuccessful();
          // The coroutine resumes with Unit, since callers get no row count or generated keys from
          // this insert.
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure; without it the transaction would stay open on this
          // connection and hold the database's write lock for later writers.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns a LiveData holding every row of quran_ayah. The query runs only once the LiveData has
  // an active observer, and each later change to quran_ayah reruns the full query and posts a new
  // list.
  @Override
  public LiveData<List<QuranAyahEntity>> getQuranAyah() {
    // No WHERE and no ORDER BY, so the list holds the whole table in whatever order SQLite returns
    // it.
    final String _sql = "SELECT * FROM quran_ayah";
    // Takes a statement from RoomSQLiteQuery's shared pool; the second argument is the number of ?
    // marks to bind, zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names quran_ayah as the only table whose changes invalidate this LiveData;
    // false means each run of the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"quran_ayah"}, false, new Callable<List<QuranAyahEntity>>() {
      @Override
      public List<QuranAyahEntity> call() throws Exception {
        // false skips copying the cursor into memory first and null passes no cancellation signal;
        // the cursor stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so SELECT * works whatever the table's physical
          // column order is; a column missing from the result throws IllegalArgumentException out
          // of call().
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
          final int _cursorIndexOfAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "ayah");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfPageMd = CursorUtil.getColumnIndexOrThrow(_cursor, "page_md");
          final int _cursorIndexOfJuz = CursorUtil.getColumnIndexOrThrow(_cursor, "juz");
          final int _cursorIndexOfArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic");
          final int _cursorIndexOfLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "latin");
          final int _cursorIndexOfQuarterHizb = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter_hizb");
          final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
          final int _cursorIndexOfNoTashkeel = CursorUtil.getColumnIndexOrThrow(_cursor, "no_tashkeel");
          final int _cursorIndexOfHasAsbabun = CursorUtil.getColumnIndexOrThrow(_cursor, "has_asbabun");
          // Presized to the cursor's row count; an empty table gives an empty list, never null.
          final List<QuranAyahEntity> _result = new ArrayList<QuranAyahEntity>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits each row once and the
          // loop body never runs for an empty result.
          while(_cursor.moveToNext()) {
            final QuranAyahEntity _item;
            final int _tmpId;
            // The six integer columns are read with getInt and no NULL check, matching how the
            // insert binds them without one.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSurahId;
            _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
            final int _tmpAyah;
            _tmpAyah = _cursor.getInt(_cursorIndexOfAyah);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final int _tmpPageMd;
            _tmpPageMd = _cursor.getInt(_cursorIndexOfPageMd);
            final int _tmpJuz;
            _tmpJuz = _cursor.getInt(_cursorIndexOfJuz);
            final String _tmpArabic;
            // Nullable text is tested with isNull first so that SQL NULL is handed to the entity
            // as a Java null.
            if (_cursor.isNull(_cursorIndexOfArabic)) {
              _tmpArabic = null;
            } else {
              _tmpArabic = _cursor.getString(_cursorIndexOfArabic);
            }
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfLatin);
            }
            // Read into a boxed Double so that NULL can be represented: a stored 1.75 becomes
            // Double 1.75, while a NULL stays null instead of turning into 0.0.
            final Double _tmpQuarterHizb;
            if (_cursor.isNull(_cursorIndexOfQuarterHizb)) {
              _tmpQuarterHizb = null;
            } else {
              _tmpQuarterHizb = _cursor.getDouble(_cursorIndexOfQuarterHizb);
            }
            final int _tmpManzil;
            // manzil, like the other integer columns, is read without a NULL check.
            _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
            final String _tmpNoTashkeel;
            if (_cursor.isNull(_cursorIndexOfNoTashkeel)) {
              _tmpNoTashkeel = null;
            } else {
              _tmpNoTashkeel = _cursor.getString(_cursorIndexOfNoTashkeel);
            }
            final int _tmpHasAsbabun;
            // The raw integer in has_asbabun is passed to the entity as an int with no conversion
            // to a boolean.
            _tmpHasAsbabun = _cursor.getInt(_cursorIndexOfHasAsbabun);
            // Arguments are positional and follow the entity constructor's order, which is the
            // same order as the INSERT column list: id, surah id, ayah, page, page_md, juz,
            // arabic, latin, quarter_hizb, manzil, no_tashkeel, has_asbabun.
            _item = new QuranAyahEntity(_tmpId,_tmpSurahId,_tmpAyah,_tmpPage,_tmpPageMd,_tmpJuz,_tmpArabic,_tmpLatin,_tmpQuarterHizb,_tmpManzil,_tmpNoTashkeel,_tmpHasAsbabun);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a row read throws
          // midway through the loop.
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage-collected, because the
      // tracker may call call() again after every change to the table, and each rerun reuses the
      // same bound statement.
      @Override
      protected void finalize() {
        // Returns the statement to RoomSQLiteQuery's pool; after this it may be handed out to
        // another query, so it must not run again here.
        _statement.release();
      }
    });
  }

  // Observes one row of TranslatedQuranAyah chosen by edition and id, and emits null while no such
  // row exists; a later change to TranslatedQuranAyah reruns the lookup and posts the new row or
  // null.
  @Override
  public LiveData<TranslatedQuranAyah> getTranslatedAyah(final String edition, final int id) {
    // With a null edition the comparison edition = NULL is never true in SQL, so the LiveData
    // emits only null however many rows the table holds.
    final String _sql = "SELECT * FROM TranslatedQuranAyah WHERE edition = ? and id= ?";
    // Two ? marks, so two arguments are reserved in the pooled statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument indexes are 1-based and follow the order of the ? marks in the SQL: edition at
    // index 1, id at index 2.
    int _argIndex = 1;
    if (edition == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, edition);
    }
    _argIndex = 2;
    // id is widened to long for binding; an id with no row in the given edition leads to a null
    // result, not an exception.
    _statement.bindLong(_argIndex, id);
    // Invalidation is keyed on the name TranslatedQuranAyah, so any change registered for that
    // name makes this single-row lookup run again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TranslatedQuranAyah"}, false, new Callable<TranslatedQuranAyah>() {
      @Override
      public TranslatedQuranAyah call() throws Exception {
        // Same cursor settings as the other reads: no copy into memory and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Twenty-two column indexes are resolved for the joined shape; they are fetched in a
          // different order from the quran_ayah readers, but lookup by name makes that order
          // irrelevant.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "ayah");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfPageMd = CursorUtil.getColumnIndexOrThrow(_cursor, "page_md");
          final int _cursorIndexOfQuarterHizb = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter_hizb");
          final int _cursorIndexOfJuz = CursorUtil.getColumnIndexOrThrow(_cursor, "juz");
          final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
          final int _cursorIndexOfNoTashkeel = CursorUtil.getColumnIndexOrThrow(_cursor, "no_tashkeel");
          final int _cursorIndexOfHasAsbabun = CursorUtil.getColumnIndexOrThrow(_cursor, "has_asbabun");
          final int _cursorIndexOfArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic");
          final int _cursorIndexOfLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "latin");
          // text_id, unlike the integer id column, is read as a nullable string.
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "text_id");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfFootnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footnotes");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
          final int _cursorIndexOfSurahArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_arabic");
          final int _cursorIndexOfSurahLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_latin");
          final int _cursorIndexOfSurahTransliteration = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_transliteration");
          final int _cursorIndexOfSurahTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_translation");
          final int _cursorIndexOfSurahLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_location");
          final int _cursorIndexOfSurahNumAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_num_ayah");
          final TranslatedQuranAyah _result;
          // Only the first row is read. The query has no ORDER BY, so if several rows share the
          // edition and id, which one comes back is up to SQLite; with no row, the else branch
          // sets the result to null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAyah;
            _tmpAyah = _cursor.getInt(_cursorIndexOfAyah);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final int _tmpPageMd;
            _tmpPageMd = _cursor.getInt(_cursorIndexOfPageMd);
            // quarter_hizb again goes into a boxed Double so that a NULL in this shape reaches the
            // object as null rather than 0.0.
            final Double _tmpQuarterHizb;
            if (_cursor.isNull(_cursorIndexOfQuarterHizb)) {
              _tmpQuarterHizb = null;
            } else {
              _tmpQuarterHizb = _cursor.getDouble(_cursorIndexOfQuarterHizb);
            }
            final int _tmpJuz;
            _tmpJuz = _cursor.getInt(_cursorIndexOfJuz);
            final int _tmpManzil;
            _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
            final String _tmpNoTashkeel;
            if (_cursor.isNull(_cursorIndexOfNoTashkeel)) {
              _tmpNoTashkeel = null;
            } else {
              _tmpNoTashkeel = _cursor.getString(_cursorIndexOfNoTashkeel);
            }
            final int _tmpHasAsbabun;
            // has_asbabun is copied as the raw integer, the same as in the quran_ayah readers.
            _tmpHasAsbabun = _cursor.getInt(_cursorIndexOfHasAsbabun);
            final String _tmpArabic;
            if (_cursor.isNull(_cursorIndexOfArabic)) {
              _tmpArabic = null;
            } else {
              _tmpArabic = _cursor.getString(_cursorIndexOfArabic);
            }
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfLatin);
            }
            // text_id may be NULL; it is kept as null rather than an empty string.
            final String _tmpText_id;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpText_id = null;
            } else {
              _tmpText_id = _cursor.getString(_cursorIndexOfTextId);
            }
            // The translation, footnotes and edition text columns are all nullable and mapped the
            // same way, with NULL becoming null.
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final String _tmpFootnotes;
            if (_cursor.isNull(_cursorIndexOfFootnotes)) {
              _tmpFootnotes = null;
            } else {
              _tmpFootnotes = _cursor.getString(_cursorIndexOfFootnotes);
            }
            final String _tmpEdition;
            if (_cursor.isNull(_cursorIndexOfEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            }
            final int _tmpSurahId;
            // surah_id is read as an int with no NULL check, unlike the surah name and location
            // text fields that follow it.
            _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
            final String _tmpSurahArabic;
            if (_cursor.isNull(_cursorIndexOfSurahArabic)) {
              _tmpSurahArabic = null;
            } else {
              _tmpSurahArabic = _cursor.getString(_cursorIndexOfSurahArabic);
            }
            final String _tmpSurahLatin;
            if (_cursor.isNull(_cursorIndexOfSurahLatin)) {
              _tmpSurahLatin = null;
            } else {
              _tmpSurahLatin = _cursor.getString(_cursorIndexOfSurahLatin);
            }
            final String _tmpSurahTransliteration;
            if (_cursor.isNull(_cursorIndexOfSurahTransliteration)) {
              _tmpSurahTransliteration = null;
            } else {
              _tmpSurahTransliteration = _cursor.getString(_cursorIndexOfSurahTransliteration);
            }
            final String _tmpSurahTranslation;
            if (_cursor.isNull(_cursorIndexOfSurahTranslation)) {
              _tmpSurahTranslation = null;
            } else {
              _tmpSurahTranslation = _cursor.getString(_cursorIndexOfSurahTranslation);
            }
            final String _tmpSurahLocation;
            if (_cursor.isNull(_cursorIndexOfSurahLocation)) {
              _tmpSurahLocation = null;
            } else {
              _tmpSurahLocation = _cursor.getString(_cursorIndexOfSurahLocation);
            }
            final int _tmpSurahNumAyah;
            // surah_num_ayah is read as an int with no NULL check.
            _tmpSurahNumAyah = _cursor.getInt(_cursorIndexOfSurahNumAyah);
            // The constructor takes twenty-three arguments: twenty-two come from the columns in
            // the order shown, and the last is passed as null and is not read from any column, so
            // this result never carries a value there.
            _result = new TranslatedQuranAyah(_tmpId,_tmpAyah,_tmpPage,_tmpPageMd,_tmpQuarterHizb,_tmpJuz,_tmpManzil,_tmpNoTashkeel,_tmpHasAsbabun,_tmpArabic,_tmpLatin,_tmpText_id,_tmpTranslation,_tmpFootnotes,_tmpEdition,_tmpSurahId,_tmpSurahArabic,_tmpSurahLatin,_tmpSurahTransliteration,_tmpSurahTranslation,_tmpSurahLocation,_tmpSurahNumAyah,null);
          } else {
            // No matching row leaves the result null, which the LiveData posts to its observers.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed whether the row was found, missing, or the mapping threw.
          _cursor.close();
        }
      }

      // Releases the two-argument statement only when the Callable itself is collected, because
      // later invalidations rerun call() with the same edition and id still bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes every row for one id whose edition is either the literal 'K19' or the given edition,
  // so rows from both editions arrive together in one list. The method takes mushafNew first and
  // id second, but the SQL expects them the other way round.
  @Override
  public LiveData<List<TranslatedQuranAyah>> getTafsirWithTranslationByAyah(final String mushafNew,
      final int id) {
    // If mushafNew is null, IN ('K19', NULL) still matches the 'K19' rows, because NULL equals
    // nothing; the list then holds only those rows. If mushafNew is 'K19' itself, each matching
    // row still appears once.
    final String _sql = "SELECT * FROM TranslatedQuranAyah WHERE id = ? AND edition in ('K19', ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // id goes to placeholder 1 even though it is the method's second parameter; the bind order
    // follows the SQL, not the signature.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // The edition string fills the second slot inside the IN list; a null here becomes SQL NULL,
    // which matches no edition.
    if (mushafNew == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mushafNew);
    }
    // Reruns whenever TranslatedQuranAyah is invalidated and posts a fresh list, even if the rows
    // for this id did not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TranslatedQuranAyah"}, false, new Callable<List<TranslatedQuranAyah>>() {
      @Override
      public List<TranslatedQuranAyah> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "ayah");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfPageMd = CursorUtil.getColumnIndexOrThrow(_cursor, "page_md");
          final int _cursorIndexOfQuarterHizb = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter_hizb");
          final int _cursorIndexOfJuz = CursorUtil.getColumnIndexOrThrow(_cursor, "juz");
          final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
          final int _cursorIndexOfNoTashkeel = CursorUtil.getColumnIndexOrThrow(_cursor, "no_tashkeel");
          final int _cursorIndexOfHasAsbabun = CursorUtil.getColumnIndexOrThrow(_cursor, "has_asbabun");
          final int _cursorIndexOfArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic");
          final int _cursorIndexOfLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "latin");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "text_id");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfFootnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footnotes");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
          final int _cursorIndexOfSurahArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_arabic");
          final int _cursorIndexOfSurahLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_latin");
          final int _cursorIndexOfSurahTransliteration = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_transliteration");
          final int _cursorIndexOfSurahTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_translation");
          final int _cursorIndexOfSurahLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_location");
          final int _cursorIndexOfSurahNumAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_num_ayah");
          // A missing id, or an id with neither edition present, gives an empty list rather than
          // null.
          final List<TranslatedQuranAyah> _result = new ArrayList<TranslatedQuranAyah>(_cursor.getCount());
          // Every matching row is mapped; no ORDER BY is given, so the order of the 'K19' row
          // relative to the other edition's row is whatever SQLite returns.
          while(_cursor.moveToNext()) {
            final TranslatedQuranAyah _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAyah;
            _tmpAyah = _cursor.getInt(_cursorIndexOfAyah);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final int _tmpPageMd;
            _tmpPageMd = _cursor.getInt(_cursorIndexOfPageMd);
            final Double _tmpQuarterHizb;
            if (_cursor.isNull(_cursorIndexOfQuarterHizb)) {
              _tmpQuarterHizb = null;
            } else {
              _tmpQuarterHizb = _cursor.getDouble(_cursorIndexOfQuarterHizb);
            }
            final int _tmpJuz;
            _tmpJuz = _cursor.getInt(_cursorIndexOfJuz);
            final int _tmpManzil;
            _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
            final String _tmpNoTashkeel;
            if (_cursor.isNull(_cursorIndexOfNoTashkeel)) {
              _tmpNoTashkeel = null;
            } else {
              _tmpNoTashkeel = _cursor.getString(_cursorIndexOfNoTashkeel);
            }
            final int _tmpHasAsbabun;
            _tmpHasAsbabun = _cursor.getInt(_cursorIndexOfHasAsbabun);
            final String _tmpArabic;
            if (_cursor.isNull(_cursorIndexOfArabic)) {
              _tmpArabic = null;
            } else {
              _tmpArabic = _cursor.getString(_cursorIndexOfArabic);
            }
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfLatin);
            }
            final String _tmpText_id;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpText_id = null;
            } else {
              _tmpText_id = _cursor.getString(_cursorIndexOfTextId);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final String _tmpFootnotes;
            if (_cursor.isNull(_cursorIndexOfFootnotes)) {
              _tmpFootnotes = null;
            } else {
              _tmpFootnotes = _cursor.getString(_cursorIndexOfFootnotes);
            }
            final String _tmpEdition;
            if (_cursor.isNull(_cursorIndexOfEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            }
            final int _tmpSurahId;
            _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
            final String _tmpSurahArabic;
            if (_cursor.isNull(_cursorIndexOfSurahArabic)) {
              _tmpSurahArabic = null;
            } else {
              _tmpSurahArabic = _cursor.getString(_cursorIndexOfSurahArabic);
            }
            final String _tmpSurahLatin;
            if (_cursor.isNull(_cursorIndexOfSurahLatin)) {
              _tmpSurahLatin = null;
            } else {
              _tmpSurahLatin = _cursor.getString(_cursorIndexOfSurahLatin);
            }
            final String _tmpSurahTransliteration;
            if (_cursor.isNull(_cursorIndexOfSurahTransliteration)) {
              _tmpSurahTransliteration = null;
            } else {
              _tmpSurahTransliteration = _cursor.getString(_cursorIndexOfSurahTransliteration);
            }
            final String _tmpSurahTranslation;
            if (_cursor.isNull(_cursorIndexOfSurahTranslation)) {
              _tmpSurahTranslation = null;
            } else {
              _tmpSurahTranslation = _cursor.getString(_cursorIndexOfSurahTranslation);
            }
            final String _tmpSurahLocation;
            if (_cursor.isNull(_cursorIndexOfSurahLocation)) {
              _tmpSurahLocation = null;
            } else {
              _tmpSurahLocation = _cursor.getString(_cursorIndexOfSurahLocation);
            }
            final int _tmpSurahNumAyah;
            _tmpSurahNumAyah = _cursor.getInt(_cursorIndexOfSurahNumAyah);
            // Same positional constructor as the single-row lookup, with the twenty-third argument
            // left null.
            _item = new TranslatedQuranAyah(_tmpId,_tmpAyah,_tmpPage,_tmpPageMd,_tmpQuarterHizb,_tmpJuz,_tmpManzil,_tmpNoTashkeel,_tmpHasAsbabun,_tmpArabic,_tmpLatin,_tmpText_id,_tmpTranslation,_tmpFootnotes,_tmpEdition,_tmpSurahId,_tmpSurahArabic,_tmpSurahLatin,_tmpSurahTransliteration,_tmpSurahTranslation,_tmpSurahLocation,_tmpSurahNumAyah,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed inside call(), while the statement itself survives for the next
          // rerun.
          _cursor.close();
        }
      }

      // Frees the statement bound to this id and edition once the LiveData's Callable is
      // unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes a range of ayahs within one surah for the 'K19' edition plus the given one. Here id
  // is compared with surah_id, not with the id column, so it selects a surah rather than a single
  // row.
  @Override
  public LiveData<List<TranslatedQuranAyah>> getTafsirWithTranslationBetweenAyah(final int id,
      final int ayahStart, final int ayahEnd, final String mushafNew) {
    // BETWEEN is inclusive at both ends: ayahStart 3 and ayahEnd 5 match ayahs 3, 4 and 5 of the
    // surah. If ayahStart is greater than ayahEnd, no row matches and the list is empty.
    final String _sql = "SELECT * FROM TranslatedQuranAyah WHERE surah_id = ? AND edition in ('K19', ?) AND ayah BETWEEN ? AND ?";
    // Four ? marks, so the pooled statement reserves four argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Bind order is surah id, edition, range start, range end, matching the ? marks from left to
    // right, while the method lists its parameters as id, start, end, edition.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null mushafNew leaves only the 'K19' rows of the range, since IN with a NULL entry matches
    // nothing for that entry.
    if (mushafNew == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mushafNew);
    }
    _argIndex = 3;
    // The lower bound of the ayah range goes to placeholder 3.
    _statement.bindLong(_argIndex, ayahStart);
    _argIndex = 4;
    // The upper bound goes to placeholder 4; passing the same number for start and end selects a
    // single ayah in each matching edition.
    _statement.bindLong(_argIndex, ayahEnd);
    // Watches TranslatedQuranAyah only; a change to quran_ayah reaches this LiveData only if it
    // also invalidates TranslatedQuranAyah.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TranslatedQuranAyah"}, false, new Callable<List<TranslatedQuranAyah>>() {
      @Override
      public List<TranslatedQuranAyah> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "ayah");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfPageMd = CursorUtil.getColumnIndexOrThrow(_cursor, "page_md");
          final int _cursorIndexOfQuarterHizb = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter_hizb");
          final int _cursorIndexOfJuz = CursorUtil.getColumnIndexOrThrow(_cursor, "juz");
          final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
          final int _cursorIndexOfNoTashkeel = CursorUtil.getColumnIndexOrThrow(_cursor, "no_tashkeel");
          final int _cursorIndexOfHasAsbabun = CursorUtil.getColumnIndexOrThrow(_cursor, "has_asbabun");
          final int _cursorIndexOfArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic");
          final int _cursorIndexOfLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "latin");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "text_id");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfFootnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footnotes");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
          final int _cursorIndexOfSurahArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_arabic");
          final int _cursorIndexOfSurahLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_latin");
          final int _cursorIndexOfSurahTransliteration = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_transliteration");
          final int _cursorIndexOfSurahTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_translation");
          final int _cursorIndexOfSurahLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_location");
          final int _cursorIndexOfSurahNumAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_num_ayah");
          // Presized to the rows in the range; with both editions present, each ayah in the range
          // can contribute one row per edition.
          final List<TranslatedQuranAyah> _result = new ArrayList<TranslatedQuranAyah>(_cursor.getCount());
          // Rows are mapped in SQLite's order, since the query sets no ORDER BY on ayah or
          // edition.
          while(_cursor.moveToNext()) {
            final TranslatedQuranAyah _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAyah;
            _tmpAyah = _cursor.getInt(_cursorIndexOfAyah);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final int _tmpPageMd;
            _tmpPageMd = _cursor.getInt(_cursorIndexOfPageMd);
            final Double _tmpQuarterHizb;
            if (_cursor.isNull(_cursorIndexOfQuarterHizb)) {
              _tmpQuarterHizb = null;
            } else {
              _tmpQuarterHizb = _cursor.getDouble(_cursorIndexOfQuarterHizb);
            }
            final int _tmpJuz;
            _tmpJuz = _cursor.getInt(_cursorIndexOfJuz);
            final int _tmpManzil;
            _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
            final String _tmpNoTashkeel;
            if (_cursor.isNull(_cursorIndexOfNoTashkeel)) {
              _tmpNoTashkeel = null;
            } else {
              _tmpNoTashkeel = _cursor.getString(_cursorIndexOfNoTashkeel);
            }
            final int _tmpHasAsbabun;
            _tmpHasAsbabun = _cursor.getInt(_cursorIndexOfHasAsbabun);
            final String _tmpArabic;
            if (_cursor.isNull(_cursorIndexOfArabic)) {
              _tmpArabic = null;
            } else {
              _tmpArabic = _cursor.getString(_cursorIndexOfArabic);
            }
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfLatin);
            }
            final String _tmpText_id;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpText_id = null;
            } else {
              _tmpText_id = _cursor.getString(_cursorIndexOfTextId);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final String _tmpFootnotes;
            if (_cursor.isNull(_cursorIndexOfFootnotes)) {
              _tmpFootnotes = null;
            } else {
              _tmpFootnotes = _cursor.getString(_cursorIndexOfFootnotes);
            }
            final String _tmpEdition;
            if (_cursor.isNull(_cursorIndexOfEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            }
            final int _tmpSurahId;
            _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
            final String _tmpSurahArabic;
            if (_cursor.isNull(_cursorIndexOfSurahArabic)) {
              _tmpSurahArabic = null;
            } else {
              _tmpSurahArabic = _cursor.getString(_cursorIndexOfSurahArabic);
            }
            final String _tmpSurahLatin;
            if (_cursor.isNull(_cursorIndexOfSurahLatin)) {
              _tmpSurahLatin = null;
            } else {
              _tmpSurahLatin = _cursor.getString(_cursorIndexOfSurahLatin);
            }
            final String _tmpSurahTransliteration;
            if (_cursor.isNull(_cursorIndexOfSurahTransliteration)) {
              _tmpSurahTransliteration = null;
            } else {
              _tmpSurahTransliteration = _cursor.getString(_cursorIndexOfSurahTransliteration);
            }
            final String _tmpSurahTranslation;
            if (_cursor.isNull(_cursorIndexOfSurahTranslation)) {
              _tmpSurahTranslation = null;
            } else {
              _tmpSurahTranslation = _cursor.getString(_cursorIndexOfSurahTranslation);
            }
            final String _tmpSurahLocation;
            if (_cursor.isNull(_cursorIndexOfSurahLocation)) {
              _tmpSurahLocation = null;
            } else {
              _tmpSurahLocation = _cursor.getString(_cursorIndexOfSurahLocation);
            }
            final int _tmpSurahNumAyah;
            _tmpSurahNumAyah = _cursor.getInt(_cursorIndexOfSurahNumAyah);
            // Twenty-two fields come from the cursor and the last argument is passed as null,
            // exactly as in the other TranslatedQuranAyah readers.
            _item = new TranslatedQuranAyah(_tmpId,_tmpAyah,_tmpPage,_tmpPageMd,_tmpQuarterHizb,_tmpJuz,_tmpManzil,_tmpNoTashkeel,_tmpHasAsbabun,_tmpArabic,_tmpLatin,_tmpText_id,_tmpTranslation,_tmpFootnotes,_tmpEdition,_tmpSurahId,_tmpSurahArabic,_tmpSurahLatin,_tmpSurahTransliteration,_tmpSurahTranslation,_tmpSurahLocation,_tmpSurahNumAyah,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including runs that end in an exception.
          _cursor.close();
        }
      }

      // The four bound arguments stay in the statement until this Callable is collected, so each
      // rerun queries the same surah, edition and range.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes all rows of one surah for the 'K19' edition plus the given one; as in the range
  // query, id is matched against surah_id. The parameters come edition first, but the SQL binds
  // the surah first.
  @Override
  public LiveData<List<TranslatedQuranAyah>> getTafsirWithTranslationBySurah(final String mushafNew,
      final int id) {
    // Drops the range condition of the previous query, so every ayah of the surah is returned in
    // both editions; a null mushafNew leaves only the 'K19' rows.
    final String _sql = "SELECT * FROM TranslatedQuranAyah WHERE surah_id = ? AND edition in ('K19', ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The surah number goes to placeholder 1, ahead of the edition.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (mushafNew == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mushafNew);
    }
    // Re-queries the whole surah after each change to TranslatedQuranAyah.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TranslatedQuranAyah"}, false, new Callable<List<TranslatedQuranAyah>>() {
      @Override
      public List<TranslatedQuranAyah> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "ayah");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfPageMd = CursorUtil.getColumnIndexOrThrow(_cursor, "page_md");
          final int _cursorIndexOfQuarterHizb = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter_hizb");
          final int _cursorIndexOfJuz = CursorUtil.getColumnIndexOrThrow(_cursor, "juz");
          final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
          final int _cursorIndexOfNoTashkeel = CursorUtil.getColumnIndexOrThrow(_cursor, "no_tashkeel");
          final int _cursorIndexOfHasAsbabun = CursorUtil.getColumnIndexOrThrow(_cursor, "has_asbabun");
          final int _cursorIndexOfArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic");
          final int _cursorIndexOfLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "latin");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "text_id");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfFootnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footnotes");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
          final int _cursorIndexOfSurahArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_arabic");
          final int _cursorIndexOfSurahLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_latin");
          final int _cursorIndexOfSurahTransliteration = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_transliteration");
          final int _cursorIndexOfSurahTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_translation");
          final int _cursorIndexOfSurahLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_location");
          final int _cursorIndexOfSurahNumAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_num_ayah");
          // An unknown surah or a surah with neither edition gives an empty list; the query sets
          // no order, so ayahs and editions come back in whatever order SQLite yields.
          final List<TranslatedQuranAyah> _result = new ArrayList<TranslatedQuranAyah>(_cursor.getCount());
          // Each row becomes one TranslatedQuranAyah; no grouping by edition is done here.
          while(_cursor.moveToNext()) {
            final TranslatedQuranAyah _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAyah;
            _tmpAyah = _cursor.getInt(_cursorIndexOfAyah);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final int _tmpPageMd;
            _tmpPageMd = _cursor.getInt(_cursorIndexOfPageMd);
            final Double _tmpQuarterHizb;
            if (_cursor.isNull(_cursorIndexOfQuarterHizb)) {
              _tmpQuarterHizb = null;
            } else {
              _tmpQuarterHizb = _cursor.getDouble(_cursorIndexOfQuarterHizb);
            }
            final int _tmpJuz;
            _tmpJuz = _cursor.getInt(_cursorIndexOfJuz);
            final int _tmpManzil;
            _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
            final String _tmpNoTashkeel;
            if (_cursor.isNull(_cursorIndexOfNoTashkeel)) {
              _tmpNoTashkeel = null;
            } else {
              _tmpNoTashkeel = _cursor.getString(_cursorIndexOfNoTashkeel);
            }
            final int _tmpHasAsbabun;
            _tmpHasAsbabun = _cursor.getInt(_cursorIndexOfHasAsbabun);
            final String _tmpArabic;
            if (_cursor.isNull(_cursorIndexOfArabic)) {
              _tmpArabic = null;
            } else {
              _tmpArabic = _cursor.getString(_cursorIndexOfArabic);
            }
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfLatin);
            }
            final String _tmpText_id;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpText_id = null;
            } else {
              _tmpText_id = _cursor.getString(_cursorIndexOfTextId);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final String _tmpFootnotes;
            if (_cursor.isNull(_cursorIndexOfFootnotes)) {
              _tmpFootnotes = null;
            } else {
              _tmpFootnotes = _cursor.getString(_cursorIndexOfFootnotes);
            }
            final String _tmpEdition;
            if (_cursor.isNull(_cursorIndexOfEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            }
            final int _tmpSurahId;
            _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
            final String _tmpSurahArabic;
            if (_cursor.isNull(_cursorIndexOfSurahArabic)) {
              _tmpSurahArabic = null;
            } else {
              _tmpSurahArabic = _cursor.getString(_cursorIndexOfSurahArabic);
            }
            final String _tmpSurahLatin;
            if (_cursor.isNull(_cursorIndexOfSurahLatin)) {
              _tmpSurahLatin = null;
            } else {
              _tmpSurahLatin = _cursor.getString(_cursorIndexOfSurahLatin);
            }
            final String _tmpSurahTransliteration;
            if (_cursor.isNull(_cursorIndexOfSurahTransliteration)) {
              _tmpSurahTransliteration = null;
            } else {
              _tmpSurahTransliteration = _cursor.getString(_cursorIndexOfSurahTransliteration);
            }
            final String _tmpSurahTranslation;
            if (_cursor.isNull(_cursorIndexOfSurahTranslation)) {
              _tmpSurahTranslation = null;
            } else {
              _tmpSurahTranslation = _cursor.getString(_cursorIndexOfSurahTranslation);
            }
            final String _tmpSurahLocation;
            if (_cursor.isNull(_cursorIndexOfSurahLocation)) {
              _tmpSurahLocation = null;
            } else {
              _tmpSurahLocation = _cursor.getString(_cursorIndexOfSurahLocation);
            }
            final int _tmpSurahNumAyah;
            _tmpSurahNumAyah = _cursor.getInt(_cursorIndexOfSurahNumAyah);
            // The final constructor argument is null, as in every TranslatedQuranAyah reader here.
            _item = new TranslatedQuranAyah(_tmpId,_tmpAyah,_tmpPage,_tmpPageMd,_tmpQuarterHizb,_tmpJuz,_tmpManzil,_tmpNoTashkeel,_tmpHasAsbabun,_tmpArabic,_tmpLatin,_tmpText_id,_tmpTranslation,_tmpFootnotes,_tmpEdition,_tmpSurahId,_tmpSurahArabic,_tmpSurahLatin,_tmpSurahTransliteration,_tmpSurahTranslation,_tmpSurahLocation,_tmpSurahNumAyah,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor before call() returns the list or rethrows.
          _cursor.close();
        }
      }

      // Releases the surah and edition arguments with the statement when the Callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes all rows of one surah in a single edition, using plain equality instead of the
  // 'K19'-or-given pair, so 'K19' rows appear only when mushafNew is 'K19'.
  @Override
  public LiveData<List<TranslatedQuranAyah>> getTafsirBySurah(final String mushafNew,
      final int id) {
    // A null mushafNew makes edition = NULL false for every row, so the LiveData posts an empty
    // list.
    final String _sql = "SELECT * FROM TranslatedQuranAyah WHERE surah_id = ? AND edition = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // surah_id comes first in the SQL, so the id parameter is bound at index 1 although it is
    // declared second.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // The edition goes to index 2; null becomes SQL NULL, which no row matches.
    if (mushafNew == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mushafNew);
    }
    // Reruns after every change to TranslatedQuranAyah and posts the new list for this surah and
    // edition.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TranslatedQuranAyah"}, false, new Callable<List<TranslatedQuranAyah>>() {
      @Override
      public List<TranslatedQuranAyah> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "ayah");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfPageMd = CursorUtil.getColumnIndexOrThrow(_cursor, "page_md");
          final int _cursorIndexOfQuarterHizb = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter_hizb");
          final int _cursorIndexOfJuz = CursorUtil.getColumnIndexOrThrow(_cursor, "juz");
          final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
          final int _cursorIndexOfNoTashkeel = CursorUtil.getColumnIndexOrThrow(_cursor, "no_tashkeel");
          final int _cursorIndexOfHasAsbabun = CursorUtil.getColumnIndexOrThrow(_cursor, "has_asbabun");
          final int _cursorIndexOfArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic");
          final int _cursorIndexOfLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "latin");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "text_id");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfFootnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footnotes");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
          final int _cursorIndexOfSurahArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_arabic");
          final int _cursorIndexOfSurahLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_latin");
          final int _cursorIndexOfSurahTransliteration = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_transliteration");
          final int _cursorIndexOfSurahTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_translation");
          final int _cursorIndexOfSurahLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_location");
          final int _cursorIndexOfSurahNumAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_num_ayah");
          // Sized to the surah's row count in that edition; an empty result is an empty list.
          final List<TranslatedQuranAyah> _result = new ArrayList<TranslatedQuranAyah>(_cursor.getCount());
          // Maps every row in the order SQLite returns it, with no sorting by ayah.
          while(_cursor.moveToNext()) {
            final TranslatedQuranAyah _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAyah;
            _tmpAyah = _cursor.getInt(_cursorIndexOfAyah);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final int _tmpPageMd;
            _tmpPageMd = _cursor.getInt(_cursorIndexOfPageMd);
            final Double _tmpQuarterHizb;
            if (_cursor.isNull(_cursorIndexOfQuarterHizb)) {
              _tmpQuarterHizb = null;
            } else {
              _tmpQuarterHizb = _cursor.getDouble(_cursorIndexOfQuarterHizb);
            }
            final int _tmpJuz;
            _tmpJuz = _cursor.getInt(_cursorIndexOfJuz);
            final int _tmpManzil;
            _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
            final String _tmpNoTashkeel;
            if (_cursor.isNull(_cursorIndexOfNoTashkeel)) {
              _tmpNoTashkeel = null;
            } else {
              _tmpNoTashkeel = _cursor.getString(_cursorIndexOfNoTashkeel);
            }
            final int _tmpHasAsbabun;
            _tmpHasAsbabun = _cursor.getInt(_cursorIndexOfHasAsbabun);
            final String _tmpArabic;
            if (_cursor.isNull(_cursorIndexOfArabic)) {
              _tmpArabic = null;
            } else {
              _tmpArabic = _cursor.getString(_cursorIndexOfArabic);
            }
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfLatin);
            }
            final String _tmpText_id;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpText_id = null;
            } else {
              _tmpText_id = _cursor.getString(_cursorIndexOfTextId);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final String _tmpFootnotes;
            if (_cursor.isNull(_cursorIndexOfFootnotes)) {
              _tmpFootnotes = null;
            } else {
              _tmpFootnotes = _cursor.getString(_cursorIndexOfFootnotes);
            }
            final String _tmpEdition;
            if (_cursor.isNull(_cursorIndexOfEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            }
            final int _tmpSurahId;
            _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
            final String _tmpSurahArabic;
            if (_cursor.isNull(_cursorIndexOfSurahArabic)) {
              _tmpSurahArabic = null;
            } else {
              _tmpSurahArabic = _cursor.getString(_cursorIndexOfSurahArabic);
            }
            final String _tmpSurahLatin;
            if (_cursor.isNull(_cursorIndexOfSurahLatin)) {
              _tmpSurahLatin = null;
            } else {
              _tmpSurahLatin = _cursor.getString(_cursorIndexOfSurahLatin);
            }
            final String _tmpSurahTransliteration;
            if (_cursor.isNull(_cursorIndexOfSurahTransliteration)) {
              _tmpSurahTransliteration = null;
            } else {
              _tmpSurahTransliteration = _cursor.getString(_cursorIndexOfSurahTransliteration);
            }
            final String _tmpSurahTranslation;
            if (_cursor.isNull(_cursorIndexOfSurahTranslation)) {
              _tmpSurahTranslation = null;
            } else {
              _tmpSurahTranslation = _cursor.getString(_cursorIndexOfSurahTranslation);
            }
            final String _tmpSurahLocation;
            if (_cursor.isNull(_cursorIndexOfSurahLocation)) {
              _tmpSurahLocation = null;
            } else {
              _tmpSurahLocation = _cursor.getString(_cursorIndexOfSurahLocation);
            }
            final int _tmpSurahNumAyah;
            _tmpSurahNumAyah = _cursor.getInt(_cursorIndexOfSurahNumAyah);
            // Positional constructor with the last argument null, matching the other translated
            // readers.
            _item = new TranslatedQuranAyah(_tmpId,_tmpAyah,_tmpPage,_tmpPageMd,_tmpQuarterHizb,_tmpJuz,_tmpManzil,_tmpNoTashkeel,_tmpHasAsbabun,_tmpArabic,_tmpLatin,_tmpText_id,_tmpTranslation,_tmpFootnotes,_tmpEdition,_tmpSurahId,_tmpSurahArabic,_tmpSurahLatin,_tmpSurahTransliteration,_tmpSurahTranslation,_tmpSurahLocation,_tmpSurahNumAyah,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is freed after each run; the statement is not.
          _cursor.close();
        }
      }

      // Returns the statement to the pool only when the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes every row of one edition across all surahs as LiveData; the Flow method below runs
  // the same SQL with the same mapping.
  @Override
  public LiveData<List<TranslatedQuranAyah>> getTranslatedQuranAyah(final String edition) {
    // No surah, page or id filter, so the list can hold the whole edition in whatever order SQLite
    // returns it.
    final String _sql = "SELECT * FROM TranslatedQuranAyah WHERE edition = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null edition matches no row under = and yields an empty list.
    if (edition == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, edition);
    }
    // The single table name drives re-querying whenever TranslatedQuranAyah changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TranslatedQuranAyah"}, false, new Callable<List<TranslatedQuranAyah>>() {
      @Override
      public List<TranslatedQuranAyah> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "ayah");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfPageMd = CursorUtil.getColumnIndexOrThrow(_cursor, "page_md");
          final int _cursorIndexOfQuarterHizb = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter_hizb");
          final int _cursorIndexOfJuz = CursorUtil.getColumnIndexOrThrow(_cursor, "juz");
          final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
          final int _cursorIndexOfNoTashkeel = CursorUtil.getColumnIndexOrThrow(_cursor, "no_tashkeel");
          final int _cursorIndexOfHasAsbabun = CursorUtil.getColumnIndexOrThrow(_cursor, "has_asbabun");
          final int _cursorIndexOfArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic");
          final int _cursorIndexOfLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "latin");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "text_id");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfFootnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footnotes");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
          final int _cursorIndexOfSurahArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_arabic");
          final int _cursorIndexOfSurahLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_latin");
          final int _cursorIndexOfSurahTransliteration = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_transliteration");
          final int _cursorIndexOfSurahTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_translation");
          final int _cursorIndexOfSurahLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_location");
          final int _cursorIndexOfSurahNumAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_num_ayah");
          // Presized to the whole edition's row count, which is the largest list any query in this
          // DAO can return.
          final List<TranslatedQuranAyah> _result = new ArrayList<TranslatedQuranAyah>(_cursor.getCount());
          // Each row of the edition is mapped in turn, so the work per rerun grows with the size
          // of the edition.
          while(_cursor.moveToNext()) {
            final TranslatedQuranAyah _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAyah;
            _tmpAyah = _cursor.getInt(_cursorIndexOfAyah);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final int _tmpPageMd;
            _tmpPageMd = _cursor.getInt(_cursorIndexOfPageMd);
            final Double _tmpQuarterHizb;
            if (_cursor.isNull(_cursorIndexOfQuarterHizb)) {
              _tmpQuarterHizb = null;
            } else {
              _tmpQuarterHizb = _cursor.getDouble(_cursorIndexOfQuarterHizb);
            }
            final int _tmpJuz;
            _tmpJuz = _cursor.getInt(_cursorIndexOfJuz);
            final int _tmpManzil;
            _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
            final String _tmpNoTashkeel;
            if (_cursor.isNull(_cursorIndexOfNoTashkeel)) {
              _tmpNoTashkeel = null;
            } else {
              _tmpNoTashkeel = _cursor.getString(_cursorIndexOfNoTashkeel);
            }
            final int _tmpHasAsbabun;
            _tmpHasAsbabun = _cursor.getInt(_cursorIndexOfHasAsbabun);
            final String _tmpArabic;
            if (_cursor.isNull(_cursorIndexOfArabic)) {
              _tmpArabic = null;
            } else {
              _tmpArabic = _cursor.getString(_cursorIndexOfArabic);
            }
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfLatin);
            }
            final String _tmpText_id;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpText_id = null;
            } else {
              _tmpText_id = _cursor.getString(_cursorIndexOfTextId);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final String _tmpFootnotes;
            if (_cursor.isNull(_cursorIndexOfFootnotes)) {
              _tmpFootnotes = null;
            } else {
              _tmpFootnotes = _cursor.getString(_cursorIndexOfFootnotes);
            }
            final String _tmpEdition;
            if (_cursor.isNull(_cursorIndexOfEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            }
            final int _tmpSurahId;
            _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
            final String _tmpSurahArabic;
            if (_cursor.isNull(_cursorIndexOfSurahArabic)) {
              _tmpSurahArabic = null;
            } else {
              _tmpSurahArabic = _cursor.getString(_cursorIndexOfSurahArabic);
            }
            final String _tmpSurahLatin;
            if (_cursor.isNull(_cursorIndexOfSurahLatin)) {
              _tmpSurahLatin = null;
            } else {
              _tmpSurahLatin = _cursor.getString(_cursorIndexOfSurahLatin);
            }
            final String _tmpSurahTransliteration;
            if (_cursor.isNull(_cursorIndexOfSurahTransliteration)) {
              _tmpSurahTransliteration = null;
            } else {
              _tmpSurahTransliteration = _cursor.getString(_cursorIndexOfSurahTransliteration);
            }
            final String _tmpSurahTranslation;
            if (_cursor.isNull(_cursorIndexOfSurahTranslation)) {
              _tmpSurahTranslation = null;
            } else {
              _tmpSurahTranslation = _cursor.getString(_cursorIndexOfSurahTranslation);
            }
            final String _tmpSurahLocation;
            if (_cursor.isNull(_cursorIndexOfSurahLocation)) {
              _tmpSurahLocation = null;
            } else {
              _tmpSurahLocation = _cursor.getString(_cursorIndexOfSurahLocation);
            }
            final int _tmpSurahNumAyah;
            _tmpSurahNumAyah = _cursor.getInt(_cursorIndexOfSurahNumAyah);
            // The last argument is null, as in each translated reader.
            _item = new TranslatedQuranAyah(_tmpId,_tmpAyah,_tmpPage,_tmpPageMd,_tmpQuarterHizb,_tmpJuz,_tmpManzil,_tmpNoTashkeel,_tmpHasAsbabun,_tmpArabic,_tmpLatin,_tmpText_id,_tmpTranslation,_tmpFootnotes,_tmpEdition,_tmpSurahId,_tmpSurahArabic,_tmpSurahLatin,_tmpSurahTransliteration,_tmpSurahTranslation,_tmpSurahLocation,_tmpSurahNumAyah,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor after the potentially large read.
          _cursor.close();
        }
      }

      // The single bound edition stays in the statement until the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and mapping as getTranslatedQuranAyah, delivered as a Flow instead of LiveData: the
  // query runs when a collector starts and again after each change to TranslatedQuranAyah, and
  // stops when collection is cancelled.
  @Override
  public Flow<List<TranslatedQuranAyah>> getTranslatedQuranAyahFlow(final String edition) {
    final String _sql = "SELECT * FROM TranslatedQuranAyah WHERE edition = ?";
    // The statement is bound here, before any collector exists, so every collection of this Flow
    // queries the same edition.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null edition again yields empty lists, because edition = NULL matches nothing.
    if (edition == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, edition);
    }
    // false means the query runs outside a transaction; the table array decides which changes
    // trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TranslatedQuranAyah"}, new Callable<List<TranslatedQuranAyah>>() {
      @Override
      public List<TranslatedQuranAyah> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "ayah");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfPageMd = CursorUtil.getColumnIndexOrThrow(_cursor, "page_md");
          final int _cursorIndexOfQuarterHizb = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter_hizb");
          final int _cursorIndexOfJuz = CursorUtil.getColumnIndexOrThrow(_cursor, "juz");
          final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
          final int _cursorIndexOfNoTashkeel = CursorUtil.getColumnIndexOrThrow(_cursor, "no_tashkeel");
          final int _cursorIndexOfHasAsbabun = CursorUtil.getColumnIndexOrThrow(_cursor, "has_asbabun");
          final int _cursorIndexOfArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic");
          final int _cursorIndexOfLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "latin");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "text_id");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfFootnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footnotes");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
          final int _cursorIndexOfSurahArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_arabic");
          final int _cursorIndexOfSurahLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_latin");
          final int _cursorIndexOfSurahTransliteration = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_transliteration");
          final int _cursorIndexOfSurahTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_translation");
          final int _cursorIndexOfSurahLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_location");
          final int _cursorIndexOfSurahNumAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_num_ayah");
          // An edition with no rows emits an empty list rather than nothing.
          final List<TranslatedQuranAyah> _result = new ArrayList<TranslatedQuranAyah>(_cursor.getCount());
          // Every row of the edition is mapped each time the Flow re-emits.
          while(_cursor.moveToNext()) {
            final TranslatedQuranAyah _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAyah;
            _tmpAyah = _cursor.getInt(_cursorIndexOfAyah);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final int _tmpPageMd;
            _tmpPageMd = _cursor.getInt(_cursorIndexOfPageMd);
            final Double _tmpQuarterHizb;
            if (_cursor.isNull(_cursorIndexOfQuarterHizb)) {
              _tmpQuarterHizb = null;
            } else {
              _tmpQuarterHizb = _cursor.getDouble(_cursorIndexOfQuarterHizb);
            }
            final int _tmpJuz;
            _tmpJuz = _cursor.getInt(_cursorIndexOfJuz);
            final int _tmpManzil;
            _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
            final String _tmpNoTashkeel;
            if (_cursor.isNull(_cursorIndexOfNoTashkeel)) {
              _tmpNoTashkeel = null;
            } else {
              _tmpNoTashkeel = _cursor.getString(_cursorIndexOfNoTashkeel);
            }
            final int _tmpHasAsbabun;
            _tmpHasAsbabun = _cursor.getInt(_cursorIndexOfHasAsbabun);
            final String _tmpArabic;
            if (_cursor.isNull(_cursorIndexOfArabic)) {
              _tmpArabic = null;
            } else {
              _tmpArabic = _cursor.getString(_cursorIndexOfArabic);
            }
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfLatin);
            }
            final String _tmpText_id;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpText_id = null;
            } else {
              _tmpText_id = _cursor.getString(_cursorIndexOfTextId);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final String _tmpFootnotes;
            if (_cursor.isNull(_cursorIndexOfFootnotes)) {
              _tmpFootnotes = null;
            } else {
              _tmpFootnotes = _cursor.getString(_cursorIndexOfFootnotes);
            }
            final String _tmpEdition;
            if (_cursor.isNull(_cursorIndexOfEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            }
            final int _tmpSurahId;
            _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
            final String _tmpSurahArabic;
            if (_cursor.isNull(_cursorIndexOfSurahArabic)) {
              _tmpSurahArabic = null;
            } else {
              _tmpSurahArabic = _cursor.getString(_cursorIndexOfSurahArabic);
            }
            final String _tmpSurahLatin;
            if (_cursor.isNull(_cursorIndexOfSurahLatin)) {
              _tmpSurahLatin = null;
            } else {
              _tmpSurahLatin = _cursor.getString(_cursorIndexOfSurahLatin);
            }
            final String _tmpSurahTransliteration;
            if (_cursor.isNull(_cursorIndexOfSurahTransliteration)) {
              _tmpSurahTransliteration = null;
            } else {
              _tmpSurahTransliteration = _cursor.getString(_cursorIndexOfSurahTransliteration);
            }
            final String _tmpSurahTranslation;
            if (_cursor.isNull(_cursorIndexOfSurahTranslation)) {
              _tmpSurahTranslation = null;
            } else {
              _tmpSurahTranslation = _cursor.getString(_cursorIndexOfSurahTranslation);
            }
            final String _tmpSurahLocation;
            if (_cursor.isNull(_cursorIndexOfSurahLocation)) {
              _tmpSurahLocation = null;
            } else {
              _tmpSurahLocation = _cursor.getString(_cursorIndexOfSurahLocation);
            }
            final int _tmpSurahNumAyah;
            _tmpSurahNumAyah = _cursor.getInt(_cursorIndexOfSurahNumAyah);
            // Twenty-two column values plus a trailing null build each item.
            _item = new TranslatedQuranAyah(_tmpId,_tmpAyah,_tmpPage,_tmpPageMd,_tmpQuarterHizb,_tmpJuz,_tmpManzil,_tmpNoTashkeel,_tmpHasAsbabun,_tmpArabic,_tmpLatin,_tmpText_id,_tmpTranslation,_tmpFootnotes,_tmpEdition,_tmpSurahId,_tmpSurahArabic,_tmpSurahLatin,_tmpSurahTransliteration,_tmpSurahTranslation,_tmpSurahLocation,_tmpSurahNumAyah,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every emission, whether mapping succeeded or threw.
          _cursor.close();
        }
      }

      // Every collection of this Flow calls the same Callable and so shares this statement; it is
      // freed only once the Flow and its Callable become unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of one edition's rows on a given page, matched against the page column; the Page_Md
  // variant below uses the other page numbering column.
  @Override
  public Flow<List<TranslatedQuranAyah>> getTranslatedQuranAyahPage(final String edition,
      final int page) {
    // Both conditions must hold: a row on the right page but in another edition is left out.
    final String _sql = "SELECT * FROM TranslatedQuranAyah WHERE edition = ? and page=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null edition gives empty lists for every page.
    if (edition == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, edition);
    }
    _argIndex = 2;
    // The page number goes to placeholder 2 with bindLong; a page with no rows emits an empty
    // list, not null.
    _statement.bindLong(_argIndex, page);
    // Re-emits the page after any change to TranslatedQuranAyah, including changes to rows on
    // other pages.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TranslatedQuranAyah"}, new Callable<List<TranslatedQuranAyah>>() {
      @Override
      public List<TranslatedQuranAyah> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "ayah");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfPageMd = CursorUtil.getColumnIndexOrThrow(_cursor, "page_md");
          final int _cursorIndexOfQuarterHizb = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter_hizb");
          final int _cursorIndexOfJuz = CursorUtil.getColumnIndexOrThrow(_cursor, "juz");
          final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
          final int _cursorIndexOfNoTashkeel = CursorUtil.getColumnIndexOrThrow(_cursor, "no_tashkeel");
          final int _cursorIndexOfHasAsbabun = CursorUtil.getColumnIndexOrThrow(_cursor, "has_asbabun");
          final int _cursorIndexOfArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic");
          final int _cursorIndexOfLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "latin");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "text_id");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfFootnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footnotes");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
          final int _cursorIndexOfSurahArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_arabic");
          final int _cursorIndexOfSurahLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_latin");
          final int _cursorIndexOfSurahTransliteration = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_transliteration");
          final int _cursorIndexOfSurahTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_translation");
          final int _cursorIndexOfSurahLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_location");
          final int _cursorIndexOfSurahNumAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_num_ayah");
          // Sized to the rows on this page in this edition.
          final List<TranslatedQuranAyah> _result = new ArrayList<TranslatedQuranAyah>(_cursor.getCount());
          // Rows are mapped in SQLite's order, since the query has no ORDER BY on ayah.
          while(_cursor.moveToNext()) {
            final TranslatedQuranAyah _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAyah;
            _tmpAyah = _cursor.getInt(_cursorIndexOfAyah);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final int _tmpPageMd;
            _tmpPageMd = _cursor.getInt(_cursorIndexOfPageMd);
            final Double _tmpQuarterHizb;
            if (_cursor.isNull(_cursorIndexOfQuarterHizb)) {
              _tmpQuarterHizb = null;
            } else {
              _tmpQuarterHizb = _cursor.getDouble(_cursorIndexOfQuarterHizb);
            }
            final int _tmpJuz;
            _tmpJuz = _cursor.getInt(_cursorIndexOfJuz);
            final int _tmpManzil;
            _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
            final String _tmpNoTashkeel;
            if (_cursor.isNull(_cursorIndexOfNoTashkeel)) {
              _tmpNoTashkeel = null;
            } else {
              _tmpNoTashkeel = _cursor.getString(_cursorIndexOfNoTashkeel);
            }
            final int _tmpHasAsbabun;
            _tmpHasAsbabun = _cursor.getInt(_cursorIndexOfHasAsbabun);
            final String _tmpArabic;
            if (_cursor.isNull(_cursorIndexOfArabic)) {
              _tmpArabic = null;
            } else {
              _tmpArabic = _cursor.getString(_cursorIndexOfArabic);
            }
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfLatin);
            }
            final String _tmpText_id;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpText_id = null;
            } else {
              _tmpText_id = _cursor.getString(_cursorIndexOfTextId);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final String _tmpFootnotes;
            if (_cursor.isNull(_cursorIndexOfFootnotes)) {
              _tmpFootnotes = null;
            } else {
              _tmpFootnotes = _cursor.getString(_cursorIndexOfFootnotes);
            }
            final String _tmpEdition;
            if (_cursor.isNull(_cursorIndexOfEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            }
            final int _tmpSurahId;
            _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
            final String _tmpSurahArabic;
            if (_cursor.isNull(_cursorIndexOfSurahArabic)) {
              _tmpSurahArabic = null;
            } else {
              _tmpSurahArabic = _cursor.getString(_cursorIndexOfSurahArabic);
            }
            final String _tmpSurahLatin;
            if (_cursor.isNull(_cursorIndexOfSurahLatin)) {
              _tmpSurahLatin = null;
            } else {
              _tmpSurahLatin = _cursor.getString(_cursorIndexOfSurahLatin);
            }
            final String _tmpSurahTransliteration;
            if (_cursor.isNull(_cursorIndexOfSurahTransliteration)) {
              _tmpSurahTransliteration = null;
            } else {
              _tmpSurahTransliteration = _cursor.getString(_cursorIndexOfSurahTransliteration);
            }
            final String _tmpSurahTranslation;
            if (_cursor.isNull(_cursorIndexOfSurahTranslation)) {
              _tmpSurahTranslation = null;
            } else {
              _tmpSurahTranslation = _cursor.getString(_cursorIndexOfSurahTranslation);
            }
            final String _tmpSurahLocation;
            if (_cursor.isNull(_cursorIndexOfSurahLocation)) {
              _tmpSurahLocation = null;
            } else {
              _tmpSurahLocation = _cursor.getString(_cursorIndexOfSurahLocation);
            }
            final int _tmpSurahNumAyah;
            _tmpSurahNumAyah = _cursor.getInt(_cursorIndexOfSurahNumAyah);
            // Built with the same twenty-three arguments as every translated reader, the last one
            // null.
            _item = new TranslatedQuranAyah(_tmpId,_tmpAyah,_tmpPage,_tmpPageMd,_tmpQuarterHizb,_tmpJuz,_tmpManzil,_tmpNoTashkeel,_tmpHasAsbabun,_tmpArabic,_tmpLatin,_tmpText_id,_tmpTranslation,_tmpFootnotes,_tmpEdition,_tmpSurahId,_tmpSurahArabic,_tmpSurahLatin,_tmpSurahTransliteration,_tmpSurahTranslation,_tmpSurahLocation,_tmpSurahNumAyah,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor before returning this page's list.
          _cursor.close();
        }
      }

      // Frees the edition and page arguments once the Flow's Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same as getTranslatedQuranAyahPage except that the number is matched against page_md; the
  // parameter is still named page, so callers have to pass a page_md value here.
  @Override
  public Flow<List<TranslatedQuranAyah>> getTranslatedQuranAyahPageMd(final String edition,
      final int page) {
    // Only the column name differs from the page query; the result shape and mapping are
    // identical.
    final String _sql = "SELECT * FROM TranslatedQuranAyah WHERE edition = ? and page_md=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null edition again matches nothing and emits empty lists.
    if (edition == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, edition);
    }
    _argIndex = 2;
    // The number is bound at index 2 and compared with page_md.
    _statement.bindLong(_argIndex, page);
    // Triggers on TranslatedQuranAyah changes, like the page query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TranslatedQuranAyah"}, new Callable<List<TranslatedQuranAyah>>() {
      @Override
      public List<TranslatedQuranAyah> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "ayah");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfPageMd = CursorUtil.getColumnIndexOrThrow(_cursor, "page_md");
          final int _cursorIndexOfQuarterHizb = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter_hizb");
          final int _cursorIndexOfJuz = CursorUtil.getColumnIndexOrThrow(_cursor, "juz");
          final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
          final int _cursorIndexOfNoTashkeel = CursorUtil.getColumnIndexOrThrow(_cursor, "no_tashkeel");
          final int _cursorIndexOfHasAsbabun = CursorUtil.getColumnIndexOrThrow(_cursor, "has_asbabun");
          final int _cursorIndexOfArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic");
          final int _cursorIndexOfLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "latin");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "text_id");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfFootnotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footnotes");
          final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
          final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
          final int _cursorIndexOfSurahArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_arabic");
          final int _cursorIndexOfSurahLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_latin");
          final int _cursorIndexOfSurahTransliteration = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_transliteration");
          final int _cursorIndexOfSurahTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_translation");
          final int _cursorIndexOfSurahLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_location");
          final int _cursorIndexOfSurahNumAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_num_ayah");
          // Sized to the rows whose page_md equals the bound number.
          final List<TranslatedQuranAyah> _result = new ArrayList<TranslatedQuranAyah>(_cursor.getCount());
          // Each row is mapped with the shared column indexes resolved above.
          while(_cursor.moveToNext()) {
            final TranslatedQuranAyah _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAyah;
            _tmpAyah = _cursor.getInt(_cursorIndexOfAyah);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final int _tmpPageMd;
            _tmpPageMd = _cursor.getInt(_cursorIndexOfPageMd);
            final Double _tmpQuarterHizb;
            if (_cursor.isNull(_cursorIndexOfQuarterHizb)) {
              _tmpQuarterHizb = null;
            } else {
              _tmpQuarterHizb = _cursor.getDouble(_cursorIndexOfQuarterHizb);
            }
            final int _tmpJuz;
            _tmpJuz = _cursor.getInt(_cursorIndexOfJuz);
            final int _tmpManzil;
            _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
            final String _tmpNoTashkeel;
            if (_cursor.isNull(_cursorIndexOfNoTashkeel)) {
              _tmpNoTashkeel = null;
            } else {
              _tmpNoTashkeel = _cursor.getString(_cursorIndexOfNoTashkeel);
            }
            final int _tmpHasAsbabun;
            _tmpHasAsbabun = _cursor.getInt(_cursorIndexOfHasAsbabun);
            final String _tmpArabic;
            if (_cursor.isNull(_cursorIndexOfArabic)) {
              _tmpArabic = null;
            } else {
              _tmpArabic = _cursor.getString(_cursorIndexOfArabic);
            }
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfLatin);
            }
            final String _tmpText_id;
            if (_cursor.isNull(_cursorIndexOfTextId)) {
              _tmpText_id = null;
            } else {
              _tmpText_id = _cursor.getString(_cursorIndexOfTextId);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            final String _tmpFootnotes;
            if (_cursor.isNull(_cursorIndexOfFootnotes)) {
              _tmpFootnotes = null;
            } else {
              _tmpFootnotes = _cursor.getString(_cursorIndexOfFootnotes);
            }
            final String _tmpEdition;
            if (_cursor.isNull(_cursorIndexOfEdition)) {
              _tmpEdition = null;
            } else {
              _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
            }
            final int _tmpSurahId;
            _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
            final String _tmpSurahArabic;
            if (_cursor.isNull(_cursorIndexOfSurahArabic)) {
              _tmpSurahArabic = null;
            } else {
              _tmpSurahArabic = _cursor.getString(_cursorIndexOfSurahArabic);
            }
            final String _tmpSurahLatin;
            if (_cursor.isNull(_cursorIndexOfSurahLatin)) {
              _tmpSurahLatin = null;
            } else {
              _tmpSurahLatin = _cursor.getString(_cursorIndexOfSurahLatin);
            }
            final String _tmpSurahTransliteration;
            if (_cursor.isNull(_cursorIndexOfSurahTransliteration)) {
              _tmpSurahTransliteration = null;
            } else {
              _tmpSurahTransliteration = _cursor.getString(_cursorIndexOfSurahTransliteration);
            }
            final String _tmpSurahTranslation;
            if (_cursor.isNull(_cursorIndexOfSurahTranslation)) {
              _tmpSurahTranslation = null;
            } else {
              _tmpSurahTranslation = _cursor.getString(_cursorIndexOfSurahTranslation);
            }
            final String _tmpSurahLocation;
            if (_cursor.isNull(_cursorIndexOfSurahLocation)) {
              _tmpSurahLocation = null;
            } else {
              _tmpSurahLocation = _cursor.getString(_cursorIndexOfSurahLocation);
            }
            final int _tmpSurahNumAyah;
            _tmpSurahNumAyah = _cursor.getInt(_cursorIndexOfSurahNumAyah);
            // The trailing null argument matches the other TranslatedQuranAyah readers.
            _item = new TranslatedQuranAyah(_tmpId,_tmpAyah,_tmpPage,_tmpPageMd,_tmpQuarterHizb,_tmpJuz,_tmpManzil,_tmpNoTashkeel,_tmpHasAsbabun,_tmpArabic,_tmpLatin,_tmpText_id,_tmpTranslation,_tmpFootnotes,_tmpEdition,_tmpSurahId,_tmpSurahArabic,_tmpSurahLatin,_tmpSurahTransliteration,_tmpSurahTranslation,_tmpSurahLocation,_tmpSurahNumAyah,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is released after each emission.
          _cursor.close();
        }
      }

      // Releases the statement when the Callable goes unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes the quran_ayah rows of one surah as LiveData; id is compared with surah_id, so it
  // selects every ayah of that surah rather than one row.
  @Override
  public LiveData<List<QuranAyahEntity>> getQuranAyahBySurahId(final int id) {
    // Reads the plain quran_ayah table, so the result carries none of the translation or
    // surah-name fields of the TranslatedQuranAyah queries.
    final String _sql = "SELECT * FROM quran_ayah WHERE surah_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The surah number is the only argument and is bound at index 1.
    _statement.bindLong(_argIndex, id);
    // Only writes to quran_ayah, such as insertAll, trigger a rerun of this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"quran_ayah"}, false, new Callable<List<QuranAyahEntity>>() {
      @Override
      public List<QuranAyahEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
          final int _cursorIndexOfAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "ayah");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfPageMd = CursorUtil.getColumnIndexOrThrow(_cursor, "page_md");
          final int _cursorIndexOfJuz = CursorUtil.getColumnIndexOrThrow(_cursor, "juz");
          final int _cursorIndexOfArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic");
          final int _cursorIndexOfLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "latin");
          final int _cursorIndexOfQuarterHizb = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter_hizb");
          final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
          final int _cursorIndexOfNoTashkeel = CursorUtil.getColumnIndexOrThrow(_cursor, "no_tashkeel");
          final int _cursorIndexOfHasAsbabun = CursorUtil.getColumnIndexOrThrow(_cursor, "has_asbabun");
          // An unknown surah id gives an empty list.
          final List<QuranAyahEntity> _result = new ArrayList<QuranAyahEntity>(_cursor.getCount());
          // Rows are mapped in SQLite's order; the query sets no ORDER BY on ayah.
          while(_cursor.moveToNext()) {
            final QuranAyahEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSurahId;
            _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
            final int _tmpAyah;
            _tmpAyah = _cursor.getInt(_cursorIndexOfAyah);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final int _tmpPageMd;
            _tmpPageMd = _cursor.getInt(_cursorIndexOfPageMd);
            final int _tmpJuz;
            _tmpJuz = _cursor.getInt(_cursorIndexOfJuz);
            final String _tmpArabic;
            if (_cursor.isNull(_cursorIndexOfArabic)) {
              _tmpArabic = null;
            } else {
              _tmpArabic = _cursor.getString(_cursorIndexOfArabic);
            }
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfLatin);
            }
            final Double _tmpQuarterHizb;
            if (_cursor.isNull(_cursorIndexOfQuarterHizb)) {
              _tmpQuarterHizb = null;
            } else {
              // NULL quarter_hizb values stay null, as the insert stored them.
              _tmpQuarterHizb = _cursor.getDouble(_cursorIndexOfQuarterHizb);
            }
            final int _tmpManzil;
            _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
            final String _tmpNoTashkeel;
            if (_cursor.isNull(_cursorIndexOfNoTashkeel)) {
              _tmpNoTashkeel = null;
            } else {
              _tmpNoTashkeel = _cursor.getString(_cursorIndexOfNoTashkeel);
            }
            final int _tmpHasAsbabun;
            _tmpHasAsbabun = _cursor.getInt(_cursorIndexOfHasAsbabun);
            // The same twelve-argument constructor order as the insert columns, so a row written
            // by insertAll reads back field for field.
            _item = new QuranAyahEntity(_tmpId,_tmpSurahId,_tmpAyah,_tmpPage,_tmpPageMd,_tmpJuz,_tmpArabic,_tmpLatin,_tmpQuarterHizb,_tmpManzil,_tmpNoTashkeel,_tmpHasAsbabun);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each rerun.
          _cursor.close();
        }
      }

      // Releases the statement holding the surah id once the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of the quran_ayah rows on one page, matched against page rather than page_md; it re-emits
  // after each change to quran_ayah.
  @Override
  public Flow<List<QuranAyahEntity>> getQuranByPage(final int page) {
    // The only filter is the page column; rows from different surahs that share the page all come
    // back together.
    final String _sql = "SELECT * FROM quran_ayah WHERE page = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The page number is bound once, so every emission of this Flow covers the same page.
    _statement.bindLong(_argIndex, page);
    // No transaction is used, and only quran_ayah changes cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"quran_ayah"}, new Callable<List<QuranAyahEntity>>() {
      @Override
      public List<QuranAyahEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
          final int _cursorIndexOfAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "ayah");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfPageMd = CursorUtil.getColumnIndexOrThrow(_cursor, "page_md");
          final int _cursorIndexOfJuz = CursorUtil.getColumnIndexOrThrow(_cursor, "juz");
          final int _cursorIndexOfArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic");
          final int _cursorIndexOfLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "latin");
          final int _cursorIndexOfQuarterHizb = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter_hizb");
          final int _cursorIndexOfManzil = CursorUtil.getColumnIndexOrThrow(_cursor, "manzil");
          final int _cursorIndexOfNoTashkeel = CursorUtil.getColumnIndexOrThrow(_cursor, "no_tashkeel");
          final int _cursorIndexOfHasAsbabun = CursorUtil.getColumnIndexOrThrow(_cursor, "has_asbabun");
          // A page with no rows emits an empty list.
          final List<QuranAyahEntity> _result = new ArrayList<QuranAyahEntity>(_cursor.getCount());
          // Each row on the page is mapped in SQLite's order.
          while(_cursor.moveToNext()) {
            final QuranAyahEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSurahId;
            _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
            final int _tmpAyah;
            _tmpAyah = _cursor.getInt(_cursorIndexOfAyah);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final int _tmpPageMd;
            _tmpPageMd = _cursor.getInt(_cursorIndexOfPageMd);
            final int _tmpJuz;
            _tmpJuz = _cursor.getInt(_cursorIndexOfJuz);
            final String _tmpArabic;
            if (_cursor.isNull(_cursorIndexOfArabic)) {
              _tmpArabic = null;
            } else {
              _tmpArabic = _cursor.getString(_cursorIndexOfArabic);
            }
            final String _tmpLatin;
            if (_cursor.isNull(_cursorIndexOfLatin)) {
              _tmpLatin = null;
            } else {
              _tmpLatin = _cursor.getString(_cursorIndexOfLatin);
            }
            final Double _tmpQuarterHizb;
            if (_cursor.isNull(_cursorIndexOfQuarterHizb)) {
              _tmpQuarterHizb = null;
            } else {
              _tmpQuarterHizb = _cursor.getDouble(_cursorIndexOfQuarterHizb);
            }
            final int _tmpManzil;
            _tmpManzil = _cursor.getInt(_cursorIndexOfManzil);
            final String _tmpNoTashkeel;
            if (_cursor.isNull(_cursorIndexOfNoTashkeel)) {
              _tmpNoTashkeel = null;
            } else {
              _tmpNoTashkeel = _cursor.getString(_cursorIndexOfNoTashkeel);
            }
            final int _tmpHasAsbabun;
            _tmpHasAsbabun = _cursor.getInt(_cursorIndexOfHasAsbabun);
            // Positional arguments follow the insert column order, matching the other quran_ayah
            // readers.
            _item = new QuranAyahEntity(_tmpId,_tmpSurahId,_tmpAyah,_tmpPage,_tmpPageMd,_tmpJuz,_tmpArabic,_tmpLatin,_tmpQuarterHizb,_tmpManzil,_tmpNoTashkeel,_tmpHasAsbabun);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on each emission.
          _cursor.close();
        }
      }

      // Frees the page statement when the Flow's Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no TypeConverter classes: every column is bound and read directly
  // as an integer, a double or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
