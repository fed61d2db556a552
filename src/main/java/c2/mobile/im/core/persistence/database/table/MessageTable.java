package c2.mobile.im.core.persistence.database.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * One row per message, keyed by message_id. content, cite and atUserIds are not SQLite types, so
 * the database needs type converters for JsonObject and List<String>. A temporary message stored
 * from this side has message_index and read_num set to -1.
 */
@Entity(tableName = "tb_message")
public class MessageTable {
    /**
     * 消息id
     */
    @PrimaryKey
    @ColumnInfo(name = "message_id")
    @NonNull
    public String id;
    /**
     * 会话id
     */
    @ColumnInfo(name = "session_id")
    @NonNull
    public String sessionId;
    /**
     * 类型
     */
    @ColumnInfo(name = "msg_type")
    @NonNull
    public String type;
    /**
     * 消息发送时间
     */
    @ColumnInfo(name = "create_time")
    public long createTime;
    /**
     * 消息发送者
     */
    @ColumnInfo(name = "sender_id")
    @NonNull
    public String senderUserId;
    /**
     * 消息标记
     * 未读 yes/no
     */
    @ColumnInfo(name = "read_state")
    public boolean isRead;
    /**
     * 消息状态
     */
    @ColumnInfo(name = "msg_state")
    public int state;
    /**
     * 消息排序
     */
    @ColumnInfo(name = "message_index")
    public long seq;
    /**
     * 多少人已读
     */
    @ColumnInfo(name = "read_num")
    public int unRead;
    /**
     * 消息体
     */
    @ColumnInfo(name = "msg_content")
    @NonNull
    public JsonObject content;
    /**
     * 引用消息
     */
    @ColumnInfo(name = "msg_cite")
    public JsonObject cite;
    /**
     * 消息艾特人员
     */
    @ColumnInfo(name = "at_userIds")
    public List<String> atUserIds;
    /**
     * 消息更新时间
     */
    @ColumnInfo(name = "update_time")
    public long updateTime;
    
    /**
     * Copied from Message.isAtAll() when a temporary message is stored.
     */
    @ColumnInfo(name = "at_all")
    public boolean atAll;
}
