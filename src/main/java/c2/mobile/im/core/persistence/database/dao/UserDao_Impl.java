/*
 * Implements UserDao on a RoomDatabase. Writes go through three entity adapters and one shared
 * statement, all built in the constructor; reads build a RoomSQLiteQuery and map each cursor row
 * into a C2UserInfo through its setters. Each method only wraps its work in a Completable or Maybe
 * callable, so nothing touches the database until subscription, and every subscription runs it
 * again. Each write runs in its own transaction, which is marked successful only after the
 * statement returns, so a thrown error rolls it back and errors the Completable. Only the
 * users_table columns id, createTime, sex, nickname, remarks, avatar, sn, updateTime and ext are
 * written or read here.
 */
package c2.mobile.im.core.persistence.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import c2.mobile.im.core.model.user.C2UserInfo;
import c2.mobile.im.core.persistence.database.table.UserTable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
    // Database that every adapter, statement and query here runs against; its beginTransaction,
    // setTransactionSuccessful and endTransaction calls frame every write.
    private final RoomDatabase __db;

    // Writes whole UserTable rows with INSERT OR REPLACE; used only by insertAndReplace.
    private final EntityInsertionAdapter<UserTable> __insertionAdapterOfUserTable;

    // Deletes by id alone; every other field of the passed UserTable is ignored.
    private final EntityDeletionOrUpdateAdapter<UserTable> __deletionAdapterOfUserTable;

    // Rewrites all nine columns of the row whose id equals the object's id; used by update.
    private final EntityDeletionOrUpdateAdapter<UserTable> __updateAdapterOfUserTable;

    // Pooled statement for updateUserRemark; each acquire must be paired with a release so that
    // the next call can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserRemark;

    // Only creates the adapters and the statement text; no SQL runs until a returned Completable
    // or Maybe is subscribed.
    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserTable = new EntityInsertionAdapter<UserTable>(__db) {
            @Override
            public String createQuery() {
                // This column order fixes the bind positions below: id 1, createTime 2, sex 3,
                // nickname 4, remarks 5, avatar 6, sn 7, updateTime 8, ext 9. With OR REPLACE, a
                // stored row that clashes with the new one on a unique constraint is removed
                // first, so inserting a known user overwrites every column instead of failing.
                return "INSERT OR REPLACE INTO `users_table` (`id`,`createTime`,`sex`,`nickname`,`remarks`,`avatar`,`sn`,`updateTime`,`ext`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Null String fields are bound as SQL NULL, while the primitive fields createTime, sex
            // and updateTime are always bound as numbers.
            @Override
            public void bind(SupportSQLiteStatement stmt, UserTable value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                stmt.bindLong(2, value.createTime);
                stmt.bindLong(3, value.sex);
                if (value.nickname == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.nickname);
                }
                if (value.remarks == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.remarks);
                }
                if (value.avatar == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.avatar);
                }
                if (value.sn == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.sn);
                }
                // updateTime is bound at 8, after sn, so it follows the column list of the INSERT
                // string and not the order of the fields' reads elsewhere.
                stmt.bindLong(8, value.updateTime);
                if (value.ext == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.ext);
                }
            }
        };
        this.__deletionAdapterOfUserTable = new EntityDeletionOrUpdateAdapter<UserTable>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so two UserTable objects with the same id target the same
                // row, and the second one deletes nothing.
                return "DELETE FROM `users_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserTable value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
            }
        };
        this.__updateAdapterOfUserTable = new EntityDeletionOrUpdateAdapter<UserTable>(__db) {
            @Override
            public String createQuery() {
                // The id appears twice: position 1 sets it and position 10 finds the row, and both
                // come from value.id, so the key itself never changes. OR ABORT makes a constraint
                // violation fail the statement, which errors the enclosing transaction in update.
                return "UPDATE OR ABORT `users_table` SET `id` = ?,`createTime` = ?,`sex` = ?,`nickname` = ?,`remarks` = ?,`avatar` = ?,`sn` = ?,`updateTime` = ?,`ext` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserTable value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                stmt.bindLong(2, value.createTime);
                stmt.bindLong(3, value.sex);
                if (value.nickname == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.nickname);
                }
                if (value.remarks == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.remarks);
                }
                if (value.avatar == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.avatar);
                }
                if (value.sn == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.sn);
                }
                stmt.bindLong(8, value.updateTime);
                if (value.ext == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.ext);
                }
                // Position 10 is the WHERE id. A null id binds NULL, and id = NULL matches no row,
                // so nothing is updated.
                if (value.id == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.id);
                }
            }
        };
        this.__preparedStmtOfUpdateUserRemark = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The remark is bound at position 1 and the user id at 2, the order that
                // updateUserRemark binds them in.
                final String _query = "UPDATE users_table SET remarks = ? WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public Completable insertAndReplace(final UserTable... tables) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUserTable.insert(tables);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // endTransaction runs in finally and commits only when
                    // setTransactionSuccessful was reached; otherwise it rolls back, and the
                    // exception then errors the Completable.
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable delete(final UserTable... tables) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfUserTable.handleMultiple(tables);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable update(final UserTable table) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfUserTable.handle(table);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable updateUserRemark(final String userId, final String remark) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // acquire lends out the shared prepared statement. The finally block releases it
                // after endTransaction, so it is returned even when executeUpdateDelete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserRemark.acquire();
                int _argIndex = 1;
                // A null remark is bound as NULL rather than skipped, so it clears the column.
                if (remark == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, remark);
                }
                _argIndex = 2;
                // A null userId binds NULL, and id = NULL matches no row, so nothing changes.
                if (userId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, userId);
                }
                __db.beginTransaction();
                try {
                    // The number of changed rows is ignored, so an unknown userId completes
                    // normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateUserRemark.release(_stmt);
                }
            }
        });
    }

    @Override
    public Maybe<List<C2UserInfo>> getAllUser() {
        final String _sql = "SELECT `id`, `createTime`, `updateTime`, `nickname`, `avatar`, `remarks`, `sex`, `sn`, `ext` FROM users_table";
        // Acquired once per call with no arguments, outside the callable, so repeated
        // subscriptions reuse it; it is returned to the pool only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<C2UserInfo>>() {
            @Override
            public List<C2UserInfo> call() throws Exception {
                // The cursor is closed in finally, whether the mapping succeeds or throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getCount sizes the list up front, so adding the rows never grows it.
                    final List<C2UserInfo> _result = new ArrayList<C2UserInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final C2UserInfo _item;
                        _item = new C2UserInfo();
                        final String _tmpUserId;
                        // Columns are read by fixed position, following the SELECT list order id,
                        // createTime, updateTime, nickname, avatar, remarks, sex, sn, ext. That
                        // order differs from the insert order, since sex is index 6 here but bind
                        // position 3 above. This SQL string, the one on UserDao.getAllUser and
                        // these indexes must therefore change together.
                        if (_cursor.isNull(0)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(0);
                        }
                        // The id column feeds setUserId; C2UserInfo has no field named id.
                        _item.setUserId(_tmpUserId);
                        final long _tmpCreateTime;
                        // createTime, updateTime and sex are primitives, so they are read without
                        // a null check.
                        _tmpCreateTime = _cursor.getLong(1);
                        _item.setCreateTime(_tmpCreateTime);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(2);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpNickname;
                        if (_cursor.isNull(3)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(3);
                        }
                        _item.setNickname(_tmpNickname);
                        final String _tmpAvatar;
                        if (_cursor.isNull(4)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(4);
                        }
                        _item.setAvatar(_tmpAvatar);
                        final String _tmpRemarks;
                        if (_cursor.isNull(5)) {
                            _tmpRemarks = null;
                        } else {
                            _tmpRemarks = _cursor.getString(5);
                        }
                        _item.setRemarks(_tmpRemarks);
                        final int _tmpSex;
                        _tmpSex = _cursor.getInt(6);
                        _item.setSex(_tmpSex);
                        final String _tmpSn;
                        if (_cursor.isNull(7)) {
                            _tmpSn = null;
                        } else {
                            _tmpSn = _cursor.getString(7);
                        }
                        _item.setSn(_tmpSn);
                        final String _tmpExt;
                        if (_cursor.isNull(8)) {
                            _tmpExt = null;
                        } else {
                            _tmpExt = _cursor.getString(8);
                        }
                        _item.setExt(_tmpExt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released when this callable is finalized rather than after
                // each run, which keeps the returned Maybe subscribable again with the same
                // statement.
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<List<C2UserInfo>> loadUserById(final String... uid) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM users_table WHERE id IN (");
        final int _inputSize = uid.length;
        // Appends one placeholder per id. For uid {"u1","u2"} the SQL becomes SELECT * FROM
        // users_table WHERE id IN (?,?), with u1 bound at 1 and u2 at 2.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the placeholder count, so every ? has a binding slot. An empty
        // uid gives IN () with no arguments, which SQLite accepts and which matches nothing, so
        // the Maybe emits an empty list.
        int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : uid) {
            // A null id binds NULL, which never matches under IN, so it only adds an unmatched
            // slot.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        return Maybe.fromCallable(new Callable<List<C2UserInfo>>() {
            @Override
            public List<C2UserInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // SELECT * has no fixed column order, so each index is looked up by name. A
                    // column missing from the table throws here and errors the Maybe.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
                    // Rows are mapped field by field as in getAllUser, but through the looked-up
                    // indexes instead of positions.
                    final List<C2UserInfo> _result = new ArrayList<C2UserInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final C2UserInfo _item_1;
                        _item_1 = new C2UserInfo();
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item_1.setUserId(_tmpUserId);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item_1.setCreateTime(_tmpCreateTime);
                        final int _tmpSex;
                        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                        _item_1.setSex(_tmpSex);
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        _item_1.setNickname(_tmpNickname);
                        final String _tmpRemarks;
                        if (_cursor.isNull(_cursorIndexOfRemarks)) {
                            _tmpRemarks = null;
                        } else {
                            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                        }
                        _item_1.setRemarks(_tmpRemarks);
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        _item_1.setAvatar(_tmpAvatar);
                        final String _tmpSn;
                        if (_cursor.isNull(_cursorIndexOfSn)) {
                            _tmpSn = null;
                        } else {
                            _tmpSn = _cursor.getString(_cursorIndexOfSn);
                        }
                        _item_1.setSn(_tmpSn);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item_1.setUpdateTime(_tmpUpdateTime);
                        final String _tmpExt;
                        if (_cursor.isNull(_cursorIndexOfExt)) {
                            _tmpExt = null;
                        } else {
                            _tmpExt = _cursor.getString(_cursorIndexOfExt);
                        }
                        _item_1.setExt(_tmpExt);
                        _result.add(_item_1);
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
    public Maybe<List<C2UserInfo>> queryUserList(final SupportSQLiteQuery query) {
        return Maybe.fromCallable(new Callable<List<C2UserInfo>>() {
            @Override
            public List<C2UserInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, query, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndex(_cursor, "nickname");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndex(_cursor, "avatar");
                    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndex(_cursor, "remarks");
                    final int _cursorIndexOfSex = CursorUtil.getColumnIndex(_cursor, "sex");
                    final int _cursorIndexOfSn = CursorUtil.getColumnIndex(_cursor, "sn");
                    final int _cursorIndexOfExt = CursorUtil.getColumnIndex(_cursor, "ext");
                    final List<C2UserInfo> _result = new ArrayList<C2UserInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final C2UserInfo _item;
                        _item = new C2UserInfo();
                        final String _tmpUserId;
                        // Each field is set only when its column was found; the null check inside
                        // still maps a stored NULL to a null String.
                        if (_cursorIndexOfId != -1) {
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = _cursor.getString(_cursorIndexOfId);
                            }
                            _item.setUserId(_tmpUserId);
                        }
                        final long _tmpCreateTime;
                        if (_cursorIndexOfCreateTime != -1) {
                            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                            _item.setCreateTime(_tmpCreateTime);
                        }
                        final long _tmpUpdateTime;
                        if (_cursorIndexOfUpdateTime != -1) {
                            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                            _item.setUpdateTime(_tmpUpdateTime);
                        }
                        final String _tmpNickname;
                        if (_cursorIndexOfNickname != -1) {
                            if (_cursor.isNull(_cursorIndexOfNickname)) {
                                _tmpNickname = null;
                            } else {
                                _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                            }
                            _item.setNickname(_tmpNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursorIndexOfAvatar != -1) {
                            if (_cursor.isNull(_cursorIndexOfAvatar)) {
                                _tmpAvatar = null;
                            } else {
                                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                            }
                            _item.setAvatar(_tmpAvatar);
                        }
                        final String _tmpRemarks;
                        if (_cursorIndexOfRemarks != -1) {
                            if (_cursor.isNull(_cursorIndexOfRemarks)) {
                                _tmpRemarks = null;
                            } else {
                                _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                            }
                            _item.setRemarks(_tmpRemarks);
                        }
                        final int _tmpSex;
                        // sex has no null check, like createTime and updateTime, because it is
                        // read into a primitive.
                        if (_cursorIndexOfSex != -1) {
                            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                            _item.setSex(_tmpSex);
                        }
                        final String _tmpSn;
                        if (_cursorIndexOfSn != -1) {
                            if (_cursor.isNull(_cursorIndexOfSn)) {
                                _tmpSn = null;
                            } else {
                                _tmpSn = _cursor.getString(_cursorIndexOfSn);
                            }
                            _item.setSn(_tmpSn);
                        }
                        final String _tmpExt;
                        if (_cursorIndexOfExt != -1) {
                            if (_cursor.isNull(_cursorIndexOfExt)) {
                                _tmpExt = null;
                            } else {
                                _tmpExt = _cursor.getString(_cursorIndexOfExt);
                            }
                            _item.setExt(_tmpExt);
                        }
                        // Every cursor row adds one item, even when none of the known columns were
                        // selected, in which case the item holds only defaults.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Empty because no value here needs a type converter: everything is bound or read as a String,
    // long or int.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
