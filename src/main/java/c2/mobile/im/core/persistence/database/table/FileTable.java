package c2.mobile.im.core.persistence.database.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 文件表
 */
@Entity(tableName = "tb_file")
public class FileTable {

    /**
     * 文件id
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    public String id;

    /**
     * 文件路径
     */
    @ColumnInfo(name = "file_path")
    @NonNull
    public String path;

    /**
     * 文件url
     */
    @ColumnInfo(name = "file_url")
    @NonNull
    public String url;

    /**
     * 文件大小
     */
    @ColumnInfo(name = "file_size")
    public long size;

    /**
     * 文件名称
     */
    @ColumnInfo(name = "file_name")
    @NonNull
    public String name;

    /**
     * 文件类型 后缀
     */
    @ColumnInfo(name = "file_type")
    @NonNull
    public String type;
}
