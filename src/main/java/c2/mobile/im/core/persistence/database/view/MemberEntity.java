package c2.mobile.im.core.persistence.database.view;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.DatabaseView;
import androidx.room.PrimaryKey;

/**
 * One row for each pair of a tb_user row and a tb_session_relation row with the same user_id. A
 * relation without a user row is not shown, and neither is a user without a relation.
 */
@DatabaseView(value = "select tb_user.user_id,tb_user.nickname,tb_user.avatar," +
        "tb_user.remarks,tb_session_relation.role,tb_session_relation.update_time,tb_session_relation.group_name," +
        "tb_session_relation.banned_speaker,tb_session_relation.speaker," +
        "tb_session_relation.speak_at,tb_session_relation.banned_at,tb_session_relation.session_id,tb_user.u_create_time," +
        "tb_user.sn from tb_user INNER JOIN tb_session_relation on tb_session_relation.user_id=tb_user.user_id",
        viewName = "view_session_member")
public class MemberEntity {

    @ColumnInfo(name = "session_id")
    @NonNull
    public String sessionId;

    @PrimaryKey
    @ColumnInfo(name = "user_id")
    @NonNull
    public String userId;

    @ColumnInfo(name = "nickname")
    public String nickname;

    /**
     * 群昵称
     */
    @ColumnInfo(name = "group_name")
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
     * The user's creation time from tb_user, not the relation's.
     */
    @ColumnInfo(name = "u_create_time")
    public long createTime;

    /**
     * Read as int while tb_user.sn is text, so SQLite converts the text on read.
     */
    @ColumnInfo(name = "sn")
    public int sn;
}
