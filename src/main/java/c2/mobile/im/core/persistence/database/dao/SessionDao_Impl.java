/*
 * Reads and writes sessions_table for the conversation list. Whole-row insert, update and delete
 * go through statement adapters built once in the constructor. Partial updates go through adapters
 * for SessionReadState and SessionRemind, and single-column or id-list changes go through
 * DaoBinds.execute. Each write runs in its own transaction when its Completable is subscribed.
 * Reads map cursors onto C2Session through readSessions, which tolerates missing columns, or onto
 * SessionTable in getSession. Single reads fail with EmptyResultSetException when nothing matches,
 * while Maybe reads always emit a list, possibly empty.
 */
package c2.mobile.im.core.persistence.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.persistence.database.bean.SessionReadState;
import c2.mobile.im.core.persistence.database.bean.SessionRemind;
import c2.mobile.im.core.persistence.database.table.SessionTable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for sessions_table, written in the shape of the generated DAOs. Every write runs inside
 * its own transaction; every returned Rx type is lazy and repeats its work on each subscription.
 * Columns are looked up by name, so a raw query may select any subset of them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDao_Impl implements SessionDao {
  // The 17 columns in binding order. The insert's 17 placeholders and bindSession's positions 1 to
  // 17 must stay in step with this list, so adding a column means changing all three.
  private static final String COLUMNS = "`id`,`creatorId`,`templateCode`,`type`,`name`,`icon`,`createTime`,`updateTime`,`unread`,`bannel`,`isTop`,`isNoDisturb`,`atMessageIds`,`atAll`,`ext`,`seq`,`state`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SessionTable> __insertionAdapterOfSessionTable;

  // Deletes by id only; the other fields of each passed SessionTable are ignored.
  private final EntityDeletionOrUpdateAdapter<SessionTable> __deletionAdapterOfSessionTable;

  private final EntityDeletionOrUpdateAdapter<SessionTable> __updateAdapterOfSessionTable;

  // Writes unread only, keyed by sessionId.
  private final EntityDeletionOrUpdateAdapter<SessionReadState> __updateAdapterOfSessionReadStateAsSessionTable;

  // Writes atMessageIds and atAll only, keyed by sessionId.
  private final EntityDeletionOrUpdateAdapter<SessionRemind> __updateAdapterOfSessionRemindAsSessionTable;

  public SessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionTable = new EntityInsertionAdapter<SessionTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: inserting an id that conflicts with a stored row overwrites all 17 columns,
        // including unread, isTop and atMessageIds.
        return "INSERT OR REPLACE INTO `sessions_table` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionTable value) {
        bindSession(stmt, value);
      }
    };
    this.__deletionAdapterOfSessionTable = new EntityDeletionOrUpdateAdapter<SessionTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sessions_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionTable value) {
        DaoBinds.bind(stmt, 1, value.id);
      }
    };
    this.__updateAdapterOfSessionTable = new EntityDeletionOrUpdateAdapter<SessionTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `sessions_table` SET `id` = ?,`creatorId` = ?,`templateCode` = ?,`type` = ?,`name` = ?,`icon` = ?,`createTime` = ?,`updateTime` = ?,`unread` = ?,`bannel` = ?,`isTop` = ?,`isNoDisturb` = ?,`atMessageIds` = ?,`atAll` = ?,`ext` = ?,`seq` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionTable value) {
        bindSession(stmt, value);
        // Position 18 is the WHERE id; position 1 writes the same id, so the row keeps its key,
        // and an id with no row updates nothing.
        DaoBinds.bind(stmt, 18, value.id);
      }
    };
    this.__updateAdapterOfSessionReadStateAsSessionTable = new EntityDeletionOrUpdateAdapter<SessionReadState>(__db) {
      @Override
      public String createQuery() {
        // id is written back to itself, so only unread changes; an unknown id updates nothing and
        // raises no error.
        return "UPDATE OR ABORT `sessions_table` SET `id` = ?,`unread` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionReadState value) {
        DaoBinds.bind(stmt, 1, value.sessionId);
        // numbers is bound as a long and replaces the stored count rather than adding to it; for
        // example, numbers 3 sets unread to 3 whatever it was before.
        stmt.bindLong(2, value.numbers);
        DaoBinds.bind(stmt, 3, value.sessionId);
      }
    };
    this.__updateAdapterOfSessionRemindAsSessionTable = new EntityDeletionOrUpdateAdapter<SessionRemind>(__db) {
      @Override
      public String createQuery() {
        // msgId is written as the whole atMessageIds text, replacing what was there, and atAll is
        // written as 1 or 0.
        return "UPDATE OR ABORT `sessions_table` SET `id` = ?,`atMessageIds` = ?,`atAll` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionRemind value) {
        DaoBinds.bind(stmt, 1, value.sessionId);
        DaoBinds.bind(stmt, 2, value.msgId);
        stmt.bindLong(3, value.atAll ? 1 : 0);
        DaoBinds.bind(stmt, 4, value.sessionId);
      }
    };
  }

  // Binds positions 1 to 17 in the order of COLUMNS.
  private static void bindSession(SupportSQLiteStatement stmt, SessionTable value) {
    DaoBinds.bind(stmt, 1, value.id);
    DaoBinds.bind(stmt, 2, value.creatorId);
    DaoBinds.bind(stmt, 3, value.templateCode);
    DaoBinds.bind(stmt, 4, value.type);
    DaoBinds.bind(stmt, 5, value.name);
    DaoBinds.bind(stmt, 6, value.icon);
    stmt.bindLong(7, value.createTime);
    stmt.bindLong(8, value.updateTime);
    stmt.bindLong(9, value.unread);
    // bannel, isTop, isNoDisturb and atAll are stored as 1 or 0; the readers treat any nonzero
    // value as true.
    stmt.bindLong(10, value.bannel ? 1 : 0);
    stmt.bindLong(11, value.isTop ? 1 : 0);
    stmt.bindLong(12, value.isNoDisturb ? 1 : 0);
    DaoBinds.bind(stmt, 13, value.atMessageIds);
    stmt.bindLong(14, value.atAll ? 1 : 0);
    DaoBinds.bind(stmt, 15, value.ext);
    stmt.bindLong(16, value.seq);
    stmt.bindLong(17, value.state);
  }

  @Override
  public Completable insertAndReplace(final SessionTable... sessionTables) {
    // All rows go in one transaction, so one failing insert rolls back the whole array.
    return DaoBinds.inTransaction(__db, () -> __insertionAdapterOfSessionTable.insert(sessionTables));
  }

  @Override
  public Completable delete(final SessionTable... sessionTables) {
    // The delete runs once per element's id; ids with no row are skipped silently.
    return DaoBinds.inTransaction(__db, () -> __deletionAdapterOfSessionTable.handleMultiple(sessionTables));
  }

  @Override
  public Completable update(final SessionTable sessionTable) {
    // A single-row update; a missing id still completes, because the count from handle is
    // discarded.
    return DaoBinds.inTransaction(__db, () -> __updateAdapterOfSessionTable.handle(sessionTable));
  }

  @Override
  public Completable updateSessionReadNum(final SessionReadState... sessions) {
    // One UPDATE runs per SessionReadState, all within one transaction.
    return DaoBinds.inTransaction(__db, () -> __updateAdapterOfSessionReadStateAsSessionTable.handleMultiple(sessions));
  }

  @Override
  public Completable updateSessionRemind(final SessionRemind... sessions) {
    return DaoBinds.inTransaction(__db, () -> __updateAdapterOfSessionRemindAsSessionTable.handleMultiple(sessions));
  }

  @Override
  public Maybe<List<C2Session>> getAllSession() {
    // Lists only rows with state 0, pinned sessions first and then the newest updateTime first.
    // For example, a pinned row updated at 100 comes before an unpinned row updated at 200. The
    // query has no arguments, so DaoBinds.query acquires it with zero bindings.
    return Maybe.fromCallable(() -> readSessions(DaoBinds.query("SELECT * FROM sessions_table WHERE state = 0 ORDER BY isTop DESC, updateTime DESC"), true));
  }

  @Override
  public Maybe<List<C2Session>> querySessionList(final SupportSQLiteQuery query) {
    // The caller keeps ownership of the query, so own=false stops readSessions from casting and
    // releasing it. Any SupportSQLiteQuery is accepted.
    return Maybe.fromCallable(() -> readSessions(query, false));
  }

  @Override
  public Completable deleteSession(final String... sessionIds) {
    // The cast hands over the ids as the varargs array itself; three ids give IN (?,?,?), bound at
    // positions 1 to 3.
    return DaoBinds.execute(__db, DaoBinds.in("DELETE FROM sessions_table WHERE id IN (?)", sessionIds), (Object[]) sessionIds);
  }

  @Override
  public Completable deleteAllSession() {
    // Clears every session row in one statement.
    return DaoBinds.execute(__db, "DELETE FROM sessions_table");
  }

  @Override
  public Single<C2Session> loadSessionById(final String sessionId) {
    final String _sql = "SELECT * FROM sessions_table WHERE id = ?";
    return RxRoom.createSingle(() -> {
      // Maps through readSessions into C2Session; if several rows share the id, only the first is
      // returned.
      List<C2Session> list = readSessions(DaoBinds.query(_sql, sessionId), true);
      if (list.isEmpty()) {
        throw new EmptyResultSetException("Query returned empty result set: " + _sql);
      }
      return list.get(0);
    });
  }

  @Override
  public Single<SessionTable> getSession(final String sessionId) {
    final String _sql = "SELECT * FROM sessions_table WHERE id = ?";
    return RxRoom.createSingle(() -> {
      // Maps into the table entity rather than C2Session; column indexes come by name, and
      // string() turns NULL into null.
      final RoomSQLiteQuery _statement = DaoBinds.query(_sql, sessionId);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        if (!_cursor.moveToFirst()) {
          throw new EmptyResultSetException("Query returned empty result set: " + _sql);
        }
        final SessionTable _result = new SessionTable();
        _result.id = string(_cursor, "id");
        _result.creatorId = string(_cursor, "creatorId");
        _result.templateCode = string(_cursor, "templateCode");
        _result.type = string(_cursor, "type");
        _result.name = string(_cursor, "name");
        _result.icon = string(_cursor, "icon");
        // The numeric and boolean columns are read without a NULL check, through getLong and
        // getInt.
        _result.createTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createTime"));
        _result.updateTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime"));
        _result.unread = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unread"));
        _result.bannel = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "bannel")) != 0;
        _result.isTop = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isTop")) != 0;
        _result.isNoDisturb = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isNoDisturb")) != 0;
        _result.atMessageIds = string(_cursor, "atMessageIds");
        _result.atAll = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "atAll")) != 0;
        _result.ext = string(_cursor, "ext");
        _result.seq = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "seq"));
        _result.state = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "state"));
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public Completable updateSessionNoDisturb(final String id, final boolean isNoDisturb) {
    // DaoBinds.bind stores the boolean as 1 or 0, the same form bindSession writes for
    // isNoDisturb.
    return DaoBinds.execute(__db, "UPDATE sessions_table SET isNoDisturb = ? WHERE id = ?", isNoDisturb, id);
  }

  @Override
  public Completable clearSessionUnreadNum(final String... id) {
    // Sets unread to 0 for each listed id; ids that are not stored are skipped.
    return DaoBinds.execute(__db, DaoBinds.in("UPDATE sessions_table SET unread = 0 WHERE id IN (?)", id), (Object[]) id);
  }

  @Override
  public Completable addReadNumBySessionId(final String id) {
    // The increment happens in SQL, so no earlier read is needed; for example, unread 4 becomes 5.
    return DaoBinds.execute(__db, "UPDATE sessions_table SET unread = unread + 1 WHERE id = ?", id);
  }

  @Override
  public Completable addReadNumBySessionId(final String id, final long seq) {
    // Adds one only while the stored seq is below the given seq. With stored seq 10, a given seq
    // of 12 increments unread. A given seq of 10 leaves it unchanged, so a message whose seq is
    // not newer is not counted.
    return DaoBinds.execute(__db, "UPDATE sessions_table SET unread = unread + 1 WHERE id = ? AND seq < ?", id, seq);
  }

  @Override
  public Completable updateSessionState(final String id, final int state) {
    // state arrives as a Number and is bound as a long; getAllSession lists only rows whose state
    // is 0.
    return DaoBinds.execute(__db, "UPDATE sessions_table SET state = ? WHERE id = ?", state, id);
  }

  @Override
  public Completable updateSessionName(final String id, final String name) {
    return DaoBinds.execute(__db, "UPDATE sessions_table SET name = ? WHERE id = ?", name, id);
  }

  @Override
  public Completable updateSessionIcon(final String id, final String icon) {
    return DaoBinds.execute(__db, "UPDATE sessions_table SET icon = ? WHERE id = ?", icon, id);
  }

  @Override
  public Completable updateSessionTop(final String id, final boolean top) {
    // top is bound as 1 or 0; getAllSession sorts on it, pinned rows first.
    return DaoBinds.execute(__db, "UPDATE sessions_table SET isTop = ? WHERE id = ?", top, id);
  }

  @Override
  public Completable updateSessionDisable(final String id, final boolean disable) {
    return DaoBinds.execute(__db, "UPDATE sessions_table SET bannel = ? WHERE id = ?", disable, id);
  }

  @Override
  public Completable updateSessionTime(final String id, final long time) {
    // Within the same isTop group, getAllSession orders sessions by updateTime, newest first.
    return DaoBinds.execute(__db, "UPDATE sessions_table SET updateTime = ? WHERE id = ?", time, id);
  }

  @Override
  public Completable clearSessionRemind(final String... sessionId) {
    // Mentions are reset with an empty string rather than NULL, so readers see atMessageIds as ""
    // after clearing, while atAll drops to 0.
    return DaoBinds.execute(__db, DaoBinds.in("UPDATE sessions_table SET atMessageIds = '', atAll = 0 WHERE id IN (?)", sessionId), (Object[]) sessionId);
  }

  // Looks the column up by name and throws if it is absent; a NULL value becomes Java null.
  private static String string(Cursor cursor, String column) {
    int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  // Maps every row onto C2Session. With own=true the statement is released afterwards; columns the
  // query does not select leave their fields as a new C2Session holds them.
  private List<C2Session> readSessions(SupportSQLiteQuery query, boolean own) {
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex gives -1 for a column the query did not select. For SELECT id, name, every
      // index except _id and _name is -1.
      final int _id = CursorUtil.getColumnIndex(_cursor, "id");
      final int _creatorId = CursorUtil.getColumnIndex(_cursor, "creatorId");
      final int _templateCode = CursorUtil.getColumnIndex(_cursor, "templateCode");
      final int _type = CursorUtil.getColumnIndex(_cursor, "type");
      final int _name = CursorUtil.getColumnIndex(_cursor, "name");
      final int _icon = CursorUtil.getColumnIndex(_cursor, "icon");
      final int _createTime = CursorUtil.getColumnIndex(_cursor, "createTime");
      final int _updateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
      final int _unread = CursorUtil.getColumnIndex(_cursor, "unread");
      final int _bannel = CursorUtil.getColumnIndex(_cursor, "bannel");
      final int _isTop = CursorUtil.getColumnIndex(_cursor, "isTop");
      final int _isNoDisturb = CursorUtil.getColumnIndex(_cursor, "isNoDisturb");
      final int _atMessageIds = CursorUtil.getColumnIndex(_cursor, "atMessageIds");
      final int _atAll = CursorUtil.getColumnIndex(_cursor, "atAll");
      final int _ext = CursorUtil.getColumnIndex(_cursor, "ext");
      final int _seq = CursorUtil.getColumnIndex(_cursor, "seq");
      final int _state = CursorUtil.getColumnIndex(_cursor, "state");
      final List<C2Session> _result = new ArrayList<C2Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final C2Session _item = new C2Session();
        // The id column feeds setSessionId; column and property names also differ for isTop and
        // isNoDisturb.
        if (_id != -1) _item.setSessionId(_cursor.isNull(_id) ? null : _cursor.getString(_id));
        if (_creatorId != -1) _item.setCreatorId(_cursor.isNull(_creatorId) ? null : _cursor.getString(_creatorId));
        if (_templateCode != -1) _item.setTemplateCode(_cursor.isNull(_templateCode) ? null : _cursor.getString(_templateCode));
        if (_type != -1) _item.setType(_cursor.isNull(_type) ? null : _cursor.getString(_type));
        if (_name != -1) _item.setName(_cursor.isNull(_name) ? null : _cursor.getString(_name));
        if (_icon != -1) _item.setIcon(_cursor.isNull(_icon) ? null : _cursor.getString(_icon));
        if (_createTime != -1) _item.setCreateTime(_cursor.getLong(_createTime));
        if (_updateTime != -1) _item.setUpdateTime(_cursor.getLong(_updateTime));
        if (_unread != -1) _item.setUnread(_cursor.getInt(_unread));
        if (_bannel != -1) _item.setBannel(_cursor.getInt(_bannel) != 0);
        if (_isTop != -1) _item.setTop(_cursor.getInt(_isTop) != 0);
        if (_isNoDisturb != -1) _item.setNoDisturb(_cursor.getInt(_isNoDisturb) != 0);
        if (_atMessageIds != -1) _item.setAtMessageIds(_cursor.isNull(_atMessageIds) ? null : _cursor.getString(_atMessageIds));
        if (_atAll != -1) _item.setAtAll(_cursor.getInt(_atAll) != 0);
        if (_ext != -1) _item.setExt(_cursor.isNull(_ext) ? null : _cursor.getString(_ext));
        if (_seq != -1) _item.setSeq(_cursor.getInt(_seq));
        if (_state != -1) _item.setState(_cursor.getInt(_state));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only when own is true. The cast holds because each own=true
      // caller passes a query built by DaoBinds.query.
      if (own) {
        ((RoomSQLiteQuery) query).release();
      }
    }
  }

  // Room asks each DAO for its converter classes; none are needed because every value is bound as
  // text or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
