/*
 * sessionId maps to id and numbers maps to unread, so Room binds them as a partial row.
 */
package c2.mobile.im.core.persistence.database.bean;

import androidx.room.ColumnInfo;

/**
 * 会话未读数（接口返回，也用于 sessions_table.unread 的局部更新）
 */
public class SessionReadState {
    @ColumnInfo(name = "id")
    public String sessionId;

    @ColumnInfo(name = "unread")
    public int numbers;
}
