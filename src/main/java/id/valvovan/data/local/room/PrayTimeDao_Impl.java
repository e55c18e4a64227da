/*
 * Implements the pray_time queries on Room. It offers a replacing bulk insert, a full delete,
 * three list Flows that re-run whenever pray_time changes, a single-row Flow for the next prayer
 * and a one-shot suspend read of all rows. Shared helpers hold the common steps: bindRange binds
 * the timestamp window and method, listFlow wires the list queries and readRows maps the rows, so
 * every select reads columns the same way. Writes run in a transaction through
 * CoroutinesRoom.execute and suspend the caller until committed.
 */
package id.valvovan.data.local.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import id.valvovan.data.local.model.PrayTimeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.LocalDateTime;

/**
 * DAO implementation for pray_time. The timestamp column goes through LocalDateTimeConverter in
 * both directions, for entity fields and for query parameters alike, so stored values and range
 * bounds are the same ISO text and BETWEEN compares them in time order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrayTimeDao_Impl implements PrayTimeDao {
  // The database every statement runs against; its invalidation tracker is what makes the Flows
  // re-run.
  private final RoomDatabase __db;

  // Built once; it prepares the INSERT OR REPLACE statement and binds each entity into it in turn.
  private final EntityInsertionAdapter<PrayTimeEntity> __insertionAdapterOfPrayTimeEntity;

  // acquire hands out the cached DELETE statement, or a fresh one while the cached one is in use,
  // and release gives it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PrayTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrayTimeEntity = new EntityInsertionAdapter<PrayTimeEntity>(__db) {
      @Override
      public String createQuery() {
        // REPLACE: fetching a month again overwrites the rows with the same "<date>_<name>" id.
        return "INSERT OR REPLACE INTO `pray_time` (`id`,`order_index`,`name`,`date`,`time`,`method`,`lat`,`lng`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrayTimeEntity value) {
        // Parameters 1 to 9 follow the column order in the INSERT text, so a column added to the
        // query must be bound at the matching index.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getOrder());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        if (value.getMethod() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMethod());
        }
        // lat and lng are stored exactly as bound, and getPrayTimes later matches them with =, so
        // rows are found again only with the same double values.
        stmt.bindDouble(7, value.getLat());
        stmt.bindDouble(8, value.getLng());
        // A null from the converter stores SQL NULL, which readRows later refuses with an
        // exception.
        final String _tmp = LocalDateTimeConverter.INSTANCE.toDateString(value.getDatetime());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pray_time";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<PrayTimeEntity> data,
      final Continuation<? super Unit> continuation) {
    // true marks a write, so the call runs in a transaction and the suspending caller resumes once
    // the batch is committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list: a 30-day month of eight times each is 240 rows
        // committed together, and if any insert throws, setTransactionSuccessful is never reached
        // and none are kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPrayTimeEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released in the outer finally even when the transaction throws, so it
        // always goes back to the shared statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deletes every row for all methods and locations; the Flows observing pray_time then
            // re-run and emit empty results.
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
  public Flow<List<PrayTimeEntity>> getPrayTimes(final String date, final String methodCode,
      final double lat, final double lng) {
    // Equality on doubles: rows stored for one coordinate are not found for a coordinate that
    // differs in any digit.
    final String _sql = "select * from pray_time where date= ? and method = ? and lat = ? and lng = ?";
    // The second argument is the placeholder count and must match the question marks, here four.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (methodCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, methodCode);
    }
    _argIndex = 3;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, lng);
    return listFlow(_statement);
  }

  @Override
  public Flow<List<PrayTimeEntity>> getTodayPrayTime(final String date) {
    // Matches the date only, so rows for every method and location on that day come back together.
    final String _sql = "select * from pray_time where date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return listFlow(_statement);
  }

  @Override
  public Flow<List<PrayTimeEntity>> getNextPrayTimeList(final LocalDateTime now,
      final LocalDateTime next, final String methodCode, final double lat, final double lng) {
    // BETWEEN includes both ends, so a prayer exactly at now or exactly at next is in the list.
    final String _sql = "select * from pray_time where timestamp between ? and ? and method = ? and lat = ? and lng = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // bindRange fills placeholders 1 to 3, which leaves lat and lng at 4 and 5.
    bindRange(_statement, now, next, methodCode);
    _statement.bindDouble(4, lat);
    _statement.bindDouble(5, lng);
    return listFlow(_statement);
  }

  // The first row of the window, or null when the window holds none.
  @Override
  public Flow<PrayTimeEntity> getNextPray(final LocalDateTime now, final LocalDateTime next,
      final String methodCode) {
    // Picks the earliest time in the window: with rows at 04:35 and 04:50 in range, only the 04:35
    // row is returned.
    final String _sql = "SELECT * FROM pray_time where timestamp between ? and ? and method = ? order by timestamp limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    bindRange(_statement, now, next, methodCode);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"pray_time"}, new Callable<PrayTimeEntity>() {
      @Override
      public PrayTimeEntity call() throws Exception {
        // readRows builds a list even for this one-row query, so the column mapping stays in one
        // place.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PrayTimeEntity> _rows = readRows(_cursor);
          // An empty window emits null, so a collector sees null until a matching row is written.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement lives as long as the callable, so it goes back to the pool only when the
        // callable is finalized.
        _statement.release();
      }
    });
  }

  // A one-shot read: unlike the Flows, its statement is released as soon as the rows are read.
  @Override
  public Object getAllPrayTime(final Continuation<? super List<PrayTimeEntity>> continuation) {
    final String _sql = "SELECT * FROM pray_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room abort the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, run outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrayTimeEntity>>() {
      @Override
      public List<PrayTimeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Binds placeholders 1 to 3 of the two timestamp-range queries: the window bounds as converted
  // text, then the method.
  private static void bindRange(final RoomSQLiteQuery _statement, final LocalDateTime now,
      final LocalDateTime next, final String methodCode) {
    final String _tmpNow = LocalDateTimeConverter.INSTANCE.toDateString(now);
    // A null bound binds SQL NULL, and BETWEEN with NULL matches no row, so the query then returns
    // nothing.
    if (_tmpNow == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmpNow);
    }
    final String _tmpNext = LocalDateTimeConverter.INSTANCE.toDateString(next);
    if (_tmpNext == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmpNext);
    }
    if (methodCode == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, methodCode);
    }
  }

  // Emits the rows now and again after every write to pray_time.
  private Flow<List<PrayTimeEntity>> listFlow(final RoomSQLiteQuery _statement) {
    // Observes pray_time alone, so writes to other tables do not re-run these queries.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"pray_time"}, new Callable<List<PrayTimeEntity>>() {
      @Override
      public List<PrayTimeEntity> call() throws Exception {
        // Each emission re-runs the same bound statement, so its arguments stay as they were when
        // the Flow was created.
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

  // Every query selects all columns, so rows are mapped by column name in one place.
  private static List<PrayTimeEntity> readRows(final Cursor _cursor) {
    // Indices are looked up by name once per cursor, so the mapping does not depend on the column
    // order; a missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order_index");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
    final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
    final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    // getCount sizes the list up front; for an empty cursor the loop never runs and an empty list
    // is returned.
    final List<PrayTimeEntity> _result = new ArrayList<PrayTimeEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final String _tmpId = _cursor.getString(_cursorIndexOfId);
      final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
      final String _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpDate = _cursor.getString(_cursorIndexOfDate);
      final String _tmpTime = _cursor.getString(_cursorIndexOfTime);
      final String _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
      final double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
      final double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
      final String _tmp;
      // A NULL cell is passed on as null so that the converter, not the cursor, decides its value.
      if (_cursor.isNull(_cursorIndexOfDatetime)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfDatetime);
      }
      final LocalDateTime _tmpDatetime = LocalDateTimeConverter.INSTANCE.toDate(_tmp);
      // The entity field is non-null; a NULL here means the row did not come from this DAO.
      if (_tmpDatetime == null) {
        throw new IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDateTime', but it was NULL.");
      }
      // Arguments follow the constructor order of PrayTimeEntity, with datetime last.
      _result.add(new PrayTimeEntity(_tmpId,_tmpOrder,_tmpName,_tmpDate,_tmpTime,_tmpMethod,_tmpLat,_tmpLng,_tmpDatetime));
    }
    return _result;
  }

  // Empty because LocalDateTimeConverter is called directly through its INSTANCE, so nothing has
  // to be supplied when the DAO is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
