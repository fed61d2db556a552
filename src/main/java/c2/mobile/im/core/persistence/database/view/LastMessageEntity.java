package c2.mobile.im.core.persistence.database.view;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.DatabaseView;
import androidx.room.PrimaryKey;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Holds the newest stored message of each session that is not in state 2: per session, the row whose
 * createTime is the group maximum, with the group's highest seq.
 */
@DatabaseView("select A.id,A.createTime,A.updateTime,A.senderUserId,A.sessionId,max(A.seq) as seq, A.state,A.type,A.isRead, A.unRead,A.atUserIds,A.atAll,A.cite,A.content from messages_table as A  where state != 2 group by sessionId having max(createTime) == createTime")
public class LastMessageEntity {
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
    @ColumnInfo(name = "isRead")
    public boolean isRead;
    /**
     * 消息状态
     */
    @ColumnInfo(name = "state")
    public int state;
    /**
     * 消息排序
     */
    @ColumnInfo(name = "seq")
    public long seq;
    /**
     * 未读消息数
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
    @ColumnInfo(name = "updateTime")
    public long updateTime;

    /**
     * Taken from messages_table.atAll, not from the session.
     */
    @ColumnInfo(name = "atAll")
    public boolean atAll;
}
