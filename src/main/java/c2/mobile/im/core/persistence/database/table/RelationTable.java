package c2.mobile.im.core.persistence.database.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Links a user to a session. view_session_member joins this table to tb_user on user_id.
 */
@Entity(tableName = "tb_session_relation")
public class RelationTable {

    @ColumnInfo(name = "session_id")
    @NonNull
    public String sessionId;

    /**
     * The key is user_id alone, so a user holds at most one row here, whatever the session.
     */
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    @NonNull
    public String userId;

    /**
     * 成员群昵称
     */
    @ColumnInfo(name = "group_name")
    public String groupNickname;

    @ColumnInfo(name = "role")
    public String role;

    @ColumnInfo(name = "create_time")
    public long createTime;

    /**
     * 成员是否被禁言
     */
    @ColumnInfo(name = "banned_speaker")
    public boolean bannedSpeak;

    /**
     * 禁言时间
     */
    @ColumnInfo(name = "banned_at")
    public long bannedAt;

    @ColumnInfo(name = "speaker")
    public boolean toSpeak;

    /**
     * 解禁时间
     */
    @ColumnInfo(name = "speak_at")
    public long speakAt;

    /**
     * 最近更新时间
     */
    @ColumnInfo(name = "update_time")
    public long updateTime;
}
