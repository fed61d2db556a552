/*
 * Carries one chat message as received: identity, sequence, sender, session, type, a JSON content
 * body, a quoted message, and mention data. transformTable copies it into a MessageTable row for
 * the local database, and toString gives a debug rendering.
 */
package c2.mobile.im.core.service.implement.bean;

import c2.mobile.im.core.persistence.database.table.MessageTable;

import com.google.gson.JsonObject;

import java.util.List;

public class MessageInfoBean {

    public String id;
    public long seq;
    public String clientId;
    public long createTime;
    public String senderUserId;
    public String sessionId;
    /**
     * Defaults to 0 when no value is assigned, and is passed through unchanged to the table row.
     */
    public int state = 0;
    /**
     * Stays -1 unless a count is assigned, so -1 reaches the table's unRead column for messages
     * that never received one.
     */
    public int unReadNum = -1;
    public String type;
    public JsonObject content;
    public boolean readed;//是否已读
    public JsonObject cite;//引用
    public boolean atAll;//@所有人
    public List<String> atUserIds;//@的人

    /**
     * Returns a new MessageTable on each call. readed becomes isRead and unReadNum becomes unRead.
     * clientId is not copied. The JsonObject and list references are assigned to the row as they
     * are, so both objects share them.
     */
    public MessageTable transformTable() {
        MessageTable table = new MessageTable();
        table.id = this.id;
        table.senderUserId = this.senderUserId;
        table.createTime = this.createTime;
        table.atAll = this.atAll;
        table.atUserIds = this.atUserIds;
        table.cite = this.cite;
        table.content = this.content;
        table.isRead = this.readed;
        table.sessionId = this.sessionId;
        table.seq = this.seq;
        table.state = this.state;
        table.type = this.type;
        table.unRead = this.unReadNum;
        return table;
    }

    @Override
    public String toString() {
        // seq and atAll do not appear in this text even though the table row receives them.
        return "MessageInfoBean{" +
                "id='" + id + '\'' +
                ", clientId='" + clientId + '\'' +
                ", createTime=" + createTime +
                ", senderUserId='" + senderUserId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", state=" + state +
                ", type='" + type + '\'' +
                ", content=" + content +
                ", readed=" + readed +
                ", unReadNum=" + unReadNum +
                ", atUserIds=" + atUserIds +
                ", cite=" + cite +
                '}';
    }


}
