package c2.mobile.im.core.persistence.database.view;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.DatabaseView;
import androidx.room.PrimaryKey;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Holds the newest stored message of each session. The subquery picks the message_id with the
 * highest message_index. The INNER JOIN leaves out sessions that have no message. Temporary
 * messages carry message_index -1, so one is chosen only when the session has no other message.
 */
@DatabaseView(value = "select tb_session.update_time,tb_session.seq,tb_session.unread_num,tb_session.session_state,\n" +
        "tb_message.* from tb_session INNER JOIN tb_message on tb_message.session_id=tb_session.session_id and tb_message.message_id=(SELECT message_id FROM tb_message where tb_session.session_id=tb_message.session_id order by message_index desc limit 1) ",
        viewName = "view_message")
public class LastMessageEntity {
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
     * 未读消息数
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
     * Taken from tb_message.at_all, not from the session.
     */
    @ColumnInfo(name = "at_all")
    public boolean atAll;
}
