/*
 * Stores and reads journey-spot beans in one SQLite table through Room, handing back RxJava
 * Completable and Single values whose database work runs only when they are subscribed. The
 * constructor builds three reusable helpers on __db: an insert-or-replace adapter, an update
 * adapter that finds rows by `id`, and a shared statement that sets one row's status to 4. Write
 * methods wrap their helper in a transaction on __db. Read methods bind their argument at once,
 * then on subscription open a cursor and copy each row column by column into a new bean. The
 * status column links the two paths: updateAfterNetwork raises a row to 4, and getListNeedUpload
 * returns only a customer's rows whose status is still below 4.
 */
package com.dranerio.telrolio.module.luramate.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;
import com.dranerio.telrolio.module.luramate.room.bean.StringConverters;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every helper is created once in the constructor and reused by each call, so one instance should
 * live as long as the database it wraps.
 */
@SuppressWarnings("unchecked")
public final class LuraPointDao_Impl implements LuraPointDao {
  /**
   * All adapters, the shared statement and every query run against this database, and the write
   * methods open their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole beans with INSERT OR REPLACE, so a bean whose key collides with an existing row
   * replaces that row instead of failing the insert.
   */
  private final EntityInsertionAdapter<LuramateJourneySpotViewsBean> __insertionAdapterOfLuramateJourneySpotViewsBean;

  /**
   * Turns the fishUrls value into the single text column it is stored in and back again; both
   * write adapters and all three full-row read mappings use this one instance.
   */
  private final StringConverters __stringConverters = new StringConverters();

  /**
   * Rewrites every column of the row whose `id` equals the bean's id; a bean whose id matches no
   * row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<LuramateJourneySpotViewsBean> __updateAdapterOfLuramateJourneySpotViewsBean;

  /**
   * One compiled UPDATE reused by updateAfterNetwork; each use must acquire it and release it
   * afterwards so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAfterNetwork;

  public LuraPointDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLuramateJourneySpotViewsBean = new EntityInsertionAdapter<LuramateJourneySpotViewsBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the placeholder numbers used in bind below, from
        // gainFishCount at 1 to journeyId at 20, so adding or moving a column means changing both
        // in step.
        return "INSERT OR REPLACE INTO `LuramateJourneySpotViewsBean` (`gainFishCount`,`castRodCount`,`createDate`,`fishUrls`,`cityName`,`latitude`,`longitude`,`temperature`,`waterTemperature`,`waveHeight`,`weatherCode`,`airPressure`,`wind`,`windDirection`,`windAngle`,`feelLike`,`id`,`status`,`customerId`,`journeyId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LuramateJourneySpotViewsBean value) {
        stmt.bindLong(1, value.getGainFishCount());
        stmt.bindLong(2, value.getCastRodCount());
        stmt.bindLong(3, value.getCreateDate());
        final String _tmp;
        // fishUrls is stored as the text the converter produces; if the converter returns null the
        // column is set to NULL, and readers later pass that null back into stringToObject.
        _tmp = __stringConverters.objectToString(value.getFishUrls());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getCityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCityName());
        }
        // Latitude and longitude are stored as REAL values, so they keep their fractional part.
        stmt.bindDouble(6, value.getLatitude());
        stmt.bindDouble(7, value.getLongitude());
        if (value.getTemperature() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTemperature());
        }
        if (value.getWaterTemperature() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWaterTemperature());
        }
        if (value.getWaveHeight() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWaveHeight());
        }
        if (value.getWeatherCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWeatherCode());
        }
        if (value.getAirPressure() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAirPressure());
        }
        if (value.getWind() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWind());
        }
        if (value.getWindDirection() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWindDirection());
        }
        // windAngle is bound as a whole number, unlike the wind and windDirection text columns
        // around it.
        stmt.bindLong(15, value.getWindAngle());
        if (value.getFeelLike() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFeelLike());
        }
        // A null id is stored as NULL; such a row cannot be reached later by update or
        // updateAfterNetwork, since both match on `id` = ?.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
        // status is written straight from the bean, so insert can store a row already at 4, which
        // getListNeedUpload will then never return.
        stmt.bindLong(18, value.getStatus());
        if (value.getCustomerId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCustomerId());
        }
        if (value.getJourneyId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getJourneyId());
        }
      }
    };
    // Binds the same 20 values as the insert adapter, plus a 21st for the WHERE clause.
    this.__updateAdapterOfLuramateJourneySpotViewsBean = new EntityDeletionOrUpdateAdapter<LuramateJourneySpotViewsBean>(__db) {
      @Override
      public String createQuery() {
        // `id` is set to the same value it is matched by, so the row keeps its key. With OR
        // REPLACE, if the new values break a uniqueness constraint, SQLite deletes the conflicting
        // row and applies the update instead of aborting.
        return "UPDATE OR REPLACE `LuramateJourneySpotViewsBean` SET `gainFishCount` = ?,`castRodCount` = ?,`createDate` = ?,`fishUrls` = ?,`cityName` = ?,`latitude` = ?,`longitude` = ?,`temperature` = ?,`waterTemperature` = ?,`waveHeight` = ?,`weatherCode` = ?,`airPressure` = ?,`wind` = ?,`windDirection` = ?,`windAngle` = ?,`feelLike` = ?,`id` = ?,`status` = ?,`customerId` = ?,`journeyId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LuramateJourneySpotViewsBean value) {
        stmt.bindLong(1, value.getGainFishCount());
        stmt.bindLong(2, value.getCastRodCount());
        stmt.bindLong(3, value.getCreateDate());
        final String _tmp;
        // Same conversion as the insert path, so a bean stored by either adapter holds identical
        // fishUrls text.
        _tmp = __stringConverters.objectToString(value.getFishUrls());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getCityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCityName());
        }
        stmt.bindDouble(6, value.getLatitude());
        stmt.bindDouble(7, value.getLongitude());
        if (value.getTemperature() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTemperature());
        }
        if (value.getWaterTemperature() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWaterTemperature());
        }
        if (value.getWaveHeight() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWaveHeight());
        }
        if (value.getWeatherCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWeatherCode());
        }
        if (value.getAirPressure() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAirPressure());
        }
        if (value.getWind() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWind());
        }
        if (value.getWindDirection() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWindDirection());
        }
        stmt.bindLong(15, value.getWindAngle());
        if (value.getFeelLike() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFeelLike());
        }
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
        // As on insert, status comes from the bean, so an update can move a row to or away from 4
        // and change whether getListNeedUpload returns it.
        stmt.bindLong(18, value.getStatus());
        if (value.getCustomerId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCustomerId());
        }
        if (value.getJourneyId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getJourneyId());
        }
        // The 21st placeholder repeats the id for WHERE `id` = ?. When id is null it binds NULL,
        // and since `id` = NULL is never true in SQL, no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
    // Built once here and reused; the query text is compiled again only if Room cannot hand back
    // the cached statement.
    this.__preparedStmtOfUpdateAfterNetwork = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only the status column; a row already at 4 is written to 4 again with no other
        // effect.
        final String _query = "UPDATE LuramateJourneySpotViewsBean SET status= 4 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final LuramateJourneySpotViewsBean... luramateTripViewsBeans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the array all-or-nothing: if any bean's insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back the beans already
        // written, and the Completable ends with that error.
        __db.beginTransaction();
        try {
          // An empty array writes nothing and the transaction commits with no changes.
          __insertionAdapterOfLuramateJourneySpotViewsBean.insert(luramateTripViewsBeans);
          // Must come after the insert returns; endTransaction commits only when this flag was set
          // inside the try.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final LuramateJourneySpotViewsBean... luramateTripViewsBeans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per bean and returns the total rows changed; that
          // count is discarded, so beans matching no row pass without error.
          __updateAdapterOfLuramateJourneySpotViewsBean.handleMultiple(luramateTripViewsBeans);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on success and failure alike, so the transaction on __db is always closed before
          // the Completable finishes.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateAfterNetwork(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction starts and released in the finally block after it ends,
        // so the shared statement is handed back whether the update succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAfterNetwork.acquire();
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the Completable completes without
        // changing anything.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // Once this runs the row no longer meets status<4 in getListNeedUpload: a row at status
          // 2, for example, becomes 4 and drops out of that list.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released only after endTransaction, so the statement is not reused by another call
          // while this transaction is still open.
          __preparedStmtOfUpdateAfterNetwork.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<LuramateJourneySpotViewsBean>> getListNeedUpload(final String customerId) {
    // The filter needs both conditions: rows of other customers and rows at 4 or above are left
    // out; a row at status 3 is returned, one at 4 is not.
    final String _sql = "SELECT * FROM LuramateJourneySpotViewsBean WHERE customerId=? AND status<4";
    // The query is taken from Room's pool and bound now, when the method is called rather than
    // when the Single is subscribed, so every subscription uses the customerId passed here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customerId binds NULL; customerId=NULL is never true, so the Single emits an empty
    // list.
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    // createSingle runs this callable on each subscription; it always returns a list, empty when
    // nothing matches, and never null.
    return RxRoom.createSingle(new Callable<List<LuramateJourneySpotViewsBean>>() {
      @Override
      public List<LuramateJourneySpotViewsBean> call() throws Exception {
        // The cursor opened here is closed in the finally block below, even when mapping a row
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if a name is missing from the result, so renaming a table column without
          // changing these names makes the Single fail.
          final int _cursorIndexOfGainFishCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gainFishCount");
          final int _cursorIndexOfCastRodCount = CursorUtil.getColumnIndexOrThrow(_cursor, "castRodCount");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfFishUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "fishUrls");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
          final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
          final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
          final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
          final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
          final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
          final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
          final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyId");
          // Sized to the row count up front, so adding the rows never makes the list grow.
          final List<LuramateJourneySpotViewsBean> _result = new ArrayList<LuramateJourneySpotViewsBean>(_cursor.getCount());
          // The cursor starts before the first row; with zero rows the loop body never runs and
          // the empty list is returned.
          while(_cursor.moveToNext()) {
            final LuramateJourneySpotViewsBean _item;
            _item = new LuramateJourneySpotViewsBean();
            final int _tmpGainFishCount;
            // Number columns are read straight into primitives without an isNull check, unlike the
            // text columns below.
            _tmpGainFishCount = _cursor.getInt(_cursorIndexOfGainFishCount);
            _item.setGainFishCount(_tmpGainFishCount);
            final int _tmpCastRodCount;
            _tmpCastRodCount = _cursor.getInt(_cursorIndexOfCastRodCount);
            _item.setCastRodCount(_tmpCastRodCount);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final String _tmp;
            // Text columns are checked with isNull first so a stored NULL becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfFishUrls)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFishUrls);
            }
            // Rebuilds fishUrls from the stored text; a NULL column passes null to the converter.
            _item.setFishUrls(__stringConverters.stringToObject(_tmp));
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            _item.setCityName(_tmpCityName);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpTemperature;
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmpTemperature = null;
            } else {
              _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
            }
            _item.setTemperature(_tmpTemperature);
            final String _tmpWaterTemperature;
            if (_cursor.isNull(_cursorIndexOfWaterTemperature)) {
              _tmpWaterTemperature = null;
            } else {
              _tmpWaterTemperature = _cursor.getString(_cursorIndexOfWaterTemperature);
            }
            _item.setWaterTemperature(_tmpWaterTemperature);
            final String _tmpWaveHeight;
            if (_cursor.isNull(_cursorIndexOfWaveHeight)) {
              _tmpWaveHeight = null;
            } else {
              _tmpWaveHeight = _cursor.getString(_cursorIndexOfWaveHeight);
            }
            _item.setWaveHeight(_tmpWaveHeight);
            final String _tmpWeatherCode;
            if (_cursor.isNull(_cursorIndexOfWeatherCode)) {
              _tmpWeatherCode = null;
            } else {
              _tmpWeatherCode = _cursor.getString(_cursorIndexOfWeatherCode);
            }
            _item.setWeatherCode(_tmpWeatherCode);
            final String _tmpAirPressure;
            if (_cursor.isNull(_cursorIndexOfAirPressure)) {
              _tmpAirPressure = null;
            } else {
              _tmpAirPressure = _cursor.getString(_cursorIndexOfAirPressure);
            }
            _item.setAirPressure(_tmpAirPressure);
            final String _tmpWind;
            if (_cursor.isNull(_cursorIndexOfWind)) {
              _tmpWind = null;
            } else {
              _tmpWind = _cursor.getString(_cursorIndexOfWind);
            }
            _item.setWind(_tmpWind);
            final String _tmpWindDirection;
            if (_cursor.isNull(_cursorIndexOfWindDirection)) {
              _tmpWindDirection = null;
            } else {
              _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
            }
            _item.setWindDirection(_tmpWindDirection);
            final int _tmpWindAngle;
            _tmpWindAngle = _cursor.getInt(_cursorIndexOfWindAngle);
            _item.setWindAngle(_tmpWindAngle);
            final String _tmpFeelLike;
            if (_cursor.isNull(_cursorIndexOfFeelLike)) {
              _tmpFeelLike = null;
            } else {
              _tmpFeelLike = _cursor.getString(_cursorIndexOfFeelLike);
            }
            _item.setFeelLike(_tmpFeelLike);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // id can come back null for rows that were written with a null id.
            _item.setId(_tmpId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            _item.setCustomerId(_tmpCustomerId);
            final String _tmpJourneyId;
            if (_cursor.isNull(_cursorIndexOfJourneyId)) {
              _tmpJourneyId = null;
            } else {
              _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
            }
            _item.setJourneyId(_tmpJourneyId);
            // Each row gets its own new bean, so list entries never share an instance.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor on every path, including when a column lookup or the
          // converter throws.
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
  public Single<List<LuramateJourneySpotViewsBean>> getListById(final String journeyId) {
    // Sorted by createDate descending: rows with createDate 300, 100 and 200 come back as 300,
    // 200, 100. Rows with equal createDate have no fixed order between them.
    final String _sql = "SELECT * FROM LuramateJourneySpotViewsBean WHERE journeyId=? ORDER BY LuramateJourneySpotViewsBean.createDate DESC";
    // Bound now with the given journeyId; the query itself runs only on subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null journeyId binds NULL, which matches no row, so an empty list is emitted.
    if (journeyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, journeyId);
    }
    // Same callable shape as getListNeedUpload: open the cursor, map every row, close the cursor
    // in finally.
    return RxRoom.createSingle(new Callable<List<LuramateJourneySpotViewsBean>>() {
      @Override
      public List<LuramateJourneySpotViewsBean> call() throws Exception {
        // The ORDER BY is applied by SQLite, so the loop below keeps cursor order and does no
        // sorting of its own.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fails with an exception, not a partial list, if any named column is absent.
          final int _cursorIndexOfGainFishCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gainFishCount");
          final int _cursorIndexOfCastRodCount = CursorUtil.getColumnIndexOrThrow(_cursor, "castRodCount");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfFishUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "fishUrls");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
          final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
          final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
          final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
          final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
          final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
          final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
          final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyId");
          // Sized from the row count before any row is read.
          final List<LuramateJourneySpotViewsBean> _result = new ArrayList<LuramateJourneySpotViewsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LuramateJourneySpotViewsBean _item;
            _item = new LuramateJourneySpotViewsBean();
            final int _tmpGainFishCount;
            _tmpGainFishCount = _cursor.getInt(_cursorIndexOfGainFishCount);
            _item.setGainFishCount(_tmpGainFishCount);
            final int _tmpCastRodCount;
            _tmpCastRodCount = _cursor.getInt(_cursorIndexOfCastRodCount);
            _item.setCastRodCount(_tmpCastRodCount);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final String _tmp;
            // fishUrls is the only column that goes through the converter; the others are copied
            // as read.
            if (_cursor.isNull(_cursorIndexOfFishUrls)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFishUrls);
            }
            _item.setFishUrls(__stringConverters.stringToObject(_tmp));
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            _item.setCityName(_tmpCityName);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpTemperature;
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmpTemperature = null;
            } else {
              _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
            }
            _item.setTemperature(_tmpTemperature);
            final String _tmpWaterTemperature;
            if (_cursor.isNull(_cursorIndexOfWaterTemperature)) {
              _tmpWaterTemperature = null;
            } else {
              _tmpWaterTemperature = _cursor.getString(_cursorIndexOfWaterTemperature);
            }
            _item.setWaterTemperature(_tmpWaterTemperature);
            final String _tmpWaveHeight;
            if (_cursor.isNull(_cursorIndexOfWaveHeight)) {
              _tmpWaveHeight = null;
            } else {
              _tmpWaveHeight = _cursor.getString(_cursorIndexOfWaveHeight);
            }
            _item.setWaveHeight(_tmpWaveHeight);
            final String _tmpWeatherCode;
            if (_cursor.isNull(_cursorIndexOfWeatherCode)) {
              _tmpWeatherCode = null;
            } else {
              _tmpWeatherCode = _cursor.getString(_cursorIndexOfWeatherCode);
            }
            _item.setWeatherCode(_tmpWeatherCode);
            final String _tmpAirPressure;
            if (_cursor.isNull(_cursorIndexOfAirPressure)) {
              _tmpAirPressure = null;
            } else {
              _tmpAirPressure = _cursor.getString(_cursorIndexOfAirPressure);
            }
            _item.setAirPressure(_tmpAirPressure);
            final String _tmpWind;
            if (_cursor.isNull(_cursorIndexOfWind)) {
              _tmpWind = null;
            } else {
              _tmpWind = _cursor.getString(_cursorIndexOfWind);
            }
            _item.setWind(_tmpWind);
            final String _tmpWindDirection;
            if (_cursor.isNull(_cursorIndexOfWindDirection)) {
              _tmpWindDirection = null;
            } else {
              _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
            }
            _item.setWindDirection(_tmpWindDirection);
            final int _tmpWindAngle;
            _tmpWindAngle = _cursor.getInt(_cursorIndexOfWindAngle);
            _item.setWindAngle(_tmpWindAngle);
            final String _tmpFeelLike;
            if (_cursor.isNull(_cursorIndexOfFeelLike)) {
              _tmpFeelLike = null;
            } else {
              _tmpFeelLike = _cursor.getString(_cursorIndexOfFeelLike);
            }
            _item.setFeelLike(_tmpFeelLike);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            _item.setCustomerId(_tmpCustomerId);
            final String _tmpJourneyId;
            if (_cursor.isNull(_cursorIndexOfJourneyId)) {
              _tmpJourneyId = null;
            } else {
              _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
            }
            _item.setJourneyId(_tmpJourneyId);
            // Rows are added in cursor order, which here is newest createDate first.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path out of the callable.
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
  public Single<List<String>> getIdListWithUser(final String customerId) {
    // No status filter, so for the same customer this list can be longer than getListNeedUpload's:
    // a customer with rows at status 1 and 4 gets two ids here but one bean there.
    final String _sql = "SELECT id FROM LuramateJourneySpotViewsBean WHERE customerId=?";
    // One argument slot, filled with the customerId right below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customerId matches no row and gives an empty list.
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count before reading.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Index 0 is the id because the query selects that single column; a NULL id is added
            // as null, so the list can hold null entries.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, as in the full-row reads.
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
  public Single<List<LuramateJourneySpotViewsBean>> getByNoId() {
    // Matches only the empty string: rows whose customerId is NULL are left out, because comparing
    // NULL with '' is never true in SQL.
    final String _sql = "SELECT * FROM LuramateJourneySpotViewsBean WHERE customerId='' ";
    // The query has no placeholders, so it is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the same row mapping as the other full-row reads when subscribed.
    return RxRoom.createSingle(new Callable<List<LuramateJourneySpotViewsBean>>() {
      @Override
      public List<LuramateJourneySpotViewsBean> call() throws Exception {
        // The cursor is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column name must exist in the result or this lookup throws and the Single fails.
          final int _cursorIndexOfGainFishCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gainFishCount");
          final int _cursorIndexOfCastRodCount = CursorUtil.getColumnIndexOrThrow(_cursor, "castRodCount");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfFishUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "fishUrls");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
          final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
          final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
          final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
          final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
          final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
          final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
          final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyId");
          // Sized from the row count; an empty result returns this list still empty.
          final List<LuramateJourneySpotViewsBean> _result = new ArrayList<LuramateJourneySpotViewsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LuramateJourneySpotViewsBean _item;
            _item = new LuramateJourneySpotViewsBean();
            final int _tmpGainFishCount;
            _tmpGainFishCount = _cursor.getInt(_cursorIndexOfGainFishCount);
            _item.setGainFishCount(_tmpGainFishCount);
            final int _tmpCastRodCount;
            _tmpCastRodCount = _cursor.getInt(_cursorIndexOfCastRodCount);
            _item.setCastRodCount(_tmpCastRodCount);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFishUrls)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFishUrls);
            }
            // The same converter instance used by both write adapters turns the text back into
            // fishUrls.
            _item.setFishUrls(__stringConverters.stringToObject(_tmp));
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            _item.setCityName(_tmpCityName);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpTemperature;
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmpTemperature = null;
            } else {
              _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
            }
            _item.setTemperature(_tmpTemperature);
            final String _tmpWaterTemperature;
            if (_cursor.isNull(_cursorIndexOfWaterTemperature)) {
              _tmpWaterTemperature = null;
            } else {
              _tmpWaterTemperature = _cursor.getString(_cursorIndexOfWaterTemperature);
            }
            _item.setWaterTemperature(_tmpWaterTemperature);
            final String _tmpWaveHeight;
            if (_cursor.isNull(_cursorIndexOfWaveHeight)) {
              _tmpWaveHeight = null;
            } else {
              _tmpWaveHeight = _cursor.getString(_cursorIndexOfWaveHeight);
            }
            _item.setWaveHeight(_tmpWaveHeight);
            final String _tmpWeatherCode;
            if (_cursor.isNull(_cursorIndexOfWeatherCode)) {
              _tmpWeatherCode = null;
            } else {
              _tmpWeatherCode = _cursor.getString(_cursorIndexOfWeatherCode);
            }
            _item.setWeatherCode(_tmpWeatherCode);
            final String _tmpAirPressure;
            if (_cursor.isNull(_cursorIndexOfAirPressure)) {
              _tmpAirPressure = null;
            } else {
              _tmpAirPressure = _cursor.getString(_cursorIndexOfAirPressure);
            }
            _item.setAirPressure(_tmpAirPressure);
            final String _tmpWind;
            if (_cursor.isNull(_cursorIndexOfWind)) {
              _tmpWind = null;
            } else {
              _tmpWind = _cursor.getString(_cursorIndexOfWind);
            }
            _item.setWind(_tmpWind);
            final String _tmpWindDirection;
            if (_cursor.isNull(_cursorIndexOfWindDirection)) {
              _tmpWindDirection = null;
            } else {
              _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
            }
            _item.setWindDirection(_tmpWindDirection);
            final int _tmpWindAngle;
            _tmpWindAngle = _cursor.getInt(_cursorIndexOfWindAngle);
            _item.setWindAngle(_tmpWindAngle);
            final String _tmpFeelLike;
            if (_cursor.isNull(_cursorIndexOfFeelLike)) {
              _tmpFeelLike = null;
            } else {
              _tmpFeelLike = _cursor.getString(_cursorIndexOfFeelLike);
            }
            _item.setFeelLike(_tmpFeelLike);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            // customerId is read back as stored, so on this path it holds the empty string the
            // query matched.
            _item.setCustomerId(_tmpCustomerId);
            final String _tmpJourneyId;
            if (_cursor.isNull(_cursorIndexOfJourneyId)) {
              _tmpJourneyId = null;
            } else {
              _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
            }
            _item.setJourneyId(_tmpJourneyId);
            // Each row becomes a separate new bean.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, so callers supply no converter instances from outside; the only
   * converter used here is the one __stringConverters creates itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
