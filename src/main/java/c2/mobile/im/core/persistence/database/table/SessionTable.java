package c2.mobile.im.core.persistence.database.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row per session, keyed by session_id. view_message selects update_time, seq, unread_num and
 * session_state from this table by name, so renaming those columns also means changing the query
 * on LastMessageEntity.
 */
@Entity(tableName = "tb_session")
public class SessionTable {
    /**
     * 会话id
     */
    @ColumnInfo(name = "session_id")
    @PrimaryKey
    @NonNull
    public String id;
    /**
     * 类型
     */
    @ColumnInfo(name = "session_type")
    @NonNull
    public String type;
    /**
     * 名称
     */
    @ColumnInfo(name = "session_name")
    @NonNull
    public String name;
    /**
     * 扩展字段  json结构 自定义
     */
    @ColumnInfo(name = "ext")
    public String ext;
    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    public long createTime;
    /**
     * 最近更新时间
     */
    @ColumnInfo(name = "update_time")
    public long updateTime;
    /**
     * 状态
     */
    @ColumnInfo(name = "session_state")
    public int state;
    /**
     * 创建者id
     */
    @ColumnInfo(name = "creator_id")
    public String creatorId;
    /**
     * 服务器消息排列序号
     */
    @ColumnInfo(name = "seq")
    public int seq;
    /**
     * 图标
     */
    @ColumnInfo(name = "session_icon")
    public String icon;
    /**
     * 未读数量
     */
    @ColumnInfo(name = "unread_num")
    public int unread;
    /**
     * 免打扰信息
     */
    @ColumnInfo(name = "no_disturb")
    public boolean isNoDisturb;
    /**
     * 置顶信息
     */
    @ColumnInfo(name = "top")
    public boolean isTop;
    /**
     * 被移除
     */
    @ColumnInfo(name = "banned")
    public boolean bannel;
    /**
     * at消息ids
     */
    @ColumnInfo(name = "at_message_ids")
    public String atMessageIds;

    /**
     * 会话业务编码
     */
    @ColumnInfo(name = "template_code")
    @NonNull
    public String templateCode;

    /**
     * Stored per session, separate from the at_all column of each message in tb_message.
     */
    @ColumnInfo(name = "at_all")
    public boolean atAll;
}
