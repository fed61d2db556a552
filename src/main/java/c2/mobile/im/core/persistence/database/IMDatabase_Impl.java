/*
 * Opens and versions the IM SQLite database through Room's open-helper callbacks, and hands out
 * one lazily created DAO for each data-access interface. The TABLES array is the one list of table
 * names that dropping, validation, clearing and change tracking all walk. A new table must
 * therefore be added both there and to createAllTables. On a new file the schema is created and
 * the identity hash is stored. On a version 8 file Room runs the 8 to 9 auto migration and then
 * onValidateSchema. On every open the invalidation tracker is started, so observers learn of
 * writes.
 */
package c2.mobile.im.core.persistence.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import c2.mobile.im.core.persistence.database.dao.FileDao;
import c2.mobile.im.core.persistence.database.dao.FileDao_Impl;
import c2.mobile.im.core.persistence.database.dao.MessageDao;
import c2.mobile.im.core.persistence.database.dao.MessageDao_Impl;
import c2.mobile.im.core.persistence.database.dao.RelationDao;
import c2.mobile.im.core.persistence.database.dao.RelationDao_Impl;
import c2.mobile.im.core.persistence.database.dao.SessionDao;
import c2.mobile.im.core.persistence.database.dao.SessionDao_Impl;
import c2.mobile.im.core.persistence.database.dao.UserDao;
import c2.mobile.im.core.persistence.database.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * IMDatabase in the shape of Room's generated class: schema version 9 (the tables and views the
 * 8 to 9 auto migration leaves, plus tb_file), the DAO implementations and that migration.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IMDatabase_Impl extends IMDatabase {
  // Written into room_master_table at creation and compared by Room on each open. A file holding a
  // different hash fails to open instead of being read with the wrong schema.
  private static final String IDENTITY_HASH = "c2imcore9a1f0e7d3b5c4a2918e6d0f7b3c5a1e2";

  private static final String[] TABLES = {"messages_table", "sessions_table", "relations_table", "users_table", "tb_file"};

  // The DAO fields are volatile so that a DAO stored inside the lock by one thread is seen fully
  // built by threads that read it without the lock.
  private volatile FileDao _fileDao;

  private volatile MessageDao _messageDao;

  private volatile RelationDao _relationDao;

  private volatile UserDao _userDao;

  private volatile SessionDao _sessionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper compares version 9 with the file's stored version to decide between creating,
    // migrating or a plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each statement a no-op for a table already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages_table` (`id` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL DEFAULT 0, `senderUserId` TEXT, `sessionId` TEXT, `state` INTEGER NOT NULL, `type` TEXT, `seq` INTEGER NOT NULL DEFAULT 0, `isRead` INTEGER NOT NULL DEFAULT 0, `unRead` INTEGER NOT NULL, `atUserIds` TEXT, `atAll` INTEGER NOT NULL DEFAULT 0, `cite` TEXT, `content` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sessions_table` (`id` TEXT NOT NULL, `creatorId` TEXT, `templateCode` TEXT, `type` TEXT, `name` TEXT, `icon` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `bannel` INTEGER NOT NULL DEFAULT 0, `isTop` INTEGER NOT NULL DEFAULT 0, `isNoDisturb` INTEGER NOT NULL DEFAULT 0, `atMessageIds` TEXT, `atAll` INTEGER NOT NULL DEFAULT 0, `ext` TEXT, `seq` INTEGER NOT NULL DEFAULT 0, `state` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `relations_table` (`sessionId` TEXT NOT NULL, `userId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL DEFAULT 0, `groupNickname` TEXT DEFAULT '', `role` TEXT DEFAULT '', `bannedSpeak` INTEGER NOT NULL DEFAULT 0, `bannedAt` INTEGER NOT NULL DEFAULT 0, `toSpeak` INTEGER NOT NULL DEFAULT 0, `speakAt` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`sessionId`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `users_table` (`id` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `nickname` TEXT, `remarks` TEXT, `avatar` TEXT, `sn` TEXT DEFAULT '', `updateTime` INTEGER NOT NULL DEFAULT 0, `ext` TEXT DEFAULT '', PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_file` (`id` TEXT NOT NULL, `file_path` TEXT NOT NULL, `file_url` TEXT NOT NULL, `file_size` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `file_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // MemberEntity joins each membership row to its user. The left join keeps members that
        // have no user row, and ifnull turns their missing nickname, remarks and avatar into empty
        // strings.
        db.execSQL("CREATE VIEW `MemberEntity` AS select A.sessionId,A.createTime,A.userId,ifnull(B.nickname,'') as nickname,ifnull(B.remarks,'') as remarks,ifnull(A.groupNickname,'') as groupName,ifnull(B.avatar,'') as avatar,A.role,B.sn,A.bannedSpeak,A.bannedAt,A.toSpeak,A.speakAt from relations_table as A left join users_table as B on A.userId = B.id");
        // LastMessageEntity yields one row per session, built only from messages whose state is
        // not 2, with seq as the session's highest.
        db.execSQL("CREATE VIEW `LastMessageEntity` AS select A.id,A.createTime,A.updateTime,A.senderUserId,A.sessionId,max(A.seq) as seq, A.state,A.type,A.isRead, A.unRead,A.atUserIds,A.atAll,A.cite,A.content from messages_table as A  where state != 2 group by sessionId having max(createTime) == createTime");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // The fixed row id 42 with INSERT OR REPLACE keeps exactly one identity row, however often
        // this runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // The views are dropped separately because TABLES lists only tables. Afterwards the
        // callbacks learn that all data was discarded.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        db.execSQL("DROP VIEW IF EXISTS `MemberEntity`");
        db.execSQL("DROP VIEW IF EXISTS `LastMessageEntity`");
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set up before the callbacks run, so a
        // callback that queries or observes already has a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's full-text sync triggers before any migration runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each table must exist after a migration; otherwise Room reports the migration as broken.
        for (String table : TABLES) {
          // TableInfo.read returns no columns for a table that does not exist. For example, a
          // migrated file without tb_file fails with "tb_file is missing after migration". Column
          // types and the two views are not checked.
          if (androidx.room.util.TableInfo.read(db, table).columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, table + " is missing after migration");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder's configuration, and config.sqliteOpenHelperFactory
    // picks the SQLite implementation that opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS tables, so the shadow-table map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Lower-case view names map to the tables each view reads. An observer of MemberEntity is
    // therefore notified on writes to relations_table or users_table.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    _viewTables.put("memberentity", new HashSet<String>(Arrays.asList("relations_table", "users_table")));
    _viewTables.put("lastmessageentity", new HashSet<String>(Collections.singletonList("messages_table")));
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Only the tables in TABLES are emptied. room_master_table is not among them, so the
      // identity hash survives. The views need no clearing because they read these tables.
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally, even if a delete threw. The FULL checkpoint moves WAL content
      // into the main file. VACUUM runs only when no enclosing transaction is open, because SQLite
      // refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Pairs each DAO interface with the converter classes its implementation needs. Room checks
    // these against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FileDao.class, FileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationDao.class, RelationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // MyAutoMigration has a no-argument constructor, so the migration creates it itself and the
    // builder needs no spec instance.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The only migration registered here. It takes a version 8 file to version 9.
    _autoMigrations.add(new IMDatabase_AutoMigration_8_9_Impl());
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read serves the common case, and the second check
  // inside the lock stops two threads from each building a DAO. The other four getters follow the
  // same pattern.
  @Override
  public FileDao getFileDao() {
    if (_fileDao != null) {
      return _fileDao;
    }
    synchronized (this) {
      if (_fileDao == null) {
        _fileDao = new FileDao_Impl(this);
      }
      return _fileDao;
    }
  }

  @Override
  public MessageDao getMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    }
    synchronized (this) {
      if (_messageDao == null) {
        _messageDao = new MessageDao_Impl(this);
      }
      return _messageDao;
    }
  }

  @Override
  public RelationDao getRelationDao() {
    if (_relationDao != null) {
      return _relationDao;
    }
    synchronized (this) {
      if (_relationDao == null) {
        _relationDao = new RelationDao_Impl(this);
      }
      return _relationDao;
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    }
    synchronized (this) {
      if (_userDao == null) {
        _userDao = new UserDao_Impl(this);
      }
      return _userDao;
    }
  }

  @Override
  public SessionDao getSessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    }
    synchronized (this) {
      if (_sessionDao == null) {
        _sessionDao = new SessionDao_Impl(this);
      }
      return _sessionDao;
    }
  }
}
