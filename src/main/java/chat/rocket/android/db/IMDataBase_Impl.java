/*
 * Implements IMDataBase on Room. createOpenHelper supplies a RoomOpenHelper whose delegate
 * creates, drops and validates the chatroom, message, users and friendApply tables, and
 * createInvalidationTracker watches those same four tables so observed queries rerun after writes.
 * Each DAO accessor builds its DAO once per database instance. Room calls createOpenHelper and
 * createInvalidationTracker while the database is built, then onOpen records the connection and
 * starts the tracker before any query can be observed; clearAllTables empties the four tables in
 * one transaction and then compacts the file.
 */
package chat.rocket.android.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import chat.rocket.android.db.dao.ChatRoomDao;
import chat.rocket.android.db.dao.ChatRoomDao_Impl;
import chat.rocket.android.db.dao.FriendApplyDao;
import chat.rocket.android.db.dao.FriendApplyDao_Impl;
import chat.rocket.android.db.dao.MessageInfoDao;
import chat.rocket.android.db.dao.MessageInfoDao_Impl;
import chat.rocket.android.db.dao.UserInfoDao;
import chat.rocket.android.db.dao.UserInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IMDataBase_Impl extends IMDataBase {
  // Cached DAO, null until chatRoomDao() is first called; volatile so the unlocked read in the
  // accessor sees a fully constructed object. The next three fields follow the same rule.
  private volatile ChatRoomDao _chatRoomDao;

  private volatile MessageInfoDao _messageInfoDao;

  private volatile UserInfoDao _userInfoDao;

  private volatile FriendApplyDao _friendApplyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches version = 1 on IMDataBase. When an existing file has another
    // version and no migration applies, the fallbackToDestructiveMigration set in
    // IMDataBase.create makes Room call dropAllTables and then createAllTables, so stored rows are
    // lost. The first string after the delegate is the identity hash also written into
    // room_master_table below; Room compares the two on open, so they must stay identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // roomId is the primary key, so a second insert of the same room conflicts with the first;
        // unread, beChoosed and msg_type are NOT NULL, and every other column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chatroom` (`roomId` TEXT NOT NULL, `title` TEXT, `type` TEXT, `ownId` TEXT, `updateTime` INTEGER, `lastMessage` TEXT, `lastMessageUserName` TEXT, `sendUserId` TEXT, `unread` INTEGER NOT NULL, `beChoosed` INTEGER NOT NULL, `msg_type` INTEGER NOT NULL, PRIMARY KEY(`roomId`))");
        // Inserting a null messageId lets SQLite assign one above the highest ever used, so with
        // AUTOINCREMENT the ids of deleted messages are not reused; roomId is plain text with no
        // foreign key to chatroom.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`messageId` INTEGER PRIMARY KEY AUTOINCREMENT, `roomId` TEXT, `message` TEXT, `message_etr` TEXT, `msg_type` INTEGER NOT NULL, `sendId` TEXT, `createTime` INTEGER, `msg_state` INTEGER NOT NULL, `servermsgid` TEXT, `recall` INTEGER NOT NULL, `redBagState` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`uid` TEXT NOT NULL, `nickName` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friendApply` (`friendId` TEXT NOT NULL, `friendName` TEXT, `reason` TEXT, `isHandle` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, PRIMARY KEY(`friendId`))");
        // Room's bookkeeping table; its single row holds the schema identity hash checked each
        // time the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c0d875ba495792645ed7aaa5f83c153')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called for destructive migration; room_master_table is left in place, and its row is
        // rewritten by the INSERT OR REPLACE when the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `chatroom`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `friendApply`");
        // Callbacks added on the builder are told after the tables are gone, in registration
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is newly created, after createAllTables, and forwards to each
        // builder callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Recorded first so the database is usable by the time callbacks receive it.
        // internalInitInvalidationTracker then prepares change tracking on this connection;
        // without it, observed queries would not be notified of writes.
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
        // Removes full-text-search sync triggers so a migration can alter tables; with the four
        // plain tables declared here there are none to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing was removed before migration that would need restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes the name, SQLite type, notNull, primary key position (1 for
        // the sole key column, 0 for columns outside the key) and default value; for example,
        // roomId is TEXT, not null and the first key column. The expected table is compared with
        // TableInfo.read, which reads the file's actual layout. The first table that differs
        // returns a failed result carrying both layouts, so the message shows what changed.
        final HashMap<String, TableInfo.Column> _columnsChatroom = new HashMap<String, TableInfo.Column>(11);
        _columnsChatroom.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("ownId", new TableInfo.Column("ownId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("lastMessageUserName", new TableInfo.Column("lastMessageUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("sendUserId", new TableInfo.Column("sendUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("beChoosed", new TableInfo.Column("beChoosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("msg_type", new TableInfo.Column("msg_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so both sets stay empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatroom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatroom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatroom = new TableInfo("chatroom", _columnsChatroom, _foreignKeysChatroom, _indicesChatroom);
        final TableInfo _existingChatroom = TableInfo.read(_db, "chatroom");
        if (! _infoChatroom.equals(_existingChatroom)) {
          return new RoomOpenHelper.ValidationResult(false, "chatroom(chat.rocket.android.db.entity.ChatRoom).\n"
                  + " Expected:\n" + _infoChatroom + "\n"
                  + " Found:\n" + _existingChatroom);
        }
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(11);
        // messageId is not marked notNull even though it is the key, matching the CREATE
        // statement, which leaves NOT NULL off the INTEGER PRIMARY KEY column.
        _columnsMessage.put("messageId", new TableInfo.Column("messageId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_etr", new TableInfo.Column("message_etr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("msg_type", new TableInfo.Column("msg_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sendId", new TableInfo.Column("sendId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("msg_state", new TableInfo.Column("msg_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("servermsgid", new TableInfo.Column("servermsgid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("recall", new TableInfo.Column("recall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("redBagState", new TableInfo.Column("redBagState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(chat.rocket.android.db.entity.MessageInfo).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(2);
        _columnsUsers.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(chat.rocket.android.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // friendApply is keyed by friendId, so at most one application row exists per friend.
        final HashMap<String, TableInfo.Column> _columnsFriendApply = new HashMap<String, TableInfo.Column>(5);
        _columnsFriendApply.put("friendId", new TableInfo.Column("friendId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendApply.put("friendName", new TableInfo.Column("friendName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendApply.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendApply.put("isHandle", new TableInfo.Column("isHandle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendApply.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendApply = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendApply = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendApply = new TableInfo("friendApply", _columnsFriendApply, _foreignKeysFriendApply, _indicesFriendApply);
        final TableInfo _existingFriendApply = TableInfo.read(_db, "friendApply");
        if (! _infoFriendApply.equals(_existingFriendApply)) {
          return new RoomOpenHelper.ValidationResult(false, "friendApply(chat.rocket.android.db.entity.FriendApplyEntity).\n"
                  + " Expected:\n" + _infoFriendApply + "\n"
                  + " Found:\n" + _existingFriendApply);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c0d875ba495792645ed7aaa5f83c153", "fc538d291b4bccec89a81a5e98c69e64");
    // The helper opens the file named in the configuration (im.db for instances built by
    // IMDataBase.create) with the factory chosen on the builder. The callback above drives
    // creation, upgrade and opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The listed names must
    // match the created tables, or writes to an unlisted table would not reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chatroom","message","users","friendApply");
  }

  @Override
  public void clearAllTables() {
    // Returns at once when allowMainThreadQueries was set, as IMDataBase.create does; on other
    // instances, calling from the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, on an
      // exception, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chatroom`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `friendApply`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise the deletes
      // roll back, but the checkpoint and VACUUM below still run.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file so that VACUUM can shrink
      // the file afterwards.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while a caller's outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChatRoomDao chatRoomDao() {
    // Unlocked fast path once the DAO exists. Otherwise the lock on this database lets only one
    // thread construct it, and the second null check inside stops a thread that waited from
    // building another. The other three accessors follow the same pattern.
    if (_chatRoomDao != null) {
      return _chatRoomDao;
    } else {
      synchronized(this) {
        if(_chatRoomDao == null) {
          _chatRoomDao = new ChatRoomDao_Impl(this);
        }
        return _chatRoomDao;
      }
    }
  }

  @Override
  public MessageInfoDao messageInfoDao() {
    if (_messageInfoDao != null) {
      return _messageInfoDao;
    } else {
      synchronized(this) {
        if(_messageInfoDao == null) {
          _messageInfoDao = new MessageInfoDao_Impl(this);
        }
        return _messageInfoDao;
      }
    }
  }

  @Override
  public UserInfoDao userInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public FriendApplyDao friendApplyDao() {
    if (_friendApplyDao != null) {
      return _friendApplyDao;
    } else {
      synchronized(this) {
        if(_friendApplyDao == null) {
          _friendApplyDao = new FriendApplyDao_Impl(this);
        }
        return _friendApplyDao;
      }
    }
  }
}
