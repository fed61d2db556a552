package c2.mobile.im.core.persistence.database.view;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.DatabaseView;
import androidx.room.PrimaryKey;

/**
 * One row for each relations_table row, joined to its users_table row on userId. A relation
 * without a user row still shows, with '' for nickname, remarks and avatar.
 */
@DatabaseView("select A.sessionId,A.createTime,A.userId,ifnull(B.nickname,'') as nickname,ifnull(B.remarks,'') as remarks,ifnull(A.groupNickname,'') as groupName,ifnull(B.avatar,'') as avatar,A.role,B.sn,A.bannedSpeak,A.bannedAt,A.toSpeak,A.speakAt from relations_table as A left join users_table as B on A.userId = B.id")
public class MemberEntity {

    @ColumnInfo(name = "sessionId")
    @NonNull
    public String sessionId;

    @PrimaryKey
    @ColumnInfo(name = "userId")
    @NonNull
    public String userId;

    @ColumnInfo(name = "nickname")
    public String nickname;

    /**
     * 群昵称
     */
    @ColumnInfo(name = "groupName")
    public String groupName;
    /**
     * 用户备注
     */
    @ColumnInfo(name = "remarks")
    public String remarks;

    @ColumnInfo(name = "avatar")
    public String avatar;

    @ColumnInfo(name = "role")
    public String role;

    /**
     * 成员是否被禁言
     */
    @ColumnInfo(name = "bannedSpeak")
    public boolean bannedSpeak;

    /**
     * 禁言时间
     */
    @ColumnInfo(name = "bannedAt")
    public long bannedAt;

    @ColumnInfo(name = "toSpeak")
    public boolean toSpeak;

    /**
     * 解禁时间
     */
    @ColumnInfo(name = "speakAt")
    public long speakAt;

    /**
     * The relation's creation time, not the user's.
     */
    @ColumnInfo(name = "createTime")
    public long createTime;

    /**
     * Read as int while users_table.sn is text, so SQLite converts the text on read.
     */
    @ColumnInfo(name = "sn")
    public int sn;
}
