/*
 * Stores one membership row per session and user. Together the two columns form the key, so a user
 * appears at most once in a session. Member sync clears a session's rows before it writes new
 * ones.
 */
package c2.mobile.im.core.persistence.database.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * Links a user to a session, keyed by session and user. MemberEntity joins this table to users_table on userId.
 */
@Entity(tableName = "relations_table", primaryKeys = {"sessionId", "userId"})
public class RelationTable {

    // Part of the composite key; member sync fills it from the member bean.
    @ColumnInfo(name = "sessionId")
    @NonNull
    public String sessionId;

    @ColumnInfo(name = "userId")
    @NonNull
    public String userId;

    /**
     * 成员群昵称
     */
    @ColumnInfo(name = "groupNickname", defaultValue = "''")
    public String groupNickname;

    // Member sync copies this from the member bean's role.
    @ColumnInfo(name = "role", defaultValue = "''")
    public String role;

    // Set from the member's createTime during sync.
    @ColumnInfo(name = "createTime")
    public long createTime;

    /**
     * 成员是否被禁言
     */
    @ColumnInfo(name = "bannedSpeak", defaultValue = "0")
    public boolean bannedSpeak;

    /**
     * 禁言时间
     */
    @ColumnInfo(name = "bannedAt", defaultValue = "0")
    public long bannedAt;

    // Pairs with speakAt the way bannedSpeak pairs with bannedAt; sync copies both.
    @ColumnInfo(name = "toSpeak", defaultValue = "0")
    public boolean toSpeak;

    /**
     * 解禁时间
     */
    @ColumnInfo(name = "speakAt", defaultValue = "0")
    public long speakAt;

    /**
     * 最近更新时间
     */
    @ColumnInfo(name = "updateTime", defaultValue = "0")
    public long updateTime;
}
