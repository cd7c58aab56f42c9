/*
 * Maps JourneyViewBean objects to rows of the JourneyViewBean SQLite table through Room, and
 * exposes every operation as a deferred RxJava Completable or Single. The constructor builds one
 * reusable statement object per write on the shared RoomDatabase: insert, delete, update,
 * set-status and delete-by-id. Each write method wraps its statement in a transaction that runs
 * only when the returned Completable is subscribed. The read methods bind their argument into a
 * pooled RoomSQLiteQuery when called; on subscription they walk the cursor, copy all twenty
 * columns into fresh beans and close the cursor. The status column links the two sides:
 * updateAfterNetwork sets it to 4, and getListNeedUpload returns only rows whose status is below
 * 4.
 */
package com.dranerio.telrolio.module.luramate.room;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements JourneyDao against one RoomDatabase. When a method is called, no SQL runs except the
 * binding of query arguments. The work happens when the returned Rx type is subscribed, and it
 * runs again on each new subscription, so subscribing twice to a write repeats that write.
 */
@SuppressWarnings("unchecked")
public final class JourneyDao_Impl implements JourneyDao {
    /**
     * The database that all statements compile against and all transactions begin on. The adapters
     * below receive this same instance, so their writes take part in the transactions opened by
     * the methods of this class.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole beans with INSERT OR REPLACE. It is built once and reused, so each insert call
     * only rebinds values instead of compiling the SQL again.
     */
    private final EntityInsertionAdapter<JourneyViewBean> __insertionAdapterOfJourneyViewBean;

    /**
     * Deletes beans by matching their id. No other field of the bean is read, so the rest of the
     * bean's contents do not affect which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<JourneyViewBean> __deletionAdapterOfJourneyViewBean;

    /**
     * Rewrites every column of the row whose id equals the bean's id. Used only by update.
     */
    private final EntityDeletionOrUpdateAdapter<JourneyViewBean> __updateAdapterOfJourneyViewBean;

    /**
     * Reusable statement that sets status to 4 for one id. updateAfterNetwork acquires it and
     * releases it on every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateAfterNetwork;

    /**
     * Reusable statement that deletes one row by an id string, so callers do not need a bean.
     * Delete(String) acquires it and releases it on every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Only builds statement objects. Room calls each createQuery when that statement is first
     * acquired, so constructing this class issues no SQL and runs no query.
     */
    public JourneyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous subclass whose createQuery and bind define the insert. Every bean passed to
        // insert goes through the same bind method in turn.
        this.__insertionAdapterOfJourneyViewBean = new EntityInsertionAdapter<JourneyViewBean>(__db) {
            @Override
            public String createQuery() {
                // On a conflict with an existing row, SQLite deletes the old row and inserts the
                // new one, so insert also works as an upsert. For example, inserting a bean whose
                // id is already stored replaces that row. The placeholder order here fixes the
                // bind indices below: the first ? is id and the twentieth is weatherCode.
                return "INSERT OR REPLACE INTO `JourneyViewBean` (`id`,`status`,`customerId`,`cityName`,`cityPic`,`combinationId`,`combinationName`,`createDate`,`journeyName`,`longitude`,`latitude`,`waveHeight`,`airPressure`,`windDirection`,`wind`,`waterTemperature`,`feelLike`,`temperature`,`windAngle`,`weatherCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one bean into the twenty placeholders. Indices start at 1 and follow the
            // column list in createQuery. Moving a column there without moving its index here
            // would write values into the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, JourneyViewBean value) {
                // Each text field is checked for null first because bindString rejects null. A
                // null id is stored as SQL NULL instead of failing the bind.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // status, createDate, longitude, latitude and windAngle are bound straight from
                // their getters with no null branch, so these columns always receive a numeric
                // value.
                stmt.bindLong(2, value.getStatus());
                if (value.getCustomerId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCustomerId());
                }
                if (value.getCityName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCityName());
                }
                if (value.getCityPic() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCityPic());
                }
                if (value.getCombinationId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCombinationId());
                }
                if (value.getCombinationName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCombinationName());
                }
                // createDate is stored as a 64-bit integer at index 8. getByUserId sorts on this
                // column in descending order.
                stmt.bindLong(8, value.getCreateDate());
                if (value.getJourneyName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getJourneyName());
                }
                // longitude and latitude go in at indices 10 and 11 with bindDouble. The read
                // methods take them back with getDouble, so the values keep their fractional part.
                stmt.bindDouble(10, value.getLongitude());
                stmt.bindDouble(11, value.getLatitude());
                if (value.getWaveHeight() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getWaveHeight());
                }
                if (value.getAirPressure() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAirPressure());
                }
                if (value.getWindDirection() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getWindDirection());
                }
                if (value.getWind() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getWind());
                }
                if (value.getWaterTemperature() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getWaterTemperature());
                }
                if (value.getFeelLike() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFeelLike());
                }
                if (value.getTemperature() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTemperature());
                }
                // windAngle is bound as an integer at index 19, between temperature and
                // weatherCode, which matches its place in the column list.
                stmt.bindLong(19, value.getWindAngle());
                if (value.getWeatherCode() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getWeatherCode());
                }
            }
        };
        // The delete adapter's bind writes only the id, so a bean that carries just an id is
        // enough to delete a row. A bean whose id matches no row deletes nothing and raises no
        // error.
        this.__deletionAdapterOfJourneyViewBean = new EntityDeletionOrUpdateAdapter<JourneyViewBean>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `JourneyViewBean` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JourneyViewBean value) {
                // A null id binds SQL NULL. Because `id` = NULL is never true in SQL, deleting a
                // bean with a null id removes no rows, even a row whose stored id is NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // The update adapter binds twenty-one values: the twenty new column values, then the id
        // again for the WHERE clause.
        this.__updateAdapterOfJourneyViewBean = new EntityDeletionOrUpdateAdapter<JourneyViewBean>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, if the new values collide with a unique key held by a different
                // row, SQLite deletes that other row so the update can go through. The SET list
                // also assigns id, but the WHERE clause uses the same bean id. So only the row
                // already holding that id is touched, and its id stays the same.
                return "UPDATE OR REPLACE `JourneyViewBean` SET `id` = ?,`status` = ?,`customerId` = ?,`cityName` = ?,`cityPic` = ?,`combinationId` = ?,`combinationName` = ?,`createDate` = ?,`journeyName` = ?,`longitude` = ?,`latitude` = ?,`waveHeight` = ?,`airPressure` = ?,`windDirection` = ?,`wind` = ?,`waterTemperature` = ?,`feelLike` = ?,`temperature` = ?,`windAngle` = ?,`weatherCode` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JourneyViewBean value) {
                // Indices 1 to 20 repeat the insert binding exactly; only index 21 is added.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, value.getStatus());
                if (value.getCustomerId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCustomerId());
                }
                if (value.getCityName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCityName());
                }
                if (value.getCityPic() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCityPic());
                }
                if (value.getCombinationId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCombinationId());
                }
                if (value.getCombinationName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCombinationName());
                }
                stmt.bindLong(8, value.getCreateDate());
                if (value.getJourneyName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getJourneyName());
                }
                stmt.bindDouble(10, value.getLongitude());
                stmt.bindDouble(11, value.getLatitude());
                if (value.getWaveHeight() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getWaveHeight());
                }
                if (value.getAirPressure() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAirPressure());
                }
                if (value.getWindDirection() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getWindDirection());
                }
                if (value.getWind() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getWind());
                }
                if (value.getWaterTemperature() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getWaterTemperature());
                }
                if (value.getFeelLike() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFeelLike());
                }
                if (value.getTemperature() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTemperature());
                }
                stmt.bindLong(19, value.getWindAngle());
                if (value.getWeatherCode() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getWeatherCode());
                }
                // Index 21 feeds WHERE `id` = ?. With a null id nothing matches, so the update
                // affects zero rows instead of failing.
                if (value.getId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getId());
                }
            }
        };
        // Setting status to 4 removes a row from getListNeedUpload, whose filter is status<4. For
        // example, a row with status 1 is returned by that query, but after updateAfterNetwork
        // runs on its id it is not. A row already at 4 or above is rewritten to exactly 4.
        this.__preparedStmtOfUpdateAfterNetwork = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The literal 4 and the bound 4 in getListNeedUpload must stay in step. If either
                // changes alone, rows are either never dropped from that query or dropped too
                // early.
                String _query = "UPDATE JourneyViewBean SET status= 4 WHERE id = ?";
                return _query;
            }
        };
        // Removes one row by id. It has the same effect as the delete adapter for a bean with that
        // id, but takes the id string directly.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A null id deletes nothing, because = NULL never matches in SQL.
                String _query = "DELETE From JourneyViewBean  WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Nothing runs until the Completable is subscribed, and each subscription inserts again. With
     * INSERT OR REPLACE, a repeated run rewrites the same rows instead of adding copies. The beans
     * are read when the callable runs, so changes made to them after this call but before
     * subscription are what gets written.
     */
    @Override
    public Completable insert(final JourneyViewBean... list) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // One transaction covers the whole array. If binding or inserting any bean throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back every bean
                // already inserted in this call. For example, insert(a, b, c) failing on b leaves
                // neither a nor b stored, and the Completable errors with the exception.
                __db.beginTransaction();
                try {
                    // Binds and executes the compiled statement once per bean, in array order. An
                    // empty array runs no statement, and the Completable still completes.
                    __insertionAdapterOfJourneyViewBean.insert(list);
                    // Reached only when every bean was written. It marks the transaction for
                    // commit, which then happens in endTransaction.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // In finally so the transaction is always closed: it commits when marked
                    // successful and rolls back otherwise, before any exception leaves the
                    // callable.
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Deletes each bean's row by id in one transaction; ids with no row are skipped silently. Like
     * insert, it waits for subscription and runs again on each subscription, and a second run
     * finds nothing left to delete.
     */
    @Override
    public Completable Delete(final JourneyViewBean... list) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple binds and executes the delete once per bean and returns the
                    // total number of rows affected. That count is discarded here, so callers
                    // cannot tell a miss from a hit.
                    __deletionAdapterOfJourneyViewBean.handleMultiple(list);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Overwrites all columns of existing rows matched by id, in one transaction. A bean whose id
     * has no row is not inserted, so unlike insert this does not create rows.
     */
    @Override
    public Completable update(final JourneyViewBean... list) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // If any bean throws, the updates already applied to earlier beans in the same
                    // array are rolled back with the rest.
                    __updateAdapterOfJourneyViewBean.handleMultiple(list);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Sets status to 4 for the row with the given id, which drops it from getListNeedUpload. An id
     * with no row changes nothing, and the Completable still completes.
     */
    @Override
    public Completable updateAfterNetwork(final String id) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // acquire returns the shared compiled statement, compiling it on first use. It
                // must be given back through release, which the finally below does.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAfterNetwork.acquire();
                int _argIndex = 1;
                // Binding happens when the callable runs, before the transaction opens. A null id
                // becomes SQL NULL and matches no row.
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                // Runs the single statement inside a transaction so it either commits or rolls
                // back if execution throws.
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns how many rows changed. The value is dropped, so
                    // an unknown id is not reported to the caller.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    // Released after endTransaction so the statement is free for reuse whether the
                    // update committed or failed.
                    __preparedStmtOfUpdateAfterNetwork.release(_stmt);
                }
            }
        });
    }

    /**
     * Deletes by id string using the shared statement. This overloads Delete(JourneyViewBean...),
     * and Java resolves a single String argument to this version.
     */
    @Override
    public Completable Delete(final String id) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Follows the same acquire, bind, transaction and release sequence as
                // updateAfterNetwork, using the delete statement instead.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
                int _argIndex = 1;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                __db.beginTransaction();
                try {
                    // The row count is ignored, so deleting an id that is already gone completes
                    // normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    // Handing the statement back after the transaction ends lets the next
                    // Delete(String) call reuse the compiled delete instead of building a new one.
                    __preparedStmtOfDelete.release(_stmt);
                }
            }
        });
    }

    /**
     * Returns one customer's rows whose status is below 4, in no guaranteed order because the SQL
     * has no ORDER BY. The argument is bound when this method is called, not at subscription, so
     * every subscription reruns the query with that same value.
     */
    @Override
    public Single<List<JourneyViewBean>> getListNeedUpload(final String customerId) {
        // status<4 is the counterpart of the status= 4 written by updateAfterNetwork; any row at 4
        // or above is left out.
        final String _sql = "SELECT * FROM JourneyViewBean WHERE customerId=? AND status<4";
        // Takes a query object sized for one argument from Room's shared pool. It goes back to the
        // pool only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With a null customerId the filter becomes customerId = NULL, which SQL never treats as
        // true. The Single then emits an empty list, not the rows whose customer is NULL.
        if (customerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, customerId);
        }
        // createSingle runs the callable on each subscription and emits its list, or passes on any
        // exception the callable throws as an error.
        return RxRoom.createSingle(new Callable<List<JourneyViewBean>>() {
            @Override
            public List<JourneyViewBean> call() throws Exception {
                // Runs the SELECT against the shared database. The cursor is closed in the finally
                // below even if mapping a row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so the loop
                    // reads by index. A missing column throws here, before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfCityPic = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPic");
                    final int _cursorIndexOfCombinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationId");
                    final int _cursorIndexOfCombinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationName");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfJourneyName = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyName");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
                    final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
                    final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
                    final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
                    final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
                    final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
                    final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
                    final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
                    final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
                    // Sized to the row count in advance. With zero matching rows the list is
                    // empty, and the Single succeeds with it instead of failing.
                    final List<JourneyViewBean> _result = new ArrayList<JourneyViewBean>(_cursor.getCount());
                    // Each pass creates a new bean, so no object is shared between rows or between
                    // subscriptions.
                    while(_cursor.moveToNext()) {
                        final JourneyViewBean _item;
                        _item = new JourneyViewBean();
                        final String _tmpId;
                        // isNull is checked before getString so a NULL text column becomes a null
                        // field instead of a read of a missing value.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        // Numeric columns are read without an isNull check, mirroring how they
                        // were bound on write.
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        _item.setCustomerId(_tmpCustomerId);
                        final String _tmpCityName;
                        if (_cursor.isNull(_cursorIndexOfCityName)) {
                            _tmpCityName = null;
                        } else {
                            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        }
                        _item.setCityName(_tmpCityName);
                        final String _tmpCityPic;
                        if (_cursor.isNull(_cursorIndexOfCityPic)) {
                            _tmpCityPic = null;
                        } else {
                            _tmpCityPic = _cursor.getString(_cursorIndexOfCityPic);
                        }
                        _item.setCityPic(_tmpCityPic);
                        final String _tmpCombinationId;
                        if (_cursor.isNull(_cursorIndexOfCombinationId)) {
                            _tmpCombinationId = null;
                        } else {
                            _tmpCombinationId = _cursor.getString(_cursorIndexOfCombinationId);
                        }
                        _item.setCombinationId(_tmpCombinationId);
                        final String _tmpCombinationName;
                        if (_cursor.isNull(_cursorIndexOfCombinationName)) {
                            _tmpCombinationName = null;
                        } else {
                            _tmpCombinationName = _cursor.getString(_cursorIndexOfCombinationName);
                        }
                        _item.setCombinationName(_tmpCombinationName);
                        // createDate is read with getLong to match the bindLong used on write,
                        // which keeps the full 64-bit value.
                        _item.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
                        final String _tmpJourneyName;
                        if (_cursor.isNull(_cursorIndexOfJourneyName)) {
                            _tmpJourneyName = null;
                        } else {
                            _tmpJourneyName = _cursor.getString(_cursorIndexOfJourneyName);
                        }
                        _item.setJourneyName(_tmpJourneyName);
                        // longitude and latitude are read back with getDouble, the counterpart of
                        // bindDouble.
                        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                        final String _tmpWaveHeight;
                        if (_cursor.isNull(_cursorIndexOfWaveHeight)) {
                            _tmpWaveHeight = null;
                        } else {
                            _tmpWaveHeight = _cursor.getString(_cursorIndexOfWaveHeight);
                        }
                        _item.setWaveHeight(_tmpWaveHeight);
                        final String _tmpAirPressure;
                        if (_cursor.isNull(_cursorIndexOfAirPressure)) {
                            _tmpAirPressure = null;
                        } else {
                            _tmpAirPressure = _cursor.getString(_cursorIndexOfAirPressure);
                        }
                        _item.setAirPressure(_tmpAirPressure);
                        final String _tmpWindDirection;
                        if (_cursor.isNull(_cursorIndexOfWindDirection)) {
                            _tmpWindDirection = null;
                        } else {
                            _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
                        }
                        _item.setWindDirection(_tmpWindDirection);
                        final String _tmpWind;
                        if (_cursor.isNull(_cursorIndexOfWind)) {
                            _tmpWind = null;
                        } else {
                            _tmpWind = _cursor.getString(_cursorIndexOfWind);
                        }
                        _item.setWind(_tmpWind);
                        final String _tmpWaterTemperature;
                        if (_cursor.isNull(_cursorIndexOfWaterTemperature)) {
                            _tmpWaterTemperature = null;
                        } else {
                            _tmpWaterTemperature = _cursor.getString(_cursorIndexOfWaterTemperature);
                        }
                        _item.setWaterTemperature(_tmpWaterTemperature);
                        final String _tmpFeelLike;
                        if (_cursor.isNull(_cursorIndexOfFeelLike)) {
                            _tmpFeelLike = null;
                        } else {
                            _tmpFeelLike = _cursor.getString(_cursorIndexOfFeelLike);
                        }
                        _item.setFeelLike(_tmpFeelLike);
                        final String _tmpTemperature;
                        if (_cursor.isNull(_cursorIndexOfTemperature)) {
                            _tmpTemperature = null;
                        } else {
                            _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
                        }
                        _item.setTemperature(_tmpTemperature);
                        // windAngle returns as an int through getInt, even though it was written
                        // with bindLong.
                        _item.setWindAngle(_cursor.getInt(_cursorIndexOfWindAngle));
                        final String _tmpWeatherCode;
                        if (_cursor.isNull(_cursorIndexOfWeatherCode)) {
                            _tmpWeatherCode = null;
                        } else {
                            _tmpWeatherCode = _cursor.getString(_cursorIndexOfWeatherCode);
                        }
                        _item.setWeatherCode(_tmpWeatherCode);
                        _result.add(_item);
                    }
                    // The list holds fresh beans in cursor order. Changing them does not touch the
                    // database until they are passed to update or insert.
                    return _result;
                } finally {
                    // Closing in finally frees the cursor window on both the return path and the
                    // exception path.
                    _cursor.close();
                }
            }

            // Tying the pooled query's release to finalize keeps it alive for as long as the
            // callable exists. A Single may run the callable more than once on resubscription, and
            // releasing after the first run would let the pool hand the same query object to
            // another caller in between.
            @Override
            protected void finalize() {
                // Puts the query object back in Room's pool for reuse by later queries.
                _statement.release();
            }
        });
    }

    /**
     * Returns full beans, with every column, for the given customer, with no status filter and no
     * ORDER BY. Row order is therefore whatever SQLite yields.
     */
    @Override
    public Single<List<JourneyViewBean>> getIdListWithUser(final String customerId) {
        // A null customerId returns an empty list, for the same = NULL reason as in
        // getListNeedUpload.
        final String _sql = "SELECT * FROM JourneyViewBean WHERE customerId=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (customerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, customerId);
        }
        return RxRoom.createSingle(new Callable<List<JourneyViewBean>>() {
            @Override
            public List<JourneyViewBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfCityPic = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPic");
                    final int _cursorIndexOfCombinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationId");
                    final int _cursorIndexOfCombinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationName");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfJourneyName = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyName");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
                    final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
                    final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
                    final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
                    final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
                    final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
                    final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
                    final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
                    final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
                    final List<JourneyViewBean> _result = new ArrayList<JourneyViewBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final JourneyViewBean _item;
                        _item = new JourneyViewBean();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        _item.setCustomerId(_tmpCustomerId);
                        final String _tmpCityName;
                        if (_cursor.isNull(_cursorIndexOfCityName)) {
                            _tmpCityName = null;
                        } else {
                            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        }
                        _item.setCityName(_tmpCityName);
                        final String _tmpCityPic;
                        if (_cursor.isNull(_cursorIndexOfCityPic)) {
                            _tmpCityPic = null;
                        } else {
                            _tmpCityPic = _cursor.getString(_cursorIndexOfCityPic);
                        }
                        _item.setCityPic(_tmpCityPic);
                        final String _tmpCombinationId;
                        if (_cursor.isNull(_cursorIndexOfCombinationId)) {
                            _tmpCombinationId = null;
                        } else {
                            _tmpCombinationId = _cursor.getString(_cursorIndexOfCombinationId);
                        }
                        _item.setCombinationId(_tmpCombinationId);
                        final String _tmpCombinationName;
                        if (_cursor.isNull(_cursorIndexOfCombinationName)) {
                            _tmpCombinationName = null;
                        } else {
                            _tmpCombinationName = _cursor.getString(_cursorIndexOfCombinationName);
                        }
                        _item.setCombinationName(_tmpCombinationName);
                        _item.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
                        final String _tmpJourneyName;
                        if (_cursor.isNull(_cursorIndexOfJourneyName)) {
                            _tmpJourneyName = null;
                        } else {
                            _tmpJourneyName = _cursor.getString(_cursorIndexOfJourneyName);
                        }
                        _item.setJourneyName(_tmpJourneyName);
                        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                        final String _tmpWaveHeight;
                        if (_cursor.isNull(_cursorIndexOfWaveHeight)) {
                            _tmpWaveHeight = null;
                        } else {
                            _tmpWaveHeight = _cursor.getString(_cursorIndexOfWaveHeight);
                        }
                        _item.setWaveHeight(_tmpWaveHeight);
                        final String _tmpAirPressure;
                        if (_cursor.isNull(_cursorIndexOfAirPressure)) {
                            _tmpAirPressure = null;
                        } else {
                            _tmpAirPressure = _cursor.getString(_cursorIndexOfAirPressure);
                        }
                        _item.setAirPressure(_tmpAirPressure);
                        final String _tmpWindDirection;
                        if (_cursor.isNull(_cursorIndexOfWindDirection)) {
                            _tmpWindDirection = null;
                        } else {
                            _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
                        }
                        _item.setWindDirection(_tmpWindDirection);
                        final String _tmpWind;
                        if (_cursor.isNull(_cursorIndexOfWind)) {
                            _tmpWind = null;
                        } else {
                            _tmpWind = _cursor.getString(_cursorIndexOfWind);
                        }
                        _item.setWind(_tmpWind);
                        final String _tmpWaterTemperature;
                        if (_cursor.isNull(_cursorIndexOfWaterTemperature)) {
                            _tmpWaterTemperature = null;
                        } else {
                            _tmpWaterTemperature = _cursor.getString(_cursorIndexOfWaterTemperature);
                        }
                        _item.setWaterTemperature(_tmpWaterTemperature);
                        final String _tmpFeelLike;
                        if (_cursor.isNull(_cursorIndexOfFeelLike)) {
                            _tmpFeelLike = null;
                        } else {
                            _tmpFeelLike = _cursor.getString(_cursorIndexOfFeelLike);
                        }
                        _item.setFeelLike(_tmpFeelLike);
                        final String _tmpTemperature;
                        if (_cursor.isNull(_cursorIndexOfTemperature)) {
                            _tmpTemperature = null;
                        } else {
                            _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
                        }
                        _item.setTemperature(_tmpTemperature);
                        _item.setWindAngle(_cursor.getInt(_cursorIndexOfWindAngle));
                        final String _tmpWeatherCode;
                        if (_cursor.isNull(_cursorIndexOfWeatherCode)) {
                            _tmpWeatherCode = null;
                        } else {
                            _tmpWeatherCode = _cursor.getString(_cursorIndexOfWeatherCode);
                        }
                        _item.setWeatherCode(_tmpWeatherCode);
                        _result.add(_item);
                    }
                    return _result;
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

    /**
     * Uses the same mapping as getListNeedUpload but includes every status and sorts rows by
     * createDate, largest first. For example, rows with createDate 100, 300 and 200 come back as
     * 300, 200, 100. Rows with equal createDate have no fixed order between them.
     */
    @Override
    public Single<List<JourneyViewBean>> getByUserId(final String customerId) {
        // The table-qualified JourneyViewBean.createDate names the same column as createDate.
        // Sorting happens in SQLite, so the loop below only copies rows in the order they arrive.
        final String _sql = "SELECT * FROM JourneyViewBean WHERE customerId=? ORDER BY JourneyViewBean.createDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (customerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, customerId);
        }
        return RxRoom.createSingle(new Callable<List<JourneyViewBean>>() {
            @Override
            public List<JourneyViewBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfCityPic = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPic");
                    final int _cursorIndexOfCombinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationId");
                    final int _cursorIndexOfCombinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationName");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfJourneyName = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyName");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
                    final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
                    final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
                    final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
                    final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
                    final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
                    final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
                    final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
                    final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
                    final List<JourneyViewBean> _result = new ArrayList<JourneyViewBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final JourneyViewBean _item;
                        _item = new JourneyViewBean();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        _item.setCustomerId(_tmpCustomerId);
                        final String _tmpCityName;
                        if (_cursor.isNull(_cursorIndexOfCityName)) {
                            _tmpCityName = null;
                        } else {
                            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        }
                        _item.setCityName(_tmpCityName);
                        final String _tmpCityPic;
                        if (_cursor.isNull(_cursorIndexOfCityPic)) {
                            _tmpCityPic = null;
                        } else {
                            _tmpCityPic = _cursor.getString(_cursorIndexOfCityPic);
                        }
                        _item.setCityPic(_tmpCityPic);
                        final String _tmpCombinationId;
                        if (_cursor.isNull(_cursorIndexOfCombinationId)) {
                            _tmpCombinationId = null;
                        } else {
                            _tmpCombinationId = _cursor.getString(_cursorIndexOfCombinationId);
                        }
                        _item.setCombinationId(_tmpCombinationId);
                        final String _tmpCombinationName;
                        if (_cursor.isNull(_cursorIndexOfCombinationName)) {
                            _tmpCombinationName = null;
                        } else {
                            _tmpCombinationName = _cursor.getString(_cursorIndexOfCombinationName);
                        }
                        _item.setCombinationName(_tmpCombinationName);
                        _item.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
                        final String _tmpJourneyName;
                        if (_cursor.isNull(_cursorIndexOfJourneyName)) {
                            _tmpJourneyName = null;
                        } else {
                            _tmpJourneyName = _cursor.getString(_cursorIndexOfJourneyName);
                        }
                        _item.setJourneyName(_tmpJourneyName);
                        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                        final String _tmpWaveHeight;
                        if (_cursor.isNull(_cursorIndexOfWaveHeight)) {
                            _tmpWaveHeight = null;
                        } else {
                            _tmpWaveHeight = _cursor.getString(_cursorIndexOfWaveHeight);
                        }
                        _item.setWaveHeight(_tmpWaveHeight);
                        final String _tmpAirPressure;
                        if (_cursor.isNull(_cursorIndexOfAirPressure)) {
                            _tmpAirPressure = null;
                        } else {
                            _tmpAirPressure = _cursor.getString(_cursorIndexOfAirPressure);
                        }
                        _item.setAirPressure(_tmpAirPressure);
                        final String _tmpWindDirection;
                        if (_cursor.isNull(_cursorIndexOfWindDirection)) {
                            _tmpWindDirection = null;
                        } else {
                            _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
                        }
                        _item.setWindDirection(_tmpWindDirection);
                        final String _tmpWind;
                        if (_cursor.isNull(_cursorIndexOfWind)) {
                            _tmpWind = null;
                        } else {
                            _tmpWind = _cursor.getString(_cursorIndexOfWind);
                        }
                        _item.setWind(_tmpWind);
                        final String _tmpWaterTemperature;
                        if (_cursor.isNull(_cursorIndexOfWaterTemperature)) {
                            _tmpWaterTemperature = null;
                        } else {
                            _tmpWaterTemperature = _cursor.getString(_cursorIndexOfWaterTemperature);
                        }
                        _item.setWaterTemperature(_tmpWaterTemperature);
                        final String _tmpFeelLike;
                        if (_cursor.isNull(_cursorIndexOfFeelLike)) {
                            _tmpFeelLike = null;
                        } else {
                            _tmpFeelLike = _cursor.getString(_cursorIndexOfFeelLike);
                        }
                        _item.setFeelLike(_tmpFeelLike);
                        final String _tmpTemperature;
                        if (_cursor.isNull(_cursorIndexOfTemperature)) {
                            _tmpTemperature = null;
                        } else {
                            _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
                        }
                        _item.setTemperature(_tmpTemperature);
                        _item.setWindAngle(_cursor.getInt(_cursorIndexOfWindAngle));
                        final String _tmpWeatherCode;
                        if (_cursor.isNull(_cursorIndexOfWeatherCode)) {
                            _tmpWeatherCode = null;
                        } else {
                            _tmpWeatherCode = _cursor.getString(_cursorIndexOfWeatherCode);
                        }
                        _item.setWeatherCode(_tmpWeatherCode);
                        _result.add(_item);
                    }
                    return _result;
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

    /**
     * Returns every row for all customers, in no guaranteed order, as one list loaded fully into
     * memory.
     */
    @Override
    public Single<List<JourneyViewBean>> getAll() {
        final String _sql = "SELECT * FROM JourneyViewBean";
        // The query takes no arguments, so the pooled query is acquired with an argument count of
        // 0 and nothing is bound before createSingle.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<JourneyViewBean>>() {
            @Override
            public List<JourneyViewBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfCityPic = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPic");
                    final int _cursorIndexOfCombinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationId");
                    final int _cursorIndexOfCombinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationName");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfJourneyName = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyName");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
                    final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
                    final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
                    final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
                    final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
                    final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
                    final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
                    final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
                    final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
                    final List<JourneyViewBean> _result = new ArrayList<JourneyViewBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final JourneyViewBean _item;
                        _item = new JourneyViewBean();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        _item.setCustomerId(_tmpCustomerId);
                        final String _tmpCityName;
                        if (_cursor.isNull(_cursorIndexOfCityName)) {
                            _tmpCityName = null;
                        } else {
                            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        }
                        _item.setCityName(_tmpCityName);
                        final String _tmpCityPic;
                        if (_cursor.isNull(_cursorIndexOfCityPic)) {
                            _tmpCityPic = null;
                        } else {
                            _tmpCityPic = _cursor.getString(_cursorIndexOfCityPic);
                        }
                        _item.setCityPic(_tmpCityPic);
                        final String _tmpCombinationId;
                        if (_cursor.isNull(_cursorIndexOfCombinationId)) {
                            _tmpCombinationId = null;
                        } else {
                            _tmpCombinationId = _cursor.getString(_cursorIndexOfCombinationId);
                        }
                        _item.setCombinationId(_tmpCombinationId);
                        final String _tmpCombinationName;
                        if (_cursor.isNull(_cursorIndexOfCombinationName)) {
                            _tmpCombinationName = null;
                        } else {
                            _tmpCombinationName = _cursor.getString(_cursorIndexOfCombinationName);
                        }
                        _item.setCombinationName(_tmpCombinationName);
                        _item.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
                        final String _tmpJourneyName;
                        if (_cursor.isNull(_cursorIndexOfJourneyName)) {
                            _tmpJourneyName = null;
                        } else {
                            _tmpJourneyName = _cursor.getString(_cursorIndexOfJourneyName);
                        }
                        _item.setJourneyName(_tmpJourneyName);
                        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                        final String _tmpWaveHeight;
                        if (_cursor.isNull(_cursorIndexOfWaveHeight)) {
                            _tmpWaveHeight = null;
                        } else {
                            _tmpWaveHeight = _cursor.getString(_cursorIndexOfWaveHeight);
                        }
                        _item.setWaveHeight(_tmpWaveHeight);
                        final String _tmpAirPressure;
                        if (_cursor.isNull(_cursorIndexOfAirPressure)) {
                            _tmpAirPressure = null;
                        } else {
                            _tmpAirPressure = _cursor.getString(_cursorIndexOfAirPressure);
                        }
                        _item.setAirPressure(_tmpAirPressure);
                        final String _tmpWindDirection;
                        if (_cursor.isNull(_cursorIndexOfWindDirection)) {
                            _tmpWindDirection = null;
                        } else {
                            _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
                        }
                        _item.setWindDirection(_tmpWindDirection);
                        final String _tmpWind;
                        if (_cursor.isNull(_cursorIndexOfWind)) {
                            _tmpWind = null;
                        } else {
                            _tmpWind = _cursor.getString(_cursorIndexOfWind);
                        }
                        _item.setWind(_tmpWind);
                        final String _tmpWaterTemperature;
                        if (_cursor.isNull(_cursorIndexOfWaterTemperature)) {
                            _tmpWaterTemperature = null;
                        } else {
                            _tmpWaterTemperature = _cursor.getString(_cursorIndexOfWaterTemperature);
                        }
                        _item.setWaterTemperature(_tmpWaterTemperature);
                        final String _tmpFeelLike;
                        if (_cursor.isNull(_cursorIndexOfFeelLike)) {
                            _tmpFeelLike = null;
                        } else {
                            _tmpFeelLike = _cursor.getString(_cursorIndexOfFeelLike);
                        }
                        _item.setFeelLike(_tmpFeelLike);
                        final String _tmpTemperature;
                        if (_cursor.isNull(_cursorIndexOfTemperature)) {
                            _tmpTemperature = null;
                        } else {
                            _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
                        }
                        _item.setTemperature(_tmpTemperature);
                        _item.setWindAngle(_cursor.getInt(_cursorIndexOfWindAngle));
                        final String _tmpWeatherCode;
                        if (_cursor.isNull(_cursorIndexOfWeatherCode)) {
                            _tmpWeatherCode = null;
                        } else {
                            _tmpWeatherCode = _cursor.getString(_cursorIndexOfWeatherCode);
                        }
                        _item.setWeatherCode(_tmpWeatherCode);
                        _result.add(_item);
                    }
                    return _result;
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

    /**
     * Returns the row with this id as a Single that fails with EmptyResultSetException when no row
     * matches. The list queries, by contrast, succeed with an empty list. A null id always fails,
     * because id = NULL matches nothing.
     */
    @Override
    public Single<JourneyViewBean> getById(final String id) {
        // The trailing space in the SQL does not change the result; the single placeholder is
        // bound just below.
        final String _sql = "SELECT * FROM JourneyViewBean WHERE id=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return RxRoom.createSingle(new Callable<JourneyViewBean>() {
            @Override
            public JourneyViewBean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfCityPic = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPic");
                    final int _cursorIndexOfCombinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationId");
                    final int _cursorIndexOfCombinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationName");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfJourneyName = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyName");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
                    final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
                    final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
                    final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
                    final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
                    final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
                    final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
                    final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
                    final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
                    final JourneyViewBean _result;
                    // moveToFirst reads only the first row; the cursor is not advanced further.
                    if(_cursor.moveToFirst()) {
                        _result = new JourneyViewBean();
                        // The null handling is the same as in the list queries, written inline:
                        // each text column is null-checked and each numeric column is read
                        // directly.
                        _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _result.setCustomerId(_cursor.isNull(_cursorIndexOfCustomerId) ? null : _cursor.getString(_cursorIndexOfCustomerId));
                        _result.setCityName(_cursor.isNull(_cursorIndexOfCityName) ? null : _cursor.getString(_cursorIndexOfCityName));
                        _result.setCityPic(_cursor.isNull(_cursorIndexOfCityPic) ? null : _cursor.getString(_cursorIndexOfCityPic));
                        _result.setCombinationId(_cursor.isNull(_cursorIndexOfCombinationId) ? null : _cursor.getString(_cursorIndexOfCombinationId));
                        _result.setCombinationName(_cursor.isNull(_cursorIndexOfCombinationName) ? null : _cursor.getString(_cursorIndexOfCombinationName));
                        _result.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
                        _result.setJourneyName(_cursor.isNull(_cursorIndexOfJourneyName) ? null : _cursor.getString(_cursorIndexOfJourneyName));
                        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                        _result.setWaveHeight(_cursor.isNull(_cursorIndexOfWaveHeight) ? null : _cursor.getString(_cursorIndexOfWaveHeight));
                        _result.setAirPressure(_cursor.isNull(_cursorIndexOfAirPressure) ? null : _cursor.getString(_cursorIndexOfAirPressure));
                        _result.setWindDirection(_cursor.isNull(_cursorIndexOfWindDirection) ? null : _cursor.getString(_cursorIndexOfWindDirection));
                        _result.setWind(_cursor.isNull(_cursorIndexOfWind) ? null : _cursor.getString(_cursorIndexOfWind));
                        _result.setWaterTemperature(_cursor.isNull(_cursorIndexOfWaterTemperature) ? null : _cursor.getString(_cursorIndexOfWaterTemperature));
                        _result.setFeelLike(_cursor.isNull(_cursorIndexOfFeelLike) ? null : _cursor.getString(_cursorIndexOfFeelLike));
                        _result.setTemperature(_cursor.isNull(_cursorIndexOfTemperature) ? null : _cursor.getString(_cursorIndexOfTemperature));
                        _result.setWindAngle(_cursor.getInt(_cursorIndexOfWindAngle));
                        _result.setWeatherCode(_cursor.isNull(_cursorIndexOfWeatherCode) ? null : _cursor.getString(_cursorIndexOfWeatherCode));
                    } else {
                        // Reached only when the cursor had no rows; the null then triggers the
                        // throw below.
                        _result = null;
                    }
                    // A null result can only come from an empty cursor, so this throw is the
                    // no-match path. The message includes the SQL text with its placeholder, not
                    // the id value.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when the callable is collected, as in the list queries.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list because every column holds a string or a plain number that Room binds
     * and reads natively, with no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
