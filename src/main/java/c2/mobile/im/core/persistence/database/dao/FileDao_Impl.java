/*
 * Implements FileDao on the RoomDatabase passed in. The constructor builds two statement adapters
 * once and reuses them. Writes hand those adapters to DaoBinds.inTransaction. Reads acquire a
 * pooled RoomSQLiteQuery and map its cursor inside RxRoom.createSingle. When no row matches, the
 * Single ends with EmptyResultSetException instead of emitting null. The database is touched only
 * when a returned Rx type is subscribed.
 */
package c2.mobile.im.core.persistence.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import c2.mobile.im.core.model.message.C2FileDetail;
import c2.mobile.im.core.persistence.database.bean.FileUpdate;
import c2.mobile.im.core.persistence.database.table.FileTable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for tb_file, written in the shape of the generated DAOs. Every write runs inside its own
 * transaction; every returned Rx type is lazy and repeats its work on each subscription.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao_Impl implements FileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileTable> __insertionAdapterOfFileTable;

  private final EntityDeletionOrUpdateAdapter<FileUpdate> __updateAdapterOfFileUpdateAsFileTable;

  public FileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileTable = new EntityInsertionAdapter<FileTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row that conflicts with a stored one replaces it, so saving the same file
        // id again overwrites all six columns.
        return "INSERT OR REPLACE INTO `tb_file` (`id`,`file_path`,`file_url`,`file_size`,`file_name`,`file_type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileTable value) {
        DaoBinds.bind(stmt, 1, value.id);
        DaoBinds.bind(stmt, 2, value.path);
        DaoBinds.bind(stmt, 3, value.url);
        // size goes straight to bindLong and skips the null handling in DaoBinds.bind.
        stmt.bindLong(4, value.size);
        DaoBinds.bind(stmt, 5, value.name);
        DaoBinds.bind(stmt, 6, value.type);
      }
    };
    this.__updateAdapterOfFileUpdateAsFileTable = new EntityDeletionOrUpdateAdapter<FileUpdate>(__db) {
      @Override
      public String createQuery() {
        // id is set to the same value it matches on, so only file_path really changes; an id with
        // no row updates nothing and raises no error.
        return "UPDATE OR ABORT `tb_file` SET `id` = ?,`file_path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileUpdate value) {
        DaoBinds.bind(stmt, 1, value.id);
        DaoBinds.bind(stmt, 2, value.path);
        DaoBinds.bind(stmt, 3, value.id);
      }
    };
  }

  @Override
  public Completable insertAndReplace(final FileTable... fileTables) {
    // insert runs the statement once per element inside one transaction, so a failure part-way
    // rolls back the whole batch.
    return DaoBinds.inTransaction(__db, () -> __insertionAdapterOfFileTable.insert(fileTables));
  }

  @Override
  public Completable updateFile(final FileUpdate... fileUpdates) {
    // handleMultiple runs one update per element; its row count is dropped, so the Completable
    // completes even when no id matched.
    return DaoBinds.inTransaction(__db, () -> __updateAdapterOfFileUpdateAsFileTable.handleMultiple(fileUpdates));
  }

  @Override
  public Single<C2FileDetail> getFileDetail(final String id) {
    final String _sql = "SELECT id, file_path AS path, file_url AS url, file_size AS size, file_name AS name, file_type AS type FROM tb_file WHERE id = ?";
    return RxRoom.createSingle(() -> {
      // The statement is acquired inside the callable, so each subscription gets its own pooled
      // query, which is released in finally.
      final RoomSQLiteQuery _statement = DaoBinds.query(_sql, id);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        if (!_cursor.moveToFirst()) {
          throw new EmptyResultSetException("Query returned empty result set: " + _sql);
        }
        final C2FileDetail _result = new C2FileDetail();
        // Indexes 0 to 5 follow the order of the SELECT list, not the column names.
        _result.setId(_cursor.getString(0));
        _result.setPath(_cursor.getString(1));
        _result.setUrl(_cursor.getString(2));
        _result.setSize(_cursor.getLong(3));
        _result.setName(_cursor.getString(4));
        _result.setType(_cursor.getString(5));
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public Single<String> getFilePath(final String id) {
    final String _sql = "SELECT file_path FROM tb_file WHERE id = ?";
    return RxRoom.createSingle(() -> {
      final RoomSQLiteQuery _statement = DaoBinds.query(_sql, id);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // A NULL path counts as no row, because a Single cannot emit null.
        if (!_cursor.moveToFirst() || _cursor.isNull(0)) {
          throw new EmptyResultSetException("Query returned empty result set: " + _sql);
        }
        return _cursor.getString(0);
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  // Room asks each DAO for its converter classes; none are needed here because values are bound as
  // text or longs.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
