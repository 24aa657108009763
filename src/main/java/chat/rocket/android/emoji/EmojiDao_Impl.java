/*
 * Maps Emoji objects to rows of the emoji table and back through Room's SQLite layer. The
 * constructor builds the write statements once. Each one pairs fixed SQL with a bind method that
 * fills its placeholders from an Emoji, and each write method wraps its call in a transaction that
 * commits only if the call returns normally. Read methods acquire a pooled query, bind any
 * arguments and walk the cursor, rebuilding one Emoji per row. The two list columns go through the
 * same StringListConverter used on the write side, and isDefault comes back from an integer.
 * Cursors, queries and shared statements are closed or released in finally blocks, so a thrown
 * exception does not leave them held.
 */
package chat.rocket.android.emoji;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.rocket.android.emoji.internal.db.StringListConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared with raw types, so calls on them would raise unchecked
 * warnings; this annotation silences those along with deprecation warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmojiDao_Impl implements EmojiDao {
  // Database that runs every statement and query here; each write method also opens and ends its
  // transaction on it.
  private final RoomDatabase __db;

  // Used by both insert methods; its statement uses INSERT OR IGNORE, so a row that breaks a table
  // constraint is skipped without an error.
  private final EntityInsertionAdapter __insertionAdapterOfEmoji;

  // Deletes by shortname alone; no other field of the passed Emoji takes part in the match.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEmoji;

  // Rewrites every column of the row whose shortname equals the passed Emoji's shortname.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEmoji;

  // Holds one reusable statement for deleteAll, which acquires it per call and must release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The single converter for both directions. fromStringList flattens a list column into one
  // string on write and fromString turns it back into a list on read, so the two must stay inverse
  // for data to round-trip.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Creates each statement holder once for the given database; the SQL text never changes, and
  // only the bound values vary from call to call.
  public EmojiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmoji = new EntityInsertionAdapter<Emoji>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 9 follow the column order listed here, and the bind method below fills
        // them in the same order; changing one without the other would store values in the wrong
        // columns.
        return "INSERT OR IGNORE INTO `Emoji`(`shortname`,`shortnameAlternates`,`unicode`,`category`,`count`,`siblings`,`fitzpatrick`,`url`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Emoji value) {
        // Nullable text goes in as SQL NULL instead of a string. The same pattern repeats for
        // unicode, category, fitzpatrick and url.
        if (value.getShortname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShortname());
        }
        final String _tmp;
        // The list becomes one string before binding; if the converter returns null, the column is
        // stored as NULL.
        _tmp = __stringListConverter.fromStringList(value.getShortnameAlternates());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getUnicode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnicode());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        // Count is bound as a long but read back with getInt in every load method.
        stmt.bindLong(5, value.getCount());
        final String _tmp_1;
        _tmp_1 = __stringListConverter.fromStringList(value.getSiblings());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getFitzpatrick() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFitzpatrick());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        final int _tmp_2;
        // SQLite has no boolean column type, so the flag is stored as 1 for true and 0 for false.
        _tmp_2 = value.isDefault() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
      }
    };
    this.__deletionAdapterOfEmoji = new EntityDeletionOrUpdateAdapter<Emoji>(__db) {
      @Override
      public String createQuery() {
        // If no row has this shortname, nothing is deleted and no error is raised.
        return "DELETE FROM `Emoji` WHERE `shortname` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Emoji value) {
        if (value.getShortname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShortname());
        }
      }
    };
    this.__updateAdapterOfEmoji = new EntityDeletionOrUpdateAdapter<Emoji>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause and the SET clause both take the same shortname, so this statement
        // cannot rename an emoji; changing a shortname takes a delete followed by an insert. OR
        // ABORT makes a constraint violation fail the statement with an error instead of skipping
        // the row.
        return "UPDATE OR ABORT `Emoji` SET `shortname` = ?,`shortnameAlternates` = ?,`unicode` = ?,`category` = ?,`count` = ?,`siblings` = ?,`fitzpatrick` = ?,`url` = ?,`isDefault` = ? WHERE `shortname` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Emoji value) {
        // Placeholders 1 to 9 are filled exactly as in the insert adapter; only placeholder 10,
        // the WHERE key, is extra.
        if (value.getShortname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShortname());
        }
        final String _tmp;
        _tmp = __stringListConverter.fromStringList(value.getShortnameAlternates());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getUnicode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnicode());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        stmt.bindLong(5, value.getCount());
        final String _tmp_1;
        _tmp_1 = __stringListConverter.fromStringList(value.getSiblings());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getFitzpatrick() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFitzpatrick());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        final int _tmp_2;
        _tmp_2 = value.isDefault() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // Placeholder 10 repeats the value bound to 1. For an Emoji whose shortname is s, both
        // carry s, so only the row already stored under s is rewritten.
        if (value.getShortname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShortname());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Spelled in lowercase, unlike the quoted `Emoji` in the other statements; SQLite matches
        // table names without regard to case, so both refer to the same table.
        final String _query = "DELETE FROM emoji";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction. If a conflicting row already exists, the insert is
  // ignored: no exception is thrown and the stored row keeps its old values.
  @Override
  public void insertEmoji(final Emoji emoji) {
    // Room's guard that runs before any blocking database work here; it throws instead of
    // proceeding when the call comes from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmoji.insert(emoji);
      // Reached only if the insert returned normally. If this mark is missing when endTransaction
      // runs, the transaction is rolled back rather than committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole array in one transaction, so an exception part way through rolls back every
  // row written by this call. Ignored conflicts do not count as failures. For three emojis where
  // only the second shortname already exists, the first and third are stored and the second is
  // skipped. An empty array inserts nothing and still commits.
  @Override
  public void insertAllEmojis(final Emoji... emojis) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmoji.insert(emojis);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes in its own transaction; a missing row leaves the table unchanged and the transaction
  // still commits.
  @Override
  public void deleteEmoji(final Emoji emoji) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEmoji.handle(emoji);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates in its own transaction. When no stored row has the Emoji's shortname, zero rows change
  // and no error is raised. A constraint violation throws, skips setTransactionSuccessful and
  // rolls the transaction back.
  @Override
  public void updateEmoji(final Emoji emoji) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEmoji.handle(emoji);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of the table in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and handed back in the finally
    // block after the transaction ends. Without that release, the next acquire could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row. The query has no ORDER BY, so callers must not rely on the order of the
  // list.
  @Override
  public List<Emoji> loadAllEmojis() {
    final String _sql = "SELECT * FROM emoji";
    // Takes a pooled query object sized for zero arguments; it is returned to the pool in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name once, before the loop, so the mapping does not depend on the
      // column order SELECT * returns. A missing column throws here, before any row is read.
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfShortnameAlternates = CursorUtil.getColumnIndexOrThrow(_cursor, "shortnameAlternates");
      final int _cursorIndexOfUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "unicode");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSiblings = CursorUtil.getColumnIndexOrThrow(_cursor, "siblings");
      final int _cursorIndexOfFitzpatrick = CursorUtil.getColumnIndexOrThrow(_cursor, "fitzpatrick");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      // The list is presized to the cursor's row count, so it does not grow while rows are added.
      final List<Emoji> _result = new ArrayList<Emoji>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Emoji _item;
        // A fresh Emoji for each row, filled through its setters in the same column order the
        // insert adapter writes.
        _item = new Emoji();
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        _item.setShortname(_tmpShortname);
        final List<String> _tmpShortnameAlternates;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShortnameAlternates);
        // Reverses the write-side fromStringList, turning the single stored string back into the
        // alternates list.
        _tmpShortnameAlternates = __stringListConverter.fromString(_tmp);
        _item.setShortnameAlternates(_tmpShortnameAlternates);
        final String _tmpUnicode;
        _tmpUnicode = _cursor.getString(_cursorIndexOfUnicode);
        _item.setUnicode(_tmpUnicode);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final List<String> _tmpSiblings;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSiblings);
        _tmpSiblings = __stringListConverter.fromString(_tmp_1);
        _item.setSiblings(_tmpSiblings);
        final String _tmpFitzpatrick;
        _tmpFitzpatrick = _cursor.getString(_cursorIndexOfFitzpatrick);
        _item.setFitzpatrick(_tmpFitzpatrick);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        // Any nonzero stored value reads as true, not only the 1 the adapters write.
        _tmpIsDefault = _tmp_2 != 0;
        _item.setDefault(_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, and both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Emoji> loadSimpleEmojis() {
    // Selects only rows with no url. Together with loadAllCustomEmojis this splits the table in
    // two, since every row either has a NULL url or does not.
    final String _sql = "SELECT * FROM emoji WHERE url IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfShortnameAlternates = CursorUtil.getColumnIndexOrThrow(_cursor, "shortnameAlternates");
      final int _cursorIndexOfUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "unicode");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSiblings = CursorUtil.getColumnIndexOrThrow(_cursor, "siblings");
      final int _cursorIndexOfFitzpatrick = CursorUtil.getColumnIndexOrThrow(_cursor, "fitzpatrick");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      // Row mapping from here on is identical to loadAllEmojis; only the WHERE clause differs.
      final List<Emoji> _result = new ArrayList<Emoji>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Emoji _item;
        _item = new Emoji();
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        _item.setShortname(_tmpShortname);
        final List<String> _tmpShortnameAlternates;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShortnameAlternates);
        _tmpShortnameAlternates = __stringListConverter.fromString(_tmp);
        _item.setShortnameAlternates(_tmpShortnameAlternates);
        final String _tmpUnicode;
        _tmpUnicode = _cursor.getString(_cursorIndexOfUnicode);
        _item.setUnicode(_tmpUnicode);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final List<String> _tmpSiblings;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSiblings);
        _tmpSiblings = __stringListConverter.fromString(_tmp_1);
        _item.setSiblings(_tmpSiblings);
        final String _tmpFitzpatrick;
        _tmpFitzpatrick = _cursor.getString(_cursorIndexOfFitzpatrick);
        _item.setFitzpatrick(_tmpFitzpatrick);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_2 != 0;
        _item.setDefault(_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing hands the query back for reuse; since this query binds no arguments, there is
      // nothing to clear from a later caller's point of view.
      _statement.release();
    }
  }

  @Override
  public List<Emoji> loadAllCustomEmojis() {
    // Selects rows that carry a url, the complement of loadSimpleEmojis.
    final String _sql = "SELECT * FROM emoji WHERE url IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfShortnameAlternates = CursorUtil.getColumnIndexOrThrow(_cursor, "shortnameAlternates");
      final int _cursorIndexOfUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "unicode");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSiblings = CursorUtil.getColumnIndexOrThrow(_cursor, "siblings");
      final int _cursorIndexOfFitzpatrick = CursorUtil.getColumnIndexOrThrow(_cursor, "fitzpatrick");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      // Presized as in the other loads; an empty result gives an empty list, never null.
      final List<Emoji> _result = new ArrayList<Emoji>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Emoji _item;
        _item = new Emoji();
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        _item.setShortname(_tmpShortname);
        final List<String> _tmpShortnameAlternates;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShortnameAlternates);
        _tmpShortnameAlternates = __stringListConverter.fromString(_tmp);
        _item.setShortnameAlternates(_tmpShortnameAlternates);
        final String _tmpUnicode;
        _tmpUnicode = _cursor.getString(_cursorIndexOfUnicode);
        _item.setUnicode(_tmpUnicode);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final List<String> _tmpSiblings;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSiblings);
        _tmpSiblings = __stringListConverter.fromString(_tmp_1);
        _item.setSiblings(_tmpSiblings);
        final String _tmpFitzpatrick;
        _tmpFitzpatrick = _cursor.getString(_cursorIndexOfFitzpatrick);
        _item.setFitzpatrick(_tmpFitzpatrick);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_2 != 0;
        _item.setDefault(_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a list even though it matches on a single shortname, and an empty list when nothing
  // matches. A null shortname is bound as NULL; in SQL, shortname=NULL is never true, so that call
  // returns no rows.
  @Override
  public List<Emoji> loadEmojiByShortname(final String shortname) {
    final String _sql = "SELECT * FROM emoji WHERE shortname=?";
    // Pooled query sized for one argument, matching the single placeholder in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shortname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shortname);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfShortnameAlternates = CursorUtil.getColumnIndexOrThrow(_cursor, "shortnameAlternates");
      final int _cursorIndexOfUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "unicode");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSiblings = CursorUtil.getColumnIndexOrThrow(_cursor, "siblings");
      final int _cursorIndexOfFitzpatrick = CursorUtil.getColumnIndexOrThrow(_cursor, "fitzpatrick");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      // Each matching row is mapped the same way as in loadAllEmojis.
      final List<Emoji> _result = new ArrayList<Emoji>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Emoji _item;
        _item = new Emoji();
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        _item.setShortname(_tmpShortname);
        final List<String> _tmpShortnameAlternates;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShortnameAlternates);
        _tmpShortnameAlternates = __stringListConverter.fromString(_tmp);
        _item.setShortnameAlternates(_tmpShortnameAlternates);
        final String _tmpUnicode;
        _tmpUnicode = _cursor.getString(_cursorIndexOfUnicode);
        _item.setUnicode(_tmpUnicode);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final List<String> _tmpSiblings;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSiblings);
        _tmpSiblings = __stringListConverter.fromString(_tmp_1);
        _item.setSiblings(_tmpSiblings);
        final String _tmpFitzpatrick;
        _tmpFitzpatrick = _cursor.getString(_cursorIndexOfFitzpatrick);
        _item.setFitzpatrick(_tmpFitzpatrick);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_2 != 0;
        _item.setDefault(_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Emoji> loadEmojisByCategory(final String category) {
    // Both sides go through UPPER, so the match ignores case: "Food" finds rows stored as "FOOD"
    // or "food". SQLite's built-in UPPER changes only ASCII letters, so other letters must match
    // exactly. A null category binds NULL, and the comparison is never true, so the result is
    // empty.
    final String _sql = "SELECT * FROM emoji WHERE UPPER(category)=UPPER(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfShortnameAlternates = CursorUtil.getColumnIndexOrThrow(_cursor, "shortnameAlternates");
      final int _cursorIndexOfUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "unicode");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSiblings = CursorUtil.getColumnIndexOrThrow(_cursor, "siblings");
      final int _cursorIndexOfFitzpatrick = CursorUtil.getColumnIndexOrThrow(_cursor, "fitzpatrick");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      // Column lookup and row mapping follow loadAllEmojis; only the bound category narrows the
      // rows.
      final List<Emoji> _result = new ArrayList<Emoji>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Emoji _item;
        _item = new Emoji();
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        _item.setShortname(_tmpShortname);
        final List<String> _tmpShortnameAlternates;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShortnameAlternates);
        _tmpShortnameAlternates = __stringListConverter.fromString(_tmp);
        _item.setShortnameAlternates(_tmpShortnameAlternates);
        final String _tmpUnicode;
        _tmpUnicode = _cursor.getString(_cursorIndexOfUnicode);
        _item.setUnicode(_tmpUnicode);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final List<String> _tmpSiblings;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSiblings);
        _tmpSiblings = __stringListConverter.fromString(_tmp_1);
        _item.setSiblings(_tmpSiblings);
        final String _tmpFitzpatrick;
        _tmpFitzpatrick = _cursor.getString(_cursorIndexOfFitzpatrick);
        _item.setFitzpatrick(_tmpFitzpatrick);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_2 != 0;
        _item.setDefault(_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Emoji> loadEmojisByCategoryAndUrl(final String category, final String url) {
    // The url argument is a LIKE pattern, not an exact value. Percent matches any run of
    // characters and underscore matches one character, so "%gif" selects urls ending in gif.
    // SQLite's LIKE also ignores ASCII case by default. A null in either argument makes its
    // comparison never true and yields an empty list.
    final String _sql = "SELECT * FROM emoji WHERE UPPER(category)=UPPER(?) AND url LIKE ?";
    // Pooled query sized for the two placeholders: category first, url second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // The index moves to the second placeholder; binding url at index 1 would overwrite the
    // category.
    _argIndex = 2;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfShortnameAlternates = CursorUtil.getColumnIndexOrThrow(_cursor, "shortnameAlternates");
      final int _cursorIndexOfUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "unicode");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSiblings = CursorUtil.getColumnIndexOrThrow(_cursor, "siblings");
      final int _cursorIndexOfFitzpatrick = CursorUtil.getColumnIndexOrThrow(_cursor, "fitzpatrick");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      // Rows satisfy both conditions before mapping; the mapping itself matches loadAllEmojis.
      final List<Emoji> _result = new ArrayList<Emoji>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Emoji _item;
        _item = new Emoji();
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        _item.setShortname(_tmpShortname);
        final List<String> _tmpShortnameAlternates;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShortnameAlternates);
        _tmpShortnameAlternates = __stringListConverter.fromString(_tmp);
        _item.setShortnameAlternates(_tmpShortnameAlternates);
        final String _tmpUnicode;
        _tmpUnicode = _cursor.getString(_cursorIndexOfUnicode);
        _item.setUnicode(_tmpUnicode);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final List<String> _tmpSiblings;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSiblings);
        _tmpSiblings = __stringListConverter.fromString(_tmp_1);
        _item.setSiblings(_tmpSiblings);
        final String _tmpFitzpatrick;
        _tmpFitzpatrick = _cursor.getString(_cursorIndexOfFitzpatrick);
        _item.setFitzpatrick(_tmpFitzpatrick);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_2 != 0;
        _item.setDefault(_tmpIsDefault);
        _result.add(_item);
      }
      // The caller owns the returned list, and the cursor is already fully read by this point.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
