/*
 * Carries out every FriendApplyDao method on one RoomDatabase. The constructor prepares an
 * insertion adapter and four reusable update or delete statements up front. Every insert and
 * update method binds its arguments, runs inside a transaction that commits only when
 * setTransactionSuccessful is reached, and releases its statement in a finally block. The two
 * LiveData queries are registered with the database's invalidation tracker on the friendApply
 * table, so their Callable re-runs after any write to that table. loadFriendApplysCounts instead
 * queries once on the caller's thread.
 */
package chat.rocket.android.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.rocket.android.db.entity.FriendApplyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FriendApplyDao_Impl implements FriendApplyDao {
  /**
   * The database that every statement, transaction and cursor in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Binds a FriendApplyEntity's fields to the five placeholders of the INSERT OR REPLACE
   * statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFriendApplyEntity;

  /**
   * Each SharedSQLiteStatement lets repeated calls reuse one compiled statement through acquire
   * and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendApplyState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendApplyHandle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFriendApplyAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFriendApplyById;

  public FriendApplyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriendApplyEntity = new EntityInsertionAdapter<FriendApplyEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indices below: friendId is 1 and isHandle is 5.
        return "INSERT OR REPLACE INTO `friendApply`(`friendId`,`friendName`,`reason`,`isShow`,`isHandle`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendApplyEntity value) {
        // bindString does not take null, so each nullable String field is checked and bound as SQL
        // NULL instead.
        if (value.friendId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.friendId);
        }
        if (value.friendName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.friendName);
        }
        if (value.reason == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.reason);
        }
        // The two flags are primitive ints, so they are bound directly without a null check.
        stmt.bindLong(4, value.isShow);
        stmt.bindLong(5, value.isHandle);
      }
    };
    this.__preparedStmtOfUpdateFriendApplyState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update  friendApply set isShow=1 where isShow==0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFriendApplyHandle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update  friendApply set isHandle=1 where friendId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFriendApplyAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM friendApply ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFriendApplyById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM friendApply where friendId=? ";
        return _query;
      }
    };
  }

  @Override
  public Long insertFriendApply(FriendApplyEntity entity) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row.
      final Long _result = __insertionAdapterOfFriendApplyEntity.insertAndReturnId(entity);
      // Marks the transaction for commit; if the insert throws, this line is skipped and the
      // finally block's endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertFriendApplys(List<FriendApplyEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure part-way leaves none of it
      // stored; ids come back in input order.
      final List<Long> _result = __insertionAdapterOfFriendApplyEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateFriendApplyState() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, in
    // finally, so it returns to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendApplyState.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, e.g. 3 if three applications were
      // unseen.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendApplyState.release(_stmt);
    }
  }

  @Override
  public int updateFriendApplyHandle(String friendId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendApplyHandle.acquire();
    // The query has a single placeholder, so the argument always binds at index 1.
    int _argIndex = 1;
    // A null friendId is bound as NULL, and friendId = NULL matches nothing, so the update returns
    // 0.
    if (friendId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendApplyHandle.release(_stmt);
    }
  }

  @Override
  public int deleteFriendApplyAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFriendApplyAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFriendApplyAll.release(_stmt);
    }
  }

  @Override
  public int deleteFriendApplyById(String friendId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFriendApplyById.acquire();
    int _argIndex = 1;
    // As in updateFriendApplyHandle, a null id deletes nothing and the method returns 0.
    if (friendId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFriendApplyById.release(_stmt);
    }
  }

  @Override
  public LiveData<Integer> loadFriendApplysCount() {
    final String _sql = "SELECT count(*) FROM friendApply where isShow==0";
    // The query has no arguments and stays held for the LiveData's lifetime; it is released only
    // in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs off the main thread while the LiveData is active, and again each time the
    // friendApply table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"friendApply"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) yields one row even on an empty table, giving 0; the null branches cover a
          // missing row or a NULL value.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the held query to Room's pool once the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<FriendApplyEntity>> loadFriendApplys() {
    final String _sql = "SELECT * FROM friendApply ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"friendApply"}, new Callable<List<FriendApplyEntity>>() {
      @Override
      public List<FriendApplyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are resolved by name once before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
          final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendName");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
          final int _cursorIndexOfIsHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandle");
          // Sized to the row count so adding rows does not regrow the list.
          final List<FriendApplyEntity> _result = new ArrayList<FriendApplyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FriendApplyEntity _item;
            _item = new FriendApplyEntity();
            // getString gives null for a NULL column, so the entity's String fields may be null.
            _item.friendId = _cursor.getString(_cursorIndexOfFriendId);
            _item.friendName = _cursor.getString(_cursorIndexOfFriendName);
            _item.reason = _cursor.getString(_cursorIndexOfReason);
            // getInt gives 0 for a NULL column, the same value as an unset flag.
            _item.isShow = _cursor.getInt(_cursorIndexOfIsShow);
            _item.isHandle = _cursor.getInt(_cursorIndexOfIsHandle);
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

  @Override
  public int loadFriendApplysCounts() {
    final String _sql = "SELECT COUNT(*) FROM friendApply where isShow==0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Queries directly on the calling thread, with no observer or invalidation tracking.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Falls back to 0 if the cursor has no row.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released whether reading succeeds or throws.
      _statement.release();
    }
  }
}
