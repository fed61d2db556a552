/*
 * Carries the row id plus a new file_path value for a partial update.
 */
package c2.mobile.im.core.persistence.database.bean;

import androidx.room.ColumnInfo;

/**
 * 文件路径的局部更新（tb_file.file_path）
 */
public class FileUpdate {
    public String id;

    @ColumnInfo(name = "file_path")
    public String path;
}
