/*
 * Implements SonarMapRecordDao against the sonar_map_record table of whichever RoomDatabase is
 * passed to the constructor. Writes go through two adapters built once in the constructor: one for
 * inserts and one for deletes by id. Each write runs in its own transaction, so a write that
 * throws leaves no partial change behind. Reads bind a latitude/longitude box into a pooled
 * RoomSQLiteQuery and copy the cursor rows into a new list. A finally block then closes the cursor
 * and releases the statement.
 */
package com.dranerio.telrolio.module.drone.db.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SonarMapRecordDao_DeviceDatabase_Impl implements SonarMapRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SonarMapRecord> __insertionAdapterOfSonarMapRecord;

  private final EntityDeletionOrUpdateAdapter<SonarMapRecord> __deletionAdapterOfSonarMapRecord;

  public SonarMapRecordDao_DeviceDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter reuses one compiled INSERT. nullif(?, 0) binds an id of 0 as NULL, so a record
    // whose id was left at 0 is written without an explicit id, while any nonzero id is stored as
    // given. OR ABORT makes a constraint violation throw rather than replace or skip the row.
    this.__insertionAdapterOfSonarMapRecord = new EntityInsertionAdapter<SonarMapRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `sonar_map_record` (`id`,`month`,`latitude`,`longitude`,`max_deep`,`file_path`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SonarMapRecord value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.month);
        stmt.bindDouble(3, value.latitude);
        stmt.bindDouble(4, value.longitude);
        stmt.bindLong(5, value.maxDeep);
        // file_path is the only column bound from a reference type, so a null path is stored as
        // SQL NULL through bindNull.
        if (value.filePath == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.filePath);
        }
      }
    };
    // Deletes match on id alone, so the record's other fields are ignored. A record whose id
    // matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfSonarMapRecord = new EntityDeletionOrUpdateAdapter<SonarMapRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sonar_map_record` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SonarMapRecord value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insertMapRecord(SonarMapRecord record) {
    // Room check that the caller is not inside a suspending transaction, made before this blocking
    // work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    try {
      __insertionAdapterOfSonarMapRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMapRecords(List<SonarMapRecord> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All records share one transaction. If, say, the third of five records violates a
      // constraint, the exception escapes before setTransactionSuccessful and the first two
      // inserts are rolled back as well.
      __insertionAdapterOfSonarMapRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMapRecord(SonarMapRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but that count is discarded here.
      __deletionAdapterOfSonarMapRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the distinct months that have rows inside the box, not per-month counts, in ascending
  // order. The bounds are inclusive. Rows with months 3, 3 and 5 give [3, 5], and a box with no
  // rows gives an empty list.
  @Override
  public List<Integer> getCountByMonth(final double bottomLeftLon, final double topLeftLat,
      final double topRightLon, final double bottomRightLat) {
    final String _sql = "SELECT month FROM sonar_map_record WHERE latitude<=? AND latitude>=? AND longitude>=? AND longitude<=? GROUP BY month ORDER BY month ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Arguments are bound in placeholder order, not signature order. topLeftLat is the upper
    // latitude, bottomRightLat the lower latitude, bottomLeftLon the lower longitude and
    // topRightLon the upper longitude. Swapped bounds make a range empty and match no rows.
    _statement.bindDouble(_argIndex, topLeftLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, bottomRightLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, bottomLeftLon);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, topRightLon);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL month is added to the list as a null element rather than skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the RoomSQLiteQuery pool, and the
      // statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same box as getCountByMonth but with strict comparisons. A row lying exactly on an
  // edge, such as latitude equal to topLeftLat, is counted there but not returned here. Rows come
  // back deepest first by max_deep.
  @Override
  public List<SonarMapRecord> getAllRecord(final double bottomLeftLon, final double topLeftLat,
      final double topRightLon, final double bottomRightLat) {
    final String _sql = "SELECT * FROM sonar_map_record WHERE latitude<? AND latitude>? AND longitude>? AND longitude<? ORDER BY max_deep DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, topLeftLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, bottomRightLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, bottomLeftLon);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, topRightLon);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * does not fix the column order in this code, so each index is looked up by name
      // once before the loop. A missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMaxDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "max_deep");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final List<SonarMapRecord> _result = new ArrayList<SonarMapRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SonarMapRecord _item;
        _item = new SonarMapRecord();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.month = _cursor.getInt(_cursorIndexOfMonth);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.maxDeep = _cursor.getInt(_cursorIndexOfMaxDeep);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SonarMapRecord> getAllRecordByMonth(final int month, final double bottomLeftLon,
      final double topLeftLat, final double topRightLon, final double bottomRightLat) {
    // Same strict box and depth ordering as getAllRecord, narrowed to rows whose month equals the
    // fifth argument.
    final String _sql = "SELECT * FROM sonar_map_record WHERE latitude<? AND latitude>? AND longitude>? AND longitude<? AND month = ? ORDER BY max_deep DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, topLeftLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, bottomRightLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, bottomLeftLon);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, topRightLon);
    _argIndex = 5;
    _statement.bindLong(_argIndex, month);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMaxDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "max_deep");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final List<SonarMapRecord> _result = new ArrayList<SonarMapRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SonarMapRecord _item;
        _item = new SonarMapRecord();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.month = _cursor.getInt(_cursorIndexOfMonth);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.maxDeep = _cursor.getInt(_cursorIndexOfMaxDeep);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are needed: every column maps to a primitive
  // or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
