/*
 * Stores LuramateSpotViewsBean rows in a SQLite table through Room and reads them back as RxJava
 * streams. The constructor builds one reusable write object per operation: three entity adapters
 * that bind all 46 bean properties to positional parameters, and four shared statements with fixed
 * SQL. Each write method returns a Completable whose callable runs only when subscribed, inside a
 * transaction that commits only if every statement in it succeeds. Each read method binds its
 * argument into a pooled RoomSQLiteQuery as soon as it is called. It then walks the cursor on each
 * subscription, copying every column into a fresh bean, and hands the query back to the pool when
 * the callable is finalized.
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

import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements NormalPointDao on top of one RoomDatabase that every member shares. All writes go
 * through the same begin / mark-successful / end transaction pattern, and all reads share the same
 * cursor-to-bean mapping, which is written out in full in each query method. A column added to the
 * table therefore has to be added to the insert SQL and binder, the update SQL and binder, and all
 * six cursor mappings, keeping parameter numbers in step. Room's database calls check the calling
 * thread, so subscribers normally schedule these streams away from the main thread unless the
 * database was built to allow main-thread queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NormalPointDao_Impl implements NormalPointDao {
  // Each adapter and shared statement below is built with this database. Each write opens its
  // transaction on it and each read passes it to DBUtil.query, so all work in this class runs
  // against the same connection and transaction state.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the binder that fills its 46 parameters from a bean.
  // The compiled statement is kept between calls to insert, so repeated inserts do not recompile
  // the SQL.
  private final EntityInsertionAdapter<LuramateSpotViewsBean> __insertionAdapterOfLuramateSpotViewsBean;

  // Holds a DELETE keyed on the id column. Its binder reads only getId(), so every other property
  // of the bean passed to Delete is ignored when choosing the row.
  private final EntityDeletionOrUpdateAdapter<LuramateSpotViewsBean> __deletionAdapterOfLuramateSpotViewsBean;

  // Holds the UPDATE OR REPLACE statement. It binds the same 46 values as the insert adapter plus
  // the id a second time, as parameter 47, for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<LuramateSpotViewsBean> __updateAdapterOfLuramateSpotViewsBean;

  // Reusable statement that empties the whole table. A SharedSQLiteStatement hands out its cached
  // compiled statement while no other caller holds it, and creates a new one for a second caller,
  // so overlapping DeleteAll subscriptions do not share bindings.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable single-parameter delete keyed on id, used by Delete(String). It must be released
  // after each use so the cached statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Second reusable delete keyed on id, used by DeleteById. Its WHERE clause has the same effect
  // as the one used by Delete(String), but it is a separate statement object, so the two methods
  // never wait on or rebind each other's statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable statement that sets one row's status to 4. Only the id is bound; the 4 is part of the
  // SQL text.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAfterNetwork;

  // Creates every adapter and shared statement up front but compiles none of them. Each object
  // calls its createQuery only when it first acquires a statement, so a bad SQL string here shows
  // up on the first subscription that uses it, not at construction.
  public NormalPointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each bean passed to insert runs this statement once. With OR REPLACE, a bean whose key
    // matches an existing row causes that row to be deleted and the new values inserted in its
    // place, instead of failing with a constraint error.
    this.__insertionAdapterOfLuramateSpotViewsBean = new EntityInsertionAdapter<LuramateSpotViewsBean>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter numbers used in bind: status is 1, latitude is 6,
        // createDate is 12, windAngle is 31, id is 35, isSync is 43 and cityId is 46. Reordering
        // or adding a column here without renumbering every bind call would write values into the
        // wrong columns. The 46 question marks must stay equal in count to the 46 columns.
        return "INSERT OR REPLACE INTO `LuramateSpotViewsBean` (`status`,`type`,`customerId`,`cityName`,`cityPic`,`latitude`,`longitude`,`combinationId`,`combinationName`,`comboEquips`,`content`,`createDate`,`methodId`,`methodName`,`methodPic`,`fishCommonName`,`fishId`,`fishLength`,`fishName`,`fishPic`,`fishWeight`,`journeyId`,`journeySpotId`,`spotName`,`pic`,`temperature`,`waterTemperature`,`waveHeight`,`weatherCode`,`wind`,`windAngle`,`windDirection`,`feelLike`,`airPressure`,`id`,`labelId`,`labelName`,`labelPic`,`spotPoints`,`fishingGroundId`,`fishingGroundName`,`fishes`,`isSync`,`spotVisibility`,`catchVisibility`,`cityId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per bean, with parameters numbered from 1 in the same order as the column
      // list. Primitive getters are bound directly. Each object getter is checked first, because
      // binding a Java null string is rejected by Android's SQLite statement, while bindNull
      // stores a real SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, LuramateSpotViewsBean value) {
        // status and type come from int getters and go through bindLong, which widens them without
        // loss. A primitive cannot be null, so these two columns are never written as NULL by this
        // adapter.
        stmt.bindLong(1, value.getStatus());
        stmt.bindLong(2, value.getType());
        // A null customerId is stored as NULL. Rows like that never match the customerId=? filters
        // in the read methods below, because in SQL a comparison with NULL is never true, even
        // when NULL is bound on the other side.
        if (value.getCustomerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerId());
        }
        // cityName and cityPic follow the same null-to-NULL rule. Reading them back with isNull
        // checks preserves the difference between a missing value and an empty string.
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
        // latitude and longitude are doubles bound as REAL values. They are read back with
        // getDouble, so a value such as 30.5 round-trips without being converted to text.
        stmt.bindDouble(6, value.getLatitude());
        stmt.bindDouble(7, value.getLongitude());
        // The combination and equipment strings from parameter 8 to parameter 10 are stored as
        // opaque text. Nothing in this class parses or checks them.
        if (value.getCombinationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCombinationId());
        }
        if (value.getCombinationName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCombinationName());
        }
        if (value.getComboEquips() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComboEquips());
        }
        // content is slot 11. Like the other strings, a null here becomes NULL in the row rather
        // than an empty string.
        if (value.getContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent());
        }
        // createDate is a primitive long bound in slot 12 with no null branch. It comes back
        // through getLong, so the full 64-bit value round-trips.
        stmt.bindLong(12, value.getCreateDate());
        // The method fields from slot 13 to slot 15 and the fish fields from slot 16 to slot 21
        // are all strings, including fishLength and fishWeight. Those two are stored as text, not
        // numbers, so SQL comparisons on them would order by text, not by size.
        if (value.getMethodId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMethodId());
        }
        if (value.getMethodName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMethodName());
        }
        if (value.getMethodPic() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMethodPic());
        }
        if (value.getFishCommonName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFishCommonName());
        }
        if (value.getFishId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFishId());
        }
        if (value.getFishLength() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFishLength());
        }
        if (value.getFishName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFishName());
        }
        if (value.getFishPic() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFishPic());
        }
        if (value.getFishWeight() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFishWeight());
        }
        // journeyId in slot 22 is the value that getByJourneyId filters on. Rows saved with a null
        // journeyId are never returned by that query.
        if (value.getJourneyId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getJourneyId());
        }
        if (value.getJourneySpotId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getJourneySpotId());
        }
        if (value.getSpotName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSpotName());
        }
        if (value.getPic() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPic());
        }
        // Weather values from slot 26 to slot 30 are strings, so temperature, water temperature,
        // wave height, weather code and wind are stored exactly as the bean holds them, with no
        // numeric conversion.
        if (value.getTemperature() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTemperature());
        }
        if (value.getWaterTemperature() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getWaterTemperature());
        }
        if (value.getWaveHeight() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getWaveHeight());
        }
        if (value.getWeatherCode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getWeatherCode());
        }
        if (value.getWind() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWind());
        }
        // windAngle is the only int in the weather group. Like the other primitives it has no null
        // branch and is stored as an integer in slot 31.
        stmt.bindLong(31, value.getWindAngle());
        if (value.getWindDirection() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWindDirection());
        }
        if (value.getFeelLike() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFeelLike());
        }
        if (value.getAirPressure() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAirPressure());
        }
        // id in slot 35 is the key the delete and update adapters and several shared statements
        // match on. With OR REPLACE, inserting a second bean whose id matches a stored row's id
        // replaces that row instead of adding a second copy.
        if (value.getId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getId());
        }
        if (value.getLabelId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLabelId());
        }
        if (value.getLabelName() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLabelName());
        }
        if (value.getLabelPic() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getLabelPic());
        }
        // spotPoints and fishes in slots 39 and 42 are stored as single strings. Any structure
        // inside them is not visible to SQL queries in this class.
        if (value.getSpotPoints() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getSpotPoints());
        }
        if (value.getFishingGroundId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getFishingGroundId());
        }
        if (value.getFishingGroundName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getFishingGroundName());
        }
        if (value.getFishes() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getFishes());
        }
        // isSync, spotVisibility and catchVisibility are primitive ints bound in slots 43 to 45,
        // so they are always stored as numbers and never as NULL.
        stmt.bindLong(43, value.getIsSync());
        stmt.bindLong(44, value.getSpotVisibility());
        stmt.bindLong(45, value.getCatchVisibility());
        // cityId is the last of the 46 parameters. Its number must match the position of cityId in
        // the column list above, or the statement's parameter count check fails.
        if (value.getCityId() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getCityId());
        }
      }
    };
    // Each bean passed to Delete runs this statement once. A bean whose id matches no row simply
    // deletes nothing, and the call does not report an error.
    this.__deletionAdapterOfLuramateSpotViewsBean = new EntityDeletionOrUpdateAdapter<LuramateSpotViewsBean>(__db) {
      @Override
      public String createQuery() {
        // Matching is on id alone. A bean with id "x" but stale values in every other field still
        // deletes the stored row "x".
        return "DELETE FROM `LuramateSpotViewsBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LuramateSpotViewsBean value) {
        // A null id binds NULL, and `id` = NULL matches no row, so such a bean is skipped
        // silently.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Each bean passed to Update runs this statement once, overwriting every column of the row
    // whose id matches. A bean with no matching row changes nothing; unlike insert, this never
    // adds a row.
    this.__updateAdapterOfLuramateSpotViewsBean = new EntityDeletionOrUpdateAdapter<LuramateSpotViewsBean>(__db) {
      @Override
      public String createQuery() {
        // Every column is set, so any field left at its default in the bean overwrites the stored
        // value. OR REPLACE resolves a uniqueness conflict caused by the new values by removing
        // the other, conflicting row. Because SET `id` and WHERE `id` are bound from the same
        // getter, the id itself is never changed by this statement.
        return "UPDATE OR REPLACE `LuramateSpotViewsBean` SET `status` = ?,`type` = ?,`customerId` = ?,`cityName` = ?,`cityPic` = ?,`latitude` = ?,`longitude` = ?,`combinationId` = ?,`combinationName` = ?,`comboEquips` = ?,`content` = ?,`createDate` = ?,`methodId` = ?,`methodName` = ?,`methodPic` = ?,`fishCommonName` = ?,`fishId` = ?,`fishLength` = ?,`fishName` = ?,`fishPic` = ?,`fishWeight` = ?,`journeyId` = ?,`journeySpotId` = ?,`spotName` = ?,`pic` = ?,`temperature` = ?,`waterTemperature` = ?,`waveHeight` = ?,`weatherCode` = ?,`wind` = ?,`windAngle` = ?,`windDirection` = ?,`feelLike` = ?,`airPressure` = ?,`id` = ?,`labelId` = ?,`labelName` = ?,`labelPic` = ?,`spotPoints` = ?,`fishingGroundId` = ?,`fishingGroundName` = ?,`fishes` = ?,`isSync` = ?,`spotVisibility` = ?,`catchVisibility` = ?,`cityId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LuramateSpotViewsBean value) {
        // Parameters 1 to 46 use the same numbering and null handling as the insert binder. A
        // change to either binder has to be made in both to keep columns lined up.
        stmt.bindLong(1, value.getStatus());
        stmt.bindLong(2, value.getType());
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
        // latitude and longitude are written as doubles here too. A bean read from a query and
        // passed back unchanged therefore writes back the same REAL values.
        stmt.bindDouble(6, value.getLatitude());
        stmt.bindDouble(7, value.getLongitude());
        if (value.getCombinationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCombinationId());
        }
        if (value.getCombinationName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCombinationName());
        }
        if (value.getComboEquips() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComboEquips());
        }
        if (value.getContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent());
        }
        // createDate is overwritten like every other column. Callers that read a row, change one
        // field and call Update keep the original date only because they pass the value they read
        // back in.
        stmt.bindLong(12, value.getCreateDate());
        if (value.getMethodId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMethodId());
        }
        if (value.getMethodName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMethodName());
        }
        if (value.getMethodPic() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMethodPic());
        }
        if (value.getFishCommonName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFishCommonName());
        }
        if (value.getFishId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFishId());
        }
        if (value.getFishLength() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFishLength());
        }
        if (value.getFishName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFishName());
        }
        if (value.getFishPic() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFishPic());
        }
        if (value.getFishWeight() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFishWeight());
        }
        if (value.getJourneyId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getJourneyId());
        }
        if (value.getJourneySpotId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getJourneySpotId());
        }
        if (value.getSpotName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSpotName());
        }
        if (value.getPic() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPic());
        }
        if (value.getTemperature() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTemperature());
        }
        if (value.getWaterTemperature() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getWaterTemperature());
        }
        if (value.getWaveHeight() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getWaveHeight());
        }
        if (value.getWeatherCode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getWeatherCode());
        }
        if (value.getWind() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWind());
        }
        // windAngle goes in as slot 31 exactly as in the insert binder. A bean created fresh with
        // its default int overwrites the stored angle with that default.
        stmt.bindLong(31, value.getWindAngle());
        if (value.getWindDirection() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWindDirection());
        }
        if (value.getFeelLike() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFeelLike());
        }
        if (value.getAirPressure() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAirPressure());
        }
        // This id in slot 35 is the SET value. It receives the same string that slot 47 receives
        // below.
        if (value.getId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getId());
        }
        if (value.getLabelId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLabelId());
        }
        if (value.getLabelName() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLabelName());
        }
        if (value.getLabelPic() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getLabelPic());
        }
        if (value.getSpotPoints() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getSpotPoints());
        }
        if (value.getFishingGroundId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getFishingGroundId());
        }
        if (value.getFishingGroundName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getFishingGroundName());
        }
        if (value.getFishes() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getFishes());
        }
        // The three int flags are overwritten from the bean. An update never leaves a stored flag
        // in place; to keep a flag, the caller must carry its current value in the bean.
        stmt.bindLong(43, value.getIsSync());
        stmt.bindLong(44, value.getSpotVisibility());
        stmt.bindLong(45, value.getCatchVisibility());
        if (value.getCityId() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getCityId());
        }
        // Slot 47 fills the WHERE `id` = ? placeholder. Example: a bean with id "a" binds "a" to
        // slots 35 and 47, so the statement updates row "a" and leaves its id as "a"; a null id
        // binds NULL and updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getId());
        }
      }
    };
    // Deletes every row without a WHERE clause and takes no parameters, so the statement needs no
    // binding before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From LuramateSpotViewsBean";
        return _query;
      }
    };
    // Deletes by id with one parameter. The SQL has two spaces before WHERE, which SQLite ignores.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From LuramateSpotViewsBean  WHERE id = ?";
        return _query;
      }
    };
    // Deletes by id with one parameter, matching the same rows as the statement above for any
    // given id.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LuramateSpotViewsBean WHERE id=?";
        return _query;
      }
    };
    // Changes only the status column, to the literal 4, for the row with the bound id. Every other
    // column of the row is left as it was.
    this.__preparedStmtOfUpdateAfterNetwork = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LuramateSpotViewsBean SET status= 4 WHERE id = ?";
        return _query;
      }
    };
  }

  // Nothing runs until the Completable is subscribed, and each new subscription inserts the beans
  // again. An empty varargs array still opens and commits an empty transaction, and the
  // Completable then completes normally.
  @Override
  public Completable insert(final LuramateSpotViewsBean... LuramateSpotViewsBean) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction groups all beans into one commit. If the third of five inserts throws,
        // the first two are rolled back as well, and the exception reaches the subscriber as an
        // error.
        __db.beginTransaction();
        try {
          // The adapter acquires its statement once, binds and executes it for each bean in array
          // order, and then releases it. With OR REPLACE, if two beans in one call share an id,
          // the later one wins.
          __insertionAdapterOfLuramateSpotViewsBean.insert(LuramateSpotViewsBean);
          // Marking the transaction successful must be the last step inside the try. If this mark
          // is skipped, endTransaction rolls everything back.
          __db.setTransactionSuccessful();
        } finally {
          // Ending the transaction in finally makes sure a failed insert never leaves a
          // transaction open on the database.
          __db.endTransaction();
        }
        // The callable has to return something because its type is Void. The Completable ignores
        // the value and only signals completion.
        return null;
      }
    });
  }

  // Deletes each given bean by its id, all within one transaction. As with insert, the work runs
  // again on each subscription.
  @Override
  public Completable Delete(final LuramateSpotViewsBean... LuramateSpotViewsBean) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the delete for each bean and adds up the rows
          // affected. That total is discarded here, so the caller cannot tell how many beans
          // actually matched.
          __deletionAdapterOfLuramateSpotViewsBean.handleMultiple(LuramateSpotViewsBean);
          // All the per-bean deletes commit together, so a failure partway through restores every
          // row deleted earlier in the same call.
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // Overwrites each given bean's row, all within one transaction. Beans whose id is absent from
  // the table are skipped, not inserted.
  @Override
  public Completable Update(final LuramateSpotViewsBean... LuramateSpotViewsBean) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The number of rows changed is returned by handleMultiple and ignored. A call where no
          // bean matched still completes normally.
          __updateAdapterOfLuramateSpotViewsBean.handleMultiple(LuramateSpotViewsBean);
          // Marking success here commits every update in the call as one unit.
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // Empties the table when subscribed. The Completable completes normally whether zero or many
  // rows were removed.
  @Override
  public Completable DeleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction begins. It is released only after the
        // transaction ends, so it cannot be handed to another caller while still in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, which is not passed on to the
          // caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          // Releasing inside finally returns the cached statement even when the delete throws.
          // Without it, each later DeleteAll would have to compile a fresh statement.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        return null;
      }
    });
  }

  // Deletes the row whose id equals the argument. Unlike the query methods, the id is bound inside
  // the callable, so it is bound afresh on each subscription.
  @Override
  public Completable Delete(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken from its owner for the length of this one run and bound
        // before the transaction starts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null id binds NULL. WHERE id = NULL is never true, so Delete(null) completes without
        // deleting anything.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // With no matching row the delete affects zero rows, and the Completable still completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          // Releasing the statement after ending the transaction lets the next Delete(String) call
          // reuse the compiled statement.
          __preparedStmtOfDelete.release(_stmt);
        }
        return null;
      }
    });
  }

  // Deletes the row whose id equals the argument using its own shared statement. For the same id
  // it affects the same row as Delete(String).
  @Override
  public Completable DeleteById(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired per subscription, so each run binds its own id before executing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // Null handling matches Delete(String): NULL is bound, nothing matches, and the call still
        // completes.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // At most the rows whose id equals the argument are removed. The count is discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          // Releasing in finally returns the statement even if the delete threw, and the error
          // still propagates to the subscriber.
          __preparedStmtOfDeleteById.release(_stmt);
        }
        return null;
      }
    });
  }

  // Sets status to 4 for the row with the given id. Example: a row stored with status 1 is
  // returned by getListNeedUpload (status<4); after this runs it has status 4 and is no longer
  // returned there. It is still returned by getByJourneyId and getByUserId, whose filters only
  // exclude status 3.
  @Override
  public Completable updateAfterNetwork(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired and bound on each subscription, so the same Completable can be subscribed again
        // to set the status again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAfterNetwork.acquire();
        int _argIndex = 1;
        // A null id binds NULL and updates no row. An unknown id also updates nothing, and neither
        // case is reported as an error.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // Only status changes, so fields set since the row was last read are left as they are.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, in finally, so a failed update does not keep the
          // cached statement locked.
          __preparedStmtOfUpdateAfterNetwork.release(_stmt);
        }
        return null;
      }
    });
  }

  // Returns the rows for one customer whose status is below 4. The argument is bound right away,
  // at call time, not on subscription, so the returned Single always queries for the customerId
  // given here.
  @Override
  public Single<List<LuramateSpotViewsBean>> getListNeedUpload(final String customerId) {
    // The filter status<4 keeps statuses such as 0, 1, 2 and 3 and drops 4 and above.
    // updateAfterNetwork sets status to 4, which removes a row from this list.
    final String _sql = "SELECT * FROM  LuramateSpotViewsBean WHERE customerId=? AND status<4";
    // Takes a query object from Room's shared pool, sized for one parameter. It stays taken until
    // finalize below gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customerId binds NULL. customerId=NULL never matches, so the Single succeeds with an
    // empty list rather than failing.
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    // createSingle runs the callable on each subscription. Every subscriber therefore reruns the
    // same bound query and sees the table as it is at that moment.
    return RxRoom.createSingle(new Callable<List<LuramateSpotViewsBean>>() {
      @Override
      public List<LuramateSpotViewsBean> call() throws Exception {
        // Runs the bound query on the database and returns a cursor over the matching rows. The
        // cursor must be closed, which the finally block below does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the mapping does not
          // depend on the column order that SELECT * returns. A missing column throws here, before
          // any row is read.
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCityPic = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPic");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCombinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationId");
          final int _cursorIndexOfCombinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationName");
          final int _cursorIndexOfComboEquips = CursorUtil.getColumnIndexOrThrow(_cursor, "comboEquips");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "methodId");
          final int _cursorIndexOfMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "methodName");
          final int _cursorIndexOfMethodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "methodPic");
          final int _cursorIndexOfFishCommonName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishCommonName");
          final int _cursorIndexOfFishId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishId");
          final int _cursorIndexOfFishLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fishLength");
          final int _cursorIndexOfFishName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishName");
          final int _cursorIndexOfFishPic = CursorUtil.getColumnIndexOrThrow(_cursor, "fishPic");
          final int _cursorIndexOfFishWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fishWeight");
          final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyId");
          final int _cursorIndexOfJourneySpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeySpotId");
          final int _cursorIndexOfSpotName = CursorUtil.getColumnIndexOrThrow(_cursor, "spotName");
          final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
          final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
          final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
          final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
          final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
          final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
          final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
          final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          final int _cursorIndexOfLabelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "labelPic");
          final int _cursorIndexOfSpotPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "spotPoints");
          final int _cursorIndexOfFishingGroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishingGroundId");
          final int _cursorIndexOfFishingGroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishingGroundName");
          final int _cursorIndexOfFishes = CursorUtil.getColumnIndexOrThrow(_cursor, "fishes");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfSpotVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "spotVisibility");
          final int _cursorIndexOfCatchVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "catchVisibility");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          // The list is sized to the cursor's row count, so adding every row never needs to grow
          // the list.
          final List<LuramateSpotViewsBean> _result = new ArrayList<LuramateSpotViewsBean>(_cursor.getCount());
          // Visits each row once. With no matching rows the loop is skipped, and the Single
          // succeeds with an empty list.
          while(_cursor.moveToNext()) {
            final LuramateSpotViewsBean _item;
            // Each row gets a new bean filled through setters. Properties with no column in the
            // row would stay at the bean's own defaults, but every column the insert writes is
            // read here.
            _item = new LuramateSpotViewsBean();
            // status and type are read with getInt, matching the ints bound on insert.
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            final String _tmpCustomerId;
            // Testing isNull before getString keeps a stored NULL as a Java null. Skipping this
            // test would rely on whatever getString returns for NULL.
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
            // Latitude and longitude come back through getDouble, mirroring the bindDouble calls
            // in the two entity binders.
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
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
            final String _tmpComboEquips;
            if (_cursor.isNull(_cursorIndexOfComboEquips)) {
              _tmpComboEquips = null;
            } else {
              _tmpComboEquips = _cursor.getString(_cursorIndexOfComboEquips);
            }
            _item.setComboEquips(_tmpComboEquips);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            // createDate is read with getLong so the full 64-bit value written by bindLong is
            // kept.
            _item.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
            final String _tmpMethodId;
            if (_cursor.isNull(_cursorIndexOfMethodId)) {
              _tmpMethodId = null;
            } else {
              _tmpMethodId = _cursor.getString(_cursorIndexOfMethodId);
            }
            _item.setMethodId(_tmpMethodId);
            final String _tmpMethodName;
            if (_cursor.isNull(_cursorIndexOfMethodName)) {
              _tmpMethodName = null;
            } else {
              _tmpMethodName = _cursor.getString(_cursorIndexOfMethodName);
            }
            _item.setMethodName(_tmpMethodName);
            final String _tmpMethodPic;
            if (_cursor.isNull(_cursorIndexOfMethodPic)) {
              _tmpMethodPic = null;
            } else {
              _tmpMethodPic = _cursor.getString(_cursorIndexOfMethodPic);
            }
            _item.setMethodPic(_tmpMethodPic);
            final String _tmpFishCommonName;
            if (_cursor.isNull(_cursorIndexOfFishCommonName)) {
              _tmpFishCommonName = null;
            } else {
              _tmpFishCommonName = _cursor.getString(_cursorIndexOfFishCommonName);
            }
            _item.setFishCommonName(_tmpFishCommonName);
            final String _tmpFishId;
            if (_cursor.isNull(_cursorIndexOfFishId)) {
              _tmpFishId = null;
            } else {
              _tmpFishId = _cursor.getString(_cursorIndexOfFishId);
            }
            _item.setFishId(_tmpFishId);
            final String _tmpFishLength;
            if (_cursor.isNull(_cursorIndexOfFishLength)) {
              _tmpFishLength = null;
            } else {
              _tmpFishLength = _cursor.getString(_cursorIndexOfFishLength);
            }
            _item.setFishLength(_tmpFishLength);
            final String _tmpFishName;
            if (_cursor.isNull(_cursorIndexOfFishName)) {
              _tmpFishName = null;
            } else {
              _tmpFishName = _cursor.getString(_cursorIndexOfFishName);
            }
            _item.setFishName(_tmpFishName);
            final String _tmpFishPic;
            if (_cursor.isNull(_cursorIndexOfFishPic)) {
              _tmpFishPic = null;
            } else {
              _tmpFishPic = _cursor.getString(_cursorIndexOfFishPic);
            }
            _item.setFishPic(_tmpFishPic);
            final String _tmpFishWeight;
            if (_cursor.isNull(_cursorIndexOfFishWeight)) {
              _tmpFishWeight = null;
            } else {
              _tmpFishWeight = _cursor.getString(_cursorIndexOfFishWeight);
            }
            _item.setFishWeight(_tmpFishWeight);
            final String _tmpJourneyId;
            if (_cursor.isNull(_cursorIndexOfJourneyId)) {
              _tmpJourneyId = null;
            } else {
              _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
            }
            _item.setJourneyId(_tmpJourneyId);
            final String _tmpJourneySpotId;
            if (_cursor.isNull(_cursorIndexOfJourneySpotId)) {
              _tmpJourneySpotId = null;
            } else {
              _tmpJourneySpotId = _cursor.getString(_cursorIndexOfJourneySpotId);
            }
            _item.setJourneySpotId(_tmpJourneySpotId);
            final String _tmpSpotName;
            if (_cursor.isNull(_cursorIndexOfSpotName)) {
              _tmpSpotName = null;
            } else {
              _tmpSpotName = _cursor.getString(_cursorIndexOfSpotName);
            }
            _item.setSpotName(_tmpSpotName);
            final String _tmpPic;
            if (_cursor.isNull(_cursorIndexOfPic)) {
              _tmpPic = null;
            } else {
              _tmpPic = _cursor.getString(_cursorIndexOfPic);
            }
            _item.setPic(_tmpPic);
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
            final String _tmpWind;
            if (_cursor.isNull(_cursorIndexOfWind)) {
              _tmpWind = null;
            } else {
              _tmpWind = _cursor.getString(_cursorIndexOfWind);
            }
            _item.setWind(_tmpWind);
            // windAngle is read as an int, the same width it had when bound.
            _item.setWindAngle(_cursor.getInt(_cursorIndexOfWindAngle));
            final String _tmpWindDirection;
            if (_cursor.isNull(_cursorIndexOfWindDirection)) {
              _tmpWindDirection = null;
            } else {
              _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
            }
            _item.setWindDirection(_tmpWindDirection);
            final String _tmpFeelLike;
            if (_cursor.isNull(_cursorIndexOfFeelLike)) {
              _tmpFeelLike = null;
            } else {
              _tmpFeelLike = _cursor.getString(_cursorIndexOfFeelLike);
            }
            _item.setFeelLike(_tmpFeelLike);
            final String _tmpAirPressure;
            if (_cursor.isNull(_cursorIndexOfAirPressure)) {
              _tmpAirPressure = null;
            } else {
              _tmpAirPressure = _cursor.getString(_cursorIndexOfAirPressure);
            }
            _item.setAirPressure(_tmpAirPressure);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // The id read here is the value to pass back to Delete, DeleteById, updateAfterNetwork
            // or getSinglePoint for the same row.
            _item.setId(_tmpId);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmpLabelName);
            final String _tmpLabelPic;
            if (_cursor.isNull(_cursorIndexOfLabelPic)) {
              _tmpLabelPic = null;
            } else {
              _tmpLabelPic = _cursor.getString(_cursorIndexOfLabelPic);
            }
            _item.setLabelPic(_tmpLabelPic);
            final String _tmpSpotPoints;
            if (_cursor.isNull(_cursorIndexOfSpotPoints)) {
              _tmpSpotPoints = null;
            } else {
              _tmpSpotPoints = _cursor.getString(_cursorIndexOfSpotPoints);
            }
            _item.setSpotPoints(_tmpSpotPoints);
            final String _tmpFishingGroundId;
            if (_cursor.isNull(_cursorIndexOfFishingGroundId)) {
              _tmpFishingGroundId = null;
            } else {
              _tmpFishingGroundId = _cursor.getString(_cursorIndexOfFishingGroundId);
            }
            _item.setFishingGroundId(_tmpFishingGroundId);
            final String _tmpFishingGroundName;
            if (_cursor.isNull(_cursorIndexOfFishingGroundName)) {
              _tmpFishingGroundName = null;
            } else {
              _tmpFishingGroundName = _cursor.getString(_cursorIndexOfFishingGroundName);
            }
            _item.setFishingGroundName(_tmpFishingGroundName);
            final String _tmpFishes;
            if (_cursor.isNull(_cursorIndexOfFishes)) {
              _tmpFishes = null;
            } else {
              _tmpFishes = _cursor.getString(_cursorIndexOfFishes);
            }
            _item.setFishes(_tmpFishes);
            // The three int flags are read without null checks because their bean setters take
            // primitives.
            _item.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
            _item.setSpotVisibility(_cursor.getInt(_cursorIndexOfSpotVisibility));
            _item.setCatchVisibility(_cursor.getInt(_cursorIndexOfCatchVisibility));
            final String _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            }
            _item.setCityId(_tmpCityId);
            // Rows are added in the order the cursor returns them. The SQL has no ORDER BY, so
            // that order is not guaranteed.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or setter throws. The
          // error still reaches the Single's subscriber.
          _cursor.close();
        }
      }

      // Gives the pooled query back once the callable is garbage collected, not after each
      // subscription. That keeps the bound statement usable for repeat subscriptions, but it also
      // means the pool entry is held until collection happens.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row for one journey except those with status 3. Rows with status 4 are kept,
  // unlike in getListNeedUpload.
  @Override
  public Single<List<LuramateSpotViewsBean>> getByJourneyId(final String journeyId) {
    // status!=3 drops only the value 3. Example: rows with status 1, 3 and 4 in the same journey
    // give a list of two beans, the ones with status 1 and 4.
    final String _sql = "SELECT * FROM  LuramateSpotViewsBean WHERE journeyId=? AND status!=3";
    // One pooled query per call to this method. It is returned to the pool by finalize, not by the
    // cursor's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null journeyId binds NULL. journeyId=NULL never matches, so the result is an empty list.
    if (journeyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, journeyId);
    }
    // Rerunning the Single rereads the table for the journeyId bound above, so rows inserted
    // afterwards show up on the next subscription.
    return RxRoom.createSingle(new Callable<List<LuramateSpotViewsBean>>() {
      @Override
      public List<LuramateSpotViewsBean> call() throws Exception {
        // The cursor sees only rows that pass both the journeyId and the status filters. The
        // mapping below does not filter further.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is resolved once per subscription, then reused for every row in the loop.
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCityPic = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPic");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCombinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationId");
          final int _cursorIndexOfCombinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationName");
          final int _cursorIndexOfComboEquips = CursorUtil.getColumnIndexOrThrow(_cursor, "comboEquips");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "methodId");
          final int _cursorIndexOfMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "methodName");
          final int _cursorIndexOfMethodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "methodPic");
          final int _cursorIndexOfFishCommonName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishCommonName");
          final int _cursorIndexOfFishId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishId");
          final int _cursorIndexOfFishLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fishLength");
          final int _cursorIndexOfFishName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishName");
          final int _cursorIndexOfFishPic = CursorUtil.getColumnIndexOrThrow(_cursor, "fishPic");
          final int _cursorIndexOfFishWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fishWeight");
          final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyId");
          final int _cursorIndexOfJourneySpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeySpotId");
          final int _cursorIndexOfSpotName = CursorUtil.getColumnIndexOrThrow(_cursor, "spotName");
          final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
          final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
          final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
          final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
          final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
          final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
          final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
          final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
          // The id index is the one later used to fill the key for follow-up deletes or updates.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          final int _cursorIndexOfLabelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "labelPic");
          final int _cursorIndexOfSpotPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "spotPoints");
          final int _cursorIndexOfFishingGroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishingGroundId");
          final int _cursorIndexOfFishingGroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishingGroundName");
          final int _cursorIndexOfFishes = CursorUtil.getColumnIndexOrThrow(_cursor, "fishes");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfSpotVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "spotVisibility");
          final int _cursorIndexOfCatchVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "catchVisibility");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          // The list's starting capacity equals the row count that passed the filter.
          final List<LuramateSpotViewsBean> _result = new ArrayList<LuramateSpotViewsBean>(_cursor.getCount());
          // Each matching row becomes one bean. No row is merged or skipped in the loop.
          while(_cursor.moveToNext()) {
            final LuramateSpotViewsBean _item;
            _item = new LuramateSpotViewsBean();
            // The status read here is never 3, because of the WHERE clause, but it may be 4.
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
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
            // Coordinates are copied as stored. Nothing here checks that they fall within any
            // valid range.
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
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
            final String _tmpComboEquips;
            if (_cursor.isNull(_cursorIndexOfComboEquips)) {
              _tmpComboEquips = null;
            } else {
              _tmpComboEquips = _cursor.getString(_cursorIndexOfComboEquips);
            }
            _item.setComboEquips(_tmpComboEquips);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            _item.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
            final String _tmpMethodId;
            if (_cursor.isNull(_cursorIndexOfMethodId)) {
              _tmpMethodId = null;
            } else {
              _tmpMethodId = _cursor.getString(_cursorIndexOfMethodId);
            }
            _item.setMethodId(_tmpMethodId);
            final String _tmpMethodName;
            if (_cursor.isNull(_cursorIndexOfMethodName)) {
              _tmpMethodName = null;
            } else {
              _tmpMethodName = _cursor.getString(_cursorIndexOfMethodName);
            }
            _item.setMethodName(_tmpMethodName);
            final String _tmpMethodPic;
            if (_cursor.isNull(_cursorIndexOfMethodPic)) {
              _tmpMethodPic = null;
            } else {
              _tmpMethodPic = _cursor.getString(_cursorIndexOfMethodPic);
            }
            _item.setMethodPic(_tmpMethodPic);
            final String _tmpFishCommonName;
            if (_cursor.isNull(_cursorIndexOfFishCommonName)) {
              _tmpFishCommonName = null;
            } else {
              _tmpFishCommonName = _cursor.getString(_cursorIndexOfFishCommonName);
            }
            _item.setFishCommonName(_tmpFishCommonName);
            final String _tmpFishId;
            if (_cursor.isNull(_cursorIndexOfFishId)) {
              _tmpFishId = null;
            } else {
              _tmpFishId = _cursor.getString(_cursorIndexOfFishId);
            }
            _item.setFishId(_tmpFishId);
            final String _tmpFishLength;
            if (_cursor.isNull(_cursorIndexOfFishLength)) {
              _tmpFishLength = null;
            } else {
              _tmpFishLength = _cursor.getString(_cursorIndexOfFishLength);
            }
            _item.setFishLength(_tmpFishLength);
            final String _tmpFishName;
            if (_cursor.isNull(_cursorIndexOfFishName)) {
              _tmpFishName = null;
            } else {
              _tmpFishName = _cursor.getString(_cursorIndexOfFishName);
            }
            _item.setFishName(_tmpFishName);
            final String _tmpFishPic;
            if (_cursor.isNull(_cursorIndexOfFishPic)) {
              _tmpFishPic = null;
            } else {
              _tmpFishPic = _cursor.getString(_cursorIndexOfFishPic);
            }
            _item.setFishPic(_tmpFishPic);
            final String _tmpFishWeight;
            if (_cursor.isNull(_cursorIndexOfFishWeight)) {
              _tmpFishWeight = null;
            } else {
              _tmpFishWeight = _cursor.getString(_cursorIndexOfFishWeight);
            }
            _item.setFishWeight(_tmpFishWeight);
            // journeyId is still read from the row, even though every returned row has the
            // journeyId that was bound.
            final String _tmpJourneyId;
            if (_cursor.isNull(_cursorIndexOfJourneyId)) {
              _tmpJourneyId = null;
            } else {
              _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
            }
            _item.setJourneyId(_tmpJourneyId);
            final String _tmpJourneySpotId;
            if (_cursor.isNull(_cursorIndexOfJourneySpotId)) {
              _tmpJourneySpotId = null;
            } else {
              _tmpJourneySpotId = _cursor.getString(_cursorIndexOfJourneySpotId);
            }
            _item.setJourneySpotId(_tmpJourneySpotId);
            final String _tmpSpotName;
            if (_cursor.isNull(_cursorIndexOfSpotName)) {
              _tmpSpotName = null;
            } else {
              _tmpSpotName = _cursor.getString(_cursorIndexOfSpotName);
            }
            _item.setSpotName(_tmpSpotName);
            final String _tmpPic;
            if (_cursor.isNull(_cursorIndexOfPic)) {
              _tmpPic = null;
            } else {
              _tmpPic = _cursor.getString(_cursorIndexOfPic);
            }
            _item.setPic(_tmpPic);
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
            final String _tmpWind;
            if (_cursor.isNull(_cursorIndexOfWind)) {
              _tmpWind = null;
            } else {
              _tmpWind = _cursor.getString(_cursorIndexOfWind);
            }
            _item.setWind(_tmpWind);
            // windAngle is copied straight from the cursor into the bean's int property.
            _item.setWindAngle(_cursor.getInt(_cursorIndexOfWindAngle));
            final String _tmpWindDirection;
            if (_cursor.isNull(_cursorIndexOfWindDirection)) {
              _tmpWindDirection = null;
            } else {
              _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
            }
            _item.setWindDirection(_tmpWindDirection);
            final String _tmpFeelLike;
            if (_cursor.isNull(_cursorIndexOfFeelLike)) {
              _tmpFeelLike = null;
            } else {
              _tmpFeelLike = _cursor.getString(_cursorIndexOfFeelLike);
            }
            _item.setFeelLike(_tmpFeelLike);
            final String _tmpAirPressure;
            if (_cursor.isNull(_cursorIndexOfAirPressure)) {
              _tmpAirPressure = null;
            } else {
              _tmpAirPressure = _cursor.getString(_cursorIndexOfAirPressure);
            }
            _item.setAirPressure(_tmpAirPressure);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmpLabelName);
            final String _tmpLabelPic;
            if (_cursor.isNull(_cursorIndexOfLabelPic)) {
              _tmpLabelPic = null;
            } else {
              _tmpLabelPic = _cursor.getString(_cursorIndexOfLabelPic);
            }
            _item.setLabelPic(_tmpLabelPic);
            final String _tmpSpotPoints;
            if (_cursor.isNull(_cursorIndexOfSpotPoints)) {
              _tmpSpotPoints = null;
            } else {
              _tmpSpotPoints = _cursor.getString(_cursorIndexOfSpotPoints);
            }
            _item.setSpotPoints(_tmpSpotPoints);
            final String _tmpFishingGroundId;
            if (_cursor.isNull(_cursorIndexOfFishingGroundId)) {
              _tmpFishingGroundId = null;
            } else {
              _tmpFishingGroundId = _cursor.getString(_cursorIndexOfFishingGroundId);
            }
            _item.setFishingGroundId(_tmpFishingGroundId);
            final String _tmpFishingGroundName;
            if (_cursor.isNull(_cursorIndexOfFishingGroundName)) {
              _tmpFishingGroundName = null;
            } else {
              _tmpFishingGroundName = _cursor.getString(_cursorIndexOfFishingGroundName);
            }
            _item.setFishingGroundName(_tmpFishingGroundName);
            final String _tmpFishes;
            if (_cursor.isNull(_cursorIndexOfFishes)) {
              _tmpFishes = null;
            } else {
              _tmpFishes = _cursor.getString(_cursorIndexOfFishes);
            }
            _item.setFishes(_tmpFishes);
            // Flags are copied as stored. Nothing here changes or checks isSync.
            _item.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
            _item.setSpotVisibility(_cursor.getInt(_cursorIndexOfSpotVisibility));
            _item.setCatchVisibility(_cursor.getInt(_cursorIndexOfCatchVisibility));
            final String _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            }
            _item.setCityId(_tmpCityId);
            // The bean is added only after every column has been copied, so the list never holds a
            // half-filled bean unless a setter throws, and then the whole Single fails.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether the mapping completes or throws.
          _cursor.close();
        }
      }

      // Hands the query back to the pool only when the callable is collected, so repeat
      // subscriptions can still run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row for one customer except those with status 3. Rows with status 4 are
  // included, so this list is a superset of what getListNeedUpload returns for the same customer.
  @Override
  public Single<List<LuramateSpotViewsBean>> getByUserId(final String customerId) {
    // The trailing space in the SQL has no effect. Example: one customer with rows of status 0, 3
    // and 4 gets back the status 0 and 4 rows here, while getListNeedUpload returns only the
    // status 0 row.
    final String _sql = "SELECT * FROM  LuramateSpotViewsBean WHERE customerId=? AND status!=3 ";
    // Pooled query with room for one parameter, the customerId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null customerId no row matches, and the Single succeeds with an empty list.
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    // Each subscription reads the table afresh with the customerId bound above.
    return RxRoom.createSingle(new Callable<List<LuramateSpotViewsBean>>() {
      @Override
      public List<LuramateSpotViewsBean> call() throws Exception {
        // The cursor holds only this customer's rows, with status 3 already excluded by the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookup by name keeps the mapping correct if the table's physical column order differs
          // from the order used in the insert SQL.
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCityPic = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPic");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCombinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationId");
          final int _cursorIndexOfCombinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationName");
          final int _cursorIndexOfComboEquips = CursorUtil.getColumnIndexOrThrow(_cursor, "comboEquips");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "methodId");
          final int _cursorIndexOfMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "methodName");
          final int _cursorIndexOfMethodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "methodPic");
          final int _cursorIndexOfFishCommonName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishCommonName");
          final int _cursorIndexOfFishId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishId");
          final int _cursorIndexOfFishLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fishLength");
          final int _cursorIndexOfFishName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishName");
          final int _cursorIndexOfFishPic = CursorUtil.getColumnIndexOrThrow(_cursor, "fishPic");
          final int _cursorIndexOfFishWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fishWeight");
          final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyId");
          final int _cursorIndexOfJourneySpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeySpotId");
          final int _cursorIndexOfSpotName = CursorUtil.getColumnIndexOrThrow(_cursor, "spotName");
          final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
          final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
          final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
          final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
          final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
          final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
          final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
          final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          final int _cursorIndexOfLabelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "labelPic");
          final int _cursorIndexOfSpotPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "spotPoints");
          final int _cursorIndexOfFishingGroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishingGroundId");
          final int _cursorIndexOfFishingGroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishingGroundName");
          final int _cursorIndexOfFishes = CursorUtil.getColumnIndexOrThrow(_cursor, "fishes");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfSpotVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "spotVisibility");
          final int _cursorIndexOfCatchVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "catchVisibility");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          // Capacity comes from the filtered row count.
          final List<LuramateSpotViewsBean> _result = new ArrayList<LuramateSpotViewsBean>(_cursor.getCount());
          // An empty cursor gives an empty list, not an error.
          while(_cursor.moveToNext()) {
            final LuramateSpotViewsBean _item;
            _item = new LuramateSpotViewsBean();
            // status may be any value except 3 here.
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              // customerId is read back even though it equals the bound argument for every
              // returned row.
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
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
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
            final String _tmpComboEquips;
            if (_cursor.isNull(_cursorIndexOfComboEquips)) {
              _tmpComboEquips = null;
            } else {
              _tmpComboEquips = _cursor.getString(_cursorIndexOfComboEquips);
            }
            _item.setComboEquips(_tmpComboEquips);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            // createDate is copied as stored. No ordering is applied by this query.
            _item.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
            final String _tmpMethodId;
            if (_cursor.isNull(_cursorIndexOfMethodId)) {
              _tmpMethodId = null;
            } else {
              _tmpMethodId = _cursor.getString(_cursorIndexOfMethodId);
            }
            _item.setMethodId(_tmpMethodId);
            final String _tmpMethodName;
            if (_cursor.isNull(_cursorIndexOfMethodName)) {
              _tmpMethodName = null;
            } else {
              _tmpMethodName = _cursor.getString(_cursorIndexOfMethodName);
            }
            _item.setMethodName(_tmpMethodName);
            final String _tmpMethodPic;
            if (_cursor.isNull(_cursorIndexOfMethodPic)) {
              _tmpMethodPic = null;
            } else {
              _tmpMethodPic = _cursor.getString(_cursorIndexOfMethodPic);
            }
            _item.setMethodPic(_tmpMethodPic);
            final String _tmpFishCommonName;
            if (_cursor.isNull(_cursorIndexOfFishCommonName)) {
              _tmpFishCommonName = null;
            } else {
              _tmpFishCommonName = _cursor.getString(_cursorIndexOfFishCommonName);
            }
            _item.setFishCommonName(_tmpFishCommonName);
            final String _tmpFishId;
            if (_cursor.isNull(_cursorIndexOfFishId)) {
              _tmpFishId = null;
            } else {
              _tmpFishId = _cursor.getString(_cursorIndexOfFishId);
            }
            _item.setFishId(_tmpFishId);
            final String _tmpFishLength;
            if (_cursor.isNull(_cursorIndexOfFishLength)) {
              _tmpFishLength = null;
            } else {
              _tmpFishLength = _cursor.getString(_cursorIndexOfFishLength);
            }
            _item.setFishLength(_tmpFishLength);
            final String _tmpFishName;
            if (_cursor.isNull(_cursorIndexOfFishName)) {
              _tmpFishName = null;
            } else {
              _tmpFishName = _cursor.getString(_cursorIndexOfFishName);
            }
            _item.setFishName(_tmpFishName);
            final String _tmpFishPic;
            if (_cursor.isNull(_cursorIndexOfFishPic)) {
              _tmpFishPic = null;
            } else {
              _tmpFishPic = _cursor.getString(_cursorIndexOfFishPic);
            }
            _item.setFishPic(_tmpFishPic);
            final String _tmpFishWeight;
            if (_cursor.isNull(_cursorIndexOfFishWeight)) {
              _tmpFishWeight = null;
            } else {
              _tmpFishWeight = _cursor.getString(_cursorIndexOfFishWeight);
            }
            _item.setFishWeight(_tmpFishWeight);
            final String _tmpJourneyId;
            if (_cursor.isNull(_cursorIndexOfJourneyId)) {
              _tmpJourneyId = null;
            } else {
              _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
            }
            _item.setJourneyId(_tmpJourneyId);
            final String _tmpJourneySpotId;
            if (_cursor.isNull(_cursorIndexOfJourneySpotId)) {
              _tmpJourneySpotId = null;
            } else {
              _tmpJourneySpotId = _cursor.getString(_cursorIndexOfJourneySpotId);
            }
            _item.setJourneySpotId(_tmpJourneySpotId);
            final String _tmpSpotName;
            if (_cursor.isNull(_cursorIndexOfSpotName)) {
              _tmpSpotName = null;
            } else {
              _tmpSpotName = _cursor.getString(_cursorIndexOfSpotName);
            }
            _item.setSpotName(_tmpSpotName);
            final String _tmpPic;
            if (_cursor.isNull(_cursorIndexOfPic)) {
              _tmpPic = null;
            } else {
              _tmpPic = _cursor.getString(_cursorIndexOfPic);
            }
            _item.setPic(_tmpPic);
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
            final String _tmpWind;
            if (_cursor.isNull(_cursorIndexOfWind)) {
              _tmpWind = null;
            } else {
              _tmpWind = _cursor.getString(_cursorIndexOfWind);
            }
            _item.setWind(_tmpWind);
            _item.setWindAngle(_cursor.getInt(_cursorIndexOfWindAngle));
            final String _tmpWindDirection;
            if (_cursor.isNull(_cursorIndexOfWindDirection)) {
              _tmpWindDirection = null;
            } else {
              _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
            }
            _item.setWindDirection(_tmpWindDirection);
            final String _tmpFeelLike;
            if (_cursor.isNull(_cursorIndexOfFeelLike)) {
              _tmpFeelLike = null;
            } else {
              _tmpFeelLike = _cursor.getString(_cursorIndexOfFeelLike);
            }
            _item.setFeelLike(_tmpFeelLike);
            final String _tmpAirPressure;
            if (_cursor.isNull(_cursorIndexOfAirPressure)) {
              _tmpAirPressure = null;
            } else {
              _tmpAirPressure = _cursor.getString(_cursorIndexOfAirPressure);
            }
            _item.setAirPressure(_tmpAirPressure);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // id is copied so callers can pass it to the delete and update methods.
            _item.setId(_tmpId);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmpLabelName);
            final String _tmpLabelPic;
            if (_cursor.isNull(_cursorIndexOfLabelPic)) {
              _tmpLabelPic = null;
            } else {
              _tmpLabelPic = _cursor.getString(_cursorIndexOfLabelPic);
            }
            _item.setLabelPic(_tmpLabelPic);
            final String _tmpSpotPoints;
            if (_cursor.isNull(_cursorIndexOfSpotPoints)) {
              _tmpSpotPoints = null;
            } else {
              _tmpSpotPoints = _cursor.getString(_cursorIndexOfSpotPoints);
            }
            _item.setSpotPoints(_tmpSpotPoints);
            final String _tmpFishingGroundId;
            if (_cursor.isNull(_cursorIndexOfFishingGroundId)) {
              _tmpFishingGroundId = null;
            } else {
              _tmpFishingGroundId = _cursor.getString(_cursorIndexOfFishingGroundId);
            }
            _item.setFishingGroundId(_tmpFishingGroundId);
            final String _tmpFishingGroundName;
            if (_cursor.isNull(_cursorIndexOfFishingGroundName)) {
              _tmpFishingGroundName = null;
            } else {
              _tmpFishingGroundName = _cursor.getString(_cursorIndexOfFishingGroundName);
            }
            _item.setFishingGroundName(_tmpFishingGroundName);
            final String _tmpFishes;
            if (_cursor.isNull(_cursorIndexOfFishes)) {
              _tmpFishes = null;
            } else {
              _tmpFishes = _cursor.getString(_cursorIndexOfFishes);
            }
            _item.setFishes(_tmpFishes);
            // The int flags are read directly because the bean's setters for them take primitives.
            _item.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
            _item.setSpotVisibility(_cursor.getInt(_cursorIndexOfSpotVisibility));
            _item.setCatchVisibility(_cursor.getInt(_cursorIndexOfCatchVisibility));
            final String _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            }
            _item.setCityId(_tmpCityId);
            // Rows are added in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here releases the cursor for both the success and the failure path.
          _cursor.close();
        }
      }

      // The statement is returned to the pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row stored for one customer, with no status filter, so rows with status 3 are
  // included. Every column of each row is mapped into a full bean.
  @Override
  public Single<List<LuramateSpotViewsBean>> getIdListWithUser(final String customerId) {
    // The only condition is customerId. Example: a customer with rows of status 0, 3 and 4 gets
    // back all three rows.
    final String _sql = "SELECT * FROM  LuramateSpotViewsBean WHERE customerId=?";
    // One pooled query object, held until finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customerId matches nothing, so the result is an empty list.
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    // Every subscription runs the query again, reflecting the table's current contents.
    return RxRoom.createSingle(new Callable<List<LuramateSpotViewsBean>>() {
      @Override
      public List<LuramateSpotViewsBean> call() throws Exception {
        // All of this customer's rows reach the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per subscription, before reading any row.
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCityPic = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPic");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCombinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationId");
          final int _cursorIndexOfCombinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationName");
          final int _cursorIndexOfComboEquips = CursorUtil.getColumnIndexOrThrow(_cursor, "comboEquips");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "methodId");
          final int _cursorIndexOfMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "methodName");
          final int _cursorIndexOfMethodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "methodPic");
          final int _cursorIndexOfFishCommonName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishCommonName");
          final int _cursorIndexOfFishId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishId");
          final int _cursorIndexOfFishLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fishLength");
          final int _cursorIndexOfFishName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishName");
          final int _cursorIndexOfFishPic = CursorUtil.getColumnIndexOrThrow(_cursor, "fishPic");
          final int _cursorIndexOfFishWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fishWeight");
          final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyId");
          final int _cursorIndexOfJourneySpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeySpotId");
          final int _cursorIndexOfSpotName = CursorUtil.getColumnIndexOrThrow(_cursor, "spotName");
          final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
          final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
          final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
          final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
          final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
          final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
          final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
          final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          final int _cursorIndexOfLabelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "labelPic");
          final int _cursorIndexOfSpotPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "spotPoints");
          final int _cursorIndexOfFishingGroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishingGroundId");
          final int _cursorIndexOfFishingGroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishingGroundName");
          final int _cursorIndexOfFishes = CursorUtil.getColumnIndexOrThrow(_cursor, "fishes");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfSpotVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "spotVisibility");
          final int _cursorIndexOfCatchVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "catchVisibility");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          // Capacity matches the number of rows the customer has.
          final List<LuramateSpotViewsBean> _result = new ArrayList<LuramateSpotViewsBean>(_cursor.getCount());
          // Each row becomes one bean, in cursor order.
          while(_cursor.moveToNext()) {
            final LuramateSpotViewsBean _item;
            _item = new LuramateSpotViewsBean();
            // status is copied as is, and may be 3 here because this query does not filter it out.
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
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
            // Latitude and longitude come back as the doubles that were stored.
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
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
            final String _tmpComboEquips;
            if (_cursor.isNull(_cursorIndexOfComboEquips)) {
              _tmpComboEquips = null;
            } else {
              _tmpComboEquips = _cursor.getString(_cursorIndexOfComboEquips);
            }
            _item.setComboEquips(_tmpComboEquips);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            _item.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
            final String _tmpMethodId;
            if (_cursor.isNull(_cursorIndexOfMethodId)) {
              _tmpMethodId = null;
            } else {
              _tmpMethodId = _cursor.getString(_cursorIndexOfMethodId);
            }
            _item.setMethodId(_tmpMethodId);
            final String _tmpMethodName;
            if (_cursor.isNull(_cursorIndexOfMethodName)) {
              _tmpMethodName = null;
            } else {
              _tmpMethodName = _cursor.getString(_cursorIndexOfMethodName);
            }
            _item.setMethodName(_tmpMethodName);
            final String _tmpMethodPic;
            if (_cursor.isNull(_cursorIndexOfMethodPic)) {
              _tmpMethodPic = null;
            } else {
              _tmpMethodPic = _cursor.getString(_cursorIndexOfMethodPic);
            }
            _item.setMethodPic(_tmpMethodPic);
            final String _tmpFishCommonName;
            if (_cursor.isNull(_cursorIndexOfFishCommonName)) {
              _tmpFishCommonName = null;
            } else {
              _tmpFishCommonName = _cursor.getString(_cursorIndexOfFishCommonName);
            }
            _item.setFishCommonName(_tmpFishCommonName);
            final String _tmpFishId;
            if (_cursor.isNull(_cursorIndexOfFishId)) {
              _tmpFishId = null;
            } else {
              _tmpFishId = _cursor.getString(_cursorIndexOfFishId);
            }
            _item.setFishId(_tmpFishId);
            final String _tmpFishLength;
            if (_cursor.isNull(_cursorIndexOfFishLength)) {
              _tmpFishLength = null;
            } else {
              _tmpFishLength = _cursor.getString(_cursorIndexOfFishLength);
            }
            _item.setFishLength(_tmpFishLength);
            final String _tmpFishName;
            if (_cursor.isNull(_cursorIndexOfFishName)) {
              _tmpFishName = null;
            } else {
              _tmpFishName = _cursor.getString(_cursorIndexOfFishName);
            }
            _item.setFishName(_tmpFishName);
            final String _tmpFishPic;
            if (_cursor.isNull(_cursorIndexOfFishPic)) {
              _tmpFishPic = null;
            } else {
              _tmpFishPic = _cursor.getString(_cursorIndexOfFishPic);
            }
            _item.setFishPic(_tmpFishPic);
            final String _tmpFishWeight;
            if (_cursor.isNull(_cursorIndexOfFishWeight)) {
              _tmpFishWeight = null;
            } else {
              _tmpFishWeight = _cursor.getString(_cursorIndexOfFishWeight);
            }
            _item.setFishWeight(_tmpFishWeight);
            final String _tmpJourneyId;
            if (_cursor.isNull(_cursorIndexOfJourneyId)) {
              _tmpJourneyId = null;
            } else {
              _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
            }
            _item.setJourneyId(_tmpJourneyId);
            final String _tmpJourneySpotId;
            if (_cursor.isNull(_cursorIndexOfJourneySpotId)) {
              _tmpJourneySpotId = null;
            } else {
              _tmpJourneySpotId = _cursor.getString(_cursorIndexOfJourneySpotId);
            }
            _item.setJourneySpotId(_tmpJourneySpotId);
            final String _tmpSpotName;
            if (_cursor.isNull(_cursorIndexOfSpotName)) {
              _tmpSpotName = null;
            } else {
              _tmpSpotName = _cursor.getString(_cursorIndexOfSpotName);
            }
            _item.setSpotName(_tmpSpotName);
            final String _tmpPic;
            if (_cursor.isNull(_cursorIndexOfPic)) {
              _tmpPic = null;
            } else {
              _tmpPic = _cursor.getString(_cursorIndexOfPic);
            }
            _item.setPic(_tmpPic);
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
            final String _tmpWind;
            if (_cursor.isNull(_cursorIndexOfWind)) {
              _tmpWind = null;
            } else {
              _tmpWind = _cursor.getString(_cursorIndexOfWind);
            }
            _item.setWind(_tmpWind);
            _item.setWindAngle(_cursor.getInt(_cursorIndexOfWindAngle));
            final String _tmpWindDirection;
            if (_cursor.isNull(_cursorIndexOfWindDirection)) {
              _tmpWindDirection = null;
            } else {
              _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
            }
            _item.setWindDirection(_tmpWindDirection);
            final String _tmpFeelLike;
            if (_cursor.isNull(_cursorIndexOfFeelLike)) {
              _tmpFeelLike = null;
            } else {
              _tmpFeelLike = _cursor.getString(_cursorIndexOfFeelLike);
            }
            _item.setFeelLike(_tmpFeelLike);
            final String _tmpAirPressure;
            if (_cursor.isNull(_cursorIndexOfAirPressure)) {
              _tmpAirPressure = null;
            } else {
              _tmpAirPressure = _cursor.getString(_cursorIndexOfAirPressure);
            }
            _item.setAirPressure(_tmpAirPressure);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // The id copied here lets callers match each bean to the keyed write methods.
            _item.setId(_tmpId);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmpLabelName);
            final String _tmpLabelPic;
            if (_cursor.isNull(_cursorIndexOfLabelPic)) {
              _tmpLabelPic = null;
            } else {
              _tmpLabelPic = _cursor.getString(_cursorIndexOfLabelPic);
            }
            _item.setLabelPic(_tmpLabelPic);
            final String _tmpSpotPoints;
            if (_cursor.isNull(_cursorIndexOfSpotPoints)) {
              _tmpSpotPoints = null;
            } else {
              _tmpSpotPoints = _cursor.getString(_cursorIndexOfSpotPoints);
            }
            _item.setSpotPoints(_tmpSpotPoints);
            final String _tmpFishingGroundId;
            if (_cursor.isNull(_cursorIndexOfFishingGroundId)) {
              _tmpFishingGroundId = null;
            } else {
              _tmpFishingGroundId = _cursor.getString(_cursorIndexOfFishingGroundId);
            }
            _item.setFishingGroundId(_tmpFishingGroundId);
            final String _tmpFishingGroundName;
            if (_cursor.isNull(_cursorIndexOfFishingGroundName)) {
              _tmpFishingGroundName = null;
            } else {
              _tmpFishingGroundName = _cursor.getString(_cursorIndexOfFishingGroundName);
            }
            _item.setFishingGroundName(_tmpFishingGroundName);
            final String _tmpFishes;
            if (_cursor.isNull(_cursorIndexOfFishes)) {
              _tmpFishes = null;
            } else {
              _tmpFishes = _cursor.getString(_cursorIndexOfFishes);
            }
            _item.setFishes(_tmpFishes);
            // The flags are copied without null checks, because their bean setters take ints.
            _item.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
            _item.setSpotVisibility(_cursor.getInt(_cursorIndexOfSpotVisibility));
            _item.setCatchVisibility(_cursor.getInt(_cursorIndexOfCatchVisibility));
            final String _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            }
            _item.setCityId(_tmpCityId);
            // Each finished bean is appended to the list.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column read fails.
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the single row with the given id, or fails. Unlike the list queries, an empty result
  // is an error here, not an empty value.
  @Override
  public Single<LuramateSpotViewsBean> getSinglePoint(final String id) {
    // No status filter, so a row with status 3 can still be fetched by its id.
    final String _sql = "SELECT * FROM  LuramateSpotViewsBean WHERE id=?";
    // Pooled query with one parameter, held until finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the Single fails with
    // EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The Single emits one bean on success. The exception thrown below reaches the subscriber as
    // an error instead.
    return RxRoom.createSingle(new Callable<LuramateSpotViewsBean>() {
      @Override
      public LuramateSpotViewsBean call() throws Exception {
        // The cursor holds the rows whose id equals the argument.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved before checking whether any row exists. A missing column
          // throws here even for an empty result.
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCityPic = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPic");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCombinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationId");
          final int _cursorIndexOfCombinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationName");
          final int _cursorIndexOfComboEquips = CursorUtil.getColumnIndexOrThrow(_cursor, "comboEquips");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "methodId");
          final int _cursorIndexOfMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "methodName");
          final int _cursorIndexOfMethodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "methodPic");
          final int _cursorIndexOfFishCommonName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishCommonName");
          final int _cursorIndexOfFishId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishId");
          final int _cursorIndexOfFishLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fishLength");
          final int _cursorIndexOfFishName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishName");
          final int _cursorIndexOfFishPic = CursorUtil.getColumnIndexOrThrow(_cursor, "fishPic");
          final int _cursorIndexOfFishWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fishWeight");
          final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyId");
          final int _cursorIndexOfJourneySpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeySpotId");
          final int _cursorIndexOfSpotName = CursorUtil.getColumnIndexOrThrow(_cursor, "spotName");
          final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
          final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
          final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
          final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
          final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
          final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
          final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
          final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          final int _cursorIndexOfLabelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "labelPic");
          final int _cursorIndexOfSpotPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "spotPoints");
          final int _cursorIndexOfFishingGroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishingGroundId");
          final int _cursorIndexOfFishingGroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishingGroundName");
          final int _cursorIndexOfFishes = CursorUtil.getColumnIndexOrThrow(_cursor, "fishes");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfSpotVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "spotVisibility");
          final int _cursorIndexOfCatchVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "catchVisibility");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          // Declared final and assigned exactly once on each branch. It becomes null when there is
          // no row.
          final LuramateSpotViewsBean _result;
          // moveToFirst reads only the first row. If more than one row shared an id, the rest
          // would be ignored.
          if(_cursor.moveToFirst()) {
            _result = new LuramateSpotViewsBean();
            // status and type are copied from the first row.
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            _result.setCustomerId(_tmpCustomerId);
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            _result.setCityName(_tmpCityName);
            final String _tmpCityPic;
            if (_cursor.isNull(_cursorIndexOfCityPic)) {
              _tmpCityPic = null;
            } else {
              _tmpCityPic = _cursor.getString(_cursorIndexOfCityPic);
            }
            _result.setCityPic(_tmpCityPic);
            // Coordinates come back as the stored doubles.
            _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            final String _tmpCombinationId;
            if (_cursor.isNull(_cursorIndexOfCombinationId)) {
              _tmpCombinationId = null;
            } else {
              _tmpCombinationId = _cursor.getString(_cursorIndexOfCombinationId);
            }
            _result.setCombinationId(_tmpCombinationId);
            final String _tmpCombinationName;
            if (_cursor.isNull(_cursorIndexOfCombinationName)) {
              _tmpCombinationName = null;
            } else {
              _tmpCombinationName = _cursor.getString(_cursorIndexOfCombinationName);
            }
            _result.setCombinationName(_tmpCombinationName);
            final String _tmpComboEquips;
            if (_cursor.isNull(_cursorIndexOfComboEquips)) {
              _tmpComboEquips = null;
            } else {
              _tmpComboEquips = _cursor.getString(_cursorIndexOfComboEquips);
            }
            _result.setComboEquips(_tmpComboEquips);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(_tmpContent);
            // createDate is copied as the stored long.
            _result.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
            final String _tmpMethodId;
            if (_cursor.isNull(_cursorIndexOfMethodId)) {
              _tmpMethodId = null;
            } else {
              _tmpMethodId = _cursor.getString(_cursorIndexOfMethodId);
            }
            _result.setMethodId(_tmpMethodId);
            final String _tmpMethodName;
            if (_cursor.isNull(_cursorIndexOfMethodName)) {
              _tmpMethodName = null;
            } else {
              _tmpMethodName = _cursor.getString(_cursorIndexOfMethodName);
            }
            _result.setMethodName(_tmpMethodName);
            final String _tmpMethodPic;
            if (_cursor.isNull(_cursorIndexOfMethodPic)) {
              _tmpMethodPic = null;
            } else {
              _tmpMethodPic = _cursor.getString(_cursorIndexOfMethodPic);
            }
            _result.setMethodPic(_tmpMethodPic);
            final String _tmpFishCommonName;
            if (_cursor.isNull(_cursorIndexOfFishCommonName)) {
              _tmpFishCommonName = null;
            } else {
              _tmpFishCommonName = _cursor.getString(_cursorIndexOfFishCommonName);
            }
            _result.setFishCommonName(_tmpFishCommonName);
            final String _tmpFishId;
            if (_cursor.isNull(_cursorIndexOfFishId)) {
              _tmpFishId = null;
            } else {
              _tmpFishId = _cursor.getString(_cursorIndexOfFishId);
            }
            _result.setFishId(_tmpFishId);
            final String _tmpFishLength;
            if (_cursor.isNull(_cursorIndexOfFishLength)) {
              _tmpFishLength = null;
            } else {
              _tmpFishLength = _cursor.getString(_cursorIndexOfFishLength);
            }
            _result.setFishLength(_tmpFishLength);
            final String _tmpFishName;
            if (_cursor.isNull(_cursorIndexOfFishName)) {
              _tmpFishName = null;
            } else {
              _tmpFishName = _cursor.getString(_cursorIndexOfFishName);
            }
            _result.setFishName(_tmpFishName);
            final String _tmpFishPic;
            if (_cursor.isNull(_cursorIndexOfFishPic)) {
              _tmpFishPic = null;
            } else {
              _tmpFishPic = _cursor.getString(_cursorIndexOfFishPic);
            }
            _result.setFishPic(_tmpFishPic);
            final String _tmpFishWeight;
            if (_cursor.isNull(_cursorIndexOfFishWeight)) {
              _tmpFishWeight = null;
            } else {
              _tmpFishWeight = _cursor.getString(_cursorIndexOfFishWeight);
            }
            _result.setFishWeight(_tmpFishWeight);
            final String _tmpJourneyId;
            if (_cursor.isNull(_cursorIndexOfJourneyId)) {
              _tmpJourneyId = null;
            } else {
              _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
            }
            _result.setJourneyId(_tmpJourneyId);
            final String _tmpJourneySpotId;
            if (_cursor.isNull(_cursorIndexOfJourneySpotId)) {
              _tmpJourneySpotId = null;
            } else {
              _tmpJourneySpotId = _cursor.getString(_cursorIndexOfJourneySpotId);
            }
            _result.setJourneySpotId(_tmpJourneySpotId);
            final String _tmpSpotName;
            if (_cursor.isNull(_cursorIndexOfSpotName)) {
              _tmpSpotName = null;
            } else {
              _tmpSpotName = _cursor.getString(_cursorIndexOfSpotName);
            }
            _result.setSpotName(_tmpSpotName);
            final String _tmpPic;
            if (_cursor.isNull(_cursorIndexOfPic)) {
              _tmpPic = null;
            } else {
              _tmpPic = _cursor.getString(_cursorIndexOfPic);
            }
            _result.setPic(_tmpPic);
            final String _tmpTemperature;
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmpTemperature = null;
            } else {
              _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
            }
            _result.setTemperature(_tmpTemperature);
            final String _tmpWaterTemperature;
            if (_cursor.isNull(_cursorIndexOfWaterTemperature)) {
              _tmpWaterTemperature = null;
            } else {
              _tmpWaterTemperature = _cursor.getString(_cursorIndexOfWaterTemperature);
            }
            _result.setWaterTemperature(_tmpWaterTemperature);
            final String _tmpWaveHeight;
            if (_cursor.isNull(_cursorIndexOfWaveHeight)) {
              _tmpWaveHeight = null;
            } else {
              _tmpWaveHeight = _cursor.getString(_cursorIndexOfWaveHeight);
            }
            _result.setWaveHeight(_tmpWaveHeight);
            final String _tmpWeatherCode;
            if (_cursor.isNull(_cursorIndexOfWeatherCode)) {
              _tmpWeatherCode = null;
            } else {
              _tmpWeatherCode = _cursor.getString(_cursorIndexOfWeatherCode);
            }
            _result.setWeatherCode(_tmpWeatherCode);
            final String _tmpWind;
            if (_cursor.isNull(_cursorIndexOfWind)) {
              _tmpWind = null;
            } else {
              _tmpWind = _cursor.getString(_cursorIndexOfWind);
            }
            _result.setWind(_tmpWind);
            _result.setWindAngle(_cursor.getInt(_cursorIndexOfWindAngle));
            final String _tmpWindDirection;
            if (_cursor.isNull(_cursorIndexOfWindDirection)) {
              _tmpWindDirection = null;
            } else {
              _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
            }
            _result.setWindDirection(_tmpWindDirection);
            final String _tmpFeelLike;
            if (_cursor.isNull(_cursorIndexOfFeelLike)) {
              _tmpFeelLike = null;
            } else {
              _tmpFeelLike = _cursor.getString(_cursorIndexOfFeelLike);
            }
            _result.setFeelLike(_tmpFeelLike);
            final String _tmpAirPressure;
            if (_cursor.isNull(_cursorIndexOfAirPressure)) {
              _tmpAirPressure = null;
            } else {
              _tmpAirPressure = _cursor.getString(_cursorIndexOfAirPressure);
            }
            _result.setAirPressure(_tmpAirPressure);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // The id copied here equals the argument whenever a row was found.
            _result.setId(_tmpId);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _result.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _result.setLabelName(_tmpLabelName);
            final String _tmpLabelPic;
            if (_cursor.isNull(_cursorIndexOfLabelPic)) {
              _tmpLabelPic = null;
            } else {
              _tmpLabelPic = _cursor.getString(_cursorIndexOfLabelPic);
            }
            _result.setLabelPic(_tmpLabelPic);
            final String _tmpSpotPoints;
            if (_cursor.isNull(_cursorIndexOfSpotPoints)) {
              _tmpSpotPoints = null;
            } else {
              _tmpSpotPoints = _cursor.getString(_cursorIndexOfSpotPoints);
            }
            _result.setSpotPoints(_tmpSpotPoints);
            final String _tmpFishingGroundId;
            if (_cursor.isNull(_cursorIndexOfFishingGroundId)) {
              _tmpFishingGroundId = null;
            } else {
              _tmpFishingGroundId = _cursor.getString(_cursorIndexOfFishingGroundId);
            }
            _result.setFishingGroundId(_tmpFishingGroundId);
            final String _tmpFishingGroundName;
            if (_cursor.isNull(_cursorIndexOfFishingGroundName)) {
              _tmpFishingGroundName = null;
            } else {
              _tmpFishingGroundName = _cursor.getString(_cursorIndexOfFishingGroundName);
            }
            _result.setFishingGroundName(_tmpFishingGroundName);
            final String _tmpFishes;
            if (_cursor.isNull(_cursorIndexOfFishes)) {
              _tmpFishes = null;
            } else {
              _tmpFishes = _cursor.getString(_cursorIndexOfFishes);
            }
            _result.setFishes(_tmpFishes);
            // The flags are copied without null checks, because their setters take ints.
            _result.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
            _result.setSpotVisibility(_cursor.getInt(_cursorIndexOfSpotVisibility));
            _result.setCatchVisibility(_cursor.getInt(_cursorIndexOfCatchVisibility));
            final String _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            }
            _result.setCityId(_tmpCityId);
          } else {
            // No row was found, so there is nothing to map.
            _result = null;
          }
          // A null result is turned into an exception, because the Single has no way to emit null.
          // createSingle passes this exception to the subscriber as an error.
          if(_result == null) {
            // The message includes the SQL text with its placeholder, not the id that was looked
            // up. Callers who need the id in an error must add it themselves.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          // Reached only when a row was found and mapped.
          return _result;
        } finally {
          // Closing in finally covers the empty-result exception as well as a successful read.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected. Repeat subscriptions before then
      // rerun the same lookup.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row for one customer except those with status 3. It runs the same SQL as
  // getByUserId, apart from spacing, so for the same customerId the two return the same rows.
  @Override
  public Single<List<LuramateSpotViewsBean>> getByNoId(final String customerId) {
    // Example: a customer whose rows have status 2, 3 and 4 gets back the status 2 and 4 rows.
    final String _sql = "SELECT * FROM LuramateSpotViewsBean WHERE customerId=? AND status!=3 ";
    // One pooled query per call, released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customerId gives an empty list, because customerId=NULL never matches.
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    // Each subscription reruns the query against the current table.
    return RxRoom.createSingle(new Callable<List<LuramateSpotViewsBean>>() {
      @Override
      public List<LuramateSpotViewsBean> call() throws Exception {
        // The cursor contains only this customer's rows whose status is not 3.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, once, before the loop.
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCityPic = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPic");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCombinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationId");
          final int _cursorIndexOfCombinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationName");
          final int _cursorIndexOfComboEquips = CursorUtil.getColumnIndexOrThrow(_cursor, "comboEquips");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "methodId");
          final int _cursorIndexOfMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "methodName");
          final int _cursorIndexOfMethodPic = CursorUtil.getColumnIndexOrThrow(_cursor, "methodPic");
          final int _cursorIndexOfFishCommonName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishCommonName");
          final int _cursorIndexOfFishId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishId");
          final int _cursorIndexOfFishLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fishLength");
          final int _cursorIndexOfFishName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishName");
          final int _cursorIndexOfFishPic = CursorUtil.getColumnIndexOrThrow(_cursor, "fishPic");
          final int _cursorIndexOfFishWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fishWeight");
          final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyId");
          final int _cursorIndexOfJourneySpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeySpotId");
          final int _cursorIndexOfSpotName = CursorUtil.getColumnIndexOrThrow(_cursor, "spotName");
          final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfWaterTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTemperature");
          final int _cursorIndexOfWaveHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "waveHeight");
          final int _cursorIndexOfWeatherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCode");
          final int _cursorIndexOfWind = CursorUtil.getColumnIndexOrThrow(_cursor, "wind");
          final int _cursorIndexOfWindAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "windAngle");
          final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirection");
          final int _cursorIndexOfFeelLike = CursorUtil.getColumnIndexOrThrow(_cursor, "feelLike");
          final int _cursorIndexOfAirPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "airPressure");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          final int _cursorIndexOfLabelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "labelPic");
          final int _cursorIndexOfSpotPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "spotPoints");
          final int _cursorIndexOfFishingGroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "fishingGroundId");
          final int _cursorIndexOfFishingGroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "fishingGroundName");
          final int _cursorIndexOfFishes = CursorUtil.getColumnIndexOrThrow(_cursor, "fishes");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfSpotVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "spotVisibility");
          final int _cursorIndexOfCatchVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "catchVisibility");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          // Starting capacity equals the filtered row count.
          final List<LuramateSpotViewsBean> _result = new ArrayList<LuramateSpotViewsBean>(_cursor.getCount());
          // One bean per row. An empty cursor gives an empty list.
          while(_cursor.moveToNext()) {
            final LuramateSpotViewsBean _item;
            _item = new LuramateSpotViewsBean();
            // status is never 3 in this result.
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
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
            // Coordinates are copied as stored doubles.
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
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
            final String _tmpComboEquips;
            if (_cursor.isNull(_cursorIndexOfComboEquips)) {
              _tmpComboEquips = null;
            } else {
              _tmpComboEquips = _cursor.getString(_cursorIndexOfComboEquips);
            }
            _item.setComboEquips(_tmpComboEquips);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            // createDate is copied as the stored long.
            _item.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
            final String _tmpMethodId;
            if (_cursor.isNull(_cursorIndexOfMethodId)) {
              _tmpMethodId = null;
            } else {
              _tmpMethodId = _cursor.getString(_cursorIndexOfMethodId);
            }
            _item.setMethodId(_tmpMethodId);
            final String _tmpMethodName;
            if (_cursor.isNull(_cursorIndexOfMethodName)) {
              _tmpMethodName = null;
            } else {
              _tmpMethodName = _cursor.getString(_cursorIndexOfMethodName);
            }
            _item.setMethodName(_tmpMethodName);
            final String _tmpMethodPic;
            if (_cursor.isNull(_cursorIndexOfMethodPic)) {
              _tmpMethodPic = null;
            } else {
              _tmpMethodPic = _cursor.getString(_cursorIndexOfMethodPic);
            }
            _item.setMethodPic(_tmpMethodPic);
            final String _tmpFishCommonName;
            if (_cursor.isNull(_cursorIndexOfFishCommonName)) {
              _tmpFishCommonName = null;
            } else {
              _tmpFishCommonName = _cursor.getString(_cursorIndexOfFishCommonName);
            }
            _item.setFishCommonName(_tmpFishCommonName);
            final String _tmpFishId;
            if (_cursor.isNull(_cursorIndexOfFishId)) {
              _tmpFishId = null;
            } else {
              _tmpFishId = _cursor.getString(_cursorIndexOfFishId);
            }
            _item.setFishId(_tmpFishId);
            final String _tmpFishLength;
            if (_cursor.isNull(_cursorIndexOfFishLength)) {
              _tmpFishLength = null;
            } else {
              _tmpFishLength = _cursor.getString(_cursorIndexOfFishLength);
            }
            _item.setFishLength(_tmpFishLength);
            final String _tmpFishName;
            if (_cursor.isNull(_cursorIndexOfFishName)) {
              _tmpFishName = null;
            } else {
              _tmpFishName = _cursor.getString(_cursorIndexOfFishName);
            }
            _item.setFishName(_tmpFishName);
            final String _tmpFishPic;
            if (_cursor.isNull(_cursorIndexOfFishPic)) {
              _tmpFishPic = null;
            } else {
              _tmpFishPic = _cursor.getString(_cursorIndexOfFishPic);
            }
            _item.setFishPic(_tmpFishPic);
            final String _tmpFishWeight;
            if (_cursor.isNull(_cursorIndexOfFishWeight)) {
              _tmpFishWeight = null;
            } else {
              _tmpFishWeight = _cursor.getString(_cursorIndexOfFishWeight);
            }
            _item.setFishWeight(_tmpFishWeight);
            final String _tmpJourneyId;
            if (_cursor.isNull(_cursorIndexOfJourneyId)) {
              _tmpJourneyId = null;
            } else {
              _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
            }
            _item.setJourneyId(_tmpJourneyId);
            final String _tmpJourneySpotId;
            if (_cursor.isNull(_cursorIndexOfJourneySpotId)) {
              _tmpJourneySpotId = null;
            } else {
              _tmpJourneySpotId = _cursor.getString(_cursorIndexOfJourneySpotId);
            }
            _item.setJourneySpotId(_tmpJourneySpotId);
            final String _tmpSpotName;
            if (_cursor.isNull(_cursorIndexOfSpotName)) {
              _tmpSpotName = null;
            } else {
              _tmpSpotName = _cursor.getString(_cursorIndexOfSpotName);
            }
            _item.setSpotName(_tmpSpotName);
            final String _tmpPic;
            if (_cursor.isNull(_cursorIndexOfPic)) {
              _tmpPic = null;
            } else {
              _tmpPic = _cursor.getString(_cursorIndexOfPic);
            }
            _item.setPic(_tmpPic);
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
            final String _tmpWind;
            if (_cursor.isNull(_cursorIndexOfWind)) {
              _tmpWind = null;
            } else {
              _tmpWind = _cursor.getString(_cursorIndexOfWind);
            }
            _item.setWind(_tmpWind);
            _item.setWindAngle(_cursor.getInt(_cursorIndexOfWindAngle));
            final String _tmpWindDirection;
            if (_cursor.isNull(_cursorIndexOfWindDirection)) {
              _tmpWindDirection = null;
            } else {
              _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
            }
            _item.setWindDirection(_tmpWindDirection);
            final String _tmpFeelLike;
            if (_cursor.isNull(_cursorIndexOfFeelLike)) {
              _tmpFeelLike = null;
            } else {
              _tmpFeelLike = _cursor.getString(_cursorIndexOfFeelLike);
            }
            _item.setFeelLike(_tmpFeelLike);
            final String _tmpAirPressure;
            if (_cursor.isNull(_cursorIndexOfAirPressure)) {
              _tmpAirPressure = null;
            } else {
              _tmpAirPressure = _cursor.getString(_cursorIndexOfAirPressure);
            }
            _item.setAirPressure(_tmpAirPressure);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // id is copied for use with the keyed write methods.
            _item.setId(_tmpId);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmpLabelName);
            final String _tmpLabelPic;
            if (_cursor.isNull(_cursorIndexOfLabelPic)) {
              _tmpLabelPic = null;
            } else {
              _tmpLabelPic = _cursor.getString(_cursorIndexOfLabelPic);
            }
            _item.setLabelPic(_tmpLabelPic);
            final String _tmpSpotPoints;
            if (_cursor.isNull(_cursorIndexOfSpotPoints)) {
              _tmpSpotPoints = null;
            } else {
              _tmpSpotPoints = _cursor.getString(_cursorIndexOfSpotPoints);
            }
            _item.setSpotPoints(_tmpSpotPoints);
            final String _tmpFishingGroundId;
            if (_cursor.isNull(_cursorIndexOfFishingGroundId)) {
              _tmpFishingGroundId = null;
            } else {
              _tmpFishingGroundId = _cursor.getString(_cursorIndexOfFishingGroundId);
            }
            _item.setFishingGroundId(_tmpFishingGroundId);
            final String _tmpFishingGroundName;
            if (_cursor.isNull(_cursorIndexOfFishingGroundName)) {
              _tmpFishingGroundName = null;
            } else {
              _tmpFishingGroundName = _cursor.getString(_cursorIndexOfFishingGroundName);
            }
            _item.setFishingGroundName(_tmpFishingGroundName);
            final String _tmpFishes;
            if (_cursor.isNull(_cursorIndexOfFishes)) {
              _tmpFishes = null;
            } else {
              _tmpFishes = _cursor.getString(_cursorIndexOfFishes);
            }
            _item.setFishes(_tmpFishes);
            // The int flags are copied directly.
            _item.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
            _item.setSpotVisibility(_cursor.getInt(_cursorIndexOfSpotVisibility));
            _item.setCatchVisibility(_cursor.getInt(_cursorIndexOfCatchVisibility));
            final String _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            }
            _item.setCityId(_tmpCityId);
            // Beans are appended in cursor order, which no ORDER BY fixes.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path.
          _cursor.close();
        }
      }

      // Hands the query back to the pool when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so Room supplies no type converters for this class. Every column maps
  // straight to a String, int, long or double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
