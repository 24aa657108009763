/*
 * Stores and looks up users in the users table on top of a RoomDatabase. The constructor prepares
 * two reusable statements: an upsert that binds uid and nickName, and a delete by uid. The insert
 * methods and deleteUserByUId run these inside a transaction that commits only once
 * setTransactionSuccessful is reached. Methods returning Single do nothing until subscription; the
 * others run at once on the calling thread. Each lookup builds a one-argument query per call and
 * maps at most one row into a UserEntity.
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

import chat.rocket.android.db.entity.UserEntity;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

public final class UserInfoDao_Impl implements UserInfoDao {
  /**
   * Shared database handle; every method opens its transactions or queries through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserByUId;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE rewrites a row whose uid already exists instead of failing, so inserting
    // UserEntity("u1","Ann") and then ("u1","Bo") leaves one row with nickName Bo.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `users`(`uid`,`nickName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Null fields bind SQL NULL; slot 1 is uid and slot 2 is nickName, matching the column
        // list in the query.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.nickName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickName);
        }
      }
    };
    // One compiled delete is reused across calls, so each use must acquire it and then release it.
    this.__preparedStmtOfDeleteUserByUId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users WHERE  uid == ?";
        return _query;
      }
    };
  }

  @Override
  public Long insertUser(UserEntity user) {
    // Checks the calling context before opening a transaction; endTransaction in finally rolls
    // back if the insert throws before it is marked successful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, boxed into Long on return.
      long _result = __insertionAdapterOfUserEntity.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertUserRx(final UserEntity userEntity) {
    // Runs only when subscribed, on the subscriber's thread, and skips the transaction-context
    // check that insertUser makes.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfUserEntity.insertAndReturnId(userEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Long[] insertUsers(List<UserEntity> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so one failing row rolls back the batch; ids
      // come back in list order, and an empty list gives an empty array.
      Long[] _result = __insertionAdapterOfUserEntity.insertAndReturnIdsArrayBox(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertUsersRx(final List<UserEntity> userEntitys) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Same batch behaviour as insertUsers, with the ids returned as a List.
          List<Long> _result = __insertionAdapterOfUserEntity.insertAndReturnIdsList(userEntitys);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteUserByUId(final String uid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The argument is bound before the transaction opens; release runs in finally after
        // endTransaction, so the shared statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserByUId.acquire();
        if (uid == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, uid);
        }
        __db.beginTransaction();
        try {
          // Rows removed: 0 when no row has this uid, at most 1 since uid is the primary key.
          final Integer _total =  _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserByUId.release(_stmt);
        }
      }
    });
  }

  @Override
  public UserEntity loadUserEntityByUid(String uid) {
    final String _sql = "SELECT * FROM users WHERE uid == ? limit 1";
    // Takes a pooled query with one argument slot, handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, and uid == NULL is never true in SQL, so the method then returns
    // null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Throws if the result lacks either column, rather than reading a wrong index.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final UserEntity _result;
      // Only the first row is read; an unknown uid gives an empty cursor and a null result.
      if(_cursor.moveToFirst()) {
        _result = new UserEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.nickName = _cursor.getString(_cursorIndexOfNickName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserEntity loadUserEntityByNickName(String nickName) {
    // Besides matching nickName, the uid must contain the character N (SQLite LIKE ignores ASCII
    // case by default, so n also matches); a user with nickName Ann and uid abc is therefore not
    // found.
    final String _sql = "SELECT * FROM users WHERE nickName == ? and uid like '%' || 'N' || '%'  limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nickName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nickName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final UserEntity _result;
      // Null when no row meets both conditions; with several matches, no ORDER BY decides which
      // row comes first.
      if(_cursor.moveToFirst()) {
        _result = new UserEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.nickName = _cursor.getString(_cursorIndexOfNickName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
