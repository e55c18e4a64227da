/*
 * Supplies the concrete Room database class. createOpenHelper wraps a schema delegate in a
 * RoomOpenHelper. On the first open of the file, that helper does one of two things: it creates
 * the tables or runs migrations (or the destructive drop and rebuild), or it checks the identity
 * hash and the schema. It then hands the connection back through onOpen. createInvalidationTracker
 * tells Room which tables feed the view, so observers of the view are notified. The four DAO
 * getters build each DAO lazily under a lock on this object and return the same instance
 * afterwards, while clearAllTables empties the data tables but keeps the schema and the identity
 * row.
 */
package id.valvovan.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database implementation that Room's builder looks up by name (ValvoVanDatabase + "_Impl"). It
 * holds the schema of version 32: the four entity tables and the TranslatedQuranAyah view that
 * QuranAyahDao_Impl reads. The bundled db/valvovan.db carries exactly these statements, version
 * 32 and the identity hash below, so Room opens the copied asset as it is: it neither migrates nor
 * wipes it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ValvoVanDatabase_Impl extends ValvoVanDatabase {
  // Written to room_master_table on creation and compared on every open. A schema change must
  // change this hash, the statements below and the asset together.
  static final String IDENTITY_HASH = "294aaf12ddaec529733fba68c1e5f868";

  // The view joins each ayah with one translation row, its text and its surah. Inner joins: an
  // ayah without a row in the asked edition is left out. Room compares this text with the one
  // stored in sqlite_master, so it must match the asset character for character.
  static final String VIEW_TRANSLATED_QURAN_AYAH = "CREATE VIEW `TranslatedQuranAyah` AS SELECT a.id, a.ayah, a.page, a.page_md, a.quarter_hizb, a.juz, a.manzil, a.no_tashkeel, a.has_asbabun, a.arabic, a.latin, t.text_id, tt.translation, tt.footnotes, t.code AS edition, a.surah_id, s.arabic AS surah_arabic, s.latin AS surah_latin, s.transliteration AS surah_transliteration, s.translation AS surah_translation, s.location AS surah_location, s.num_ayah AS surah_num_ayah FROM quran_ayah a INNER JOIN translation t ON t.ayah = a.id INNER JOIN translation_text tt ON tt.id = t.text_id INNER JOIN quran_surah s ON s.id = a.surah_id";

  // DAOs are created once, on first use, and shared by every caller of this database.
  private volatile QuranAyahDao _quranAyahDao;

  private volatile QuranSurahDao _quranSurahDao;

  private volatile TranslationDao _translationDao;

  private volatile TranslationTextDao _translationTextDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares 32 with the version stored in the file. When they match, it only
    // runs the identity check. When they differ, it runs matching migrations or, if allowed,
    // dropAllTables followed by createAllTables, and then stores 32.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(32) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only runs for a database that does not exist yet and was not copied from the asset.
        db.execSQL("CREATE TABLE IF NOT EXISTS `quran_ayah` (`id` INTEGER NOT NULL, `surah_id` INTEGER NOT NULL, `ayah` INTEGER NOT NULL, `page` INTEGER NOT NULL, `page_md` INTEGER NOT NULL, `juz` INTEGER NOT NULL, `arabic` TEXT NOT NULL, `latin` TEXT NOT NULL, `quarter_hizb` REAL, `manzil` INTEGER NOT NULL, `no_tashkeel` TEXT NOT NULL, `has_asbabun` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `quran_surah` (`id` INTEGER NOT NULL, `arabic` TEXT NOT NULL, `latin` TEXT NOT NULL, `transliteration` TEXT NOT NULL, `translation` TEXT NOT NULL, `location` TEXT NOT NULL, `num_ayah` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only translation uses AUTOINCREMENT, so its ids are never reused after rows are deleted;
        // the other three tables take their ids from the data itself.
        db.execSQL("CREATE TABLE IF NOT EXISTS `translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `ayah` INTEGER NOT NULL, `text_id` TEXT NOT NULL, `version` INTEGER NOT NULL, `updated_at` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `translation_text` (`id` TEXT NOT NULL, `translation` TEXT NOT NULL, `footnotes` TEXT, PRIMARY KEY(`id`))");
        // The view is created from the same constant that onValidateSchema compares, so a freshly
        // created file always passes the view check.
        db.execSQL(VIEW_TRANSLATED_QURAN_AYAH);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps a single row, and INSERT OR REPLACE rewrites it, so running
        // createAllTables again still leaves exactly one row holding the current hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      // Used by fallbackToDestructiveMigration: a file of another version loses every table here
      // and is then rebuilt empty by createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The four tables are dropped first and the view after them. room_master_table is left in
        // place, and the following createAllTables rewrites its row.
        db.execSQL("DROP TABLE IF EXISTS `quran_ayah`");
        db.execSQL("DROP TABLE IF EXISTS `quran_surah`");
        db.execSQL("DROP TABLE IF EXISTS `translation`");
        db.execSQL("DROP TABLE IF EXISTS `translation_text`");
        db.execSQL("DROP VIEW IF EXISTS `TranslatedQuranAyah`");
        // The list is read once into a local so the null check and the loop see the same list.
        // These are the callbacks added to the builder, and they hear of the drop before the
        // tables are rebuilt.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this right after createAllTables on a new file, so builder
        // callbacks already see the empty tables and the identity row.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Keeps the open connection and starts the invalidation tracker, which LiveData and Flow
      // queries need to hear about writes.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored before the tracker starts and before the callbacks run, so both
        // can already reach the database through it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migrations alter tables. No table in this schema
        // is FTS, so a file of this schema has none to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after migrations, because this schema declares no triggers to
      // recreate.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Room calls this for a file without room_master_table (a pre-packaged file without
      // identity) and after migrations. Each table is compared column by column with what the
      // entities declare; the view by its SQL text.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity 12 is the column count. Column arguments are the name, the declared type,
        // NOT NULL, the position in the primary key (1 for id, 0 for every other column) and no
        // default. For example, quarter_hizb is REAL with false, matching its nullable column in
        // createAllTables, so a file where it is NOT NULL fails validation.
        final HashMap<String, TableInfo.Column> _columnsQuranAyah = new HashMap<String, TableInfo.Column>(12);
        _columnsQuranAyah.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranAyah.put("surah_id", new TableInfo.Column("surah_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranAyah.put("ayah", new TableInfo.Column("ayah", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranAyah.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranAyah.put("page_md", new TableInfo.Column("page_md", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranAyah.put("juz", new TableInfo.Column("juz", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranAyah.put("arabic", new TableInfo.Column("arabic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranAyah.put("latin", new TableInfo.Column("latin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranAyah.put("quarter_hizb", new TableInfo.Column("quarter_hizb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranAyah.put("manzil", new TableInfo.Column("manzil", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranAyah.put("no_tashkeel", new TableInfo.Column("no_tashkeel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranAyah.put("has_asbabun", new TableInfo.Column("has_asbabun", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected; links such as surah_id to quran_surah exist
        // only through the view's joins.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuranAyah = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuranAyah = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuranAyah = new TableInfo("quran_ayah", _columnsQuranAyah, _foreignKeysQuranAyah, _indicesQuranAyah);
        // Reads the real columns from the file. The first table that differs stops validation, and
        // Room raises an error carrying this message, which names the entity class.
        final TableInfo _existingQuranAyah = TableInfo.read(db, "quran_ayah");
        if (!_infoQuranAyah.equals(_existingQuranAyah)) {
          return new RoomOpenHelper.ValidationResult(false, "quran_ayah(id.valvovan.data.local.model.QuranAyahEntity).\n"
                  + " Expected:\n" + _infoQuranAyah + "\n"
                  + " Found:\n" + _existingQuranAyah);
        }
        // The same steps for quran_surah: seven columns, with the integer id as the only key
        // column.
        final HashMap<String, TableInfo.Column> _columnsQuranSurah = new HashMap<String, TableInfo.Column>(7);
        _columnsQuranSurah.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranSurah.put("arabic", new TableInfo.Column("arabic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranSurah.put("latin", new TableInfo.Column("latin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranSurah.put("transliteration", new TableInfo.Column("transliteration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranSurah.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranSurah.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuranSurah.put("num_ayah", new TableInfo.Column("num_ayah", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuranSurah = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuranSurah = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuranSurah = new TableInfo("quran_surah", _columnsQuranSurah, _foreignKeysQuranSurah, _indicesQuranSurah);
        final TableInfo _existingQuranSurah = TableInfo.read(db, "quran_surah");
        if (!_infoQuranSurah.equals(_existingQuranSurah)) {
          return new RoomOpenHelper.ValidationResult(false, "quran_surah(id.valvovan.data.local.model.QuranSurahEntity).\n"
                  + " Expected:\n" + _infoQuranSurah + "\n"
                  + " Found:\n" + _existingQuranSurah);
        }
        // translation keeps an integer id as its key. code, ayah and text_id are the columns the
        // view reads to pair an ayah with its text and its edition.
        final HashMap<String, TableInfo.Column> _columnsTranslation = new HashMap<String, TableInfo.Column>(6);
        _columnsTranslation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslation.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslation.put("ayah", new TableInfo.Column("ayah", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslation.put("text_id", new TableInfo.Column("text_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslation.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslation.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslation = new TableInfo("translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation);
        final TableInfo _existingTranslation = TableInfo.read(db, "translation");
        if (!_infoTranslation.equals(_existingTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "translation(id.valvovan.data.local.model.TranslationEntity).\n"
                  + " Expected:\n" + _infoTranslation + "\n"
                  + " Found:\n" + _existingTranslation);
        }
        final HashMap<String, TableInfo.Column> _columnsTranslationText = new HashMap<String, TableInfo.Column>(3);
        // translation_text is keyed by a TEXT id, holding the same values as translation.text_id,
        // and its footnotes column may be null.
        _columnsTranslationText.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationText.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationText.put("footnotes", new TableInfo.Column("footnotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslationText = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslationText = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslationText = new TableInfo("translation_text", _columnsTranslationText, _foreignKeysTranslationText, _indicesTranslationText);
        final TableInfo _existingTranslationText = TableInfo.read(db, "translation_text");
        if (!_infoTranslationText.equals(_existingTranslationText)) {
          return new RoomOpenHelper.ValidationResult(false, "translation_text(id.valvovan.data.local.model.TranslationTextEntity).\n"
                  + " Expected:\n" + _infoTranslationText + "\n"
                  + " Found:\n" + _existingTranslationText);
        }
        // ViewInfo.read fetches the stored CREATE VIEW text. Reusing the constant from
        // createAllTables means a file built by this class always matches.
        final ViewInfo _infoTranslatedQuranAyah = new ViewInfo("TranslatedQuranAyah", VIEW_TRANSLATED_QURAN_AYAH);
        final ViewInfo _existingTranslatedQuranAyah = ViewInfo.read(db, "TranslatedQuranAyah");
        if (!_infoTranslatedQuranAyah.equals(_existingTranslatedQuranAyah)) {
          return new RoomOpenHelper.ValidationResult(false, "TranslatedQuranAyah(id.valvovan.data.local.model.TranslatedQuranAyah).\n"
                  + " Expected:\n" + _infoTranslatedQuranAyah + "\n"
                  + " Found:\n" + _existingTranslatedQuranAyah);
        }
        // Reached only when all four tables and the view have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    // Identity hash, then the legacy hash that older Room versions wrote. This schema never had
    // another form, so both are the same.
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The factory is the asset-copying one when the builder was given createFromAsset, so the
    // copy happens before this helper first opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Only builds the helper. The file is not opened until Room first asks for a readable or
    // writable database, and that is when the callback above runs.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Queries on the view name observe the four tables it reads, so a write to any of them
  // refreshes the LiveData and Flows that QuranAyahDao_Impl creates on TranslatedQuranAyah.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS tables, so there are no shadow tables to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    final HashSet<String> _tables = new HashSet<String>(4);
    _tables.add("quran_ayah");
    _tables.add("translation");
    _tables.add("translation_text");
    _tables.add("quran_surah");
    // The key is lowercase because the tracker matches table and view names in lowercase.
    // Observing TranslatedQuranAyah therefore turns into observing these four tables.
    _viewTables.put("translatedquranayah", _tables);
    // Only real tables get tracking slots; the view is resolved through the map above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "quran_ayah", "quran_surah", "translation", "translation_text");
  }

  // Empties every data table in one transaction. The view holds no rows of its own, and
  // room_master_table is untouched, so the file still opens later without a rebuild.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `quran_ayah`");
      _db.execSQL("DELETE FROM `quran_surah`");
      _db.execSQL("DELETE FROM `translation`");
      _db.execSQL("DELETE FROM `translation_text`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a DELETE failed; a failure rolls back all four deletes together.
      super.endTransaction();
      // The checkpoint moves WAL pages into the main file before VACUUM shrinks it. VACUUM cannot
      // run inside a transaction, so it is skipped while the caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it needs. Room checks these against the converters
    // given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuranAyahDao.class, QuranAyahDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuranSurahDao.class, QuranSurahDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslationDao.class, TranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslationTextDao.class, TranslationTextDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so a change of version relies on migrations given to the
    // builder or on destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public QuranAyahDao quranAyahDao() {
    // Double-checked lazy creation. The volatile read skips the lock once the DAO exists, and the
    // second check inside the lock means two threads that both saw null still share one instance.
    if (_quranAyahDao != null) {
      return _quranAyahDao;
    } else {
      // All four getters lock on this same object, so building one DAO briefly blocks the others.
      synchronized(this) {
        if(_quranAyahDao == null) {
          _quranAyahDao = new QuranAyahDao_Impl(this);
        }
        return _quranAyahDao;
      }
    }
  }

  @Override
  public QuranSurahDao quranSurahDao() {
    // Same lazy, locked creation as quranAyahDao.
    if (_quranSurahDao != null) {
      return _quranSurahDao;
    } else {
      synchronized(this) {
        if(_quranSurahDao == null) {
          _quranSurahDao = new QuranSurahDao_Impl(this);
        }
        return _quranSurahDao;
      }
    }
  }

  @Override
  public TranslationDao translationDao() {
    // Same lazy, locked creation as quranAyahDao.
    if (_translationDao != null) {
      return _translationDao;
    } else {
      synchronized(this) {
        if(_translationDao == null) {
          _translationDao = new TranslationDao_Impl(this);
        }
        return _translationDao;
      }
    }
  }

  @Override
  public TranslationTextDao translationTextDao() {
    // Same lazy, locked creation as quranAyahDao.
    if (_translationTextDao != null) {
      return _translationTextDao;
    } else {
      synchronized(this) {
        if(_translationTextDao == null) {
          _translationTextDao = new TranslationTextDao_Impl(this);
        }
        return _translationTextDao;
      }
    }
  }
}
