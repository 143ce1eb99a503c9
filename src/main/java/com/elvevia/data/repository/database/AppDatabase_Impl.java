/*
 * Implements the Room database for the four entity tables. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops and checks the tables, and passes it to the SQLite helper factory
 * from the configuration. Room calls onCreate and onOpen on that delegate, and onOpen stores the
 * opened database and starts the invalidation tracker before user callbacks run. DAO instances are
 * built lazily, one per database object, and cached in volatile fields. clearAllTables empties
 * every table in one transaction and then compacts the file.
 */
package com.elvevia.data.repository.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Stays null until groupDao() first runs; volatile, like the two fields below, so a thread that
   * skips the lock still sees a fully built DAO.
   */
  private volatile GroupDao _groupDao;

  private volatile ChatDao _chatDao;

  private volatile PolicyDao _policyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the @Database version. RoomOpenHelper compares the identity
    // hash given as its third argument with the one createAllTables stores, and routes create,
    // open and migration checks to this delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `Group` is quoted because GROUP is an SQL keyword; groupID is the only NOT NULL column
        // and the primary key, so an insert with an existing groupID conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Group` (`groupPictureUrl` TEXT, `groupID` INTEGER NOT NULL, `group_code` TEXT, `name` TEXT, `description` TEXT, `emergency_number` TEXT, `organisation_chat` INTEGER, `has_icon` INTEGER, `has_background_icon` INTEGER, `last_change_date` TEXT, `awaiting_authentication` INTEGER, `channels` TEXT, PRIMARY KEY(`groupID`))");
        // userChannelID holds a UserChannel iD but has no foreign key, so deleting a channel
        // leaves its messages until they are removed separately.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessage` (`id` TEXT NOT NULL, `userChannelID` TEXT, `userID` INTEGER NOT NULL, `username` TEXT, `body` TEXT, `owner` INTEGER NOT NULL, `createDate` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Policy` (`iD` INTEGER NOT NULL, `reference_number` TEXT, `coverage` TEXT, `frame_number` TEXT, `brand` TEXT, `type` TEXT, `key_number` TEXT, PRIMARY KEY(`iD`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserChannel` (`iD` TEXT NOT NULL, `channelID` TEXT, `userID` INTEGER NOT NULL, `createDate` TEXT, PRIMARY KEY(`iD`))");
        // Room's bookkeeping table keeps the schema identity hash, which later opens compare with
        // the expected hash to detect a schema that changed without a version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d592465372a0c3559b33c3cdbec76a49\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped; room_master_table stays and is rewritten by INSERT
        // OR REPLACE when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `Group`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `Policy`");
        _db.execSQL("DROP TABLE IF EXISTS `UserChannel`");
      }

      // Runs only when the file is first created, after the tables exist, forwarding to each
      // callback registered on the database builder in registration order.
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
        // mDatabase and the invalidation tracker are set up before user callbacks run, so a
        // callback that queries or observes tables finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. Each table's expected columns, foreign keys and indices are
      // compared with the schema read from the file, and the first mismatch throws with both
      // descriptions, leaving later tables unchecked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, NOT NULL flag and position in the primary key: groupID
        // is ("INTEGER", true, 1), the only key column, while 0 marks a column outside the key.
        // The capacity 12 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsGroup = new HashMap<String, TableInfo.Column>(12);
        _columnsGroup.put("groupPictureUrl", new TableInfo.Column("groupPictureUrl", "TEXT", false, 0));
        _columnsGroup.put("groupID", new TableInfo.Column("groupID", "INTEGER", true, 1));
        _columnsGroup.put("group_code", new TableInfo.Column("group_code", "TEXT", false, 0));
        _columnsGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsGroup.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsGroup.put("emergency_number", new TableInfo.Column("emergency_number", "TEXT", false, 0));
        _columnsGroup.put("organisation_chat", new TableInfo.Column("organisation_chat", "INTEGER", false, 0));
        _columnsGroup.put("has_icon", new TableInfo.Column("has_icon", "INTEGER", false, 0));
        _columnsGroup.put("has_background_icon", new TableInfo.Column("has_background_icon", "INTEGER", false, 0));
        _columnsGroup.put("last_change_date", new TableInfo.Column("last_change_date", "TEXT", false, 0));
        _columnsGroup.put("awaiting_authentication", new TableInfo.Column("awaiting_authentication", "INTEGER", false, 0));
        _columnsGroup.put("channels", new TableInfo.Column("channels", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroup = new TableInfo("Group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        // TableInfo.read inspects the live table, so an added, dropped, retyped or
        // nullability-changed column makes equals fail.
        final TableInfo _existingGroup = TableInfo.read(_db, "Group");
        if (! _infoGroup.equals(_existingGroup)) {
          throw new IllegalStateException("Migration didn't properly handle Group(com.elvevia.data.model.Group).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(7);
        _columnsChatMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsChatMessage.put("userChannelID", new TableInfo.Column("userChannelID", "TEXT", false, 0));
        _columnsChatMessage.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0));
        _columnsChatMessage.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsChatMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsChatMessage.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0));
        _columnsChatMessage.put("createDate", new TableInfo.Column("createDate", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessage = new TableInfo("ChatMessage", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final TableInfo _existingChatMessage = TableInfo.read(_db, "ChatMessage");
        if (! _infoChatMessage.equals(_existingChatMessage)) {
          throw new IllegalStateException("Migration didn't properly handle ChatMessage(com.elvevia.data.model.ChatMessage).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsPolicy = new HashMap<String, TableInfo.Column>(7);
        _columnsPolicy.put("iD", new TableInfo.Column("iD", "INTEGER", true, 1));
        _columnsPolicy.put("reference_number", new TableInfo.Column("reference_number", "TEXT", false, 0));
        _columnsPolicy.put("coverage", new TableInfo.Column("coverage", "TEXT", false, 0));
        _columnsPolicy.put("frame_number", new TableInfo.Column("frame_number", "TEXT", false, 0));
        _columnsPolicy.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsPolicy.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPolicy.put("key_number", new TableInfo.Column("key_number", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPolicy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPolicy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPolicy = new TableInfo("Policy", _columnsPolicy, _foreignKeysPolicy, _indicesPolicy);
        final TableInfo _existingPolicy = TableInfo.read(_db, "Policy");
        if (! _infoPolicy.equals(_existingPolicy)) {
          throw new IllegalStateException("Migration didn't properly handle Policy(com.elvevia.data.model.Policy).\n"
                  + " Expected:\n" + _infoPolicy + "\n"
                  + " Found:\n" + _existingPolicy);
        }
        // These four column definitions must stay identical to the UserChannel CREATE statement,
        // or a correctly migrated database is still rejected here.
        final HashMap<String, TableInfo.Column> _columnsUserChannel = new HashMap<String, TableInfo.Column>(4);
        _columnsUserChannel.put("iD", new TableInfo.Column("iD", "TEXT", true, 1));
        _columnsUserChannel.put("channelID", new TableInfo.Column("channelID", "TEXT", false, 0));
        _columnsUserChannel.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0));
        _columnsUserChannel.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserChannel = new TableInfo("UserChannel", _columnsUserChannel, _foreignKeysUserChannel, _indicesUserChannel);
        final TableInfo _existingUserChannel = TableInfo.read(_db, "UserChannel");
        if (! _infoUserChannel.equals(_existingUserChannel)) {
          throw new IllegalStateException("Migration didn't properly handle UserChannel(com.elvevia.data.model.UserChannel).\n"
                  + " Expected:\n" + _infoUserChannel + "\n"
                  + " Found:\n" + _existingUserChannel);
        }
      }
    }, "d592465372a0c3559b33c3cdbec76a49", "0ddc27b27788b07369e9ab7be834b752");
    // Packs the context, file name and delegate-backed callback into a helper configuration; the
    // factory from the builder decides which SQLite helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches these four table names, which must match the CREATE statements, so
    // observers are told when writes change them.
    return new InvalidationTracker(this, "Group","ChatMessage","Policy","UserChannel");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread; inside the transaction, all four
    // DELETEs commit together or none do.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Group`");
      _db.execSQL("DELETE FROM `ChatMessage`");
      _db.execSQL("DELETE FROM `Policy`");
      _db.execSQL("DELETE FROM `UserChannel`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed DELETE. The transaction ends first, then a full WAL checkpoint
      // flushes the log into the main file. VACUUM, which SQLite refuses inside a transaction,
      // runs only when no outer transaction is still open, and shrinks the file by reclaiming the
      // deleted rows.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    // Double-checked locking: the unlocked read returns the cached DAO cheaply, and the second
    // null check under the lock stops two first callers from each building one. chatDao() and
    // policyDao() follow the same pattern.
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public PolicyDao policyDao() {
    if (_policyDao != null) {
      return _policyDao;
    } else {
      synchronized(this) {
        if(_policyDao == null) {
          _policyDao = new PolicyDao_Impl(this);
        }
        return _policyDao;
      }
    }
  }
}
