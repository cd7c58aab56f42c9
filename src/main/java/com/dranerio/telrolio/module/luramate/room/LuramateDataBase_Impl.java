/*
 * Defines how the luramate Room database is opened, created, checked and cleared, and hands out
 * the three data-access objects that share it. createOpenHelper wires a RoomOpenHelper delegate at
 * schema version 7 into the configured SQLite helper factory. A fresh file goes through
 * createAllTables then onCreate, an existing file is checked by onValidateSchema against the three
 * expected tables, and every open ends in onOpen, which stores the connection and starts change
 * tracking. The tracker built by createInvalidationTracker watches the same three tables that
 * createAllTables, dropAllTables and clearAllTables touch, so a table added to one of these lists
 * has to be added to all of them. The DAO getters build each implementation lazily, once per
 * database instance, and pass this object to it as their shared connection source.
 */
package com.dranerio.telrolio.module.luramate.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LuramateDataBase_Impl extends LuramateDataBase {
  // These three fields cache the DAO instances and stay null until the matching getter first runs;
  // volatile means a thread that reads a non-null value without taking the lock sees the object
  // exactly as the locking thread finished constructing it.
  private volatile JourneyDao _journeyDao;

  private volatile LuraPointDao _luraPointDao;

  private volatile NormalPointDao _normalPointDao;

  // Room calls this while the database object is being built. The callback created here decides,
  // from the file's stored version and identity hash, whether to create, validate or migrate the
  // tables.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 7 is the schema version this code expects. When the file's version differs,
    // RoomOpenHelper applies migrations from the configuration, or, under destructive fallback,
    // calls dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table uses IF NOT EXISTS and a TEXT id as its primary key. Numeric columns are NOT
        // NULL, and TEXT columns other than id are nullable, which is exactly what
        // onValidateSchema later expects column by column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JourneyViewBean` (`id` TEXT NOT NULL, `status` INTEGER NOT NULL, `customerId` TEXT, `cityName` TEXT, `cityPic` TEXT, `combinationId` TEXT, `combinationName` TEXT, `createDate` INTEGER NOT NULL, `journeyName` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `waveHeight` TEXT, `airPressure` TEXT, `windDirection` TEXT, `wind` TEXT, `waterTemperature` TEXT, `feelLike` TEXT, `temperature` TEXT, `windAngle` INTEGER NOT NULL, `weatherCode` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LuramateSpotViewsBean` (`status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `customerId` TEXT, `cityName` TEXT, `cityPic` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `combinationId` TEXT, `combinationName` TEXT, `comboEquips` TEXT, `content` TEXT, `createDate` INTEGER NOT NULL, `methodId` TEXT, `methodName` TEXT, `methodPic` TEXT, `fishCommonName` TEXT, `fishId` TEXT, `fishLength` TEXT, `fishName` TEXT, `fishPic` TEXT, `fishWeight` TEXT, `journeyId` TEXT, `journeySpotId` TEXT, `spotName` TEXT, `pic` TEXT, `temperature` TEXT, `waterTemperature` TEXT, `waveHeight` TEXT, `weatherCode` TEXT, `wind` TEXT, `windAngle` INTEGER NOT NULL, `windDirection` TEXT, `feelLike` TEXT, `airPressure` TEXT, `id` TEXT NOT NULL, `labelId` TEXT, `labelName` TEXT, `labelPic` TEXT, `spotPoints` TEXT, `fishingGroundId` TEXT, `fishingGroundName` TEXT, `fishes` TEXT, `isSync` INTEGER NOT NULL, `spotVisibility` INTEGER NOT NULL, `catchVisibility` INTEGER NOT NULL, `cityId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LuramateJourneySpotViewsBean` (`gainFishCount` INTEGER NOT NULL, `castRodCount` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `fishUrls` TEXT, `cityName` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `temperature` TEXT, `waterTemperature` TEXT, `waveHeight` TEXT, `weatherCode` TEXT, `airPressure` TEXT, `wind` TEXT, `windDirection` TEXT, `windAngle` INTEGER NOT NULL, `feelLike` TEXT, `id` TEXT NOT NULL, `status` INTEGER NOT NULL, `customerId` TEXT, `journeyId` TEXT, PRIMARY KEY(`id`))");
        // room_master_table records the identity hash of the schema that built the file, and
        // RoomOpenHelper compares it on later opens with the identity hash passed at the end of
        // the delegate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so recreating the tables
        // overwrites the stored hash instead of adding a second row. The string must equal the
        // first hash argument given to RoomOpenHelper, or the identity check on the next open will
        // not match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5adaf8ffe55b4a33e91813a2d17875f')");
      }

      // Runs on Room's destructive fallback. It drops the three data tables but leaves
      // room_master_table, then tells each registered callback that the data was discarded.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `JourneyViewBean`");
        _db.execSQL("DROP TABLE IF EXISTS `LuramateSpotViewsBean`");
        _db.execSQL("DROP TABLE IF EXISTS `LuramateJourneySpotViewsBean`");
        // The callback list comes from the configuration and may be null when no callbacks were
        // added, so every loop over it in this delegate is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a brand-new file, after createAllTables, so a callback's onCreate can seed
      // rows into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection first, then starting the invalidation tracker on it, means
        // callbacks' onOpen already see a database whose table changes are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before any migration alters tables. This schema
        // declares no FTS tables (the shadow-table map below is empty).
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected description of each table and compares it with what is actually in the
      // file. The first table that differs ends the check with a message showing both forms, and
      // true is returned only when all three match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsJourneyViewBean = new HashMap<String, TableInfo.Column>(20);
        // Column arguments are the name, declared type, NOT NULL flag, position in the primary key
        // (1 for id, 0 for columns outside the key), default value (none) and origin. Each must
        // agree with the CREATE statement; for example, id is TEXT, not null, at key position 1,
        // matching `id` TEXT NOT NULL with PRIMARY KEY(`id`).
        _columnsJourneyViewBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("cityPic", new TableInfo.Column("cityPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("combinationId", new TableInfo.Column("combinationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("combinationName", new TableInfo.Column("combinationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("journeyName", new TableInfo.Column("journeyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("waveHeight", new TableInfo.Column("waveHeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("airPressure", new TableInfo.Column("airPressure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("windDirection", new TableInfo.Column("windDirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("wind", new TableInfo.Column("wind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("waterTemperature", new TableInfo.Column("waterTemperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("feelLike", new TableInfo.Column("feelLike", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("windAngle", new TableInfo.Column("windAngle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyViewBean.put("weatherCode", new TableInfo.Column("weatherCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices, and these empty sets take part in
        // the comparison along with the columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysJourneyViewBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJourneyViewBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJourneyViewBean = new TableInfo("JourneyViewBean", _columnsJourneyViewBean, _foreignKeysJourneyViewBean, _indicesJourneyViewBean);
        // TableInfo.read inspects the live schema of the named table. A missing table, or a column
        // that a migration added, dropped, retyped or made nullable, therefore shows up as
        // inequality.
        final TableInfo _existingJourneyViewBean = TableInfo.read(_db, "JourneyViewBean");
        // On a mismatch, RoomOpenHelper receives false with this text and fails the open instead
        // of letting queries run against the wrong layout.
        if (!_infoJourneyViewBean.equals(_existingJourneyViewBean)) {
          return new RoomOpenHelper.ValidationResult(false, "JourneyViewBean(com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean).\n"
                  + " Expected:\n" + _infoJourneyViewBean + "\n"
                  + " Found:\n" + _existingJourneyViewBean);
        }
        // The same check for the widest table, whose map capacity of 46 equals the number of
        // columns put into it. Here id comes 35th in column order, but the map is compared by
        // name, so its place in the list does not matter.
        final HashMap<String, TableInfo.Column> _columnsLuramateSpotViewsBean = new HashMap<String, TableInfo.Column>(46);
        _columnsLuramateSpotViewsBean.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("cityPic", new TableInfo.Column("cityPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("combinationId", new TableInfo.Column("combinationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("combinationName", new TableInfo.Column("combinationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("comboEquips", new TableInfo.Column("comboEquips", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("methodId", new TableInfo.Column("methodId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("methodName", new TableInfo.Column("methodName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("methodPic", new TableInfo.Column("methodPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("fishCommonName", new TableInfo.Column("fishCommonName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("fishId", new TableInfo.Column("fishId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("fishLength", new TableInfo.Column("fishLength", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("fishName", new TableInfo.Column("fishName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("fishPic", new TableInfo.Column("fishPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("fishWeight", new TableInfo.Column("fishWeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("journeyId", new TableInfo.Column("journeyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("journeySpotId", new TableInfo.Column("journeySpotId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("spotName", new TableInfo.Column("spotName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("pic", new TableInfo.Column("pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("waterTemperature", new TableInfo.Column("waterTemperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("waveHeight", new TableInfo.Column("waveHeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("weatherCode", new TableInfo.Column("weatherCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("wind", new TableInfo.Column("wind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("windAngle", new TableInfo.Column("windAngle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("windDirection", new TableInfo.Column("windDirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("feelLike", new TableInfo.Column("feelLike", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("airPressure", new TableInfo.Column("airPressure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("labelId", new TableInfo.Column("labelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("labelName", new TableInfo.Column("labelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("labelPic", new TableInfo.Column("labelPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("spotPoints", new TableInfo.Column("spotPoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("fishingGroundId", new TableInfo.Column("fishingGroundId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("fishingGroundName", new TableInfo.Column("fishingGroundName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("fishes", new TableInfo.Column("fishes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NormalPointDao filters on isSync = 0 and sets it to 1, so this column has to stay a NOT
        // NULL INTEGER in both the CREATE statement and this map.
        _columnsLuramateSpotViewsBean.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("spotVisibility", new TableInfo.Column("spotVisibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("catchVisibility", new TableInfo.Column("catchVisibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateSpotViewsBean.put("cityId", new TableInfo.Column("cityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLuramateSpotViewsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLuramateSpotViewsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLuramateSpotViewsBean = new TableInfo("LuramateSpotViewsBean", _columnsLuramateSpotViewsBean, _foreignKeysLuramateSpotViewsBean, _indicesLuramateSpotViewsBean);
        final TableInfo _existingLuramateSpotViewsBean = TableInfo.read(_db, "LuramateSpotViewsBean");
        if (!_infoLuramateSpotViewsBean.equals(_existingLuramateSpotViewsBean)) {
          return new RoomOpenHelper.ValidationResult(false, "LuramateSpotViewsBean(com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean).\n"
                  + " Expected:\n" + _infoLuramateSpotViewsBean + "\n"
                  + " Found:\n" + _existingLuramateSpotViewsBean);
        }
        // The third table has 20 columns and, again, id is its only key column.
        final HashMap<String, TableInfo.Column> _columnsLuramateJourneySpotViewsBean = new HashMap<String, TableInfo.Column>(20);
        _columnsLuramateJourneySpotViewsBean.put("gainFishCount", new TableInfo.Column("gainFishCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("castRodCount", new TableInfo.Column("castRodCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("fishUrls", new TableInfo.Column("fishUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("waterTemperature", new TableInfo.Column("waterTemperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("waveHeight", new TableInfo.Column("waveHeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("weatherCode", new TableInfo.Column("weatherCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("airPressure", new TableInfo.Column("airPressure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("wind", new TableInfo.Column("wind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("windDirection", new TableInfo.Column("windDirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("windAngle", new TableInfo.Column("windAngle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("feelLike", new TableInfo.Column("feelLike", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuramateJourneySpotViewsBean.put("journeyId", new TableInfo.Column("journeyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLuramateJourneySpotViewsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLuramateJourneySpotViewsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLuramateJourneySpotViewsBean = new TableInfo("LuramateJourneySpotViewsBean", _columnsLuramateJourneySpotViewsBean, _foreignKeysLuramateJourneySpotViewsBean, _indicesLuramateJourneySpotViewsBean);
        final TableInfo _existingLuramateJourneySpotViewsBean = TableInfo.read(_db, "LuramateJourneySpotViewsBean");
        if (!_infoLuramateJourneySpotViewsBean.equals(_existingLuramateJourneySpotViewsBean)) {
          return new RoomOpenHelper.ValidationResult(false, "LuramateJourneySpotViewsBean(com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean).\n"
                  + " Expected:\n" + _infoLuramateJourneySpotViewsBean + "\n"
                  + " Found:\n" + _existingLuramateJourneySpotViewsBean);
        }
        // Reached only when all three tables match, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No post-migration work is done, because the three plain tables have no triggers to
      // rebuild.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d5adaf8ffe55b4a33e91813a2d17875f", "62da547b1b471d248dee3665c09003b1");
    // The helper configuration carries the Android context, the file name from Room's
    // configuration and the callback built above. That callback is how the create, validate and
    // open events reach this class.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so whoever built the database chooses the SQLite
    // implementation, not this method.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Sets up change tracking for the three tables, so observers of a table are notified after
  // writes through this database. Both maps are empty because the schema has no FTS shadow tables
  // and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "JourneyViewBean","LuramateSpotViewsBean","LuramateJourneySpotViewsBean");
  }

  // Deletes every row from all three tables in one transaction, then compacts the file. The table
  // definitions and room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Blocking database work is rejected on the main thread unless the configuration allows
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all: if one throws, setTransactionSuccessful
      // is skipped and endTransaction rolls the others back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `JourneyViewBean`");
      _db.execSQL("DELETE FROM `LuramateSpotViewsBean`");
      _db.execSQL("DELETE FROM `LuramateJourneySpotViewsBean`");
      super.setTransactionSuccessful();
    } finally {
      // Being in finally, this closes the transaction even when a delete failed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when this call was nested in a caller's
      // transaction the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so Room can check
  // that those converters were supplied when the database is built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(JourneyDao.class, JourneyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LuraPointDao.class, LuraPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NormalPointDao.class, NormalPointDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations exist, so no specs are required and getAutoMigrations returns an empty
  // list. Upgrades to version 7 therefore depend on migrations added through the builder or on
  // destructive fallback.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Uses double-checked lazy creation. The unlocked read returns the cached DAO on the common
  // path, and the second null check inside the lock stops two threads that both saw null from each
  // building an instance.
  @Override
  public JourneyDao getJourneyDao() {
    if (_journeyDao != null) {
      return _journeyDao;
    } else {
      synchronized(this) {
        if(_journeyDao == null) {
          _journeyDao = new JourneyDao_Impl(this);
        }
        return _journeyDao;
      }
    }
  }

  // Uses the same pattern as getJourneyDao. Each DAO has its own field, but all three lock on this
  // database object, so creating one briefly blocks creating the others.
  @Override
  public LuraPointDao getLuraPointDao() {
    if (_luraPointDao != null) {
      return _luraPointDao;
    } else {
      synchronized(this) {
        if(_luraPointDao == null) {
          _luraPointDao = new LuraPointDao_Impl(this);
        }
        return _luraPointDao;
      }
    }
  }

  @Override
  public NormalPointDao getNormalPointDao() {
    if (_normalPointDao != null) {
      return _normalPointDao;
    } else {
      synchronized(this) {
        if(_normalPointDao == null) {
          _normalPointDao = new NormalPointDao_Impl(this);
        }
        return _normalPointDao;
      }
    }
  }
}
