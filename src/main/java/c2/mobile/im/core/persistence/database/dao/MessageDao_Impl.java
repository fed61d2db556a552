/*
 * Stores and reads chat message rows in the messages_table SQLite table through Room, and returns
 * each operation as an RxJava Completable, Single, Maybe or Observable. The constructor builds the
 * write adapters and shared statements once, and each write opens, commits or rolls back a
 * transaction on the same RoomDatabase when its Completable is subscribed. Most reads bind their
 * arguments when the method is called, then on each subscription run the query, copy every row
 * into a C2Message or a small result type, and close the cursor. Going in and out, the atUserIds
 * column passes through StringListConverter, cite and content pass through JsonObjectConverter,
 * and booleans are stored as integers.
 */
package c2.mobile.im.core.persistence.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2SearchDaySeq;
import c2.mobile.im.core.persistence.database.bean.MessageReadState;
import c2.mobile.im.core.persistence.database.bean.MessageState;
import c2.mobile.im.core.persistence.database.converter.JsonObjectConverter;
import c2.mobile.im.core.persistence.database.converter.StringListConverter;
import c2.mobile.im.core.persistence.database.table.MessageTable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MessageDao on one RoomDatabase. Apart from the adapters and statements prepared in
 * the constructor, it keeps no state of its own between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Every adapter, statement and query here runs against this database. The write methods call
  // beginTransaction, setTransactionSuccessful and endTransaction on it directly.
  private final RoomDatabase __db;

  // Writes a full row with INSERT OR REPLACE. A row that collides with an existing row on a
  // uniqueness constraint therefore replaces the stored one instead of failing. Only
  // insertAndReplace uses it.
  private final EntityInsertionAdapter<MessageTable> __insertionAdapterOfMessageTable;

  // Binds the same fourteen columns as the REPLACE adapter but uses INSERT OR ABORT, so a
  // conflicting key throws instead of overwriting. insertMessage and addTempMessage share it.
  private final EntityInsertionAdapter<MessageTable> __insertionAdapterOfMessageTable_1;

  // Deletes by the id column alone, and every other field of the passed MessageTable is ignored.
  // delete uses it.
  private final EntityDeletionOrUpdateAdapter<MessageTable> __deletionAdapterOfMessageTable;

  // Rewrites all fourteen columns of the row whose id matches the entity's id. update uses it.
  private final EntityDeletionOrUpdateAdapter<MessageTable> __updateAdapterOfMessageTable;

  // A partial update driven by a MessageState that touches only the id and state columns. The
  // varargs updateMessageState uses it.
  private final EntityDeletionOrUpdateAdapter<MessageState> __updateAdapterOfMessageStateAsMessageTable;

  // A partial update that writes MessageReadState.unReadNumbers into the unRead column of the row
  // with the same id. updateMessageReadState uses it.
  private final EntityDeletionOrUpdateAdapter<MessageReadState> __updateAdapterOfMessageReadStateAsMessageTable;

  // A reusable compiled statement for setMessageDeleteBySessionId. Each use must pair acquire with
  // release so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfSetMessageDeleteBySessionId;

  // A reusable compiled statement for updateMessageState(String, int). Its placeholders take the
  // state first and the id second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageState;

  // Only describes the statements that later calls compile and run, so no SQL runs here. Each
  // adapter keeps a reference to the same database so that its insert or handle call compiles
  // against it.
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageTable = new EntityInsertionAdapter<MessageTable>(__db) {
      @Override
      public String createQuery() {
        // The fourteen columns listed here fix bind positions 1 to 14 in bind below. Adding or
        // moving a column means changing this list, the placeholder count and every bind call
        // together.
        return "INSERT OR REPLACE INTO `messages_table` (`id`,`createTime`,`updateTime`,`senderUserId`,`sessionId`,`state`,`type`,`seq`,`isRead`,`unRead`,`atUserIds`,`atAll`,`cite`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by insert once per entity. Each field is bound at the position of its column in the
      // list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, MessageTable value) {
        // A null string is bound as SQL NULL instead of being passed to bindString, since the
        // Android statement binder rejects null strings.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // createTime and updateTime are primitive longs, so they need no null branch and are bound
        // directly.
        stmt.bindLong(2, value.createTime);
        stmt.bindLong(3, value.updateTime);
        if (value.senderUserId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.senderUserId);
        }
        if (value.sessionId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.sessionId);
        }
        // state is a plain int. setMessageDeleteBySessionId and updateMessageState change it
        // later, and the date searches filter on it.
        stmt.bindLong(6, value.state);
        if (value.type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.type);
        }
        // seq is a primitive long bound as is. The paging and aggregate queries below sort and
        // compare on it.
        stmt.bindLong(8, value.seq);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // treat any nonzero value as true.
        _tmp = value.isRead ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // unRead is an int count widened to a long for binding.
        stmt.bindLong(10, value.unRead);
        // StringListConverter flattens the id list to one string. If the converter returns null,
        // the column gets NULL.
        final String _tmp_1 = StringListConverter.ListToString(value.atUserIds);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.atAll ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        // cite and content go through the same JSON converter, and each ends up as text or as NULL
        // when the converter yields null.
        final String _tmp_3 = JsonObjectConverter.BeanToString(value.cite);
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4 = JsonObjectConverter.BeanToString(value.content);
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
      }
    };
    // Binds exactly like the REPLACE adapter, and only the conflict clause in createQuery differs.
    // Keep the two bind methods in step whenever columns change.
    this.__insertionAdapterOfMessageTable_1 = new EntityInsertionAdapter<MessageTable>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict makes the statement throw. The enclosing
        // transaction then never reaches setTransactionSuccessful, so endTransaction rolls back
        // the whole batch.
        return "INSERT OR ABORT INTO `messages_table` (`id`,`createTime`,`updateTime`,`senderUserId`,`sessionId`,`state`,`type`,`seq`,`isRead`,`unRead`,`atUserIds`,`atAll`,`cite`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same column order and null handling as the first adapter, positions 1 to 14.
      @Override
      public void bind(SupportSQLiteStatement stmt, MessageTable value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.createTime);
        stmt.bindLong(3, value.updateTime);
        if (value.senderUserId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.senderUserId);
        }
        if (value.sessionId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.sessionId);
        }
        stmt.bindLong(6, value.state);
        if (value.type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.type);
        }
        stmt.bindLong(8, value.seq);
        final int _tmp;
        _tmp = value.isRead ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.unRead);
        final String _tmp_1 = StringListConverter.ListToString(value.atUserIds);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.atAll ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final String _tmp_3 = JsonObjectConverter.BeanToString(value.cite);
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4 = JsonObjectConverter.BeanToString(value.content);
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
      }
    };
    // Handles the delete method. One DELETE runs per entity passed to handleMultiple.
    this.__deletionAdapterOfMessageTable = new EntityDeletionOrUpdateAdapter<MessageTable>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so two MessageTable objects with the same id delete the same row,
        // and the second deletes nothing.
        return "DELETE FROM `messages_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageTable value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // Used by update. Positions 1 to 14 mirror the insert adapters, and position 15 feeds the
    // WHERE clause.
    this.__updateAdapterOfMessageTable = new EntityDeletionOrUpdateAdapter<MessageTable>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by the entity's id, and since position 1 sets id to that same value,
        // the key itself never changes through this statement.
        return "UPDATE OR ABORT `messages_table` SET `id` = ?,`createTime` = ?,`updateTime` = ?,`senderUserId` = ?,`sessionId` = ?,`state` = ?,`type` = ?,`seq` = ?,`isRead` = ?,`unRead` = ?,`atUserIds` = ?,`atAll` = ?,`cite` = ?,`content` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageTable value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.createTime);
        stmt.bindLong(3, value.updateTime);
        if (value.senderUserId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.senderUserId);
        }
        if (value.sessionId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.sessionId);
        }
        stmt.bindLong(6, value.state);
        if (value.type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.type);
        }
        stmt.bindLong(8, value.seq);
        final int _tmp;
        _tmp = value.isRead ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.unRead);
        final String _tmp_1 = StringListConverter.ListToString(value.atUserIds);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.atAll ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final String _tmp_3 = JsonObjectConverter.BeanToString(value.cite);
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4 = JsonObjectConverter.BeanToString(value.content);
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        // Binds the WHERE id. When id is null, the comparison id = NULL is never true in SQL, so
        // the update changes no row.
        if (value.id == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.id);
        }
      }
    };
    // MessageState carries msgId for the id column and state for the state column. msgId is bound
    // twice, once for SET and once for WHERE.
    this.__updateAdapterOfMessageStateAsMessageTable = new EntityDeletionOrUpdateAdapter<MessageState>(__db) {
      @Override
      public String createQuery() {
        // Sets id to its own value alongside state, so only state actually changes. For example,
        // msgId m1 with state 3 runs SET id='m1', state=3 WHERE id='m1'.
        return "UPDATE OR ABORT `messages_table` SET `id` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageState value) {
        // A MessageState whose msgId is null binds NULL in both places and, through WHERE id =
        // NULL, matches no row.
        if (value.msgId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.msgId);
        }
        stmt.bindLong(2, value.state);
        if (value.msgId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.msgId);
        }
      }
    };
    // MessageReadState maps msgId to id and unReadNumbers to the unRead column, following the same
    // pattern as the state adapter.
    this.__updateAdapterOfMessageReadStateAsMessageTable = new EntityDeletionOrUpdateAdapter<MessageReadState>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `messages_table` SET `id` = ?,`unRead` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageReadState value) {
        if (value.msgId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.msgId);
        }
        // The count is written unchanged. Nothing here limits its range, so whatever int the
        // caller supplies is stored.
        stmt.bindLong(2, value.unReadNumbers);
        if (value.msgId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.msgId);
        }
      }
    };
    // Shared statement for setMessageDeleteBySessionId. Its single placeholder is the session id.
    this.__preparedStmtOfSetMessageDeleteBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes every message of the session in one statement, setting state to 2 without
        // removing any row. searchMessageDate, searchMessageDaySeq and getMessageFirstTime skip
        // rows with that same value 2.
        final String _query = "UPDATE messages_table SET state = 2 WHERE sessionId = ?";
        return _query;
      }
    };
    // Shared statement for the two-argument updateMessageState.
    this.__preparedStmtOfUpdateMessageState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new state and placeholder 2 is the message id. This matches the
        // bind order in updateMessageState(String, int).
        final String _query = "UPDATE messages_table SET state = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAndReplace(final MessageTable... messageTables) {
    // Nothing touches the database until the Completable is subscribed, and each subscription runs
    // the insert again. An empty array inserts nothing and completes.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the batch all-or-nothing. If any insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back every row, and the
        // Completable signals the error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageTable.insert(messageTables);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertMessage(final MessageTable... messageTable) {
    // Uses the ABORT adapter, so inserting a message whose key already exists fails the whole call
    // and leaves the stored rows untouched, unlike insertAndReplace.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All messages in the array go in within one transaction. One conflict undoes the ones
          // already inserted in this call.
          __insertionAdapterOfMessageTable_1.insert(messageTable);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable addTempMessage(final MessageTable messageTable) {
    // Single-row form of insertMessage with the same ABORT behaviour. A duplicate key surfaces as
    // an error on the Completable.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageTable_1.insert(messageTable);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final MessageTable... messageTables) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs one DELETE per element. Ids with no matching row change nothing
          // and raise no error.
          __deletionAdapterOfMessageTable.handleMultiple(messageTables);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final MessageTable messageTable) {
    // Overwrites every column of the matched row with the object's current values, including
    // fields the caller never set.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // An id that is not stored changes zero rows. UPDATE OR ABORT treats that as success, so
          // the Completable still completes.
          __updateAdapterOfMessageTable.handle(messageTable);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateMessageState(final MessageState... messageState) {
    // Batch state change in which each MessageState becomes one UPDATE by id. The surrounding
    // transaction commits all of them or none.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Elements are applied in array order. If two entries share a msgId, the later state
          // wins.
          __updateAdapterOfMessageStateAsMessageTable.handleMultiple(messageState);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateMessageReadState(final MessageReadState... messageReadState) {
    // Batch update of unRead counts by id, inside one transaction, with the same ordering rule as
    // updateMessageState.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMessageReadStateAsMessageTable.handleMultiple(messageReadState);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable setMessageDeleteBySessionId(final String sessionId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. release sits in
        // finally after endTransaction, so the statement returns to the pool even when the update
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetMessageDeleteBySessionId.acquire();
        int _argIndex = 1;
        // A null sessionId binds NULL, and sessionId = NULL matches nothing, so the call completes
        // without changing rows.
        if (sessionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sessionId);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows changed, and this method discards it. A
          // session with no messages simply completes.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetMessageDeleteBySessionId.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateMessageState(final String msgId, final int state) {
    // Single-row state change by id through the shared statement, without building a MessageState
    // object.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageState.acquire();
        int _argIndex = 1;
        // state goes to placeholder 1 and msgId to placeholder 2, matching the SET ... WHERE order
        // of the SQL.
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        if (msgId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, msgId);
        }
        __db.beginTransaction();
        try {
          // A missing id updates zero rows, and the Completable still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMessageState.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<C2Message> loadMessageById(final String id) {
    // The pooled query is acquired and bound when the method is called. The Single only runs it at
    // subscription.
    final String _sql = "SELECT * FROM messages_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // RxRoom.createSingle turns the EmptyResultSetException thrown below into an error on the
    // Single, so no value is emitted when nothing matches.
    return RxRoom.createSingle(new Callable<C2Message>() {
      @Override
      public C2Message call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal. The finally
        // block closes the cursor on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses SELECT *. getColumnIndexOrThrow
          // throws if the table lacks any of these names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "unRead");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final int _cursorIndexOfAtAll = CursorUtil.getColumnIndexOrThrow(_cursor, "atAll");
          final int _cursorIndexOfCite = CursorUtil.getColumnIndexOrThrow(_cursor, "cite");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final C2Message _result;
          // Only the first row is read. Any further rows returned for the same id are ignored.
          if(_cursor.moveToFirst()) {
            _result = new C2Message();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setMessageId(_tmpMessageId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdateTime(_tmpUpdateTime);
            final String _tmpUserId;
            // The senderUserId column is copied into the message through setUserId. The entity and
            // model names differ for this field.
            if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfSenderUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _result.setSessionId(_tmpSessionId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _result.setState(_tmpState);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            _result.setSeq(_tmpSeq);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            // Any nonzero integer reads as true. For example, a stored 1 gives true and a stored 0
            // gives false.
            _tmpRead = _tmp != 0;
            _result.setRead(_tmpRead);
            final int _tmpUnRead;
            _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
            _result.setUnRead(_tmpUnRead);
            final List<String> _tmpAtUserIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            // When the column is NULL, StringToList receives null, and what it returns for null is
            // decided by the converter.
            _tmpAtUserIds = StringListConverter.StringToList(_tmp_1);
            _result.setAtUserIds(_tmpAtUserIds);
            final boolean _tmpAtAll;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAtAll);
            _tmpAtAll = _tmp_2 != 0;
            _result.setAtAll(_tmpAtAll);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCite)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCite);
            }
            // Turns the stored JSON text back into an object, or hands null to the converter when
            // the column is NULL.
            _result.setCite(JsonObjectConverter.StringToBean(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(JsonObjectConverter.StringToBean(_tmp_4));
          } else {
            _result = null;
          }
          // An empty cursor leaves _result null, and that becomes an EmptyResultSetException that
          // names the SQL. Subscribers of the Single see an error for an unknown id rather than an
          // empty result.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled RoomSQLiteQuery goes back only when this callable is garbage-collected. This
      // keeps the bound query usable for every re-subscription of the returned Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<C2Message>> getAllLastMessage() {
    // Reads every row of lastmessageentity across all sessions. Columns are listed by name so that
    // the cursor can be read by fixed position without lookups.
    final String _sql = "SELECT `id`, `createTime`, `updateTime`, `senderUserId`, `sessionId`, `seq`, `state`, `type`, `isRead`, `unRead`, `atUserIds`, `atAll`, `cite`, `content` FROM lastmessageentity";
    // Acquired with zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable runs the query on each subscription. The list it returns is emitted as
    // the single value.
    return Maybe.fromCallable(new Callable<List<C2Message>>() {
      @Override
      public List<C2Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No rows gives an empty list, so the Maybe emits an empty list rather than completing
          // without a value.
          final List<C2Message> _result = new ArrayList<C2Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final C2Message _item;
            _item = new C2Message();
            final String _tmpMessageId;
            // Positions follow the SELECT list above, where seq is at 5 and state at 6, the
            // reverse of their order in messages_table. Reordering the SELECT means renumbering
            // every index in this loop.
            if (_cursor.isNull(0)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(0);
            }
            _item.setMessageId(_tmpMessageId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(1);
            _item.setCreateTime(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(2);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUserId;
            if (_cursor.isNull(3)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(3);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpSessionId;
            if (_cursor.isNull(4)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(4);
            }
            _item.setSessionId(_tmpSessionId);
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(5);
            _item.setSeq(_tmpSeq);
            final int _tmpState;
            _tmpState = _cursor.getInt(6);
            _item.setState(_tmpState);
            final String _tmpType;
            if (_cursor.isNull(7)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(7);
            }
            _item.setType(_tmpType);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(8);
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final int _tmpUnRead;
            _tmpUnRead = _cursor.getInt(9);
            _item.setUnRead(_tmpUnRead);
            final List<String> _tmpAtUserIds;
            final String _tmp_1;
            if (_cursor.isNull(10)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(10);
            }
            _tmpAtUserIds = StringListConverter.StringToList(_tmp_1);
            _item.setAtUserIds(_tmpAtUserIds);
            final boolean _tmpAtAll;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(11);
            _tmpAtAll = _tmp_2 != 0;
            _item.setAtAll(_tmpAtAll);
            final String _tmp_3;
            if (_cursor.isNull(12)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(12);
            }
            _item.setCite(JsonObjectConverter.StringToBean(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(13)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(13);
            }
            _item.setContent(JsonObjectConverter.StringToBean(_tmp_4));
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
  public Maybe<C2Message> getLastMessage(final String sessionId) {
    // Returns the lastmessageentity row for one session. The query selects *, so columns are
    // resolved by name below.
    final String _sql = "SELECT * FROM lastmessageentity WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    return Maybe.fromCallable(new Callable<C2Message>() {
      @Override
      public C2Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "unRead");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final int _cursorIndexOfAtAll = CursorUtil.getColumnIndexOrThrow(_cursor, "atAll");
          final int _cursorIndexOfCite = CursorUtil.getColumnIndexOrThrow(_cursor, "cite");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final C2Message _result;
          // Only the first matching row becomes the result, even if the session has several
          // entries.
          if(_cursor.moveToFirst()) {
            _result = new C2Message();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setMessageId(_tmpMessageId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdateTime(_tmpUpdateTime);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfSenderUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _result.setSessionId(_tmpSessionId);
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            _result.setSeq(_tmpSeq);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _result.setState(_tmpState);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpRead = _tmp != 0;
            _result.setRead(_tmpRead);
            final int _tmpUnRead;
            _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
            _result.setUnRead(_tmpUnRead);
            final List<String> _tmpAtUserIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            _tmpAtUserIds = StringListConverter.StringToList(_tmp_1);
            _result.setAtUserIds(_tmpAtUserIds);
            final boolean _tmpAtAll;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAtAll);
            _tmpAtAll = _tmp_2 != 0;
            _result.setAtAll(_tmpAtAll);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCite)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCite);
            }
            _result.setCite(JsonObjectConverter.StringToBean(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(JsonObjectConverter.StringToBean(_tmp_4));
          } else {
            _result = null;
          }
          // When the session has no entry, the callable returns null, and Maybe.fromCallable then
          // completes empty instead of failing, unlike loadMessageById.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected, as in the other read methods.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<C2Message>> getAllMessageBySessionId(final String sessionId) {
    // Every message of the session with no ORDER BY, so the list follows whatever order SQLite
    // scans in. Rows with state 2 are included.
    final String _sql = "SELECT * FROM messages_table WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    return Maybe.fromCallable(new Callable<List<C2Message>>() {
      @Override
      public List<C2Message> call() throws Exception {
        // Runs once per subscription and reads all matching rows in one pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "unRead");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final int _cursorIndexOfAtAll = CursorUtil.getColumnIndexOrThrow(_cursor, "atAll");
          final int _cursorIndexOfCite = CursorUtil.getColumnIndexOrThrow(_cursor, "cite");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          // The list is presized from getCount and holds one C2Message per row.
          final List<C2Message> _result = new ArrayList<C2Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final C2Message _item;
            _item = new C2Message();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setMessageId(_tmpMessageId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfSenderUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            _item.setSeq(_tmpSeq);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final int _tmpUnRead;
            _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
            _item.setUnRead(_tmpUnRead);
            final List<String> _tmpAtUserIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            _tmpAtUserIds = StringListConverter.StringToList(_tmp_1);
            _item.setAtUserIds(_tmpAtUserIds);
            final boolean _tmpAtAll;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAtAll);
            _tmpAtAll = _tmp_2 != 0;
            _item.setAtAll(_tmpAtAll);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCite)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCite);
            }
            _item.setCite(JsonObjectConverter.StringToBean(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(JsonObjectConverter.StringToBean(_tmp_4));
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
  public Maybe<List<C2Message>> getAllMessageBySessionId(final String sessionId, final long timeStamp,
      final int count) {
    // Pages backwards in time. It returns only rows created strictly before timeStamp, newest
    // first, with seq DESC ordering rows that share a createTime. For example, timeStamp 5000 with
    // count 20 returns up to 20 rows whose createTime is below 5000, starting from the latest.
    // Passing a page's smallest createTime as the next timeStamp continues the scroll, but the
    // strict comparison excludes any other rows with that same createTime.
    final String _sql = "SELECT * FROM messages_table WHERE sessionId = ? AND createTime < ? ORDER BY createTime DESC,seq DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeStamp);
    _argIndex = 3;
    // count goes into LIMIT. In SQLite a negative LIMIT means no upper bound, and 0 returns no
    // rows.
    _statement.bindLong(_argIndex, count);
    return Maybe.fromCallable(new Callable<List<C2Message>>() {
      @Override
      public List<C2Message> call() throws Exception {
        // Each subscription re-runs the bound query, so a later subscription sees rows inserted
        // since the method was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "unRead");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final int _cursorIndexOfAtAll = CursorUtil.getColumnIndexOrThrow(_cursor, "atAll");
          final int _cursorIndexOfCite = CursorUtil.getColumnIndexOrThrow(_cursor, "cite");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final List<C2Message> _result = new ArrayList<C2Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final C2Message _item;
            _item = new C2Message();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setMessageId(_tmpMessageId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfSenderUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            _item.setSeq(_tmpSeq);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final int _tmpUnRead;
            _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
            _item.setUnRead(_tmpUnRead);
            final List<String> _tmpAtUserIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            _tmpAtUserIds = StringListConverter.StringToList(_tmp_1);
            _item.setAtUserIds(_tmpAtUserIds);
            final boolean _tmpAtAll;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAtAll);
            _tmpAtAll = _tmp_2 != 0;
            _item.setAtAll(_tmpAtAll);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCite)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCite);
            }
            _item.setCite(JsonObjectConverter.StringToBean(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(JsonObjectConverter.StringToBean(_tmp_4));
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
  public Observable<List<C2Message>> getMessageObservable(final String sessionId) {
    // Full history of one session, oldest first by createTime, with ties ordered by seq ascending.
    final String _sql = "SELECT * FROM messages_table WHERE sessionId = ? ORDER BY createTime,seq ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    // A live query. RxRoom re-runs the callable and emits a fresh full list each time Room reports
    // messages_table changed, whatever session the change touched. The table-name array is what
    // Room's invalidation tracker watches.
    return RxRoom.createObservable(__db, false, new String[]{"messages_table"}, new Callable<List<C2Message>>() {
      @Override
      public List<C2Message> call() throws Exception {
        // Runs on the first subscription and again after every invalidation, so each emission is a
        // complete new list rather than a delta.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "unRead");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final int _cursorIndexOfAtAll = CursorUtil.getColumnIndexOrThrow(_cursor, "atAll");
          final int _cursorIndexOfCite = CursorUtil.getColumnIndexOrThrow(_cursor, "cite");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final List<C2Message> _result = new ArrayList<C2Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final C2Message _item;
            _item = new C2Message();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setMessageId(_tmpMessageId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfSenderUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            _item.setSeq(_tmpSeq);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final int _tmpUnRead;
            _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
            _item.setUnRead(_tmpUnRead);
            final List<String> _tmpAtUserIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            _tmpAtUserIds = StringListConverter.StringToList(_tmp_1);
            _item.setAtUserIds(_tmpAtUserIds);
            final boolean _tmpAtAll;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAtAll);
            _tmpAtAll = _tmp_2 != 0;
            _item.setAtAll(_tmpAtAll);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCite)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCite);
            }
            _item.setCite(JsonObjectConverter.StringToBean(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(JsonObjectConverter.StringToBean(_tmp_4));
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
  public Maybe<List<C2Message>> getAllMessageBySessionIdOrder(final String sessionId,
      final long time, final int count) {
    // Pages forward in time. It returns rows created strictly after time, oldest first, at most
    // count of them. For example, time 5000 with count 10 returns the ten earliest rows whose
    // createTime is above 5000.
    final String _sql = "SELECT * FROM messages_table WHERE sessionId = ? AND createTime > ? ORDER BY createTime,seq LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    // count is bound as a long into LIMIT, following the same SQLite rules as the backward page.
    _statement.bindLong(_argIndex, count);
    return Maybe.fromCallable(new Callable<List<C2Message>>() {
      @Override
      public List<C2Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "unRead");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final int _cursorIndexOfAtAll = CursorUtil.getColumnIndexOrThrow(_cursor, "atAll");
          final int _cursorIndexOfCite = CursorUtil.getColumnIndexOrThrow(_cursor, "cite");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final List<C2Message> _result = new ArrayList<C2Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final C2Message _item;
            _item = new C2Message();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setMessageId(_tmpMessageId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfSenderUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            _item.setSeq(_tmpSeq);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final int _tmpUnRead;
            _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
            _item.setUnRead(_tmpUnRead);
            final List<String> _tmpAtUserIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            _tmpAtUserIds = StringListConverter.StringToList(_tmp_1);
            _item.setAtUserIds(_tmpAtUserIds);
            final boolean _tmpAtAll;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAtAll);
            _tmpAtAll = _tmp_2 != 0;
            _item.setAtAll(_tmpAtAll);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCite)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCite);
            }
            _item.setCite(JsonObjectConverter.StringToBean(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(JsonObjectConverter.StringToBean(_tmp_4));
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
  public Maybe<List<C2Message>> getMessagesBySeq(final String sessionId, final long currentSeq,
      final int count) {
    // Seq-based backward paging that returns the count highest seq values strictly below
    // currentSeq, highest first. For example, with seqs 1 to 60 stored, currentSeq 50 and count 10
    // return seq 49 down to 40.
    final String _sql = "SELECT * FROM messages_table WHERE sessionId = ? AND seq < ? ORDER BY seq DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    // The comparison is strict, so the message with seq equal to currentSeq is never part of the
    // page.
    _statement.bindLong(_argIndex, currentSeq);
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    return Maybe.fromCallable(new Callable<List<C2Message>>() {
      @Override
      public List<C2Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "unRead");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final int _cursorIndexOfAtAll = CursorUtil.getColumnIndexOrThrow(_cursor, "atAll");
          final int _cursorIndexOfCite = CursorUtil.getColumnIndexOrThrow(_cursor, "cite");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final List<C2Message> _result = new ArrayList<C2Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final C2Message _item;
            _item = new C2Message();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setMessageId(_tmpMessageId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfSenderUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            _item.setSeq(_tmpSeq);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final int _tmpUnRead;
            _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
            _item.setUnRead(_tmpUnRead);
            final List<String> _tmpAtUserIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            _tmpAtUserIds = StringListConverter.StringToList(_tmp_1);
            _item.setAtUserIds(_tmpAtUserIds);
            final boolean _tmpAtAll;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAtAll);
            _tmpAtAll = _tmp_2 != 0;
            _item.setAtAll(_tmpAtAll);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCite)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCite);
            }
            _item.setCite(JsonObjectConverter.StringToBean(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(JsonObjectConverter.StringToBean(_tmp_4));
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
  public Maybe<List<C2Message>> getMessagesBySeqGreater(final String sessionId,
      final long currentSeq, final int count) {
    // Seq-based forward paging in ascending order. With seqs 1 to 60 stored, currentSeq 50 and
    // count 10 return seq 51 up to 60.
    final String _sql = "SELECT * FROM messages_table WHERE sessionId = ? AND seq > ? ORDER BY seq LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentSeq);
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    return Maybe.fromCallable(new Callable<List<C2Message>>() {
      @Override
      public List<C2Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "unRead");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final int _cursorIndexOfAtAll = CursorUtil.getColumnIndexOrThrow(_cursor, "atAll");
          final int _cursorIndexOfCite = CursorUtil.getColumnIndexOrThrow(_cursor, "cite");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final List<C2Message> _result = new ArrayList<C2Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final C2Message _item;
            _item = new C2Message();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setMessageId(_tmpMessageId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfSenderUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            _item.setSeq(_tmpSeq);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final int _tmpUnRead;
            _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
            _item.setUnRead(_tmpUnRead);
            final List<String> _tmpAtUserIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            _tmpAtUserIds = StringListConverter.StringToList(_tmp_1);
            _item.setAtUserIds(_tmpAtUserIds);
            final boolean _tmpAtAll;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAtAll);
            _tmpAtAll = _tmp_2 != 0;
            _item.setAtAll(_tmpAtAll);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCite)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCite);
            }
            _item.setCite(JsonObjectConverter.StringToBean(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(JsonObjectConverter.StringToBean(_tmp_4));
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
  public Maybe<Integer> getMessageBfSeqByTime(final String sessionId, final long time) {
    // Largest positive seq among the session's messages created at or before time. MAX over no
    // rows is NULL, and ifnull turns that into 0, so the Maybe emits 0 rather than completing
    // empty. For example, with rows (100, seq 3), (150, seq 0) and (200, seq 5) given as
    // (createTime, seq), time 180 excludes the seq 0 row through seq > 0 and leaves 3.
    final String _sql = "SELECT ifnull(MAX(seq),0) FROM messages_table WHERE sessionId = ? AND createTime <= ? AND seq > 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    // The single aggregate value is read with getInt and boxed into the Integer the Maybe emits.
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Integer> getMessageAfSeqByTime(final String sessionId, final long time) {
    // Smallest positive seq among messages created at or after time, or 0 when none qualify. With
    // the same three rows and time 180, only seq 5 qualifies, so 5 is emitted.
    final String _sql = "SELECT ifnull(MIN(seq),0) FROM messages_table WHERE sessionId = ? AND createTime >= ? AND seq > 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<C2Message>> getMessagesByType(final String sessionId, final String types) {
    // types is compared with = as one value, so each call matches exactly one type string. Results
    // come newest first. A null types binds NULL and matches no row.
    final String _sql = "SELECT * FROM messages_table WHERE sessionId = ? AND type = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    if (types == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, types);
    }
    // Returns an empty list, not an empty Maybe, when the session has no messages of that type.
    return Maybe.fromCallable(new Callable<List<C2Message>>() {
      @Override
      public List<C2Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "unRead");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "atUserIds");
          final int _cursorIndexOfAtAll = CursorUtil.getColumnIndexOrThrow(_cursor, "atAll");
          final int _cursorIndexOfCite = CursorUtil.getColumnIndexOrThrow(_cursor, "cite");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final List<C2Message> _result = new ArrayList<C2Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final C2Message _item;
            _item = new C2Message();
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setMessageId(_tmpMessageId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfSenderUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            _item.setSeq(_tmpSeq);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final int _tmpUnRead;
            _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
            _item.setUnRead(_tmpUnRead);
            final List<String> _tmpAtUserIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAtUserIds);
            }
            _tmpAtUserIds = StringListConverter.StringToList(_tmp_1);
            _item.setAtUserIds(_tmpAtUserIds);
            final boolean _tmpAtAll;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAtAll);
            _tmpAtAll = _tmp_2 != 0;
            _item.setAtAll(_tmpAtAll);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCite)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCite);
            }
            _item.setCite(JsonObjectConverter.StringToBean(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(JsonObjectConverter.StringToBean(_tmp_4));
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
  public Maybe<List<String>> searchMessageDate(final String sessionId, final String monthTime) {
    // Lists the days of one month on which the session has messages not in state 2. createTime is
    // divided by 1000 before 'unixepoch', so it is treated as milliseconds, and integer division
    // drops the remainder (1999 becomes 1 second). 'localtime' converts using the device's time
    // zone, so the same rows can fall on different days on devices in different zones. monthTime
    // must match strftime('%Y-%m') exactly, as a four-digit year, a hyphen and a two-digit month,
    // or nothing matches.
    final String _sql = "SELECT strftime('%d',createTime/1000,'unixepoch','localtime') FROM messages_table WHERE sessionId = ? AND state != 2 AND strftime('%Y-%m',createTime/1000,'unixepoch','localtime')=? GROUP BY strftime('%Y-%m-%d',createTime/1000,'unixepoch','localtime')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    if (monthTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthTime);
    }
    return Maybe.fromCallable(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // GROUP BY yields one row per local calendar day with messages. Each value is that day
          // of the month as a two-digit string from 01 to 31.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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
  public Maybe<List<C2SearchDaySeq>> searchMessageDaySeq(final String sessionId,
      final String monthTime) {
    // Same filter and per-day grouping as searchMessageDate, with a seq added for each day. In
    // SQLite, a bare column selected beside a single min() aggregate takes its value from the row
    // holding that minimum, so seq belongs to the earliest message of the day.
    final String _sql = "SELECT strftime('%d',min(createTime)/1000,'unixepoch','localtime') as day,seq FROM messages_table WHERE sessionId = ? AND state != 2 AND strftime('%Y-%m',createTime/1000,'unixepoch','localtime')=? GROUP BY strftime('%Y-%m-%d',createTime/1000,'unixepoch','localtime')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    if (monthTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthTime);
    }
    return Maybe.fromCallable(new Callable<List<C2SearchDaySeq>>() {
      @Override
      public List<C2SearchDaySeq> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each group becomes one C2SearchDaySeq holding the day string and that earliest
          // message's seq.
          final List<C2SearchDaySeq> _result = new ArrayList<C2SearchDaySeq>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final C2SearchDaySeq _item;
            _item = new C2SearchDaySeq();
            final String _tmpDay;
            if (_cursor.isNull(0)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getString(0);
            }
            _item.setDay(_tmpDay);
            final long _tmpSeq;
            // seq is read as a long, matching the column type used by the paging queries.
            _tmpSeq = _cursor.getLong(1);
            _item.setSeq(_tmpSeq);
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
  public Maybe<String> getMessageFirstTime(final String sessionId) {
    // Local date, as year-month-day, of the session's earliest message not in state 2. GROUP BY
    // sessionId makes the query return no row when nothing matches, rather than one NULL row, so
    // the Maybe then completes empty.
    final String _sql = "SELECT strftime('%Y-%m-%d',min(createTime)/1000,'unixepoch','localtime') FROM messages_table WHERE sessionId = ? AND state != 2 GROUP BY sessionId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    return Maybe.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // At most one row exists because the query groups on the single bound sessionId.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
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
  public Completable removeMessage(final String... msgIds) {
    // Removes the listed rows outright, unlike setMessageDeleteBySessionId, which only changes
    // state. The SQL is built inside the callable because the number of placeholders depends on
    // the array length.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM messages_table WHERE id IN (");
        final int _inputSize = msgIds.length;
        // Appends one placeholder per id, so three ids give IN (?,?,?). With no ids the list is
        // empty, and SQLite then matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiles a fresh statement on each run because the placeholder count varies. It is
        // closed in finally after the transaction ends.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are numbered from 1 in array order. A null id binds NULL, which matches no
        // row.
        for (String _item : msgIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          // All listed ids are removed by one statement inside one transaction, and ids that are
          // not stored are ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    });
  }

  @Override
  public Completable setMessageRead(final String... msgIds) {
    // Sets isRead to 1 for each listed id, using the same placeholder building as removeMessage.
    // This is the boolean flag, separate from the unRead count that updateMessageReadState writes.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE messages_table SET isRead = 1 where id IN (");
        final int _inputSize = msgIds.length;
        // With no ids the IN list is empty, and the statement changes nothing.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : msgIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // The transaction ends before the statement is closed, and both happen even when
          // executeUpdateDelete throws.
          __db.endTransaction();
          _stmt.close();
        }
      }
    });
  }

  @Override
  public Maybe<List<C2Message>> queryMessageList(final SupportSQLiteQuery sql) {
    // Runs a query built by the caller and maps whatever columns it returns onto C2Message. Each
    // subscription runs the query once, nothing watches for changes, and the query object belongs
    // to the caller, so nothing is released here.
    return Maybe.fromCallable(new Callable<List<C2Message>>() {
      @Override
      public List<C2Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, sql, false, null);
        try {
          // getColumnIndex returns -1 for a column the query did not select, and each field below
          // is set only when its index is not -1. For example, SELECT id, seq FROM messages_table
          // gives messages with only the id and seq filled, and every other field keeps its
          // C2Message default.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
          final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndex(_cursor, "senderUserId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(_cursor, "sessionId");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndex(_cursor, "seq");
          final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndex(_cursor, "isRead");
          final int _cursorIndexOfUnRead = CursorUtil.getColumnIndex(_cursor, "unRead");
          final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndex(_cursor, "atUserIds");
          final int _cursorIndexOfAtAll = CursorUtil.getColumnIndex(_cursor, "atAll");
          final int _cursorIndexOfCite = CursorUtil.getColumnIndex(_cursor, "cite");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
          // One C2Message is added per row, so an empty result gives an empty list emitted as a
          // value.
          final List<C2Message> _result = new ArrayList<C2Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final C2Message _item;
            _item = new C2Message();
            if (_cursorIndexOfId != -1) {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfId);
              }
              _item.setMessageId(_tmpMessageId);
            }
            if (_cursorIndexOfCreateTime != -1) {
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              _item.setCreateTime(_tmpCreateTime);
            }
            if (_cursorIndexOfUpdateTime != -1) {
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              _item.setUpdateTime(_tmpUpdateTime);
            }
            if (_cursorIndexOfSenderUserId != -1) {
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfSenderUserId);
              }
              _item.setUserId(_tmpUserId);
            }
            if (_cursorIndexOfSessionId != -1) {
              final String _tmpSessionId;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpSessionId = null;
              } else {
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
              }
              _item.setSessionId(_tmpSessionId);
            }
            if (_cursorIndexOfSeq != -1) {
              final long _tmpSeq;
              _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
              _item.setSeq(_tmpSeq);
            }
            if (_cursorIndexOfState != -1) {
              final int _tmpState;
              _tmpState = _cursor.getInt(_cursorIndexOfState);
              _item.setState(_tmpState);
            }
            if (_cursorIndexOfType != -1) {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
            }
            // When selected, isRead follows the same nonzero-is-true rule as the fixed queries.
            if (_cursorIndexOfIsRead != -1) {
              final boolean _tmpRead;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsRead);
              _tmpRead = _tmp != 0;
              _item.setRead(_tmpRead);
            }
            if (_cursorIndexOfUnRead != -1) {
              final int _tmpUnRead;
              _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
              _item.setUnRead(_tmpUnRead);
            }
            if (_cursorIndexOfAtUserIds != -1) {
              final List<String> _tmpAtUserIds;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfAtUserIds);
              }
              _tmpAtUserIds = StringListConverter.StringToList(_tmp_1);
              _item.setAtUserIds(_tmpAtUserIds);
            }
            if (_cursorIndexOfAtAll != -1) {
              final boolean _tmpAtAll;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfAtAll);
              _tmpAtAll = _tmp_2 != 0;
              _item.setAtAll(_tmpAtAll);
            }
            if (_cursorIndexOfCite != -1) {
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCite)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfCite);
              }
              _item.setCite(JsonObjectConverter.StringToBean(_tmp_3));
            }
            if (_cursorIndexOfContent != -1) {
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfContent);
              }
              _item.setContent(JsonObjectConverter.StringToBean(_tmp_4));
            }
            // Each item is added after every present column has been copied.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Returns an empty list because the converters above are called as static methods. The database
  // therefore has no provided converter instances to register for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
