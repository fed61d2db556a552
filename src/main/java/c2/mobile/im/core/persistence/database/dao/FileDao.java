/*
 * Declares the Room operations on tb_file, keyed by id: a bulk insert-or-replace, two single-row
 * reads and a partial update of file_path. Reads return Single and writes return Completable, so
 * nothing touches the database until one is subscribed.
 */
package c2.mobile.im.core.persistence.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import c2.mobile.im.core.model.message.C2FileDetail;
import c2.mobile.im.core.persistence.database.bean.FileUpdate;
import c2.mobile.im.core.persistence.database.table.FileTable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * 文件表操作，文件以 id（文件id，或下载时的url）为键。查询不到时 Single 以错误结束。
 */
@Dao
public interface FileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAndReplace(FileTable... fileTables);

    /**
     * The aliases rename the tb_file columns to the C2FileDetail property names, so Room can fill
     * the detail object from the row.
     */
    @Query("SELECT id, file_path AS path, file_url AS url, file_size AS size, file_name AS name, file_type AS type FROM tb_file WHERE id = :id")
    Single<C2FileDetail> getFileDetail(String id);

    @Query("SELECT file_path FROM tb_file WHERE id = :id")
    Single<String> getFilePath(String id);

    @Update(entity = FileTable.class)
    Completable updateFile(FileUpdate... fileUpdates);
}
