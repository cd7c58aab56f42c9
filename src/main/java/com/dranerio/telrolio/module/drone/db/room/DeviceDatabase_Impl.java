/*
 * Implements DeviceDatabase as Room expects: createOpenHelper wires a RoomOpenHelper whose
 * delegate creates, validates, drops and opens the sonar_map_record table, and sonarMapRecordDao
 * hands out one lazily built DAO. On first open Room calls createAllTables and then onCreate; on
 * every open onOpen records the database and starts the invalidation tracker, which watches
 * sonar_map_record so observers learn of writes. The identity hash written in createAllTables is
 * what later opens compare against to detect a changed schema.
 */
package com.dranerio.telrolio.module.drone.db.room;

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

/**
 * Room implementation of DeviceDatabase (written in the form Room generates, schema version 1).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDatabase_Impl extends DeviceDatabase {
  // Stored in room_master_table when tables are created; a stored value that differs on a later
  // open is treated as a changed schema.
  private static final String IDENTITY_HASH = "6f1c0e2b9d4a4c3e8a7b5d2f1e0c9b8a";

  private volatile SonarMapRecordDao _sonarMapRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here must equal the version in the @Database annotation of DeviceDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags mirror SonarMapRecord: file_path is the only nullable
        // column because it is the only reference-typed field.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sonar_map_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `month` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `max_deep` INTEGER NOT NULL, `file_path` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id 42 keeps exactly one identity row however often
        // this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration; registered callbacks hear of it after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `sonar_map_record`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // Stored before internalInitInvalidationTracker runs and before user callbacks see the
        // database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of sonar_map_record: id is primary key position 1, every column but
        // file_path is not-null, and there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(6);
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("max_deep", new TableInfo.Column("max_deep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("sonar_map_record", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "sonar_map_record");
        // Any difference from the table found on disk yields an invalid result whose message lists
        // both shapes, and Room does not open the database on it.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "sonar_map_record(com.dranerio.telrolio.module.drone.db.room.SonarMapRecord).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, "c3a9e1d7b5f24068a1e3c5b7d9f0a2c4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the SQLite helper under configuration.name with the Room
    // callback above.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only sonar_map_record is tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sonar_map_record");
  }

  @Override
  public void clearAllTables() {
    // Clears the table inside a transaction; the finally block still ends the transaction if the
    // DELETE throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sonar_map_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint moves pages back into the main file, and VACUUM runs only outside
      // a transaction because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converters the generated DAO class reports as required.
    _typeConvertersMap.put(SonarMapRecordDao.class, SonarMapRecordDao_DeviceDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so Room has no auto-migrations to apply.
    return Arrays.asList();
  }

  @Override
  public SonarMapRecordDao sonarMapRecordDao() {
    // Double-checked creation: the volatile field is read without locking once set, and the
    // synchronized block builds at most one DAO per database.
    if (_sonarMapRecordDao != null) {
      return _sonarMapRecordDao;
    } else {
      synchronized(this) {
        if(_sonarMapRecordDao == null) {
          _sonarMapRecordDao = new SonarMapRecordDao_DeviceDatabase_Impl(this);
        }
        return _sonarMapRecordDao;
      }
    }
  }
}
