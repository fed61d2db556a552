package c2.mobile.im.core.persistence.database.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * One row per message, keyed by id. content, cite and atUserIds are not SQLite types, so
 * the database needs type converters for JsonObject and List<String>. A temporary message stored
 * from this side has seq and unRead set to -1.
 */
@Entity(tableName = "messages_table")
public class MessageTable {
    /**
     * 消息id
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    public String id;
    /**
     * 会话id
     */
    @ColumnInfo(name = "sessionId")
    public String sessionId;
    /**
     * 类型
     */
    @ColumnInfo(name = "type")
    public String type;
    /**
     * 消息发送时间
     */
    @ColumnInfo(name = "createTime")
    public long createTime;
    /**
     * 消息发送者
     */
    @ColumnInfo(name = "senderUserId")
    public String senderUserId;
    /**
     * 消息标记
     * 未读 yes/no
     */
    @ColumnInfo(name = "isRead", defaultValue = "0")
    public boolean isRead;
    /**
     * 消息状态
     */
    @ColumnInfo(name = "state")
    public int state;
    /**
     * 消息排序
     */
    @ColumnInfo(name = "seq", defaultValue = "0")
    public long seq;
    /**
     * 多少人已读
     */
    @ColumnInfo(name = "unRead")
    public int unRead;
    /**
     * 消息体
     */
    @ColumnInfo(name = "content")
    public JsonObject content;
    /**
     * 引用消息
     */
    @ColumnInfo(name = "cite")
    public JsonObject cite;
    /**
     * 消息艾特人员
     */
    @ColumnInfo(name = "atUserIds")
    public List<String> atUserIds;
    /**
     * 消息更新时间
     */
    @ColumnInfo(name = "updateTime", defaultValue = "0")
    public long updateTime;
    
    /**
     * Copied from Message.isAtAll() when a temporary message is stored.
     */
    @ColumnInfo(name = "atAll", defaultValue = "0")
    public boolean atAll;
}
