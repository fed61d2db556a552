package c2.mobile.im.core.persistence.database.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row per user, keyed by id. Member sync writes rows here without remarks, ext or update time.
 */
@Entity(tableName = "users_table")
public class UserTable {
    /**
     * 用户id
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    public String id;
    /**
     * 用户昵称
     */
    @ColumnInfo(name = "nickname")
    public String nickname;
    /**
     * 用户头像
     */
    @ColumnInfo(name = "avatar")
    public String avatar;
    /**
     * 用户性别
     */
    @ColumnInfo(name = "sex")
    public int sex;
    /**
     * 扩展字段 json结构 自定义
     */
    @ColumnInfo(name = "ext", defaultValue = "''")
    public String ext;
    /**
     * 用户唯一序列号
     */
    @ColumnInfo(name = "sn", defaultValue = "''")
    public String sn;
    /**
     * 用户备注
     */
    @ColumnInfo(name = "remarks")
    public String remarks;
    /**
     * 本地用户创建时间
     */
    @ColumnInfo(name = "createTime")
    public long createTime;
    /**
     * 本地用户最近更新时间
     */
    @ColumnInfo(name = "updateTime", defaultValue = "0")
    public long updateTime;
}
