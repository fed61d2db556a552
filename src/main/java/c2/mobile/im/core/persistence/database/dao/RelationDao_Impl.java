/*
 * Maps relations_table rows to and from RelationTable and several partial-update beans, and reads
 * member rows from MemberEntity into C2Member. The constructor builds six statement adapters once.
 * Each write method wraps one adapter, or a DaoBinds.execute call for id-list statements, in its
 * own transaction. Reads build a pooled RoomSQLiteQuery through DaoBinds.query and map its cursor
 * either in readMembers or inline; both release the statement in finally. Single reads end with
 * EmptyResultSetException when no row matches. The Maybe list reads always emit a list, which is
 * empty when nothing matches.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.persistence.database.bean.RelationName;
import c2.mobile.im.core.persistence.database.bean.RelationRole;
import c2.mobile.im.core.persistence.database.bean.UserBannedUpdate;
import c2.mobile.im.core.persistence.database.table.RelationTable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for relations_table, plus read-only access to MemberEntity, written in the shape of the
 * generated DAOs. Every write runs inside its own transaction; every returned Rx type is lazy and
 * repeats its work on each subscription. Partial updates match rows on (sessionId, userId).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationDao_Impl implements RelationDao {
  // Base query shared by the three member reads, which append further userId conditions after it;
  // in every read its one placeholder is bound first, to sessionId.
  private static final String MEMBERS = "SELECT * FROM MemberEntity WHERE sessionId = ?";

  private final RoomDatabase __db;

  // Insert-or-replace adapter for whole RelationTable rows, bound through bindRelation.
  private final EntityInsertionAdapter<RelationTable> __insertionAdapterOfRelationTable;

  // Deletes by the sessionId and userId pair only; the other fields of the passed rows are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<RelationTable> __deletionAdapterOfRelationTable;

  // Full-row update: positions 1 to 10 come from bindRelation, and 11 and 12 select the row by the
  // same pair.
  private final EntityDeletionOrUpdateAdapter<RelationTable> __updateAdapterOfRelationTable;

  // The partial adapters below each write a subset of columns and select the row by the pair they
  // also rewrite to itself.
  private final EntityDeletionOrUpdateAdapter<RelationName> __updateAdapterOfRelationNameAsRelationTable;

  private final EntityDeletionOrUpdateAdapter<UserBannedUpdate> __updateAdapterOfUserBannedUpdateAsRelationTable;

  private final EntityDeletionOrUpdateAdapter<RelationRole> __updateAdapterOfRelationRoleAsRelationTable;

  public RelationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelationTable = new EntityInsertionAdapter<RelationTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row that conflicts with a stored one replaces it, so re-adding a member
        // overwrites every column, including role, nickname and ban state.
        return "INSERT OR REPLACE INTO `relations_table` (`sessionId`,`userId`,`createTime`,`updateTime`,`groupNickname`,`role`,`bannedSpeak`,`bannedAt`,`toSpeak`,`speakAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelationTable value) {
        bindRelation(stmt, value);
      }
    };
    this.__deletionAdapterOfRelationTable = new EntityDeletionOrUpdateAdapter<RelationTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `relations_table` WHERE `sessionId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelationTable value) {
        DaoBinds.bind(stmt, 1, value.sessionId);
        DaoBinds.bind(stmt, 2, value.userId);
      }
    };
    this.__updateAdapterOfRelationTable = new EntityDeletionOrUpdateAdapter<RelationTable>(__db) {
      @Override
      public String createQuery() {
        // Positions 11 and 12 repeat sessionId and userId for the WHERE clause; a pair with no row
        // updates nothing and does not fail.
        return "UPDATE OR ABORT `relations_table` SET `sessionId` = ?,`userId` = ?,`createTime` = ?,`updateTime` = ?,`groupNickname` = ?,`role` = ?,`bannedSpeak` = ?,`bannedAt` = ?,`toSpeak` = ?,`speakAt` = ? WHERE `sessionId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelationTable value) {
        bindRelation(stmt, value);
        DaoBinds.bind(stmt, 11, value.sessionId);
        DaoBinds.bind(stmt, 12, value.userId);
      }
    };
    this.__updateAdapterOfRelationNameAsRelationTable = new EntityDeletionOrUpdateAdapter<RelationName>(__db) {
      @Override
      public String createQuery() {
        // sessionId and userId are rewritten to the values they match on, so in effect only
        // groupNickname changes.
        return "UPDATE OR ABORT `relations_table` SET `sessionId` = ?,`userId` = ?,`groupNickname` = ? WHERE `sessionId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelationName value) {
        DaoBinds.bind(stmt, 1, value.sessionId);
        DaoBinds.bind(stmt, 2, value.userId);
        DaoBinds.bind(stmt, 3, value.groupNickname);
        DaoBinds.bind(stmt, 4, value.sessionId);
        DaoBinds.bind(stmt, 5, value.userId);
      }
    };
    this.__updateAdapterOfUserBannedUpdateAsRelationTable = new EntityDeletionOrUpdateAdapter<UserBannedUpdate>(__db) {
      @Override
      public String createQuery() {
        // Unlike the other partial updates, this one uses OR REPLACE: a constraint conflict is
        // resolved by replacing the conflicting row instead of aborting the transaction.
        // createTime, updateTime, role and groupNickname are left as stored.
        return "UPDATE OR REPLACE `relations_table` SET `sessionId` = ?,`userId` = ?,`bannedSpeak` = ?,`bannedAt` = ?,`toSpeak` = ?,`speakAt` = ? WHERE `sessionId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBannedUpdate value) {
        DaoBinds.bind(stmt, 1, value.sessionId);
        DaoBinds.bind(stmt, 2, value.userId);
        // Booleans become 1 or 0 and both times are bound as longs, the same encoding bindRelation
        // uses for these columns.
        stmt.bindLong(3, value.bannedSpeak ? 1 : 0);
        stmt.bindLong(4, value.bannedAt);
        stmt.bindLong(5, value.toSpeak ? 1 : 0);
        stmt.bindLong(6, value.speakAt);
        DaoBinds.bind(stmt, 7, value.sessionId);
        DaoBinds.bind(stmt, 8, value.userId);
      }
    };
    this.__updateAdapterOfRelationRoleAsRelationTable = new EntityDeletionOrUpdateAdapter<RelationRole>(__db) {
      @Override
      public String createQuery() {
        // Only role changes in effect; sessionId and userId are written back to the values they
        // match on.
        return "UPDATE OR ABORT `relations_table` SET `sessionId` = ?,`userId` = ?,`role` = ? WHERE `sessionId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelationRole value) {
        DaoBinds.bind(stmt, 1, value.sessionId);
        DaoBinds.bind(stmt, 2, value.userId);
        DaoBinds.bind(stmt, 3, value.role);
        DaoBinds.bind(stmt, 4, value.sessionId);
        DaoBinds.bind(stmt, 5, value.userId);
      }
    };
  }

  // Binds positions 1 to 10 in column order.
  private static void bindRelation(SupportSQLiteStatement stmt, RelationTable value) {
    DaoBinds.bind(stmt, 1, value.sessionId);
    DaoBinds.bind(stmt, 2, value.userId);
    stmt.bindLong(3, value.createTime);
    stmt.bindLong(4, value.updateTime);
    DaoBinds.bind(stmt, 5, value.groupNickname);
    DaoBinds.bind(stmt, 6, value.role);
    // bannedSpeak and toSpeak are stored as 1 or 0; loadRelation and readMembers read any nonzero
    // value back as true.
    stmt.bindLong(7, value.bannedSpeak ? 1 : 0);
    stmt.bindLong(8, value.bannedAt);
    stmt.bindLong(9, value.toSpeak ? 1 : 0);
    stmt.bindLong(10, value.speakAt);
  }

  @Override
  public Completable insertAndReplace(final RelationTable... relationTables) {
    // One transaction covers the whole array: if any insert throws, none of the rows are kept and
    // the Completable ends with that error.
    return DaoBinds.inTransaction(__db, () -> __insertionAdapterOfRelationTable.insert(relationTables));
  }

  @Override
  public Completable delete(final RelationTable... relationTables) {
    // The delete runs once per element; pairs with no row are skipped silently, because the row
    // count from handleMultiple is discarded.
    return DaoBinds.inTransaction(__db, () -> __deletionAdapterOfRelationTable.handleMultiple(relationTables));
  }

  @Override
  public Completable update(final RelationTable relationTable) {
    // handle updates one row and its count is discarded, so a missing pair still completes
    // normally.
    return DaoBinds.inTransaction(__db, () -> __updateAdapterOfRelationTable.handle(relationTable));
  }

  @Override
  public Completable updateRelationName(final RelationName... relationNames) {
    return DaoBinds.inTransaction(__db, () -> __updateAdapterOfRelationNameAsRelationTable.handleMultiple(relationNames));
  }

  @Override
  public Completable updateRelationBanned(final UserBannedUpdate... userBannedUpdates) {
    // Each UserBannedUpdate becomes its own UPDATE, and all of them share one transaction.
    return DaoBinds.inTransaction(__db, () -> __updateAdapterOfUserBannedUpdateAsRelationTable.handleMultiple(userBannedUpdates));
  }

  @Override
  public Completable updateRelationRole(final RelationRole... relationRoles) {
    return DaoBinds.inTransaction(__db, () -> __updateAdapterOfRelationRoleAsRelationTable.handleMultiple(relationRoles));
  }

  @Override
  public Completable updateRelationRole(final String sessionId, final String role, final String... userId) {
    // Worked example: for userId {"u1","u2"} the SQL ends in IN (?,?) and binds role at 1,
    // sessionId at 2, u1 at 3 and u2 at 4. execute spreads the String[] argument, so the number of
    // bindings matches the placeholders.
    return DaoBinds.execute(__db, DaoBinds.in("UPDATE relations_table SET role = ? WHERE sessionId = ? AND userId IN (?)", userId), role, sessionId, userId);
  }

  @Override
  public Completable removeRelationBySession(final String... sessionId) {
    // The (Object[]) cast hands over the ids as the varargs array itself, so each id fills one
    // placeholder made by in(); two ids give IN (?,?) bound at 1 and 2.
    return DaoBinds.execute(__db, DaoBinds.in("DELETE FROM relations_table WHERE sessionId IN (?)", sessionId), (Object[]) sessionId);
  }

  @Override
  public Completable removeRelationByUser(final String sessionId, final String... userId) {
    // sessionId binds first and the spread userIds follow, matching the order of placeholders in
    // the SQL.
    return DaoBinds.execute(__db, DaoBinds.in("DELETE FROM relations_table WHERE sessionId = ? AND userId IN (?)", userId), sessionId, userId);
  }

  @Override
  public Completable removeAllData() {
    // There is no WHERE clause: every relation row of every session is cleared in one transaction.
    return DaoBinds.execute(__db, "DELETE FROM relations_table");
  }

  @Override
  public Maybe<List<C2Member>> loadSessionMemberById(final String sessionId) {
    // readMembers never returns null, so an unknown session makes the Maybe emit an empty list
    // rather than complete empty.
    return Maybe.fromCallable(() -> readMembers(DaoBinds.query(MEMBERS, sessionId)));
  }

  @Override
  public Maybe<List<C2Member>> loadSessionMemberById(final String sessionId, final String... userId) {
    // The appended IN clause holds the only "(?)" in the text, so in() expands just that one;
    // sessionId binds to the first placeholder and the userIds follow it.
    return Maybe.fromCallable(() -> readMembers(DaoBinds.query(DaoBinds.in(MEMBERS + " AND userId IN (?)", userId), sessionId, userId)));
  }

  @Override
  public Single<C2Member> loadSessionMember(final String sessionId, final String userId) {
    final String _sql = MEMBERS + " AND userId = ?";
    return RxRoom.createSingle(() -> {
      // The query runs inside the callable, so each subscription reads again; when several rows
      // match, only the first in cursor order is returned.
      List<C2Member> list = readMembers(DaoBinds.query(_sql, sessionId, userId));
      if (list.isEmpty()) {
        throw new EmptyResultSetException("Query returned empty result set: " + _sql);
      }
      return list.get(0);
    });
  }

  @Override
  public Single<RelationTable> loadRelation(final String sessionId, final String userId) {
    final String _sql = "SELECT * FROM relations_table WHERE sessionId = ? AND userId = ?";
    return RxRoom.createSingle(() -> {
      final RoomSQLiteQuery _statement = DaoBinds.query(_sql, sessionId, userId);
      // Column indexes are looked up by name, so the mapping does not depend on the column order
      // of SELECT *; a missing column makes getColumnIndexOrThrow throw.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        if (!_cursor.moveToFirst()) {
          throw new EmptyResultSetException("Query returned empty result set: " + _sql);
        }
        final RelationTable _result = new RelationTable();
        _result.sessionId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId"));
        _result.userId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId"));
        _result.createTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createTime"));
        _result.updateTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime"));
        _result.groupNickname = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "groupNickname"));
        _result.role = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "role"));
        // Any nonzero stored value reads back as true.
        _result.bannedSpeak = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "bannedSpeak")) != 0;
        _result.bannedAt = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "bannedAt"));
        _result.toSpeak = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "toSpeak")) != 0;
        _result.speakAt = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "speakAt"));
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  // Maps MemberEntity rows onto C2Member and releases the statement.
  private List<C2Member> readMembers(RoomSQLiteQuery statement) {
    // Callers pass a freshly acquired statement; releasing it in finally returns it to Room's
    // pool, so it must not be used after this call.
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final int _sessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _createTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _userId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _nickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _remarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _groupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _avatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _role = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _sn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _bannedSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "bannedSpeak");
      final int _bannedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "bannedAt");
      final int _toSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "toSpeak");
      final int _speakAt = CursorUtil.getColumnIndexOrThrow(_cursor, "speakAt");
      // getCount sizes the list up front; the cursor starts before the first row, so moveToNext
      // visits each row exactly once.
      final List<C2Member> _result = new ArrayList<C2Member>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final C2Member _item = new C2Member();
        _item.setSessionId(_cursor.getString(_sessionId));
        _item.setCreateTime(_cursor.getLong(_createTime));
        _item.setUserId(_cursor.getString(_userId));
        _item.setNickname(_cursor.getString(_nickname));
        _item.setRemarks(_cursor.getString(_remarks));
        _item.setGroupName(_cursor.getString(_groupName));
        _item.setAvatar(_cursor.getString(_avatar));
        // role and sn get an explicit NULL check before getString.
        _item.setRole(_cursor.isNull(_role) ? null : _cursor.getString(_role));
        _item.setSn(_cursor.isNull(_sn) ? null : _cursor.getString(_sn));
        _item.setBannedSpeak(_cursor.getInt(_bannedSpeak) != 0);
        _item.setBannedAt(_cursor.getLong(_bannedAt));
        _item.setToSpeak(_cursor.getInt(_toSpeak) != 0);
        _item.setSpeakAt(_cursor.getLong(_speakAt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  // Room asks each DAO for its converter classes; none are needed because every value is bound as
  // text or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
