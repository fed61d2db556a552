/*
 * msgId maps to atMessageIds and sessionId maps to id; an update writes msgId as one text value
 * and atAll as 1 or 0.
 */
package c2.mobile.im.core.persistence.database.bean;

import androidx.room.ColumnInfo;

/**
 * 会话@提醒的局部更新（sessions_table.atMessageIds/atAll）
 */
public class SessionRemind {
    @ColumnInfo(name = "id")
    public String sessionId;

    @ColumnInfo(name = "atMessageIds")
    public String msgId;

    public boolean atAll;

    public SessionRemind(String sessionId, String msgId, boolean atAll) {
        this.sessionId = sessionId;
        this.msgId = msgId;
        this.atAll = atAll;
    }
}
