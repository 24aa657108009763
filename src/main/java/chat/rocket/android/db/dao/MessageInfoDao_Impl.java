/*
 * Implements MessageInfoDao on top of a Room database: it writes, updates, deletes and pages
 * through rows of the `message` table, and searches message text with each sender's nickname
 * pulled in from `users`. The constructor builds one insertion adapter and six reusable
 * single-statement writers, all tied to the same `__db`. Each write binds its arguments, runs
 * inside a transaction that is marked successful only after the statement returns, then ends the
 * transaction and gives the statement back for reuse. Each read maps every cursor row field by
 * field into a new entity and always closes the cursor. Methods returning Single do nothing until
 * subscribed.
 */
package chat.rocket.android.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.rocket.android.db.entity.MessageHistoryInfo;
import chat.rocket.android.db.entity.MessageInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageInfoDao_Impl implements MessageInfoDao {
  private final RoomDatabase __db;

  // Shared by all four insert methods; its REPLACE conflict rule removes the old row on a key
  // conflict and inserts the new one, rather than failing.
  private final EntityInsertionAdapter __insertionAdapterOfMessageInfo;

  // Each of these statements is compiled from its query once and handed out by acquire(); a caller
  // must release() it afterwards or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMsgState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMsgServerId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMsgRedBagState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMsgRecall;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMsgByRoomId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMsgByMsgId;

  public MessageInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one MessageInfo to the eleven placeholders, in the same order as the column list in
    // the INSERT text. Adding or reordering a column means changing both places together.
    this.__insertionAdapterOfMessageInfo = new EntityInsertionAdapter<MessageInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `message`(`messageId`,`roomId`,`message`,`message_etr`,`msg_type`,`sendId`,`createTime`,`msg_state`,`servermsgid`,`recall`,`redBagState`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInfo value) {
        // Boxed or String fields are bound as SQL NULL when null, because the bind methods take
        // only non-null values.
        if (value.messageId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.messageId);
        }
        if (value.roomId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.roomId);
        }
        if (value.message == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.message);
        }
        if (value.message_etr == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.message_etr);
        }
        // msg_type, msg_state, recall and redBagState are primitives, so they are always bound as
        // integers and can never be stored as NULL from here.
        stmt.bindLong(5, value.msg_type);
        if (value.sendId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sendId);
        }
        if (value.createTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.createTime);
        }
        stmt.bindLong(8, value.msg_state);
        if (value.servermsgid == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.servermsgid);
        }
        stmt.bindLong(10, value.recall);
        stmt.bindLong(11, value.redBagState);
      }
    };
    this.__preparedStmtOfUpdateMsgState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update message set msg_state=?  WHERE messageId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMsgServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update message set servermsgid=?  WHERE messageId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMsgRedBagState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new value is fixed in the SQL text, so this statement has a single placeholder, the
        // message id.
        final String _query = "update message set redBagState=-1  WHERE messageId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMsgRecall = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement matches on servermsgid, not messageId, so it marks recall=1 on every row
        // that shares that server id.
        final String _query = "update message set recall=1  WHERE servermsgid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMsgByRoomId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message WHERE  roomId == ?";
        return _query;
      }
    };
    // A plain DELETE returns how many rows it removed: 0 when nothing matched, otherwise the
    // number deleted.
    this.__preparedStmtOfDeleteMsgByMsgId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message WHERE  messageId == ?";
        return _query;
      }
    };
  }

  @Override
  public Long insertMessage(final MessageInfo mg) {
    // Runs the insert in its own transaction; if the insert throws, setTransactionSuccessful is
    // never reached, so endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row.
      final long _result = __insertionAdapterOfMessageInfo.insertAndReturnId(mg);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertMessageRx(final MessageInfo messageInfo) {
    // fromCallable defers the insert until subscription and runs it again on every subscription.
    // Any exception reaches the subscriber as an error.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfMessageInfo.insertAndReturnId(messageInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Long[] insertMessages(final List<MessageInfo> msg) {
    Long[] _result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction, so one failing row rolls back the whole list. The
      // array holds one rowid per input element, in list order.
      _result = __insertionAdapterOfMessageInfo.insertAndReturnIdsArrayBox(msg);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertMessagesRx(final List<MessageInfo> messageInfos) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        List<Long> _result;
        __db.beginTransaction();
        try {
          // Same as insertMessages, but the rowids come back as a List for the Single.
          _result = __insertionAdapterOfMessageInfo.insertAndReturnIdsList(messageInfos);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateMsgState(final Long mess_Id, final int state) {
    __db.assertNotSuspendingTransaction();
    // Placeholder 1 is the new state and placeholder 2 is the id, matching their order in the
    // UPDATE text.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    // With a null id the clause becomes messageId == NULL, which no row satisfies, so the update
    // changes nothing and returns 0.
    if (mess_Id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, mess_Id);
    }
    __db.beginTransaction();
    try {
      // The result is the number of rows changed: 0 if the id is absent, 1 for a single matching
      // row.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally, after endTransaction, so the statement goes back to the pool even
      // when the update throws.
      __preparedStmtOfUpdateMsgState.release(_stmt);
    }
  }

  @Override
  public int updateMsgServerId(final Long mess_Id, final String serveId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgServerId.acquire();
    int _argIndex = 1;
    // The server id fills placeholder 1 (the SET value) and the local id fills placeholder 2 (the
    // WHERE value). A null serveId stores NULL in servermsgid.
    if (serveId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serveId);
    }
    _argIndex = 2;
    if (mess_Id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, mess_Id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMsgServerId.release(_stmt);
    }
  }

  @Override
  public int updateMsgRedBagState(final Long mess_Id) {
    __db.assertNotSuspendingTransaction();
    // Only the id is bound; every matched row gets redBagState set to -1 by the query itself.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgRedBagState.acquire();
    int _argIndex = 1;
    if (mess_Id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, mess_Id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMsgRedBagState.release(_stmt);
    }
  }

  @Override
  public int updateMsgRecall(final String serverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgRecall.acquire();
    int _argIndex = 1;
    // A null serverId compares as NULL and matches no row, so rows whose servermsgid is NULL are
    // never marked.
    if (serverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMsgRecall.release(_stmt);
    }
  }

  @Override
  public int deleteMsgByRoomId(final String rid) {
    __db.assertNotSuspendingTransaction();
    // Removes every message row of the room in one statement. The count returned can be any
    // number, including 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMsgByRoomId.acquire();
    int _argIndex = 1;
    if (rid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMsgByRoomId.release(_stmt);
    }
  }

  @Override
  public Single<Integer> deleteMsgByMsgId(final long msgID) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired inside call() and not at method entry, so the statement is only taken from the
        // pool when someone subscribes. The id is a primitive long, so there is no null branch.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMsgByMsgId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, msgID);
        __db.beginTransaction();
        try {
          Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMsgByMsgId.release(_stmt);
        }
      }
    });
  }

  @Override
  public List<MessageInfo> loadcurrentMessage(final String roomId, final long msg_id) {
    // Returns at most 10 non-recalled rows of the room created strictly before the given time,
    // newest first. For example, with msg_id 5000 the row at createTime 5000 is left out, and rows
    // at 4999, 4990 and so on come back in that order.
    final String _sql = "SELECT * FROM message WHERE recall!=1 and roomId == ?  and createTime < ? order by createTime DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    _argIndex = 2;
    // msg_id is bound against createTime, so callers must pass a timestamp on the same scale as
    // createTime.
    _statement.bindLong(_argIndex, msg_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once before the loop. A missing column throws instead of
      // silently reading the wrong field.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageEtr = CursorUtil.getColumnIndexOrThrow(_cursor, "message_etr");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "sendId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_state");
      final int _cursorIndexOfServermsgid = CursorUtil.getColumnIndexOrThrow(_cursor, "servermsgid");
      final int _cursorIndexOfRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
      final int _cursorIndexOfRedBagState = CursorUtil.getColumnIndexOrThrow(_cursor, "redBagState");
      // The cursor's row count is used as the initial capacity, so the list never has to grow
      // while rows are added.
      final List<MessageInfo> _result = new ArrayList<MessageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageInfo _item;
        _item = new MessageInfo();
        // messageId and createTime are boxed, so a NULL column stays null here; reading it with
        // getLong would give 0.
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _item.roomId = _cursor.getString(_cursorIndexOfRoomId);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.message_etr = _cursor.getString(_cursorIndexOfMessageEtr);
        // Primitive fields read through getInt, so a NULL in those columns becomes 0.
        _item.msg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item.sendId = _cursor.getString(_cursorIndexOfSendId);
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.createTime = null;
        } else {
          _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.msg_state = _cursor.getInt(_cursorIndexOfMsgState);
        _item.servermsgid = _cursor.getString(_cursorIndexOfServermsgid);
        _item.recall = _cursor.getInt(_cursorIndexOfRecall);
        _item.redBagState = _cursor.getInt(_cursorIndexOfRedBagState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on failure. It closes the cursor and returns the query object to
      // Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageInfo> loadPreMessageWithRoomId(final String roomId, final long msg_id,
      final long pagesize) {
    // Pages backward: rows at or before the given time, leaving out recalled rows and rows with
    // msg_state 1, ordered by messageId from high to low. For example, pagesize 20 returns up to
    // 20 rows, beginning with the highest messageId that passes the filter.
    final String _sql = "SELECT * FROM message WHERE recall!=1 and roomId == ?  and createTime <=?  and msg_state !=1  order by messageId DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, msg_id);
    _argIndex = 3;
    // The page size fills the LIMIT placeholder. In SQLite a negative LIMIT means no limit, and 0
    // returns an empty list.
    _statement.bindLong(_argIndex, pagesize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageEtr = CursorUtil.getColumnIndexOrThrow(_cursor, "message_etr");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "sendId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_state");
      final int _cursorIndexOfServermsgid = CursorUtil.getColumnIndexOrThrow(_cursor, "servermsgid");
      final int _cursorIndexOfRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
      final int _cursorIndexOfRedBagState = CursorUtil.getColumnIndexOrThrow(_cursor, "redBagState");
      final List<MessageInfo> _result = new ArrayList<MessageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageInfo _item;
        _item = new MessageInfo();
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _item.roomId = _cursor.getString(_cursorIndexOfRoomId);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.message_etr = _cursor.getString(_cursorIndexOfMessageEtr);
        _item.msg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item.sendId = _cursor.getString(_cursorIndexOfSendId);
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.createTime = null;
        } else {
          _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.msg_state = _cursor.getInt(_cursorIndexOfMsgState);
        _item.servermsgid = _cursor.getString(_cursorIndexOfServermsgid);
        _item.recall = _cursor.getInt(_cursorIndexOfRecall);
        _item.redBagState = _cursor.getInt(_cursorIndexOfRedBagState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageInfo> loadNextMessageWithRoomId(final String roomId, final long msg_id,
      final long pagesize) {
    // Pages forward with the same filters as loadPreMessageWithRoomId, but createTime >= and
    // ascending messageId. A row whose createTime equals the bound value can therefore show up in
    // both the backward and the forward page.
    final String _sql = "SELECT * FROM message WHERE recall!=1 and roomId == ?  and createTime >= ? and msg_state !=1  order by messageId ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, msg_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pagesize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageEtr = CursorUtil.getColumnIndexOrThrow(_cursor, "message_etr");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "sendId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_state");
      final int _cursorIndexOfServermsgid = CursorUtil.getColumnIndexOrThrow(_cursor, "servermsgid");
      final int _cursorIndexOfRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
      final int _cursorIndexOfRedBagState = CursorUtil.getColumnIndexOrThrow(_cursor, "redBagState");
      final List<MessageInfo> _result = new ArrayList<MessageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageInfo _item;
        _item = new MessageInfo();
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _item.roomId = _cursor.getString(_cursorIndexOfRoomId);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.message_etr = _cursor.getString(_cursorIndexOfMessageEtr);
        _item.msg_type = _cursor.getInt(_cursorIndexOfMsgType);
        _item.sendId = _cursor.getString(_cursorIndexOfSendId);
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.createTime = null;
        } else {
          _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.msg_state = _cursor.getInt(_cursorIndexOfMsgState);
        _item.servermsgid = _cursor.getString(_cursorIndexOfServermsgid);
        _item.recall = _cursor.getInt(_cursorIndexOfRecall);
        _item.redBagState = _cursor.getInt(_cursorIndexOfRedBagState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<MessageHistoryInfo>> loadMessageHistory(final String roomId,
      final String longsearch) {
    // The || operators wrap the search text in % wildcards, so "abc" becomes '%abc%' and matches
    // any message that contains abc. A % or _ typed by the user still acts as a wildcard. With the
    // LEFT JOIN, messages whose sender has no users row are kept.
    final String _sql = "SELECT message.messageId,message.message,message.createTime,users.nickName  from message left JOIN users ON message.sendId=users.uid where roomId == ? and recall!=1 and message.message LIKE '%' || ? || '%' order by messageId desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    _argIndex = 2;
    if (longsearch == null) {
      // If the search text is null, the LIKE pattern becomes NULL, the filter is never true, and
      // the list comes back empty.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, longsearch);
    }
    // The arguments are bound once, here, when the method is called. Every subscription to the
    // Single runs the query again with those same roomId and search values.
    return Single.fromCallable(new Callable<List<MessageHistoryInfo>>() {
      @Override
      public List<MessageHistoryInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // When the LEFT JOIN finds no matching user, nickName is NULL and getString gives back
          // null.
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final List<MessageHistoryInfo> _result = new ArrayList<MessageHistoryInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageHistoryInfo _item;
            _item = new MessageHistoryInfo();
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _item.messageId = null;
            } else {
              _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
            }
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _item.createTime = null;
            } else {
              _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _item.nickName = _cursor.getString(_cursorIndexOfNickName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this callable is finalized, not after each run.
        // That is why repeated subscriptions can reuse the bound query.
        _statement.release();
      }
    });
  }
}
