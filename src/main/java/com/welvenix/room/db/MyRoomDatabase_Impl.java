/*
 * Sets up a Room database with one table, UserTable, at schema version 1, and hands out its single
 * UserDao. createOpenHelper wraps a delegate whose methods Room calls as the SQLite file is
 * created, opened, migrated or checked. Those methods create or drop the table, record the schema
 * hash, compare the live table against the expected 52 columns, and forward lifecycle events to
 * any registered callbacks. onOpen stores the database and starts the invalidation tracker, which
 * createInvalidationTracker limits to UserTable. clearAllTables and userDao then work against that
 * opened database.
 */
package com.welvenix.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welvenix.room.bd.UserDao;
import com.welvenix.room.bd.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MyRoomDatabase_Impl extends MyRoomDatabase {
  /**
   * Written once under the instance lock in userDao and read without it there. volatile makes a
   * fully constructed DAO visible to other threads on the unlocked fast path.
   */
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version. A file stored with a different version is handled by migration, not
    // by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This statement must stay in step with onValidateSchema. profile_image and the eight
        // flags from is_login to ghost_mode_active are NOT NULL there too, and id is the only
        // primary key. AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `_id` TEXT, `country_code` TEXT, `device_token` TEXT, `device_type` TEXT, `password` TEXT, `mobile_number` TEXT, `access_token` TEXT, `isBlock` TEXT, `profile_image` TEXT NOT NULL, `isProfileCreated` TEXT, `user_profile_image` TEXT, `is_verified` TEXT, `connect_instagram` TEXT, `distance_type` TEXT, `profilePic` TEXT, `min_age_range` TEXT, `max_age_range` TEXT, `max_distance` TEXT, `dont_show_age` INTEGER, `make_distance_visible` INTEGER, `is_login` INTEGER NOT NULL, `is_firstTime` INTEGER NOT NULL, `new_matches_notification` INTEGER NOT NULL, `message_notification` INTEGER NOT NULL, `message_like_notification` INTEGER NOT NULL, `super_like_notification` INTEGER NOT NULL, `top_pick_notification` INTEGER NOT NULL, `ghost_mode_active` INTEGER NOT NULL, `profile_step` TEXT, `social_type` TEXT, `verificationCode` TEXT, `longitude` TEXT, `full_name` TEXT, `about_you` TEXT, `company` TEXT, `gender` TEXT, `interested_in` TEXT, `university_name` TEXT, `school` TEXT, `job_title` TEXT, `dob` TEXT, `latitude` TEXT, `drinking` TEXT, `favourite_movie` TEXT, `favourite_song` TEXT, `notification` TEXT, `religion` TEXT, `smoking` TEXT, `star_sign` TEXT, `away` TEXT, `ghost_mode_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the current identity hash in a fixed row. INSERT OR REPLACE overwrites that row,
        // so reopening or recreating keeps a single hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9538dadd629219f160997fc1d77b142')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the database destructively. Callbacks are told only after the
        // table is gone, and the loop is skipped when mCallbacks is null.
        _db.execSQL("DROP TABLE IF EXISTS `UserTable`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a newly created file, after createAllTables, so callbacks see the table
        // already in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before the callbacks run, so both
        // work on this opened connection.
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
        // 52 is the column count, the same as the puts below. The Column arguments begin with
        // name, SQL type, not-null flag, primary-key position (1 for id, 0 elsewhere) and default
        // value. For example, profile_image is TEXT with not-null true, matching its NOT NULL in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(52);
        _columnsUserTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUserTable.put("_id", new TableInfo.Column("_id", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("device_token", new TableInfo.Column("device_token", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("mobile_number", new TableInfo.Column("mobile_number", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("isBlock", new TableInfo.Column("isBlock", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("profile_image", new TableInfo.Column("profile_image", "TEXT", true, 0, null, 1));
        _columnsUserTable.put("isProfileCreated", new TableInfo.Column("isProfileCreated", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("user_profile_image", new TableInfo.Column("user_profile_image", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("is_verified", new TableInfo.Column("is_verified", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("connect_instagram", new TableInfo.Column("connect_instagram", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("distance_type", new TableInfo.Column("distance_type", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("min_age_range", new TableInfo.Column("min_age_range", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("max_age_range", new TableInfo.Column("max_age_range", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("max_distance", new TableInfo.Column("max_distance", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("dont_show_age", new TableInfo.Column("dont_show_age", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("make_distance_visible", new TableInfo.Column("make_distance_visible", "INTEGER", false, 0, null, 1));
        _columnsUserTable.put("is_login", new TableInfo.Column("is_login", "INTEGER", true, 0, null, 1));
        _columnsUserTable.put("is_firstTime", new TableInfo.Column("is_firstTime", "INTEGER", true, 0, null, 1));
        _columnsUserTable.put("new_matches_notification", new TableInfo.Column("new_matches_notification", "INTEGER", true, 0, null, 1));
        _columnsUserTable.put("message_notification", new TableInfo.Column("message_notification", "INTEGER", true, 0, null, 1));
        _columnsUserTable.put("message_like_notification", new TableInfo.Column("message_like_notification", "INTEGER", true, 0, null, 1));
        _columnsUserTable.put("super_like_notification", new TableInfo.Column("super_like_notification", "INTEGER", true, 0, null, 1));
        _columnsUserTable.put("top_pick_notification", new TableInfo.Column("top_pick_notification", "INTEGER", true, 0, null, 1));
        _columnsUserTable.put("ghost_mode_active", new TableInfo.Column("ghost_mode_active", "INTEGER", true, 0, null, 1));
        _columnsUserTable.put("profile_step", new TableInfo.Column("profile_step", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("social_type", new TableInfo.Column("social_type", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("verificationCode", new TableInfo.Column("verificationCode", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("about_you", new TableInfo.Column("about_you", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("interested_in", new TableInfo.Column("interested_in", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("university_name", new TableInfo.Column("university_name", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("school", new TableInfo.Column("school", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("job_title", new TableInfo.Column("job_title", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("drinking", new TableInfo.Column("drinking", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("favourite_movie", new TableInfo.Column("favourite_movie", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("favourite_song", new TableInfo.Column("favourite_song", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("notification", new TableInfo.Column("notification", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("religion", new TableInfo.Column("religion", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("smoking", new TableInfo.Column("smoking", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("star_sign", new TableInfo.Column("star_sign", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("away", new TableInfo.Column("away", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("ghost_mode_time", new TableInfo.Column("ghost_mode_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTable = new TableInfo("UserTable", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        // Reads the table as it exists in the file, and equals compares columns, foreign keys and
        // indices. On a mismatch the result carries both descriptions, so the error shows the
        // expected and found schemas side by side.
        final TableInfo _existingUserTable = TableInfo.read(_db, "UserTable");
        if (! _infoUserTable.equals(_existingUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "UserTable(com.welvenix.room.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUserTable + "\n"
                  + " Found:\n" + _existingUserTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a9538dadd629219f160997fc1d77b142", "0cab53a5f33ef3fc616ae1faaef88b21");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so whoever built the database chooses the SQLite
    // implementation, not this method.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and the tracker watches
    // UserTable alone.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserTable");
  }

  @Override
  public void clearAllTables() {
    // The delete and VACUUM touch the disk, so this throws on the main thread unless the database
    // was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using the database's own transaction methods, not _db's, lets endTransaction tell the
      // invalidation tracker about the delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even if the delete failed. The checkpoint flushes the write-ahead log into the
      // main file first. VACUUM cannot run inside a transaction, so it is skipped when this call
      // sits within an outer one that is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // The fast path reads without locking. The second null check inside the lock stops two threads
    // that both saw null from creating two UserDao_Impl instances.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
