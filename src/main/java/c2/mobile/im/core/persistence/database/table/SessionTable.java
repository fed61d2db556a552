package c2.mobile.im.core.persistence.database.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row per session, keyed by id.
 */
@Entity(tableName = "sessions_table")
public class SessionTable {
    /**
     * 会话id
     */
    @ColumnInfo(name = "id")
    @PrimaryKey
    @NonNull
    public String id;
    /**
     * 类型
     */
    @ColumnInfo(name = "type")
    public String type;
    /**
     * 名称
     */
    @ColumnInfo(name = "name")
    public String name;
    /**
     * 扩展字段  json结构 自定义
     */
    @ColumnInfo(name = "ext")
    public String ext;
    /**
     * 创建时间
     */
    @ColumnInfo(name = "createTime")
    public long createTime;
    /**
     * 最近更新时间
     */
    @ColumnInfo(name = "updateTime")
    public long updateTime;
    /**
     * 状态
     */
    @ColumnInfo(name = "state", defaultValue = "0")
    public int state;
    /**
     * 创建者id
     */
    @ColumnInfo(name = "creatorId")
    public String creatorId;
    /**
     * 服务器消息排列序号
     */
    @ColumnInfo(name = "seq", defaultValue = "0")
    public int seq;
    /**
     * 图标
     */
    @ColumnInfo(name = "icon")
    public String icon;
    /**
     * 未读数量
     */
    @ColumnInfo(name = "unread")
    public int unread;
    /**
     * 免打扰信息
     */
    @ColumnInfo(name = "isNoDisturb", defaultValue = "0")
    public boolean isNoDisturb;
    /**
     * 置顶信息
     */
    @ColumnInfo(name = "isTop", defaultValue = "0")
    public boolean isTop;
    /**
     * 被移除
     */
    @ColumnInfo(name = "bannel", defaultValue = "0")
    public boolean bannel;
    /**
     * at消息ids
     */
    @ColumnInfo(name = "atMessageIds")
    public String atMessageIds;

    /**
     * 会话业务编码
     */
    @ColumnInfo(name = "templateCode")
    public String templateCode;

    /**
     * Stored per session, separate from the atAll column of each message in messages_table.
     */
    @ColumnInfo(name = "atAll", defaultValue = "0")
    public boolean atAll;
}
