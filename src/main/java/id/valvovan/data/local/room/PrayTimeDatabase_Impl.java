/*
 * Room's generated database class for the pray_time table. The open helper built in
 * createOpenHelper creates, drops, validates and opens the file through a RoomOpenHelper delegate,
 * and each open hands the connection to the invalidation tracker that watches pray_time. The DAO
 * is built lazily, at most once per database instance, and works through the same open helper.
 * clearAllTables empties the table and then compacts the file.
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
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database implementation that Room's builder looks up by name (PrayTimeDatabase + "_Impl"):
 * version 7 with the one pray_time table. There is no asset; the file starts empty and fills
 * from the API month by month.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrayTimeDatabase_Impl extends PrayTimeDatabase {
  // Written to room_master_table on creation and compared on every open.
  static final String IDENTITY_HASH = "134a0cb189a8aeafede1b596cca60f81";

  // Volatile so the unlocked read in prayTimeDao sees a fully built instance published by another
  // thread; without it the double-checked locking there could hand out a half-constructed DAO.
  private volatile PrayTimeDao _prayTimeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 7 given to the delegate is the schema version: RoomOpenHelper compares it with the
    // file's stored version to choose between creating, migrating or opening as is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This column list must stay in step with the TableInfo built in onValidateSchema, since a
        // newly created file is checked against it too.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pray_time` (`id` TEXT NOT NULL, `order_index` INTEGER NOT NULL, `name` TEXT NOT NULL, `date` TEXT NOT NULL, `time` TEXT NOT NULL, `method` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Id 42 is a fixed key, so INSERT OR REPLACE keeps a single master row holding the hash
        // that later opens compare.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      // Used by fallbackToDestructiveMigration: an older file loses its rows, which the API
      // fills again.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `pray_time`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each registered callback hears of the drop before the tables are created again.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Runs after createAllTables on a new file, so callbacks see the empty pray_time
            // table.
            _callback.onCreate(db);
          }
        }
      }

      // Keeps the open connection and starts the invalidation tracker, which LiveData and Flow
      // queries need to hear about writes.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored first, then the tracker is set up on that same connection.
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
        // Room removes its FTS sync triggers before any migration; this schema declares no FTS
        // table, so there are normally none to find.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Room calls this after migrations: pray_time is compared column by column with the entity.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 9 matches the column count. In each Column, true marks NOT NULL, the number is
        // the primary key position (1 for id, 0 for the rest) and null means no default value.
        final HashMap<String, TableInfo.Column> _columnsPrayTime = new HashMap<String, TableInfo.Column>(9);
        _columnsPrayTime.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayTime.put("order_index", new TableInfo.Column("order_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayTime.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayTime.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayTime.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayTime.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayTime.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayTime.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayTime.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrayTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrayTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrayTime = new TableInfo("pray_time", _columnsPrayTime, _foreignKeysPrayTime, _indicesPrayTime);
        // Reads the table as it exists in the file; equals compares columns, foreign keys and
        // indices, so an extra or retyped column fails the check.
        final TableInfo _existingPrayTime = TableInfo.read(db, "pray_time");
        if (!_infoPrayTime.equals(_existingPrayTime)) {
          // A false result makes RoomOpenHelper throw, with this message showing the expected and
          // found shapes side by side.
          return new RoomOpenHelper.ValidationResult(false, "pray_time(id.valvovan.data.local.model.PrayTimeEntity).\n"
                  + " Expected:\n" + _infoPrayTime + "\n"
                  + " Found:\n" + _existingPrayTime);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    // Identity hash, then the legacy hash that older Room versions wrote. This schema never had
    // another form, so both are the same.
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder; Room passes a null name for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views to resolve to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pray_time");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pray_time`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Under write-ahead logging the checkpoint moves logged pages into the main file first, so
      // the following VACUUM can shrink it; the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still has an
      // outer transaction open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // PrayTimeDao_Impl reaches LocalDateTimeConverter as a Kotlin object, so no converter instance
  // needs to be supplied to the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes its implementation reports; Room checks these against
    // the converter instances given to the builder.
    _typeConvertersMap.put(PrayTimeDao.class, PrayTimeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are declared, matching the empty list from getAutoMigrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PrayTimeDao prayTimeDao() {
    // Fast path with no lock once the DAO exists.
    if (_prayTimeDao != null) {
      return _prayTimeDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check still create
        // only one DAO.
        if(_prayTimeDao == null) {
          _prayTimeDao = new PrayTimeDao_Impl(this);
        }
        return _prayTimeDao;
      }
    }
  }
}
