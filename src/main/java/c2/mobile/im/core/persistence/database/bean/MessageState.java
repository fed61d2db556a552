/*
 * msgId maps to the id column; state keeps its own column name.
 */
package c2.mobile.im.core.persistence.database.bean;

import androidx.room.ColumnInfo;

/**
 * 消息状态的局部更新（messages_table.state）
 */
public class MessageState {
    @ColumnInfo(name = "id")
    public String msgId;

    public int state;
}
